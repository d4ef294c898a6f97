/*
 * Declares the calls behind a hotel detail view: hotel information by number and stay dates, the
 * full price list, a room introduction, and the room type rules. Each is a suspend function
 * returning Retrofit's Response. A non-2xx status therefore arrives as an unsuccessful response
 * with a null body rather than as an exception, while network failures are thrown.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelRoomDetailRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

interface HotelDetailApi {
    /**
     * hotelNo is converted to text and placed into the path segment, and both dates are sent as
     * query parameters.
     */
    @GET("https://hotel.tourapi.example/Hotel/Products/HotelInformation/{Hotel_No}")
    suspend fun getHotelDetail(
        @Path("Hotel_No") hotelNo: Int,
        @Query("Check_In_Date") checkInDate: String,
        @Query("Check_Out_Date") checkOutDate: String
    ): Response<HotelDetailResponse>

    @POST("https://hotel.tourapi.example/Hotel/Products/HotelPriceListAll")
    suspend fun getHotelDetailPrice(
        @Body hotelDetailPriceRequest: HotelDetailPriceRequest
    ): Response<HotelRoomPriceDetailResponse>

    @POST("https://hotel.tourapi.example/Hotel/Products/HotelRoomIntro")
    suspend fun getRoomDetail(
        @Body hotelRoomDetailRequest: HotelRoomDetailRequest
    ): Response<HotelRoomDetailResponse>

    @GET("https://hotel.tourapi.example/Hotel/Search/SelectInit")
    suspend fun getHotelHomeRoomTypeRule(): Response<HotelSearchViewRoomTypeRuleResponse>
}
