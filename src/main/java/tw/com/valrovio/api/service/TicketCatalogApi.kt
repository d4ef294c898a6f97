/*
 * Fetches the ticket filter catalog for one country, whose code is URL-encoded into the
 * Country_Code path segment.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import tw.com.valrovio.api.response.TicketFilterResponse

interface TicketCatalogApi {
    @GET("https://ticket.api.example/Ticket/Common/Catalog/{Country_Code}")
    suspend fun getFilterItem(@Path("Country_Code") countryCode: String): Response<TicketFilterResponse>
}
