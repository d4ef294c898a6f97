/*
 * Sends each ticket-order step to TicketOrderApi inside withIO and passes every raw response
 * through isApiSuccess. Each method then returns either the whole checked response or one field of
 * it. The class keeps no state of its own besides the injected ticketOrderApi, so its methods can
 * be called in any order. The retail and coin methods build the same TicketOrderRetailRequest from
 * a cart request plus delivery value, promo code and coin count.
 */
package tw.com.valrovio.repository.ticket

import javax.inject.Inject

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
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersRequestList

/**
 * ticketOrderApi is a public var, so it can be replaced after injection, and each call uses
 * whatever instance it holds at that moment.
 */
class TicketOrderRepository @Inject constructor(
    var ticketOrderApi: TicketOrderApi
) : BaseRepository(), ITicketOrderRepository {

    override suspend fun sendOrderSuccessMail(sendUrl: String): BaseResponse = withIO {
        isApiSuccess(ticketOrderApi.sendOrderSuccessMail(sendUrl))
    }

    override suspend fun checkPaxList(paxList: TicketOrderTravelersRequestList): TicketOrderResponse = withIO {
        // Only paxList.travelersList is sent, wrapped in a new TicketOrderCheckPaxListRequest.
        isApiSuccess(ticketOrderApi.checkPaxList(TicketOrderCheckPaxListRequest(paxList.travelersList)))
    }

    /**
     * Only the orderTerms field of the response is returned.
     */
    override suspend fun getOrderTerms(accountType: String): String = withIO {
        isApiSuccess(ticketOrderApi.getOrderTerms(accountType)).orderTerms
    }

    override suspend fun getTicketOrderInitialData(
        countryType: String,
        cartList: List<TicketOrderRequestFareItem>
    ): TicketOrder = withIO {
        // countryType and cartList are wrapped into a TicketOrderRequest, and only the
        // ticketOrderInitial field of the checked response is returned.
        isApiSuccess(ticketOrderApi
            .getTicketOrderInitialData(TicketOrderRequest(countryType, cartList))).ticketOrderInitial
    }

    override suspend fun getTicketOrderRetail(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): OrderRetail = withIO {
        // Only shoppingCartMode and shoppingCartList are copied from ticketOrderRequest, so its
        // other fields are not sent, and any unset field keeps TicketOrderRetailRequest's default.
        var request = TicketOrderRetailRequest()
        request.shoppingCartMode = ticketOrderRequest.shoppingCartMode
        request.shoppingCartList = ticketOrderRequest.shoppingCartList
        request.deliveryValue = deliveryValue
        request.promoCode = promoCode
        request.coinsNumber = coinsNumber

        isApiSuccess(ticketOrderApi
            .getTicketOrderRetail(request)).ticketOrderRetail
    }

    override suspend fun useColaCoins(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        coinsNumber: Int
    ): UseColaCoinsResponse = withIO {
        // Builds the same request as getTicketOrderRetail, but returns the whole checked response
        // instead of one field.
        var request = TicketOrderRetailRequest()
        request.shoppingCartMode = ticketOrderRequest.shoppingCartMode
        request.shoppingCartList = ticketOrderRequest.shoppingCartList
        request.deliveryValue = deliveryValue
        request.promoCode = promoCode
        request.coinsNumber = coinsNumber

        isApiSuccess(ticketOrderApi.useColaCoins(request))
    }

    override suspend fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest): TicketOrderResponse =
        withIO {
            // The caller's request is passed to the API unchanged.
            isApiSuccess(ticketOrderApi.sendOrder(ticketOrderSendOrderRequest))
        }

    override suspend fun getTicketOrderSession(sessionRequest: TicketOrderSessionRequest): TicketOrderSessionResponse = withIO {
        isApiSuccess(ticketOrderApi.getTicketOrderSession(sessionRequest))
    }

}
