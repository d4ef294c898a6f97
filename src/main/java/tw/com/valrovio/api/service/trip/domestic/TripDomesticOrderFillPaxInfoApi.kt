/*
 * Declares a Retrofit POST that sends passenger details in a TripDomesticOrderFillPaxInfoRequest
 * body and returns the check result wrapped in a Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxInfoRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxInfoResponse

interface TripDomesticOrderFillPaxInfoApi {
    @POST("https://api-domestic.example/BookingApp/BuyInfo/CheckPaxInfo")
    suspend fun checkPaxInfo(@Body request: TripDomesticOrderFillPaxInfoRequest):
            Response<TripDomesticOrderFillPaxInfoResponse>
}
