/*
 * Declares one POST that sends a MemberOrderDetailRequest to the member order detail endpoint and
 * parses the reply as HotelOrderDetailResponse. HsrOrderDetailApi posts the same request type to
 * the same endpoint.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailResponse

/**
 * 飯店訂單詳情 API
 */
interface HotelOrderDetailApi {
    @POST("https://member.tourapi.example/member/Maintain/OrderDetailNew")
    suspend fun getHotelOrderDetail(
        @Body orderDetailRequest: MemberOrderDetailRequest
    ): Response<HotelOrderDetailResponse>
}
