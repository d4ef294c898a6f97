/*
 * Declares a Retrofit POST that sends a TripDomesticListRequest as the request body and returns
 * matching domestic tours wrapped in a Response.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListResponse

interface TripDomesticListApi {
    @POST("https://api-domestic.example/TourApp/Search/ListTourForSearch")
    suspend fun getTripDomesticList(@Body request: TripDomesticListRequest) :
            Response<TripDomesticListResponse>
}
