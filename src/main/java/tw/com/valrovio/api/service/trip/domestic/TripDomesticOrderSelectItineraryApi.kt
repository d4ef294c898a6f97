/*
 * Declares the Retrofit calls for choosing itinerary options. A GET loads the initial data for a
 * tour number and date, and a POST returns the price detail for the chosen options.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailResponse

interface TripDomesticOrderSelectItineraryApi {

    /**
     * Tour_No is an Int and Tour_Date a String, both URL-encoded as query parameters, and the
     * date's format is passed through unchecked here.
     */
    @GET("https://api-domestic.example/BookingApp/ChooseOptions/Init")
    suspend fun getInitialData(
        @Query("Tour_No") tourNo: Int,
        @Query("Tour_Date") tourDate: String
    ): Response<TripDomesticOrderSelectItineraryInitResponse>

    @POST("https://api-domestic.example/BookingApp/ChooseOptions/PriceDetail")
    suspend fun getPriceDetail(@Body request: TripDomesticOrderSelectItineraryPriceDetailRequest):
            Response<TripDomesticOrderSelectItineraryPriceDetailResponse>
}
