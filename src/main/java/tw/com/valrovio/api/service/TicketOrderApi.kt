/*
 * Declares the ticket checkout endpoints on the ticket host. Apart from the session, mail and
 * ColaCoins calls, each one decodes into the shared TicketOrderResponse, so a caller reads every
 * step's outcome from the same type. The calls are stateless, and nothing here enforces their
 * order. sendOrderSuccessMail takes a complete URL rather than a fixed path.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import tw.com.valrovio.api.request.TicketOrderCheckPaxListRequest
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRetailRequest
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.request.ticket.TicketOrderSessionRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.TicketOrderResponse
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.ticket.TicketOrderSessionResponse

interface TicketOrderApi {

    /**
     * accountType is sent as the AccountType query on a GET with no body.
     */
    @GET("https://ticket.api.example/Ticket/Order/OrderTerms")
    suspend fun getOrderTerms(@Query("AccountType") accountType: String): Response<TicketOrderResponse>

    @POST("https://ticket.api.example/Ticket/Order/Initial")
    suspend fun getTicketOrderInitialData(@Body ticketOrder: TicketOrderRequest): Response<TicketOrderResponse>

    /**
     * Posts a TicketOrderRetailRequest; useColaCoins below posts the same request type to a
     * different endpoint.
     */
    @POST("https://ticket.api.example/Ticket/Order/OrderRetail")
    suspend fun getTicketOrderRetail(@Body ticketOrder: TicketOrderRetailRequest): Response<TicketOrderResponse>

    @POST("https://ticket.api.example/Ticket/Order/ChooseShowTime")
    suspend fun getTicketOrderSession(@Body sessionRequest: TicketOrderSessionRequest): Response<TicketOrderSessionResponse>

    @POST("https://ticket.api.example/Ticket/Order/CheckPaxList")
    suspend fun checkPaxList(@Body paxList: TicketOrderCheckPaxListRequest): Response<TicketOrderResponse>

    @POST("https://ticket.api.example/Ticket/Order/Insert")
    suspend fun sendOrder(@Body ticketOrder:TicketOrderSendOrderRequest): Response<TicketOrderResponse>

    @GET
    suspend fun sendOrderSuccessMail(@Url sendUrl: String): Response<BaseResponse>

    /**
     * Posts the same TicketOrderRetailRequest body as getTicketOrderRetail, but to UseColaCoins,
     * and returns UseColaCoinsResponse instead of TicketOrderResponse.
     */
    @POST("https://ticket.api.example/Ticket/Order/UseColaCoins")
    suspend fun useColaCoins(@Body ticketOrder: TicketOrderRetailRequest): Response<UseColaCoinsResponse>
}
