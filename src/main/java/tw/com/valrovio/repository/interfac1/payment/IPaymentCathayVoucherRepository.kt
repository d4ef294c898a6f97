/*
 * Declares the suspending voucher calls used during payment, which cover loading, alert,
 * redemption and use of vouchers.
 */
package tw.com.valrovio.repository.interfac1.payment

import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherRedeemRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherUsingRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherAlertResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherInitResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherUsingResponse

interface IPaymentCathayVoucherRepository {
    suspend fun getCathayVoucherInit(request: PaymentCathayVoucherInitRequest):PaymentCathayVoucherInitResponse
    /**
     * The alert call and the redeem call take the same redeem request type, so one object can be
     * sent to both. Redemption returns only a BaseResponse and brings back no voucher-specific
     * data.
     */
    suspend fun getCathayVoucherAlert(request: PaymentCathayVoucherRedeemRequest): PaymentCathayVoucherAlertResponse
    suspend fun redeemCathayVoucher(request: PaymentCathayVoucherRedeemRequest): BaseResponse
    suspend fun usingCathayVoucher(request: PaymentCathayVoucherUsingRequest): PaymentCathayVoucherUsingResponse
}
