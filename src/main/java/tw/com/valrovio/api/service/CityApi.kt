/*
 * A single call that fetches the city list from the ticket host, wrapped in a Response.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.CountryResponse

interface CityApi {
    @GET("$TICKET_URL/Ticket/Common/City")
    suspend fun getAllPlaceList(): Response<CountryResponse>
}
