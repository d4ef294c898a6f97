/*
 * A single GET that reads the member's coin transaction list from the member host, returned as a
 * Response.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.member.MemberColaCoinPassbookResponse

interface MemberColaCoinPassbookApi {
    @GET("https://member-api.travel.example/Member/CoinList")
    suspend fun getColaCoinTransactionRecord(): Response<MemberColaCoinPassbookResponse>
}
