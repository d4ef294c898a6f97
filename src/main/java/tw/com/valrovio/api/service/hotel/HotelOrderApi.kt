/*
 * Declares the hotel order calls: a POST that submits a HotelOrderRequest as the reservation, and
 * a body-less GET whose entire URL is supplied at call time through @Url.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.HotelOrderResponse

/**
 * 提交飯店訂單的 API 介面
 */
interface HotelOrderApi {

    /**
     * Error statuses do not throw; they come back as an unsuccessful Response with a null body.
     */
    @POST("https://hotel.tourapi.example/Hotel/Order/Reservation")
    suspend fun sendHotelOrder(
        @Body request: HotelOrderRequest
    ): Response<HotelOrderResponse>

    /**
     * 飯店訂單完成後，寄送 email 給旅客
     * @param sendMailUrl 寄信用的完整網址
     */
    @GET
    suspend fun sendHotelOrderSuccessMail(
        @Url sendMailUrl: String
    ): Response<BaseResponse>
}
