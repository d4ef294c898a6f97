/*
 * One row of the hotel list; the adapter fills exactly one of remark, hotelMainInfo or
 * hotelRoomList, and that choice decides the row's view type.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import tw.com.valrovio.api.response.tour_group.TourGroupHotel
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode

data class HotelListMode(
    val remark: TourGroupHotelRemark?,
    val hotelMainInfo: List<TourGroupHotel>?,
    val hotelRoomList: List<TourGroupRoomMode>?,
    val showHotelName: Boolean
)
