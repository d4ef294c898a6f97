package tw.com.valrovio.ui.payment.home

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.payment.invoice.EInvoiceType
import tw.com.valrovio.ui.payment.method.SelectMethod

class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private lateinit var viewBinding: ActivityPaymentHomeBinding
    private val presenter = PaymentHomePresenter(lifecycleScope, this, paymentRepository, memberRepository)

    private var orderNo: Int = 0
    private var tradeNo: Int = 0

    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null

    /**
     * Decides which wallet SDK handles the next incoming callback intent. While it is NONE,
     * callback intents are ignored.
     */
    private var runningPaymentMethod: PaymentMethodSelected = PaymentMethodSelected.NONE
    private var eInvoiceType: EInvoiceType = EInvoiceType.NONE
    private var receipt: ReceiptData? = null

    private fun setRuleConsent() {
        viewBinding.ruleLayout.show()
        viewBinding.ruleMemo.text = getString(R.string.invoice_rule_content)
        // Tapping anywhere on the rule row flips the checkbox, not just the box itself.
        viewBinding.ruleLayout.setOnClickListener {
            reverseRuleConsentCheckStatus()
        }
    }

    private fun setEInvoiceDetail(
        refundMark: Boolean?,
        inputOne: String?,
        inputSecond: String?,
    ) {
        viewBinding.eInvoiceText.text = when(eInvoiceType) {
            EInvoiceType.MEMBER_CARRIER -> getString(R.string.e_invoice_member_carrier)
            EInvoiceType.MOBILE_CARRIER -> getString(R.string.e_invoice_mobile_carrier)
            EInvoiceType.TAX_ID -> getString(R.string.e_invoice_tax_id)
            EInvoiceType.CERTIFICATE -> getString(R.string.e_invoice_certificate)
            EInvoiceType.DONATION -> getString(R.string.e_invoice_donation)
            EInvoiceType.NONE -> ""
        }
        // A mobile carrier code is shown with a leading "/". Other types show the raw value, or
        // blank when it is null.
        viewBinding.eInvoiceOneEntry.text = if (eInvoiceType == EInvoiceType.MOBILE_CARRIER) "/$inputOne" else inputOne ?: ""
        viewBinding.eInvoiceSecondEntry.text = inputSecond ?: ""
        // Each entry row is hidden when its value is null or empty, so types with a single input
        // show only one row.
        viewBinding.eInvoiceOneEntry.setIsShow(inputOne.isNotNullAndNotEmpty())
        viewBinding.eInvoiceSecondEntry.setIsShow(inputSecond.isNotNullAndNotEmpty())
        viewBinding.eInvoiceRemark.setIsShow(refundMark == true)
    }

    private fun reverseRuleConsentCheckStatus() {
        viewBinding.ruleBox.isChecked = !viewBinding.ruleBox.isChecked
    }

    private fun checkRuleConsentIsOK(): Boolean {
        return viewBinding.ruleBox.isChecked
    }

    private fun addTextChangedListener(editText: EditText, textInput: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit clears the field's error state, so a validation message disappears as soon
            // as the user starts correcting it.
            override fun afterTextChanged(s: Editable?) {
                textInput.isErrorEnabled = false
            }
        })
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    private fun processMobilePayCallback(intent: Intent?) {
        // Only the wallet recorded as running may consume the intent. An intent that arrives after
        // the state was reset to NONE is dropped.
        when(runningPaymentMethod) {
            PaymentMethodSelected.LINE_PAY -> {
                handleIncomingIntentForLinePay(intent)
            }
            PaymentMethodSelected.JKO_PAY -> {
                handleIncomingIntentForJkoPay(intent)
            }
            PaymentMethodSelected.PX_PAY_PLUS -> {
                handleIncomingIntentForPxPayPlus(intent)
            }
            else -> {
                // do nothing..
            }
        }
    }

    private fun checkPaymentStatus() {
        showProgressDialog(
            "",
            getString(R.string.order_check_note4)
        )

        presenter.checkPaymentIsSuccess(
            PaymentCheckStatusRequest().apply {
                orderNo = this@PaymentHomeActivity.orderNo
                tradeNo = this@PaymentHomeActivity.tradeNo
                // The status check covers only the payment numbers currently selected in the order
                // detail.
                paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            },
            paxToken
        )
    }

    private fun jkoPayNotNormalBackProgressDialog() {
        showProgressDialog(
            getString(R.string.youre_using_jko_pay),
            "${getString(R.string.go_back_to_jko_pay)} \n${getString(R.string.order_cancel6)}",
            object : ProgressDialogCancelButtonListener {
                override fun onCancelButtonClick() {
                    // Reset before re-checking status, so a late return from the wallet app is not
                    // parsed a second time.
                    runningPaymentMethod = PaymentMethodSelected.NONE
                    dismissProgressDialog()
                    checkPaymentStatus()
                }
            }
        )
    }

    private fun linePayNotNormalBackProgressDialog() {
        showProgressDialog(
            getString(R.string.linePay_msg4),
            "${getString(R.string.linePay_msg5)} \n${getString(R.string.order_cancel6)}",
            object : ProgressDialogCancelButtonListener {
                override fun onCancelButtonClick() {
                    runningPaymentMethod = PaymentMethodSelected.NONE
                    dismissProgressDialog()
                    checkPaymentStatus()
                }
            }
        )
    }

    private fun pxPayPlusNotNormalBackProgressDialog() {
        showProgressDialog(
            getString(R.string.youre_using_px_pay_plus),
            "${getString(R.string.go_back_to_px_pay_plus)} \n${getString(R.string.order_cancel6)}",
            object : ProgressDialogCancelButtonListener {
                override fun onCancelButtonClick() {
                    runningPaymentMethod = PaymentMethodSelected.NONE
                    dismissProgressDialog()
                    checkPaymentStatus()
                }
            }
        )
    }

    private fun handleIncomingIntentForJkoPay(intent: Intent?) {
        showProgressDialog(
            getString(R.string.jko_pay),
            getString(R.string.waiting_jko_pay)
        )
        val uri: Uri? = intent?.data
        // Matches on scheme, host and path only, so query parameters carried back by the wallet do
        // not affect the match.
        if (matchesRedirectUrl(uri, "travelapp://travel.example/payby/jko")) {
            jkoPay?.let {
                // uri cannot be null here because matchesRedirectUrl rejects null. If jkoPay is
                // null, the dialog is closed and a failure toast is shown instead.
                uri?.let { noNullUri -> it.parseToJkoPayResult(this, toHttpsUri(noNullUri), this) } ?: return
            } ?: run {
                dismissProgressDialog()
                super.showToast("${getString(R.string.jko_pay_fail)}，${getString(R.string.order_check_note5)}")
            }
        } else {
            dismissProgressDialog()
            super.showToast("${getString(R.string.jko_pay_fail)}，${getString(R.string.order_check_note5)}")
        }
    }

    private fun handleIncomingIntentForLinePay(intent: Intent?) {
        // Closes any dialog still open before showing the waiting dialog, so only one dialog stays
        // on screen.
        dismissProgressDialog()

        showProgressDialog(
            getString(R.string.line_pay),
            getString(R.string.linePay_msg3)
        )
        val uri = intent?.dataString
        // Unlike the JKO and PX flows, this is a substring test on the full data string. The uri
        // is also passed to the SDK without the https rewrite.
        if(uri != null && uri.contains("linepaytotravelapp://payment.home")) {
            linePay?.let {
                it.parseToLinePayResult(this, intent?.data, this)
            } ?: run {
                dismissProgressDialog()
                super.showToast("${getString(R.string.linePay_msg6)}，${getString(R.string.order_check_note5)}")
            }
        } else {
            dismissProgressDialog()
            super.showToast("${getString(R.string.linePay_msg6)}，${getString(R.string.order_check_note5)}")
        }
    }

    private fun handleIncomingIntentForPxPayPlus(intent: Intent?) {
        showProgressDialog(
            getString(R.string.px_pay_plus),
            getString(R.string.waiting_px_pay_plus)
        )
        val uri: Uri? = intent?.data
        if (matchesRedirectUrl(uri, "travelapp://travel.example/payby/pxpayplus")) {
            pxPayPlus?.let {
                uri?.let { noNullUri -> it.parseToPXPayPlusResult(this, toHttpsUri(noNullUri), this) } ?: return
            } ?: run {
                dismissProgressDialog()
                super.showToast("${getString(R.string.px_pay_plus_fail)}，${getString(R.string.order_check_note5)}")
            }
        } else {
            dismissProgressDialog()
            super.showToast("${getString(R.string.px_pay_plus_fail)}，${getString(R.string.order_check_note5)}")
        }
    }

    private fun matchesRedirectUrl(uri: Uri?, redirectUrl: String): Boolean {
        if (uri == null) return false
        val target = Uri.parse(redirectUrl)
        return uri.scheme == target.scheme && uri.host == target.host && uri.path == target.path
    }

    // The payment SDK parses the callback only as an https uri.
    private fun toHttpsUri(uri: Uri): Uri {
        return uri.buildUpon().scheme("https").build()
    }

    private fun init() {
        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
        showProgressBar()
        // The progress bar shown just before this stays up while the payment home data loads for
        // orderNo.
        presenter.getPaymentHome(orderNo, null, paxToken)
        setTitle()
        viewBinding.selectMethod.setListener(this)
        viewBinding.nextStep.setOnClickListener {
            receipt?.let {
                // Codes "0" to "2" go straight to payment. Codes "3" and "4" update the delivery
                // code before the e-invoice check. Code "5" runs the check only. Any other code
                // does nothing when tapped.
                when (it.deliveryCode) {
                    "0", "1", "2" -> {
                        pay()
                    }
                    "3", "4" -> {
                        updateDeliveryCode()
                        checkETaxReceiptData()
                    }
                    "5" -> {
                        checkETaxReceiptData()
                    }
                    else -> {}
                }
            } ?: run {
                // The next step is blocked until receipt data has been entered.
                showToast(getString(R.string.please_enter_receipt_data))
            }
        }
    }

}
