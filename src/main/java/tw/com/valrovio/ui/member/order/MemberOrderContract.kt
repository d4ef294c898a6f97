/*
 * Pairs the member order screen's view and presenter: the presenter loads orders for a year, and
 * the view receives status filters, the order list, remark text and the chosen year and statuses.
 */
package tw.com.valrovio.ui.member.order

import tw.com.valrovio.api.response.MemberOrderStatus
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Order

interface MemberOrderContract {
    interface View : BaseView {
        fun onBindStatusFilter(statusList: List<MemberOrderStatus>)

        fun onBindOrderList(orderList: List<Order.OrderListItem>)

        fun onBindFilterRemark(text: String)

        fun onYearSelected(year: Int)

        fun onStatusSelected(status: Set<MemberOrderStatus>)
    }

    interface Presenter {
        fun getOrderList(year: Int)
    }
}
