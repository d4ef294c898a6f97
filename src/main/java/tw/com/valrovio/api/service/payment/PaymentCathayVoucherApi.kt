/*
 * Declares suspend POST calls for a voucher flow on the payment host. Each sends a request object
 * as the body, serialized by the configured converter, and returns the raw Response, so callers
 * check the status before reading the body.
 */
package tw.com.valrovio.api.service.payment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherRedeemRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherUsingRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherAlertResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherInitResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherUsingResponse

interface PaymentCathayVoucherApi {

    /**
     * The absolute URL replaces any base URL set on the Retrofit instance, so this call always
     * goes to the payment host.
     */
    @POST("https://payment.api.example/Voucher/InitCathayVoucher")
    suspend fun getCathayVoucherInit(
        @Body request: PaymentCathayVoucherInitRequest
    ): Response<PaymentCathayVoucherInitResponse>

    /**
     * Takes the same request type as redeemCathayVoucher, so one built request can be sent to both
     * endpoints.
     */
    @POST("https://payment.api.example/Voucher/CathayAlert")
    suspend fun getCathayVoucherAlert(
        @Body request: PaymentCathayVoucherRedeemRequest
    ): Response<PaymentCathayVoucherAlertResponse>

    /**
     * Only a BaseResponse comes back, so no voucher-specific fields are parsed from this call.
     */
    @POST("https://payment.api.example/Voucher/RedeemCathayVoucher")
    suspend fun redeemCathayVoucher(
        @Body request: PaymentCathayVoucherRedeemRequest
    ): Response<BaseResponse>

    @POST("https://payment.api.example/Voucher/UsingCathayVoucher")
    suspend fun usingCathayVoucher(
        @Body request: PaymentCathayVoucherUsingRequest
    ): Response<PaymentCathayVoucherUsingResponse>

}
