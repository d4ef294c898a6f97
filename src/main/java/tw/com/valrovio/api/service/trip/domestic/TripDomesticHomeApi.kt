/*
 * Declares two parameterless Retrofit GETs: one returns domestic search data, and one returns home
 * data from a separate portal host.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse

interface TripDomesticHomeApi {
    @GET("https://api-domestic.example/TourApp/Home/Init")
    suspend fun getTripDomesticSearchData() : Response<TripDomesticSearchResponse>

    /**
     * The absolute URL overrides Retrofit's base URL, so this call reaches a different host than
     * the search call above.
     */
    @GET("https://api-portal.example/Portal/Twtrip/首頁1")
    suspend fun getTripDomesticHomeAD() : Response<HomeInitResponse>
}
