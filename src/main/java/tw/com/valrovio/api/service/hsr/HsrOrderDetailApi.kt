/*
 * Declares one POST that sends a MemberOrderDetailRequest to the member order detail endpoint and
 * reads the reply as HsrOrderDetailResponse. It is the rail counterpart of HotelOrderDetailApi.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hsr.HsrOrderDetailResponse

interface HsrOrderDetailApi {

    @POST("https://member.tourapi.example/member/Maintain/OrderDetailNew")
    suspend fun getOrderDetailData(@Body memberOrderDetailRequest: MemberOrderDetailRequest): Response<HsrOrderDetailResponse>

}
