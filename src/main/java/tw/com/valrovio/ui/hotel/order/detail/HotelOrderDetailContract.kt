/*
 * Defines the view and presenter roles for showing one hotel order's detail: the presenter takes a
 * request, and the view toggles a progress bar and receives the response.
 */
package tw.com.valrovio.ui.hotel.order.detail

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailResponse
import tw.com.valrovio.base.BaseView

interface HotelOrderDetailContract {
    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()

        fun onBindOrderDetail(response: HotelOrderDetailResponse)
    }

    interface Presenter {
        fun getOrderDetail(orderDetailRequest: MemberOrderDetailRequest)
    }
}
