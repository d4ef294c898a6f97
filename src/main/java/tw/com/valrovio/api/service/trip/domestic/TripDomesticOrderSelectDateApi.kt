/*
 * Declares the Retrofit calls for choosing a domestic tour date. One GET returns the tour's
 * options, and two POSTs return calendar info and the prices for a given date. Each returns a
 * Response, so callers check success and a possibly null body.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDatePriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateResponse

interface TripDomesticOrderSelectDateApi {

    /**
     * Tour_No is an Int placed into the path, not a query. Retrofit turns it into a string, so
     * 12345 gives .../GetTourOptions/12345, unlike the String query in TripDomesticDetailApi.
     */
    @GET("https://api-domestic.example/BookingApp/Calendar/GetTourOptions/{Tour_No}")
    suspend fun getOrderSelectDate(@Path("Tour_No") tourNo: Int) : Response<TripDomesticOrderSelectDateResponse>

    @POST("https://api-domestic.example/BookingApp/Calendar/GetCalendarInfo")
    suspend fun getCalendarInfo(@Body request: TripDomesticOrderSelectDateCalendarInfoRequest) :
            Response<TripDomesticOrderSelectDateCalendarInfoResponse>

    /**
     * It shares no request type with getCalendarInfo, so each body class changes on its own.
     */
    @POST("https://api-domestic.example/BookingApp/Calendar/GetPriceByDate")
    suspend fun getPriceByDate(@Body request: TripDomesticOrderSelectDatePriceByDateRequest) :
            Response<TripDomesticOrderSelectDatePriceDetailResponse>
}
