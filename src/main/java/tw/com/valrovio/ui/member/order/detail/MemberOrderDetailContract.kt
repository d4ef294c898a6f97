package tw.com.valrovio.ui.member.order.detail

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.model.member.OrderDetailForOther
import tw.com.valrovio.model.member.OrderDetailForTicket

/**
 * An order's detail comes in two shapes: attraction-ticket orders and every other product. The
 * pax token lets a fellow passenger open an order that isn't theirs.
 */
interface MemberOrderDetailContract {
    interface View {
        fun onBindOrderDetailForTicket(orderDetailForTicket: OrderDetailForTicket)

        fun onBindOrderDetailForOther(orderDetailForOther: OrderDetailForOther)

        fun showProgressBar()

        fun dismissProgressBar()
    }

    interface Presenter {
        fun getOrderDetailForTicket(memberOrderDetailRequest: MemberOrderDetailRequest, paxToken: String)

        fun getOrderDetailForOther(memberOrderDetailRequest: MemberOrderDetailRequest, paxToken: String)
    }
}
