/*
 * Lists the member's orders for one year. Retrofit sends the non-null year as the Year query
 * parameter.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.MemberOrderResponse

interface MemberOrderApi {
    @GET("https://member-api.travel.example/member/Maintain/OrderNew")
    suspend fun getOrderList(@Query("Year") year: Int): Response<MemberOrderResponse>
}
