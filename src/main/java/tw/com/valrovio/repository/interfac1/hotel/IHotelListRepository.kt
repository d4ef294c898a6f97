/*
 * Suspending hotel-list operations: a room-type rule fetch plus listing and filtering, each driven
 * by its own request type.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.HotelListResponse
import tw.com.valrovio.api.response.hotel.HotelProductListFilterResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

interface IHotelListRepository {

    suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse

    suspend fun getHotelList(hotelListRequest: HotelListRequest): HotelListResponse

    /**
     * The parameter is named hotelListRequest but is typed HotelListFilterRequest, and the result
     * is a HotelProductListFilterResponse.
     */
    suspend fun filterHotelList(hotelListRequest: HotelListFilterRequest): HotelProductListFilterResponse
}
