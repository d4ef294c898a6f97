/*
 * Retrofit interface pairing a portal call that returns HomeInitResponse with a call to a separate
 * host that returns TripDomesticSearchResponse, both as a Single of the raw Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse

interface TripDomesticSearchHomeApi {
    @GET("https://portal.api.example/Portal/Twtrip/首頁1")
    fun getTripDomesticHomeAD() : Single<Response<HomeInitResponse>>

    @GET("https://domestic.api.example/TourApp/Home/Init")
    fun getTripDomesticSearchData() :
            Single<Response<TripDomesticSearchResponse>>

}
