/*
 * Declares a Retrofit POST on a member host that sends the shared MemberOrderDetailRequest body
 * and returns domestic-specific order detail in a Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailResponse

interface TripDomesticOrderDetailApi {
    @POST("https://api-member.example/member/Maintain/OrderDetailNew")
    suspend fun getOrderDetailData(@Body memberOrderDetailRequest: MemberOrderDetailRequest) :
            Response<TripDomesticOrderDetailResponse>
}
