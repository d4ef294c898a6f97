/*
 * Declares two hotel search GETs. One takes no parameters and returns initial search data; the
 * other sends the keyword as the Search_Text query and returns autocomplete results as
 * HotelSearchResponse.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.hotel.HotelSearchInitialResponse
import tw.com.valrovio.api.response.hotel.HotelSearchResponse

interface HotelSearchApi {

    @GET("https://hotel.tourapi.example/Hotel/Search/Init")
    suspend fun getHotelSearchInitial(): Response<HotelSearchInitialResponse>

    @GET("https://hotel.tourapi.example/Hotel/Search/AutoComplete")
    suspend fun getHotelSearch(
        @Query("Search_Text") keyword: String,
    ): Response<HotelSearchResponse>
}
