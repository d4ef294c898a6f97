/*
 * Declares two suspending queries: one returns the popular-city response, the other a List of
 * Country values from getAllPlaceList.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.ticket.TicketPopularCityResponse
import tw.com.valrovio.model.ticket.Country

interface ICityRepository {
    suspend fun getPopularCityList(): TicketPopularCityResponse
    suspend fun getAllPlaceList(): List<Country>
}
