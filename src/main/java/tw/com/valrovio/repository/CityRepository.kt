/*
 * Fetches city data from two services, each call running inside withIO and returning whatever
 * isApiSuccess produces from the raw response.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.ticket.TicketPopularCityResponse
import tw.com.valrovio.api.service.CityApi
import tw.com.valrovio.api.service.TicketHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.ticket.Country
import tw.com.valrovio.repository.interfac1.ICityRepository

class CityRepository(var cityApi: CityApi, var ticketHomeApi: TicketHomeApi) : BaseRepository(), ICityRepository {

    /**
     * Popular cities are read from ticketHomeApi.getHomeAdList, not from cityApi, and the whole
     * checked response is returned.
     */
    override suspend fun getPopularCityList(): TicketPopularCityResponse {
        return withIO {
            val response = ticketHomeApi.getHomeAdList()
            isApiSuccess(response)
        }
    }

    override suspend fun getAllPlaceList(): List<Country> {
        return withIO {
            val response = cityApi.getAllPlaceList()
            // Only countryList of the checked response reaches callers, and its other fields are
            // dropped.
            isApiSuccess(response).countryList
        }
    }
}
