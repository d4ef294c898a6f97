/*
 * Declares the order-detail view and presenter contract: the presenter takes a
 * MemberOrderDetailRequest, toggles the view's progress bar and delivers the result through
 * onBindOrderDetail.
 */
package tw.com.valrovio.ui.hsr.order.detail

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hsr.HsrOrderDetailInfo
import tw.com.valrovio.base.BaseView

interface HsrOrderDetailContract {

    interface View: BaseView {

        fun onBindOrderDetail(orderDetail: HsrOrderDetailInfo)

        fun showProgressBar()

        fun dismissProgressBar()

    }

    interface Presenter {

        fun getOrderDetail(orderDetailRequest: MemberOrderDetailRequest)

    }

}
