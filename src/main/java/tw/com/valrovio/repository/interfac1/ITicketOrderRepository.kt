/*
 * Declares the ticket order calls, each returning an RxJava Single. They cover initial order data
 * built from cart fare items, the order terms for an account type, a session, a check of the
 * passenger list, order submission, a success mail sent to a given URL, and pricing with coins or
 * a promo code.
 */
package tw.com.valrovio.repository.interfac1

import io.reactivex.Single

import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.request.ticket.TicketOrderSessionRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.api.response.TicketOrderResponse
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.ticket.TicketOrderSessionResponse
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersRequestList

interface ITicketOrderRepository {

    fun getTicketOrderInitialData(countryType: String, cartList: List<TicketOrderRequestFareItem>): Single<TicketOrder>
    fun getOrderTerms(accountType: String): Single<String>
    /**
     * useColaCoins and getTicketOrderRetail take the same request, delivery value, promo code and
     * coin count, and differ only in what they emit.
     */
    fun useColaCoins(ticketOrderRequest: TicketOrderRequest, deliveryValue:String, promoCode: String, coinsNumber: Int): Single<UseColaCoinsResponse>
    fun getTicketOrderSession(sessionRequest: TicketOrderSessionRequest): Single<TicketOrderSessionResponse>
    /**
     * checkPaxList and sendOrder both emit a TicketOrderResponse.
     */
    fun checkPaxList(paxList: TicketOrderTravelersRequestList): Single<TicketOrderResponse>
    fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest): Single<TicketOrderResponse>
    fun sendOrderSuccessMail(sendUrl: String): Single<BaseResponse>
    fun getTicketOrderRetail(ticketOrderRequest: TicketOrderRequest,deliveryValue:String, promoCode: String, coinsNumber: Int): Single<OrderRetail>

}
