/*
 * Declares the presenter and view pair for hotel and room-type lookups. The presenter takes a
 * request for each, the view receives the matching response through its bind callback, and
 * progress-bar show and hide calls surround the work.
 */
package tw.com.valrovio.ui.tour_group.order.step1.common

import tw.com.valrovio.api.request.tour_group.TourGroupOrderHotelRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderRoomTypeRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRoomTypeResponse
import tw.com.valrovio.base.BaseView

interface TourGroupOrderCommonContract {

    interface View: BaseView {
        fun onBindHotelData(response: TourGroupOrderHotelResponse)
        fun onBindRoomType(response: TourGroupOrderRoomTypeResponse)
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter {
        fun getHotelData(request: TourGroupOrderHotelRequest)
        fun getRoomType(request: TourGroupOrderRoomTypeRequest)
    }
}
