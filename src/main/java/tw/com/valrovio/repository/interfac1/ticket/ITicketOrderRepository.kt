/*
 * Declares the suspending steps of a ticket order. They run from initial data for the cart items
 * through traveller checks, terms, pricing with delivery, promo and coins, and sending the order,
 * to the session lookup and the success mail.
 */
package tw.com.valrovio.repository.interfac1.ticket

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
    suspend fun getTicketOrderInitialData(
        countryType: String,
        cartList: List<TicketOrderRequestFareItem>
    ): TicketOrder
    /**
     * checkPaxList and sendOrder both return TicketOrderResponse, so the same result handling can
     * serve both.
     */
    suspend fun checkPaxList(paxList: TicketOrderTravelersRequestList): TicketOrderResponse
    /**
     * The terms come back as a plain String keyed by accountType.
     */
    suspend fun getOrderTerms(accountType: String): String
    /**
     * getTicketOrderRetail and useColaCoins take the same four arguments. Every recalculation
     * therefore resends deliveryValue, promoCode and the Int coinsNumber together.
     */
    suspend fun getTicketOrderRetail(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): OrderRetail
    suspend fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest): TicketOrderResponse
    suspend fun useColaCoins(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): UseColaCoinsResponse

    suspend fun getTicketOrderSession(
        sessionRequest: TicketOrderSessionRequest
    ): TicketOrderSessionResponse

    // Send Order Success Mail
    suspend fun sendOrderSuccessMail(
        sendUrl: String
    ): BaseResponse
}
