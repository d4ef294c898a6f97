/*
 * Fetches popular-search data with one parameterless GET and returns the raw Response so that
 * callers can check the status.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.tour_group.TourGroupKeywordSearchResponse

interface TourGroupKeywordSearchApi {

    @GET("https://tour.api.example/Tour/GetPopularSearch")
    suspend fun getTourGroupKeywordSearchData(): Response<TourGroupKeywordSearchResponse>

}
