/*
 * Pairs the ticket order screen's View callbacks with the Presenter requests behind them. The View
 * shows progress, fills in retail price details, zones and the sent order, and receives the
 * failure for each step. The Presenter fetches retail totals, zones, order submission and coin
 * use.
 */
package tw.com.valrovio.ui.ticket.order

import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.response.OrderDetail
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.TicketOrderError
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Zone

interface TicketOrderContract {

    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        /**
         * WhoCallRetailApi is the same value type the Presenter's retail and coin requests take as
         * a parameter.
         */
        fun onBindOrderRetail(orderRetail: OrderRetail, whoCall: WhoCallRetailApi)
        fun getTicketOrderRetailError(whoCall: WhoCallRetailApi)
        fun sendOrderSuccess(response: OrderDetail)
        fun sendOrderError(error: TicketOrderError)
        fun onUseColaCoinsSuccess()
        fun onUseColaCoinsFail(alertMsg: String)
        fun onBindZone(zoneList: List<Zone>)
    }

    interface Presenter {
        fun getTicketOrderRetail(ticketOrderRequest: TicketOrderRequest, deliveryValue: String, promoCode: String, whoCall: WhoCallRetailApi, coinsNumber: Int)
        fun getZone()
        fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest)
        /**
         * Takes the same parameters as getTicketOrderRetail; the View receives the outcome through
         * onUseColaCoinsSuccess or onUseColaCoinsFail.
         */
        fun useColaCoins(ticketOrderRequest: TicketOrderRequest, deliveryValue: String, promoCode: String, whoCall: WhoCallRetailApi, coinsNumber: Int)
    }

}
