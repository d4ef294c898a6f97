/*
 * Declares the rail passenger-form calls: two POSTs that load the form data and submit the order,
 * and a body-less GET whose whole URL the caller passes through @Url.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hsr.HsrOrderFillResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInsertResponse

interface HsrOrderFillApi {

    //呼叫 api 送出訂單資料
    @POST("https://rail.tourapi.example/Train/Order/OrderInsert")
    suspend fun checkHsrOrderData(@Body hsrOrderInsertRequest: HsrOrderInsertRequest): Response<HsrOrderInsertResponse>

    //呼叫 api 取得旅客資料填寫頁面所需資料
    @POST("https://rail.tourapi.example/Train/Order/PaxInitial")
    suspend fun getHsrOrderFillData(@Body hsrOrderFillRequest: HsrOrderFillRequest): Response<HsrOrderFillResponse>

    //呼叫 api 訂單成功後寄送信件的網址
    @GET
    suspend fun sendHsrOrderSuccessMail(@Url sendMailUrl: String): Response<BaseResponse>
}
