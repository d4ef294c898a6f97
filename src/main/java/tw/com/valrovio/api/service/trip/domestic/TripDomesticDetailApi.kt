/*
 * Declares a Retrofit GET that loads one domestic tour's itinerary detail, sending the tour number
 * as the Tour_No query string.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse

interface TripDomesticDetailApi {
    @GET("https://api-domestic.example/TourApp/Itinerary/Init")
    suspend fun getTripDomesticDetailData(@Query("Tour_No") tourNo: String): Response<TripDomesticDetailResponse>
}
