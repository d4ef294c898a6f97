/*
 * Fetches tour itinerary data by posting a TourGroupScheduleRequest, and bank payment data for
 * instalments by a parameterless GET, both from the tour host.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.tour_group.TourGroupScheduleResponse

interface TourGroupScheduleApi {

    @POST("https://tour.api.example/Itinerary/GetItineraryByJsonApi")
    suspend fun getTourGroupScheduleData(
        @Body tourGroupListRequest: TourGroupScheduleRequest,
    ): Response<TourGroupScheduleResponse>

    @GET("https://tour.api.example/Itinerary/GetBankPayment")
    suspend fun getTourGroupInstalmentData(): Response<TourGroupInstalmentCreditResponse>

}
