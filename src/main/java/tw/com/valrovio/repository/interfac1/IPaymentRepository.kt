/*
 * Declares the suspending payment steps for an order: loading the payment home, checking coupons
 * and the payer, sending a payment prime, checking the result, mailing success, setting up the
 * e-invoice, and a country travel ticket flow of initial load, check and use. getPaymentHome,
 * sendPaymentPrime and checkPaymentResult each take a paxToken alongside their request.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.request.PaymentPax
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CountryTravelTicketCheckResponse
import tw.com.valrovio.api.response.CountryTravelTicketDetail
import tw.com.valrovio.api.response.CountryTravelTicketInitialResponse
import tw.com.valrovio.api.response.CountryTravelTicketUseResponse
import tw.com.valrovio.api.response.CouponCheckIsCanUseResponse
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.api.response.PaymentCheckPayerResponse
import tw.com.valrovio.api.response.PaymentHome
import tw.com.valrovio.api.response.PaymentResult
import tw.com.valrovio.ui.payment.invoice.EInvoiceInitResponse
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveRequest
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveResponse

interface IPaymentRepository {
    /**
     * orderNo is an Int here but a String in the coupon and country travel ticket methods, so
     * callers must convert between the two forms.
     */
    suspend fun getPaymentHome(
        orderNo: Int,
        paymentMethod: String,
        paxToken: String
    ): PaymentHome

    suspend fun checkIsCanUseCoupon(
        orderNo: String,
        selectedPaymentNoList: List<PaymentPax>,
        type: String
    ): CouponCheckIsCanUseResponse

    suspend fun checkPayer(checkPayment: PaymentCheckPayerRequest): PaymentCheckPayerResponse

    suspend fun sendPaymentPrime(
        payment: PaymentAuth,
        paxToken: String
    ): PaymentAuthResult

    suspend fun getEInvoiceInit(): EInvoiceInitResponse
    suspend fun saveEInvoice(request: EInvoiceSaveRequest): EInvoiceSaveResponse

    suspend fun checkPaymentResult(
        checkPayment: PaymentCheckStatusRequest,
        paxToken: String
    ): PaymentResult

    suspend fun sendPaymentSuccessMail(sendUrl: String): BaseResponse

    /**
     * The three country travel ticket methods share orderNo and couponType. The initial and use
     * calls also take payItemList, and the check and use calls carry the CountryTravelTicketDetail
     * list.
     */
    suspend fun getCountryTravelTicketInitial(
        orderNo: String,
        couponType: String,
        payItemList: List<String>
    ): CountryTravelTicketInitialResponse

    suspend fun checkCountryTravelTicket(
        orderNo: String,
        couponType: String,
        code: String,
        id: String,
        countryTravelTicketList: List<CountryTravelTicketDetail>
    ): CountryTravelTicketCheckResponse

    suspend fun useCountryTravelTicket(
        orderNo: String,
        couponType: String,
        countryTravelTicketList: List<CountryTravelTicketDetail>,
        payItemList: List<String>
    ): CountryTravelTicketUseResponse
}
