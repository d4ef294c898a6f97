/*
 * Fetches one order's detail. The caller supplies a Pax_Token header value on every call, together
 * with a MemberOrderDetailRequest body. Both are non-null, so the header is always sent.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.MemberOrderDetailResponse

interface MemberOrderDetailApi {
    @POST("https://member-api.travel.example/member/Maintain/OrderDetailNew")
    suspend fun getOrderDetailForTicket(@Header("Pax_Token") paxToken: String, @Body memberOrderDetailRequest: MemberOrderDetailRequest): Response<MemberOrderDetailResponse>
}
