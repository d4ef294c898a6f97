package tw.com.valrovio.ui.payment.home

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import org.parceler.Parcels
import tech.velreto.tpdirect.api.TPDGooglePay
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlusResult
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.payment.invoice.EInvoiceType
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.result.PaymentResultFailDialog

/**
 * Handles the payment home screen. Results from the payment, invoice and receipt screens started
 * from here all come back to this activity, along with the callbacks from each mobile payment SDK.
 */
class PaymentHomeActivity: BaseActivity(), SelectMethod.SelectMethodListener, PaymentHomeContract.View,
    TPDGooglePayListener, TPDLinePayResultListener, TPDJkoPayResultListener, TPDPXPayPlusResultListener {

    private var receipt: ReceiptData? = null
    private var orderNo = 0
    private lateinit var v: ActivityPaymentHomeBinding
    private val presenter = PaymentHomePresenter(lifecycleScope, this, paymentRepository, memberRepository)
    private var isFirstInit = true
    /**
     * Tracks which payment method is in progress, so SDK callbacks for other methods can be
     * ignored.
     */
    private var runningPaymentMethod = PaymentMethodSelected.NONE

    private var eInvoiceType = EInvoiceType.NONE
    private lateinit var eInvoiceInputOneDefault: String
    private lateinit var eInvoiceInputSecondDefault: String

    // 行動支付實體
    private var googlePay: TPDGooglePay? = null

    override fun onParseSuccess(pxPayPlusResult: TPDPXPayPlusResult?) {
        dismissProgressDialog()
        // Dismiss the progress dialog before the method check so it closes even when this callback
        // arrives while another payment method is running.
        if (runningPaymentMethod != PaymentMethodSelected.PX_PAY_PLUS) {
            return
        }
        val status = pxPayPlusResult!!.status
        // A status of 0 continues to the payment status check. Any other status is shown in a
        // toast with the status number.
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val msg = getString(R.string.pxPayPlus_error_add_status, status)
            super.showToast(msg)
        }
    }

    override fun getPaymentInit(selectMethodKey: String) {
        // Only this path passes a selected method key. Reloads and logins pass null.
        presenter.getPaymentHome(orderNo, selectMethodKey, paxToken)
    }

    override fun onCheckPayerSuccess() {
        // Google Pay is created lazily on the first successful payer check and reused after that.
        if (googlePay == null) {
            prepareGooglePay()
        }
        googlePay!!.isGooglePayAvailable(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 12 && resultCode == RESULT_OK -> {
                onReLoad()
            }
            requestCode == 11 && resultCode == 1 -> {
                presenter.getPaymentHome(orderNo, null, paxToken)
            }
            // Request codes 9 and 10 close the page for any result code.
            requestCode == 9 -> {
                finish()
            }
            requestCode == 10 -> {
                finish()
            }
            requestCode == 5 -> {
                // Result 1 means success, so the payment status is checked under a progress
                // dialog. Result 2 shows the data error dialog. Any other code is treated as a
                // cancellation.
                when (resultCode) {
                    1 -> {
                        val successText = getString(R.string.credit_card_payment)
                        val textContent = getString(R.string.order_check_note)
                        showProgressDialog(successText, textContent)
                        //check user payment status
                        checkPaymentStatus()
                    }
                    2 -> {
                        val incorrect = PaymentResultFailDialog()
                        incorrect.setDialog(
                            this,
                            getString(R.string.order_fail),
                            getString(R.string.network_error_no_link_6) + "，" + getString(R.string.get_data_error),
                            getString(R.string.network_error_no_link_7) + "，" + getString(R.string.networkError_noApi2)
                        )
                        incorrect.backBtn.setOnClickListener { incorrect.dismissDialog() }
                        incorrect.showDialog()
                    }
                    else -> {
                        val cancel = PaymentResultFailDialog()
                        cancel.setDialog(
                            this,
                            getString(R.string.order_fail),
                            getString(R.string.payment_cancel),
                            getString(R.string.order_cancel1) + "，" + getString(R.string.order_cancel2)
                        )
                        cancel.backBtn.setOnClickListener { cancel.dismissDialog() }
                        cancel.showDialog()
                    }
                }
            }
            requestCode == 7 -> {
                when (resultCode) {
                    1 -> {
                        // Result 1 from this screen is passed straight on to the caller.
                        setResult(1)
                        finish()
                    }
                    2 -> {
                        val intent = Intent()
                        // The caller gets the order number back together with result 3.
                        intent.putExtra("orderNo_PaymentHomeActivity", orderNo)
                        setResult(3, intent)
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
            // Always returns result 2, whatever this screen's result code was.
            requestCode == 6 -> {
                setResult(2)
                finish()
            }
            requestCode == 3 -> {
                // Any progress dialog is dismissed first. Only the RESULT_OK branch opens a new
                // one, which covers the getPrime call.
                dismissProgressDialog()
                when (resultCode) {
                    RESULT_OK -> {
                        val successText = getString(R.string.google_pay)
                        val textContent = getString(R.string.order_check_note2)
                        showProgressDialog(successText, textContent)
                        val paymentData = PaymentData.getFromIntent(data!!)
                        googlePay!!.getPrime(
                            paymentData,
                            { prime, cardInfo, merchantRefInfo -> onGetPrimeSuccess(prime, cardInfo, merchantRefInfo) }
                        ) { status, msg -> onGetPrimeFailure(status, msg) }
                    }
                    RESULT_CANCELED -> {
                        //cancel
                        val cancel = getString(R.string.google_pay_alert2)
                        super.showToast(cancel)
                    }
                    // A result code of 1 matches AutoResolveHelper.RESULT_ERROR. The status
                    // message from the intent is shown when present, otherwise a generic error is
                    // shown.
                    1 -> {
                        if (AutoResolveHelper.getStatusFromIntent(data) != null && AutoResolveHelper.getStatusFromIntent(
                                data
                            )!!.statusMessage != null
                        ) {
                            super.showToast(AutoResolveHelper.getStatusFromIntent(data)!!.statusMessage!!)
                        } else {
                            val error = getString(R.string.google_pay_alert3)
                            super.showToast(error)
                        }
                    }
                    else -> {
                        val error = getString(R.string.google_pay_alert3)
                        super.showToast(error)
                    }
                }
            }
            // This branch must stay above the later requestCode 2 branch. When both match, this
            // one wins and also resets the text colour.
            requestCode == 2 && resultCode == 1 && data != null -> {
                receipt = Parcels.unwrap(data.getParcelableExtra("RECEIPT_DATA"))
                v.receiptText.text = data.getStringExtra("TITLE")
                v.receiptText.setTextColor(Color.parseColor("#333333"))
            }
            requestCode == 4 -> {
                // Uses the same result code handling as requestCode 5, apart from the progress
                // text.
                when (resultCode) {
                    1 -> {
                        val successText = getString(R.string.credit_card_msg3)
                        val textContent = getString(R.string.order_check_note)
                        showProgressDialog(successText, textContent)
                        //check user payment status
                        checkPaymentStatus()
                    }
                    2 -> {
                        val incorrect = PaymentResultFailDialog()
                        incorrect.setDialog(
                            this,
                            getString(R.string.order_fail),
                            getString(R.string.network_error_no_link_6) + "，" + getString(R.string.get_data_error),
                            getString(R.string.network_error_no_link_7) + "，" + getString(R.string.networkError_noApi2)
                        )
                        incorrect.backBtn.setOnClickListener { incorrect.dismissDialog() }
                        incorrect.showDialog()
                    }
                    else -> {
                        val cancel = PaymentResultFailDialog()
                        cancel.setDialog(
                            this,
                            getString(R.string.order_fail),
                            getString(R.string.payment_cancel),
                            getString(R.string.order_cancel1) + "，" + getString(R.string.order_cancel2)
                        )
                        cancel.backBtn.setOnClickListener { cancel.dismissDialog() }
                        cancel.showDialog()
                    }
                }
            }
            requestCode == 2 && resultCode == 1 -> {
                // getReceipt
                val title = data!!.getStringExtra("TITLE")
                v.receiptText.text = title
                receipt = Parcels.unwrap(data.getParcelableExtra("RECEIPT_DATA"))
            }
            requestCode == 1 && resultCode == 2 -> {
                // This is null when data is null, and is passed on that way.
                val eInvoiceRefundMark = data?.getBooleanExtra("EInvoice_Refund_Mark", false)
                val uncheckedType = data?.getSerializableExtra("EInvoice_Select_Type")
                // A missing extra or one of another type falls back to EInvoiceType.NONE.
                eInvoiceType = if (uncheckedType is EInvoiceType) {
                    uncheckedType
                } else {
                    EInvoiceType.NONE
                }
                // Missing entries become empty strings. The lateinit fields are assigned even when
                // data is null.
                eInvoiceInputOneDefault = data?.getStringExtra("EInvoice_Input_One_Entry") ?: ""
                eInvoiceInputSecondDefault = data?.getStringExtra("EInvoice_Input_Second_Entry") ?: ""
                setEInvoiceDetail(eInvoiceRefundMark, eInvoiceInputOneDefault, eInvoiceInputSecondDefault)
            }
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        showProgressBar()
        // The payment home is reloaded after login, because the data may depend on the logged-in
        // member.
        presenter.getPaymentHome(orderNo, null, paxToken)
        Toast.makeText(
            this,
            getString(R.string.login_success) + "，" + getString(R.string.order_check_note3),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onApiDeny(alertMsg: String) {
        // A non-empty paxToken means the session has expired, so the page closes instead of using
        // the base handling. Both paths still dismiss the progress indicators.
        if (paxToken.isNotEmpty()) {
            Toast.makeText(
                this, getString(R.string.login_validity_expired), Toast.LENGTH_SHORT
            ).show()
            finish()
        } else super.onApiDeny(alertMsg)
        dismissProgressBar()
        dismissProgressDialog()
    }

    override fun showValroVioException(alertMsg: String) {
        // An empty message is replaced with the generic two-part network error text.
        val msg = if (alertMsg == "") {
            val str1 = getString(R.string.networkError_noApi1)
            val str2 = getString(R.string.networkError_noApi2)
            "$str1，$str2"
        } else {
            alertMsg
        }
        // On the first load the dialog cannot be cancelled and only offers to leave. Later errors
        // also offer to stay on this page.
        if (isFirstInit) {
            val finishDialog = ColaDialog(this)
            finishDialog.setTitle(getString(R.string.please_note))
            finishDialog.setContent(msg)
            finishDialog.setDialogNotCancelable()
            finishDialog.setCenterButtonText(getString(R.string.leave))
            finishDialog.setCenterButtonClickListener {
                finishDialog.dismissDialog()
                finish()
            }
            finishDialog.showDialog()
        } else {
            val cancelDialog = ColaDialog(this)
            cancelDialog.setTitle(getString(R.string.please_note))
            cancelDialog.setContent(msg)
            cancelDialog.setLeftButtonText(getString(R.string.stay_on_this_page))
            cancelDialog.setRightButtonText(getString(R.string.leave))
            cancelDialog.setLeftButtonClickListener {
                cancelDialog.dismissDialog()
            }
            cancelDialog.setRightButtonClickListener {
                cancelDialog.dismissDialog()
                finish()
            }
            cancelDialog.showDialog()
        }
        dismissProgressBar()
        dismissProgressDialog()
    }

    override fun onApiFail(alertMsg: String) {
        super.onApiFail(alertMsg)
        dismissProgressDialog()
        dismissProgressBar()
    }

    override fun onNetWorkError() {
        val error = getString(R.string.network_link_fail_3) + "，" + getString(R.string.network_link_fail_4)
        super.showToast(error)
        v.errorView.show()
        // The empty listener makes the error view clickable, so taps stop there instead of
        // reaching the views underneath.
        v.errorView.setOnClickListener { /** noop  **/ }
        v.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        v.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressDialog()
        dismissProgressBar()
    }

    override fun onReLoad() {
        showProgressBar()
        presenter.getPaymentHome(orderNo, null, paxToken)
    }

    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // While isCanClick() is false, the enabled callback still consumes the back press, so
            // nothing happens.
            if (isCanClick()) {
                val noticeDialog = ColaDialog(this@PaymentHomeActivity)
                noticeDialog.setTitle(getString(R.string.order_cancel3))
                noticeDialog.setContent(getString(R.string.order_success_note2))
                noticeDialog.setLeftButtonText(getString(R.string.order_cancel4))
                noticeDialog.setRightButtonText(getString(R.string.order_cancel5))
                noticeDialog.setLeftButtonClickListener {
                    noticeDialog.dismissDialog()
                    // Disabling this callback before re-dispatching lets the back press fall
                    // through to the default handling instead of reopening this dialog.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
                noticeDialog.setRightButtonClickListener {
                    noticeDialog.dismissDialog()
                }
                noticeDialog.showDialog()
            }
        }
    }
}
