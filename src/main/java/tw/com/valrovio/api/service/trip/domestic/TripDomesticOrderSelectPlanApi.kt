/*
 * Declares a single Retrofit POST that sends a TripDomesticOrderSelectPlanRequest body and returns
 * the plan choice data wrapped in a Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanResponse

interface TripDomesticOrderSelectPlanApi {
    @POST("https://api-domestic.example/BookingApp/ChooseOptions/ChooseScheme")
    suspend fun getPlanInitData(@Body request: TripDomesticOrderSelectPlanRequest): Response<TripDomesticOrderSelectPlanResponse>
}
