/*
 * Declares three rail order POSTs for order confirmation data, the final price and delivery
 * verification. Each sends its own request type as the body and returns a matching response type.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.api.response.hsr.HsrOrderFinalPriceResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInitialResponse
import tw.com.valrovio.api.response.hsr.HsrOrderVerifyDeliveryResponse

/**
 * Each call suspends until the reply arrives. A non-2xx status yields an unsuccessful Response
 * with a null body, while connection failures are thrown to the caller.
 */
interface HsrOrderApi {

    //呼叫 api 取得訂單確認資料
    @POST("https://rail.tourapi.example/Train/Order/OrderInitial")
    suspend fun getHsrOrderConfirmDetailData(@Body hsrOrderInitialRequest: HsrOrderInitialRequest): Response<HsrOrderInitialResponse>

    //呼叫 api 取得最終價格資料
    @POST("https://rail.tourapi.example/Train/Order/OrderRetail")
    suspend fun getHsrOrderFinalPrice(@Body hsrOrderFinalPriceRequest: HsrOrderFinalPriceRequest): Response<HsrOrderFinalPriceResponse>

    //呼叫 api 驗證配送資料
    @POST("https://rail.tourapi.example/Train/Order/VerifyDelivery")
    suspend fun checkHsrDeliveryVerify(@Body hsrOrderVerifyDeliveryRequest: HsrOrderVerifyDeliveryRequest): Response<HsrOrderVerifyDeliveryResponse>
}
