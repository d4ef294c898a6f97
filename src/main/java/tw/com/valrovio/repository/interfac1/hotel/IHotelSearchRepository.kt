/*
 * Suspending hotel search: an argument-free initial load and a keyword query, each with its own
 * response type.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.response.hotel.HotelSearchInitialResponse
import tw.com.valrovio.api.response.hotel.HotelSearchResponse

interface IHotelSearchRepository {

    suspend fun getHotelSearchInitial(): HotelSearchInitialResponse

    suspend fun getHotelSearch(keyword: String): HotelSearchResponse
}
