package tw.com.valrovio.ui.payment.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDJkoPayResult
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.TPDLinePayResult
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.RedirectUrlListenerActivity
import tw.com.valrovio.ui.mp.booking.order.issue.ticket.MpBookingIssueTicketActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.result.PaymentResultFailDialog
import tw.com.valrovio.ui.payment.transfer.PaymentTransferActivity

class PaymentHomeActivity :
    BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private val presenter = PaymentHomePresenter(
        coroutineScope = lifecycleScope,
        view = this,
        paymentRepository = paymentRepository,
        memberRepository = memberRepository
    )

    private lateinit var v: ActivityPaymentHomeBinding

    private val personalTypeIndex: String
    private val companyTypeIndex: String
    private val eInvoiceTypeIndex: String

    private var orderNo: Int = 0
    private var tradeNo: Int = 0

    private var receipt: ReceiptData? = null
    /**
     * Set only after a third-party app redirect. onResume and the parse callbacks use it to tell
     * which app's return is awaited.
     */
    private var runningPaymentMethod: PaymentMethodSelected = PaymentMethodSelected.NONE
    private var firebaseAnalyticSelectPlan = ""
    private var firebaseAnalyticPaymentAmount = 0

    // 第三方支付設定
    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null

    override fun onBindCheckReceiptResult(deliveryData: DeliveryData, deliveryCode: String) {
        // When any receipt field is invalid, the error is shown for the chosen delivery type and
        // payment does not start. A code that matches none of the three types shows nothing but
        // still stops here.
        if (deliveryData.isNeedShowError) {
            when {
                deliveryCode == personalTypeIndex -> {
                    v.eTaxOrdererNameTextInput.error = deliveryData.invoiceTitleErrorMsg
                }

                deliveryCode == companyTypeIndex -> {
                    v.eTaxInvoiceTitleTextInput.error = deliveryData.invoiceTitleErrorMsg
                    v.eTaxInvoiceNoTextInput.error = deliveryData.idNoErrorMsg
                }

                deliveryCode == eInvoiceTypeIndex -> {
                    v.eInvoiceErrorText.text = deliveryData.invoiceTitleErrorMsg
                    v.eInvoiceErrorText.show()
                }
            }
            return
        }
        pay() // 通過Payer驗證
    }

    override fun onPayerWarningMsgByGooglePay(msg: String) {
        ColaDialog(context()).apply {
            // Not cancelable, so the only way forward is to agree and continue with Google Pay.
            setDialogNotCancelable()
            setTitle(getString(R.string.confirmation_of_payer))
            setContent(msg)
            setCenterButtonText(getString(R.string.agree))
            setCenterButtonClickListener {
                dismissDialog()
                onCheckPayerSuccess()
            }
            showDialog()
        }
    }

    override fun onPayerWarningMsg(msg: String, payment: PaymentAuth) {
        ColaDialog(context()).apply {
            setDialogNotCancelable()
            setTitle(getString(R.string.confirmation_of_payer))
            setContent(msg)
            setCenterButtonText(getString(R.string.agree))
            setCenterButtonClickListener {
                dismissDialog()
                // Attaching the agreed warning to the request marks the payer as confirmed when
                // the prime is sent again.
                payment.payerWarmingMsg = msg
                presenter.sendPaymentPrime(payment, paxToken)
            }
            showDialog()
        }
    }

    override fun onSendPrimeSuccess(response: PaymentAuthResult, paymentMethod: String) {
        dismissProgressDialog()
        tradeNo = response.tradeNo
        // Stays as "not entered" when there is no receipt, so the analytics event always has a
        // delivery flag.
        var firebaseSendFlag = getString(R.string.no_enter)
        receipt?.run {
            firebaseSendFlag = when (deliveryCode) {
                "0" -> getString(R.string.send_by_post)
                "1" -> getString(R.string.collect_in_store)
                "2" -> getString(R.string.no_need_to_send_transfer)
                else -> getString(R.string.other)
            }
        }

        // 留下firebase付款統計資訊
        val bundle = Bundle().apply {
            // When no payment method is selected, reading it throws NoSuchElementException, and an
            // empty string is logged instead.
            putString("item_type", try {
                v.selectMethod.selectedPaymentMethod.toString()
            } catch (e: NoSuchElementException) {
                ""
            })
            putString("item_type2", firebaseAnalyticSelectPlan)
            putString("item_type3", firebaseSendFlag)
            // The amount is held as an Int but is logged as the Long analytics value, in TWD.
            putLong(FirebaseAnalytics.Param.VALUE, firebaseAnalyticPaymentAmount.toLong())
            putString(FirebaseAnalytics.Param.CURRENCY, "TWD")

        }

        val context: Context = this
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_PAY_COMPLETE)
        // The server result code picks the next step. Codes 2, 4, 5, 7 and 8 open other screens
        // with request codes 4, 5, 6, 9 and 10.
        when (response.resultCode) {
            "0" -> {
                // FullDiscount payments need no further verification or authorization, so they
                // finish here without checking payment status.
                if (paymentMethod == "FullDiscount") { // 若優惠代號為FullDiscount無須再進行驗證及授權，直接執行付款成功動作
                    payFullDiscountSuccess(response)
                } else { // 已被驗證為正常狀況
                    checkPaymentStatus()
                }
            }

            "1" -> { // 被驗證為異常
                PaymentResultFailDialog().apply {
                    // This branch requires status to be present. The note is shown as its title, a
                    // full-width colon, a line break, then the note text.
                    setDialog(context, response.status!!.title, response.status!!.content, response.status!!.noteTitle + "：\n" + response.status!!.note)

                    backBtn.setOnClickListener {
                        dismissDialog()
                    }

                    showDialog()
                }
            }

            "2" -> { // 判斷是否需要執行3D驗證
                // Code 2 requires both 3D URLs. A missing one throws here.
                val secure3DUrl = response.secure3DUrl!!
                val secure3DRedirectUrl = response.secure3DRedirectUrl!!
                val callBackCode = getString(R.string.order_payment)
                launchActivityForResult(RedirectUrlListenerActivity.getIntent(context, secure3DUrl, secure3DRedirectUrl, callBackCode, orderNo, response.tradeNo), 4)
            }

            "3" -> { // 使用第三方支付(LinePay、JKOPay、pxpayplus)，並使用各自的第三方API
                when (paymentMethod) {
                    "LinePay" -> {
                        // LinePay uses its own URL field, while JKOPay and pxpayplus reuse
                        // secure3DUrl.
                        val url = response.linePayUrl!! // 帶入第三方支付需要的網址
                        showProgressDialog(
                            getString(R.string.linePay_msg2),
                            getString(R.string.linePay_msg3)
                        )
                        // The progress dialog is dismissed right after the redirect call. Waiting
                        // for the app is tracked by runningPaymentMethod, not by the dialog.
                        linePay!!.redirectWithUrl(url)
                        runningPaymentMethod = PaymentMethodSelected.LINE_PAY
                        dismissProgressDialog()
                    }

                    "JKOPay" -> {
                        val url = response.secure3DUrl
                        showProgressDialog(
                            getString(R.string.use_jko_pay),
                            getString(R.string.waiting_jko_pay)
                        )
                        jkoPay!!.redirectWithUrl(url)
                        runningPaymentMethod = PaymentMethodSelected.JKO_PAY
                        dismissProgressDialog()
                    }

                    "pxpayplus" -> {
                        val url = response.secure3DUrl
                        showProgressDialog(
                            getString(R.string.use_px_pay_plus),
                            getString(R.string.waiting_px_pay_plus)
                        )
                        pxPayPlus!!.redirectWithUrl(url)
                        runningPaymentMethod = PaymentMethodSelected.PX_PAY_PLUS
                        dismissProgressDialog()
                    }

                    else -> {
                        // Log 到 firebase
                        FirebaseCrashlytics.getInstance().log("PaymentHomeActivity onBindCheckReceiptResult -> return_code: 3 but paymentMethod: $paymentMethod")

                        // 告知使用者結果
                        PaymentResultFailDialog().apply {
                            setDialog(
                                context,
                                getString(R.string.system_error),
                                "",
                                getString(R.string.system_error2)
                            )

                            backBtn.setOnClickListener {
                                dismissDialog()
                            }
                            showDialog()
                        }
                    }
                }
            }

            "4" -> { // 進入WebView完成付款
                val url = response.webUrl!! // WebViewUrl
                val redirectUrl = response.webRedirectUrl!! // Redirect Url
                // Code 4 requires the web URL, redirect URL and front-end URL.
                val front_endWebUrl = response.webViewFrontEndUrl!!
                val callBackCode = getString(R.string.order_payment)
                launchActivityForResult(RedirectUrlListenerActivity.getIntent(context, url, redirectUrl, callBackCode, orderNo, response.tradeNo, front_endWebUrl), 5)
            }

            "5" -> { // 使用銀行匯款繳費，將使用者導航至繳費結果畫面
                val remittance = response.remittance!!
                launchActivityForResult(PaymentTransferActivity.getIntent(context, remittance), 6)
            }

            "6" -> super.showToast(response.errorMsg!!)

            "7" -> launchActivityForResult(
                MpBookingIssueTicketActivity.getIntent(
                    context = context,
                    orderNo = orderNo.toString()
                ),
                9
            )

            "8" -> launchActivityForResult(
                MpBookingStatusActivity.getIntent(
                    context = context,
                    title = getString(R.string.ticket_needs_issued_manually),
                    note = getString(R.string.order_success_note),
                    orderNo = orderNo.toString(),
                    type = MpBookingOrderResultType.MANUAL_ISSUE_TICKET
                ),
                10
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including each return from a payment app or a child screen.
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAY_BEGIN)
        // Returning to this screen with a redirect still marked as running means the user came
        // back from the payment app without a result, so a dialog is shown for that app.
        when (runningPaymentMethod) {
            PaymentMethodSelected.LINE_PAY -> linePayNotNormalBackProgressDialog()
            PaymentMethodSelected.JKO_PAY -> jkoPayNotNormalBackProgressDialog()
            PaymentMethodSelected.PX_PAY_PLUS -> pxPayPlusNotNormalBackProgressDialog()
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Third-party payment apps hand their result back through a new intent to this activity.
        processMobilePayCallback(intent)
    }

    /* 第三方支付(加入Fail、Success)函式 */
    override fun onParseFail(status: Int, msg: String?) {
        dismissProgressDialog()
        // Shows the parse status and message. The message may be null.
        val toastMsg = getString(R.string.code_error_add_status, status, msg)
        super.showToast(toastMsg)
    }

    override fun onParseSuccess(result: TPDJkoPayResult?) {
        dismissProgressDialog()
        // Results are ignored unless a JKOPay redirect is the running method, so a stray callback
        // cannot trigger a status check.
        if (runningPaymentMethod != PaymentMethodSelected.JKO_PAY) return
        val status = result!!.status
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val toastMsg = getString(R.string.jkoPay_error_add_status, status)
            super.showToast(toastMsg)
        }
    }

    override fun onParseSuccess(linePayResult: TPDLinePayResult?) {
        dismissProgressDialog()
        // Results are ignored unless a LinePay redirect is the running method, so a stray callback
        // cannot trigger a status check.
        if (runningPaymentMethod != PaymentMethodSelected.LINE_PAY) return
        val status = linePayResult!!.status
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val toastMsg = getString(R.string.linePay_error_add_status, status)
            super.showToast(toastMsg)
        }
    }
}
