/*
 * Adapts PaymentCathayVoucherApi to IPaymentCathayVoucherRepository. Each of the four suspend
 * methods forwards its request to the api method of the same name inside withIO. It then returns
 * whatever isApiSuccess gives back for that response. The class holds no state besides the api
 * passed in, so it puts no order on calls.
 */
package tw.com.valrovio.repository.payment

import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherRedeemRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherUsingRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherAlertResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherInitResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherUsingResponse
import tw.com.valrovio.api.service.payment.PaymentCathayVoucherApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.payment.IPaymentCathayVoucherRepository

class PaymentCathayVoucherRepository(private val api: PaymentCathayVoucherApi) : BaseRepository(),
    IPaymentCathayVoucherRepository {

    override suspend fun getCathayVoucherInit(request: PaymentCathayVoucherInitRequest): PaymentCathayVoucherInitResponse = withIO {
        isApiSuccess(api.getCathayVoucherInit(request))
    }

    override suspend fun usingCathayVoucher(request: PaymentCathayVoucherUsingRequest): PaymentCathayVoucherUsingResponse = withIO {
        isApiSuccess(api.usingCathayVoucher(request))
    }

    /**
     * This takes the same request type as redeemCathayVoucher, so one built request can serve both
     * the alert call and the redeem call.
     */
    override suspend fun getCathayVoucherAlert(request: PaymentCathayVoucherRedeemRequest): PaymentCathayVoucherAlertResponse = withIO {
        isApiSuccess(api.getCathayVoucherAlert(request))
    }

    /**
     * The declared result is only BaseResponse, so callers see no voucher-specific fields from a
     * redeem.
     */
    override suspend fun redeemCathayVoucher(request: PaymentCathayVoucherRedeemRequest): BaseResponse = withIO {
        isApiSuccess(api.redeemCathayVoucher(request))
    }
}
