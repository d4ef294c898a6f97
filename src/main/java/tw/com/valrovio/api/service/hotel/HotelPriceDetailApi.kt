/*
 * Declares one POST that sends a HotelPriceDetailRequest body to the booking initialization
 * endpoint and returns the wrapped HotelPriceDetailResponse.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse

interface HotelPriceDetailApi {

    @POST("https://hotel.tourapi.example/Hotel/Order/BookingInit")
    suspend fun getHotelPriceDetailInit(
        @Body request: HotelPriceDetailRequest
    ): Response<HotelPriceDetailResponse>

}
