/*
 * Drives the payment home screen: each public method launches a coroutine in the given lifecycle
 * scope, calls the payment or member repository, and reports the outcome back through the view
 * contract. Most methods split failures two ways: a ValroVioException shows its alert message, and
 * any other exception goes to the inherited handleException. getPaymentHome clears
 * view.isInitialized before loading and sets it only after binding, while sendPaymentPrime may
 * start a separate mail request whose failure is only logged to Crashlytics.
 */
package tw.com.valrovio.ui.payment.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.request.PaymentPax
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.IPaymentRepository

class PaymentHomePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: PaymentHomeContract.View,
    private val paymentRepository: IPaymentRepository,
    private val memberRepository: IMemberRepository
) : BasePresenter(),
    PaymentHomeContract.Presenter {

    var isCreditCardDetailsVisible = false
        private set

    override fun checkPayer(paymentCheckPayerRequest: PaymentCheckPayerRequest) {
        lifecycleScope.launch {
            try {
                val response = paymentRepository.checkPayer(paymentCheckPayerRequest)
                when {
                    // A non-empty warning takes priority over success, so onCheckPayerSuccess is
                    // reached only when payerWarmingMsg is null or empty; the !! relies on this
                    // check having passed.
                    response.payerWarmingMsg.isNotNullAndNotEmpty() ->
                        view.onPayerWarningMsgByGooglePay(response.payerWarmingMsg!!)

                    else ->
                        view.onCheckPayerSuccess()
                }
            } catch (e: Exception) {
                // ValroVioException carries a message for the user. Anything else goes to the
                // generic handler.
                when (e) {
                    is ValroVioException -> view.showValroVioException(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun checkIsCanUseCoupon(orderNo: String, selectedPaymentNoList: List<PaymentPax>, type: String) {
        // Loading starts on the caller's thread before the coroutine runs, and the finally block
        // stops it whether the repository returns an error message, returns success or throws.
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                paymentRepository.checkIsCanUseCoupon(orderNo, selectedPaymentNoList, type).apply {
                    // An empty errorMessage means the coupon may be used; any other text is shown
                    // as an alert instead of opening the coupon view.
                    when (errorMessage.isEmpty()) {
                        true -> view.goToCouponView(type)
                        else -> view.showValroVioException(errorMessage)
                    }
                }
            } catch (e: Exception) {
                // Unlike most methods here, a ValroVioException is not shown via its alertMsg but
                // goes to the generic handler with everything else.
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    override fun checkReceiptData(request: CheckReceiptRequest) {
        lifecycleScope.launch {
            try {
                val data = memberRepository.checkReceiptData(request)
                // The delivery code is taken from the request, not the response, and handed to the
                // view alongside the result.
                view.onBindCheckReceiptResult(data, request.deliveryCode)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkPaymentIsSuccess(checkPayment: PaymentCheckStatusRequest, paxToken: String) {
        lifecycleScope.launch {
            try {
                val result = paymentRepository.checkPaymentResult(checkPayment, paxToken)
                view.onBindPaymentResult(result)
            } catch (e: Exception) {
                when (e) {
                    is ValroVioException -> view.showValroVioException(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun sendPaymentPrime(payment: PaymentAuth, paxToken: String) {
        lifecycleScope.launch {
            try {
                val result = paymentRepository.sendPaymentPrime(payment, paxToken)
                when {
                    // The warning branch needs both conditions: a result with a resultCode goes to
                    // the success branch even if it also carries a warning message, and the
                    // original payment is handed back to the view.
                    result.resultCode == null && result.payerWarmingMsg.isNotNullAndNotEmpty() ->
                        view.onPayerWarningMsg(result.payerWarmingMsg!!, payment)

                    else -> {
                        // 送訂單成功mail
                        if (!result.sendOrderMailUrl.isNullOrEmpty()) {
                            // The mail runs in its own coroutine, so onSendPrimeSuccess is called
                            // without waiting for it and a mail failure never reaches the view.
                            sendPaymentSuccessMail(result.sendOrderMailUrl)
                        }
                        view.onSendPrimeSuccess(result, payment.paymentMethodKey)
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is ValroVioException -> view.showValroVioException(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun getPaymentHome(orderNo: Int, paymentMethod: String?, paxToken: String) {
        // Cleared synchronously before the request; it becomes true only after onBindPaymentHome
        // returns, so any exception leaves it false.
        view.isInitialized = false
        lifecycleScope.launch {
            try {
                // A null payment method is sent as an empty string.
                val home = paymentRepository.getPaymentHome(orderNo, paymentMethod ?: "", paxToken)
                view.onBindPaymentHome(home)
                view.isInitialized = true
            } catch (e: Exception) {
                when (e) {
                    is ValroVioException -> view.showValroVioException(e.alertMsg)
                    else -> handleException(view, e)
                }
                // Only logs a breadcrumb after the view has been told; unlike
                // sendPaymentSuccessMail, the exception itself is not recorded.
                FirebaseCrashlytics.getInstance().log("PaymentHomePresenter getPaymentHome -> $e")
            }
        }
    }

    /**
     * Mail failures are never shown to the user; they are logged and recorded as non-fatal
     * exceptions in Crashlytics.
     */
    private fun sendPaymentSuccessMail(sendUrl: String) {
        lifecycleScope.launch {
            try {
                paymentRepository.sendPaymentSuccessMail(sendUrl)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().run {
                    log("PaymentHomePresenter sendOrderSuccessMail -> $e")
                    recordException(e)
                }
            }
        }
    }
}
