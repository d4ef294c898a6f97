/*
 * Declares the two halves of the payment home screen. The presenter takes order numbers, tokens
 * and request objects. The view is called back with loaded data, check results, payment results
 * and warning messages. The view extends BaseView, and nothing here fixes the order of calls or
 * the thread they run on.
 */
package tw.com.valrovio.ui.payment.home

import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.request.PaymentPax
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.api.response.PaymentHome
import tw.com.valrovio.api.response.PaymentResult
import tw.com.valrovio.base.BaseView

interface PaymentHomeContract {
    interface View: BaseView {
        fun onBindPaymentHome(paymentHomeData: PaymentHome)
        fun onBindCheckReceiptResult(deliveryData: DeliveryData, deliveryCode: String)
        fun onCheckPayerSuccess()
        fun onBindPaymentResult(result: PaymentResult)
        fun onSendPrimeSuccess(response: PaymentAuthResult, paymentMethod: String)
        fun goToCouponView(type: String)
        fun showValroVioException(alertMsg: String)
        /**
         * Unlike the Google Pay variant below, this callback also receives the PaymentAuth that
         * the warning concerns.
         */
        fun onPayerWarningMsg(msg: String, payment: PaymentAuth)
        fun onPayerWarningMsgByGooglePay(msg: String)
    }
    interface Presenter {
        /**
         * orderNo is an Int here, while checkIsCanUseCoupon takes it as a String. paymentMethod is
         * the only nullable parameter in this interface.
         */
        fun getPaymentHome(orderNo: Int, paymentMethod: String?, paxToken: String)
        fun checkIsCanUseCoupon(orderNo: String, selectedPaymentNoList: List<PaymentPax>, type: String)
        fun checkReceiptData(request: CheckReceiptRequest)
        fun checkPayer(paymentCheckStatusRequest: PaymentCheckPayerRequest)
        fun checkPaymentIsSuccess(checkPayment: PaymentCheckStatusRequest, paxToken: String)
        fun sendPaymentPrime(payment: PaymentAuth, paxToken: String)
    }
}
