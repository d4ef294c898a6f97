/*
 * Pairs a presenter with a view for the hotel list screen. The presenter starts the queries for
 * the plain list, the filtered list, the room-type rule and the map hotels. The view gets each
 * result through a matching onBind callback, or gets an exception message or a session-expiry
 * notice instead.
 */
package tw.com.valrovio.ui.hotel.list

import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.api.response.hotel.HotelListResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.base.BaseView

interface HotelListContract {
    interface Presenter {
        fun getHotelList(
            hotelListRequest: HotelListRequest,
            isNeedToSaveSearchValue: Boolean,
            searchName: String
        )

        fun getFilterHotelList(
            hotelListFilterRequest: HotelListFilterRequest,
            isNeedToResetIndex: Boolean,
            isFromFilterBtnClick: Boolean
        )
        fun getHotelSearchViewRoomTypeRule()

        fun getHotelListForMap(request: HotelListFilterRequest)
    }

    interface View : BaseView {
        fun onFilterInFinalPage()
        /**
         * Filtered results arrive with a session id and a total, unlike onBindHotelList, which
         * gets the whole response.
         */
        fun onBindHotelProductFilterList(hotelList: List<Hotel>, sessionId: String, total: Int)
        fun onSessionCacheGone()
        fun onBindHotelList(hotelListResponse: HotelListResponse)
        fun showValroVioExceptionView(alertMsg : String?)
        fun onBindHotelSearchViewRoomTypeRule(hotelSearchViewRoomTypeRule : HotelSearchViewRoomTypeRuleResponse)
        fun onBindHotelListForMap(hotels : List<Hotel>)
    }
}
