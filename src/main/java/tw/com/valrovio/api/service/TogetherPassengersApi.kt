/*
 * Declares three calls on the member host's AllowPaxNew endpoint family. The first is a GET keyed
 * by order number in the path. The second posts a MemberTourPartnerRequestNew to the base path and
 * reports only through BaseResponse. The third posts to the /Mail child and returns a dedicated
 * mail response.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.TogetherPassengersMailResponse
import tw.com.valrovio.api.response.TogetherPassengersResponse

interface TogetherPassengersApi {

    /**
     * orderNo is an Int placed as the last path segment, e.g. 42 requests
     * OrderDetail/AllowPaxNew/42.
     */
    @GET("https://member.api.example/Member/Maintain/OrderDetail/AllowPaxNew/{Order_No}")
    suspend fun getTogetherPassengerData(@Path("Order_No") orderNo: Int): Response<TogetherPassengersResponse>

    @POST("https://member.api.example/Member/Maintain/OrderDetail/AllowPaxNew")
    suspend fun setTogetherPassenger(@Body request: MemberTourPartnerRequestNew): Response<BaseResponse>

    @POST("https://member.api.example/Member/Maintain/OrderDetail/AllowPaxNew/Mail")
    suspend fun sendTogetherPassengerMail(@Body request: TogetherPassengersMailRequest): Response<TogetherPassengersMailResponse>
}
