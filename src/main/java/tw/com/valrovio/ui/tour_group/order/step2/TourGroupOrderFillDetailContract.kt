/*
 * Defines the view and presenter contract for the order fill-detail step. The presenter loads the
 * fill data and checks a send-order request, then answers through the view's bind, success or fail
 * callback.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.api.response.tour_group.OrderOk
import tw.com.valrovio.api.response.tour_group.TourGroupOrderFillDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSendOrderResponse
import tw.com.valrovio.base.BaseView

interface TourGroupOrderFillDetailContract {
    interface View : BaseView {
        fun onBindOrderFillData(tourGroupOrderFillData: TourGroupOrderFillDetailResponse)
        fun checkTourGroupOrderDataSuccess(orderOk: OrderOk)
        /**
         * On failure the view gets the whole send-order response, not an OrderOk, so it can read
         * the error details itself.
         */
        fun checkTourGroupOrderDataFail(errorResponse: TourGroupSendOrderResponse)
    }

    interface Presenter {
        fun getTourGroupOrderFillData(request: TourGroupFillDetailRequest)
        fun checkTourGroupOrderData(request: TourGroupSendOrderRequest)
    }
}
