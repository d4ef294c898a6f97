/*
 * Declares the Retrofit calls for the air-ticket booking and order flow: booking setup, seat
 * reservation, promo codes and coins, order creation, e-ticket schedules and e-ticket email. Three
 * calls post the shared MpBookingRequest and two share MpBookingPromoRetailRequest, so changing
 * either type alters several request bodies at once. Two endpoints are declared twice, once plain
 * and once with a Pax_Token header. Retrofit drops a header whose value is null, so passing null
 * to the header overload sends the same request as the plain one.
 */
package tw.com.valrovio.api.service.mp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeListResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.mp.MpBookingInitResponse
import tw.com.valrovio.api.response.mp.MpBookingMemberDetailResponse
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.api.response.mp.MpBookingPlaceOrderResponse
import tw.com.valrovio.api.response.mp.MpErrorMessageResponse

interface MpBookingApi {

    @POST("https://mp-api.travel.example/AirTicket/Order/BookingInit")
    suspend fun getBookingInit(
        @Body request: MpBookingRequest
    ): Response<MpBookingInitResponse>

    /**
     * The order number replaces {OrderNo} and is URL-encoded, so an order of "A 1" appears as
     * A%201 in the path.
     */
    @GET("https://mp-api.travel.example/AirTicket/Order/ETicketSchedule/{OrderNo}")
    suspend fun getSchedule(
        @Path("OrderNo") orderNo: String
    ): Response<MpBookingOrderDetailScheduleResponse>

    @GET("https://mp-api.travel.example/AirTicket/Order/ETicketSchedule/{OrderNo}")
    suspend fun getSchedule(
        @Path("OrderNo") orderNo: String,
        @Header("Pax_Token") paxToken: String?
    ): Response<MpBookingOrderDetailScheduleResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/CheckOrderInit")
    suspend fun checkOrderData(
        @Body request: MpBookingCheckOrderDataRequest
    ): Response<MpBookingCheckOrderDataResponse>

    /**
     * Start_Date is passed as a raw String, so its format is left entirely to the caller.
     */
    @GET("https://mp-api.travel.example/AirTicket/Order/MemberInit")
    suspend fun getMpBookingMemberDetail(
        @Query("Start_Date") startDate: String
    ): Response<MpBookingMemberDetailResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/ElectronicTicket")
    suspend fun sendEmail(
        @Body request: MpOrderDetailSendEmailRequest
    ): Response<MpErrorMessageResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/ElectronicTicket")
    suspend fun sendEmail(
        @Body request: MpOrderDetailSendEmailRequest,
        @Header("Pax_Token") paxToken: String?
    ): Response<MpErrorMessageResponse>

    /**
     * Posts the same MpBookingRequest type as getBookingInit and is typed to
     * MpErrorMessageResponse, the same reply type as sendEmail.
     */
    @POST("https://mp-api.travel.example/AirTicket/Order/ReserveSeats")
    suspend fun getReserveSeats(
        @Body request: MpBookingRequest
    ): Response<MpErrorMessageResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/PromoList")
    suspend fun getMpPromoCodeList(
        @Body request: MpBookingRequest
    ): Response<MpBookingGetPromoCodeListResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/PromoRetail")
    suspend fun getPromoCodeRetail(
        @Body request: MpBookingPromoRetailRequest
    ): Response<MpBookingGetPromoCodeRetailResponse>

    /**
     * Sends the same request type as getPromoCodeRetail, so both calls serialize identical JSON
     * keys for the same inputs.
     */
    @POST("https://mp-api.travel.example/AirTicket/Order/UseColaCoins")
    suspend fun useColaCoins(
        @Body request: MpBookingPromoRetailRequest
    ): Response<UseColaCoinsResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/CreateMPOrder")
    suspend fun placeOrder(
        @Body request: MpBookingPlaceOrderRequest
    ): Response<MpBookingPlaceOrderResponse>
}
