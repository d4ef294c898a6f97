/*
 * Pairs an order-detail view, which receives the fetched response, with a presenter that fetches
 * it by order number.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.base.BaseView

interface MpOrderDetailContract {

    interface View : BaseView {
        fun onBindOrderDetail(netData: MpOrderDetailResponse)
    }

    interface Presenter {
        fun getOrderDetail(orderNo: String)
    }

}
