/*
 * Groups an optional hotel remark, optional hotel and room lists, and a mutable flag for whether
 * the hotel name is shown.
 */
package tw.com.valrovio.ui.tour_group.order.step1.hotel

import tw.com.valrovio.api.response.tour_group.TourGroupHotel
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode

data class OrderHotelListMode(val remark: TourGroupHotelRemark?, val hotelMainInfo:List<TourGroupHotel>?, val hotelRoomList:List<TourGroupRoomMode>?, var showHotelName : Boolean)
