/*
 * Fetches the ticket home ad list from a fixed portal path; OkHttp's URL parser percent-encodes
 * the non-ASCII segment as UTF-8.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.ticket.TicketPopularCityResponse

interface TicketHomeApi {
    @GET("https://portal.api.example/Portal/Ticket/首頁1")
    suspend fun getHomeAdList(): Response<TicketPopularCityResponse>
}
