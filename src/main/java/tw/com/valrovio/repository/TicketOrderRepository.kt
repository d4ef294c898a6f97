/*
 * Wraps each ticket-order call of TicketOrderApi in an RxJava Single. Each method builds or
 * forwards a request, subscribes the call on the IO scheduler, passes the raw response to the
 * inherited isApiSuccess and casts the result to the expected response type; some methods then map
 * out one field. The class holds no state beyond the injected API, so its methods may be called in
 * any order, and callers choose the thread they observe on. A cast that does not match is thrown
 * inside map and so reaches subscribers as an error.
 */
package tw.com.valrovio.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import tw.com.valrovio.api.request.TicketOrderCheckPaxListRequest
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketOrderRetailRequest
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.request.ticket.TicketOrderSessionRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.api.response.TicketOrderResponse
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.ticket.TicketOrderSessionResponse
import tw.com.valrovio.api.service.TicketOrderApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersRequestList

class TicketOrderRepository(
    var ticketOrderApi: TicketOrderApi
) : BaseRepository(),
    ITicketOrderRepository {

    /**
     * Only the orderTerms text is emitted, not the rest of the response.
     */
    override fun getOrderTerms(accountType: String): Single<String> {
        return ticketOrderApi.getOrderTerms(accountType = accountType)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderResponse }
            .map { it.orderTerms }
    }

    override fun getTicketOrderInitialData(
        countryType: String,
        cartList: List<TicketOrderRequestFareItem>
    ): Single<TicketOrder>? {
        // Packs the country type and cart items into one request body.
        val request = TicketOrderRequest(countryType, cartList)
        return ticketOrderApi.getTicketOrderInitialData(ticketOrderRequest = request)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderResponse }
            .map { it.ticketOrderInitial }
    }

    override fun getTicketOrderRetail(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): Single<OrderRetail>? {
        // Only the cart mode and cart list are copied from ticketOrderRequest; the delivery value,
        // promo code and coin count come from the separate arguments.
        val request = TicketOrderRetailRequest()
        request.shoppingCartMode = ticketOrderRequest.shoppingCartMode
        request.shoppingCartList = ticketOrderRequest.shoppingCartList
        request.deliveryValue = deliveryValue
        request.promoCode = promoCode
        request.coinsNumber = coinsNumber
        // Emits only the ticketOrderRetail part of the response.
        return ticketOrderApi.getTicketOrderRetail(ticketOrderRetailRequest = request)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderResponse }
            .map { it.ticketOrderRetail }
    }

    override fun useColaCoins(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): Single<UseColaCoinsResponse> {
        // Builds the same request body as getTicketOrderRetail, but sends it to the cola-coin
        // endpoint.
        val request = TicketOrderRetailRequest()
        request.shoppingCartMode = ticketOrderRequest.shoppingCartMode
        request.shoppingCartList = ticketOrderRequest.shoppingCartList
        request.deliveryValue = deliveryValue
        request.promoCode = promoCode
        request.coinsNumber = coinsNumber
        // Emits the whole cast response rather than one field from it.
        return ticketOrderApi.useColaCoins(ticketOrderRetailRequest = request)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as UseColaCoinsResponse }
    }

    override fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest): Single<TicketOrderResponse> {
        return ticketOrderApi.sendOrder(ticketOrderSendOrderRequest = ticketOrderSendOrderRequest)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderResponse }
            .map { it }
    }

    override fun getTicketOrderSession(sessionRequest: TicketOrderSessionRequest): Single<TicketOrderSessionResponse?> {
        return ticketOrderApi.getTicketOrderSession(sessionRequest)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderSessionResponse }
    }

    override fun checkPaxList(paxList: TicketOrderTravelersRequestList): Single<TicketOrderResponse?> {
        // Only the travelers list is taken from paxList and wrapped in the check request.
        val request = TicketOrderCheckPaxListRequest(paxList.travelersList)
        return ticketOrderApi.checkPaxList(request)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as TicketOrderResponse }
            .map { it }
    }

    /**
     * The send URL is passed straight to the API, and the full BaseResponse is emitted.
     */
    override fun sendOrderSuccessMail(sendUrl: String): Single<BaseResponse?>? {
        return ticketOrderApi.sendOrderSuccessMail(sendUrl)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) as BaseResponse }
    }

}
