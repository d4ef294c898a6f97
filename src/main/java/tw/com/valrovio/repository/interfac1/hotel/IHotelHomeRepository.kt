/*
 * Two argument-free suspending calls for the hotel home: an init that returns the same
 * HomeInitResponse type as IHomeRepository, and a room-type rule fetch.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

interface IHotelHomeRepository {

    suspend fun getHotelHomeInit(): HomeInitResponse

    suspend fun getHotelSearchViewRoomTypeRule(): HotelSearchViewRoomTypeRuleResponse
}
