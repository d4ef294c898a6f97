/*
 * Declares one parameterless Retrofit GET whose Response wrapper lets callers see HTTP errors as
 * values instead of exceptions.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchResponse

interface TripDomesticKeywordSearchApi {
    @GET("https://api-domestic.example/TourApp/Home/GetSalesKeyword")
    suspend fun getKeywordSearchData(): Response<TripDomesticKeywordSearchResponse>
}
