/*
 * Declares the hotel list calls. Posting a HotelListRequest returns the list, posting a
 * HotelListFilterRequest returns filter data, and a body-less GET returns the room type rules.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.HotelListResponse
import tw.com.valrovio.api.response.hotel.HotelProductListFilterResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

interface HotelListApi {
    @POST("https://hotel.tourapi.example/Hotel/Products/HotelList")
    suspend fun getHotelList(
        @Body hotelListRequest: HotelListRequest
    ): Response<HotelListResponse>

    /**
     * The parameter is named hotelListRequest but carries a HotelListFilterRequest. It goes to a
     * different endpoint than getHotelList and yields HotelProductListFilterResponse.
     */
    @POST("https://hotel.tourapi.example/Hotel/Products/HotelListFilter")
    suspend fun filterHotelList(
        @Body hotelListRequest: HotelListFilterRequest
    ): Response<HotelProductListFilterResponse>

    @GET("https://hotel.tourapi.example/Hotel/Search/SelectInit")
    suspend fun getHotelHomeRoomTypeRule(): Response<HotelSearchViewRoomTypeRuleResponse>
}
