/*
 * Declares the Retrofit calls for choosing transport on a domestic tour. A GET loads the traffic
 * options for a tour, date, departure place and return traffic value. A POST then sends a train
 * update and returns its result in a Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse

interface TripDomesticOrderSelectTransportApi {
    /**
     * All four query values are non-null and URL-encoded. An empty String is still sent as an
     * empty parameter rather than omitted.
     */
    @GET("https://api-domestic.example/BookingApp/ChooseOptions/ChooseTraffic")
    suspend fun getTransportData(@Query("Tour_No")tourNo:Int,
                                 @Query("Tour_Date")tourDate:String,
                                 @Query("Departure_Place")departurePlace:String,
                                 @Query("Return_Traffic")returnTraffic:String):
            Response<TripDomesticOrderSelectTransportResponse>

    /**
     * The body type is separate from the GET's query values, so whatever this update needs must be
     * set on the request object.
     */
    @POST("https://api-domestic.example/BookingApp/ChooseOptions/UpdateTrain")
    suspend fun updateTrain(@Body request: TripDomesticOrderSelectTransportUpdateTrainRequest):
            Response<TripDomesticOrderSelectTransportUpdateTrainResponse>
}
