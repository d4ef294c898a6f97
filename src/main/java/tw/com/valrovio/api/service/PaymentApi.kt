/*
 * Declares Retrofit suspend endpoints for the payment flow. Every path is an absolute URL, so
 * Retrofit's base URL plays no part in these calls. Three steps come in pairs: init, SecureAuth
 * and SecureAuthResult. Each pair has a plain method and a ByTourPartner method that hits the same
 * URL and adds Pax_Token and Order_No headers. Every method returns Response, so an HTTP error
 * status comes back as a Response with isSuccessful false rather than as an exception; transport
 * failures still throw. Nothing here holds state or fixes the order of calls.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import tw.com.valrovio.api.request.CheckIsCanUseCouponRequest
import tw.com.valrovio.api.request.CountryTravelTicketCheckRequest
import tw.com.valrovio.api.request.CountryTravelTicketInitialRequest
import tw.com.valrovio.api.request.CountryTravelTicketUseRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CountryTravelTicketCheckResponse
import tw.com.valrovio.api.response.CountryTravelTicketInitialResponse
import tw.com.valrovio.api.response.CountryTravelTicketUseResponse
import tw.com.valrovio.api.response.CouponCheckIsCanUseResponse
import tw.com.valrovio.api.response.PaymentAuthResponse
import tw.com.valrovio.api.response.PaymentCheckPayerResponse
import tw.com.valrovio.api.response.PaymentHomeResponse
import tw.com.valrovio.api.response.PaymentResultResponse
import tw.com.valrovio.ui.payment.invoice.EInvoiceInitResponse
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveRequest
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveResponse

interface PaymentApi {
    @POST("https://payment.api.example/Payment/MobilePayCheck")
    suspend fun checkPayer(@Body paymentCheck: PaymentCheckPayerRequest): Response<PaymentCheckPayerResponse>

    /**
     * orderNo fills the {Order_No} segment and method becomes the PayByCode query, e.g. orderNo
     * 123 with method "X" requests Payment/init/123?PayByCode=X.
     */
    @GET("https://payment.api.example/Payment/init/{Order_No}")
    suspend fun getPaymentHome(@Path("Order_No") orderNo: Int, @Query("PayByCode") method: String): Response<PaymentHomeResponse>

    /**
     * Sends the same GET as getPaymentHome. The order number is passed twice, once converted to
     * text as the Order_No header and once in the path. Nothing ties orderNoForHeader to orderNo,
     * so the caller supplies both.
     */
    @GET("https://payment.api.example/Payment/init/{Order_No}")
    suspend fun getPaymentHomeByTourPartner(@Header("Pax_Token") paxToken: String, @Header("Order_No") orderNoForHeader: Int, @Path("Order_No") orderNo: Int, @Query("PayByCode") method: String): Response<PaymentHomeResponse>

    @POST("https://payment.api.example/Payment/SecureAuth")
    suspend fun sendPaymentPrime(@Body payment: PaymentAuth): Response<PaymentAuthResponse>

    /**
     * Posts the same PaymentAuth body as sendPaymentPrime to the same SecureAuth URL, with the
     * partner's Pax_Token and the order number added as headers.
     */
    @POST("https://payment.api.example/Payment/SecureAuth")
    suspend fun sendPaymentPrimeByTourPartner(@Header("Pax_Token") paxToken: String, @Header("Order_No") orderNo: Int, @Body payment: PaymentAuth): Response<PaymentAuthResponse>

    @POST("https://payment.api.example/Payment/SecureAuthResult")
    suspend fun checkPaymentResult(@Body paymentCheck: PaymentCheckStatusRequest): Response<PaymentResultResponse>

    /**
     * Posts the same status-check body as checkPaymentResult, adding the Pax_Token and Order_No
     * headers.
     */
    @POST("https://payment.api.example/Payment/SecureAuthResult")
    suspend fun checkPaymentResultByTourPartner(@Header("Pax_Token") paxToken: String, @Header("Order_No") orderNo: Int, @Body paymentCheck: PaymentCheckStatusRequest): Response<PaymentResultResponse>

    @GET
    suspend fun sendPaymentSuccessMail(@Url sendUrl: String): Response<BaseResponse>

    /**
     * The EInvoice request and response types come from the ui.payment.invoice package rather than
     * api.request or api.response. Init takes no parameters, while Save posts a body.
     */
    @POST("https://payment.api.example/EInvoice/Save")
    suspend fun saveEInvoice(@Body request: EInvoiceSaveRequest): Response<EInvoiceSaveResponse>

    @GET("https://payment.api.example/EInvoice/Init")
    suspend fun getEInvoiceInit(): Response<EInvoiceInitResponse>

    @POST("https://payment.api.example/Voucher/CheckVoucherCond")
    suspend fun checkIsCanUseCoupon(@Body request: CheckIsCanUseCouponRequest): Response<CouponCheckIsCanUseResponse>

    /**
     * 國內旅遊券 Start
     */
    @POST("https://payment.api.example/Voucher/InitTravelVoucher")
    suspend fun getCountryTravelTicketInitial(@Body request: CountryTravelTicketInitialRequest): Response<CountryTravelTicketInitialResponse>

    /**
     * InitTravelVoucher, CheckTravelVoucherCode and UsingTravelVoucher are three independent
     * stateless POSTs, and nothing here makes a caller invoke them in that order.
     */
    @POST("https://payment.api.example/Voucher/CheckTravelVoucherCode")
    suspend fun checkCountryTravelTicket(@Body request: CountryTravelTicketCheckRequest): Response<CountryTravelTicketCheckResponse>

    @POST("https://payment.api.example/Voucher/UsingTravelVoucher")
    suspend fun useCountryTravelTicket(@Body request: CountryTravelTicketUseRequest): Response<CountryTravelTicketUseResponse>
    /**
     * 國內旅遊券 End
     */
}
