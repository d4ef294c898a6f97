/*
 * Sets up traveler checking: the presenter takes the entered list and answers through the view's
 * checkResult.
 */
package tw.com.valrovio.ui.ticket.order.travelers

import tw.com.valrovio.api.response.TicketOrderPaxError
import tw.com.valrovio.base.BaseView

class TicketOrderTravelersContract {
    interface View : BaseView {
        /**
         * Gets the same list it checked back, with an error list that may be null.
         */
        fun checkResult(paxList: TicketOrderTravelersRequestList, error: List<TicketOrderPaxError>?)
    }

    interface Presenter {
        /**
         * 檢查輸入的 [TicketOrderTravelersRequestList]
         */
        fun checkPaxList(paxList: TicketOrderTravelersRequestList)
    }
}
