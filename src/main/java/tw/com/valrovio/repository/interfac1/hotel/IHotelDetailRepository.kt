/*
 * Suspending hotel-detail operations: a hotel lookup by number and date range, a room-type rule
 * fetch with no arguments, and two request-object calls for price detail and room detail.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelRoomDetailRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

interface IHotelDetailRepository {

    /**
     * Dates arrive as plain strings, so nothing in this signature enforces a format or an order
     * between check-in and check-out.
     */
    suspend fun getHotelDetail(hotelNo: Int, checkInDate: String, checkOutDate: String): HotelDetailResponse

    suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse

    suspend fun getHotelDetailPrice(hotelDetailPriceRequest: HotelDetailPriceRequest): HotelRoomPriceDetailResponse

    suspend fun getRoomDetail(hotelRoomDetailRequest: HotelRoomDetailRequest): HotelRoomDetailResponse
}
