package tw.com.valrovio.ui.payment.home

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Handler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tech.velreto.tpdirect.api.TPDCard
import tech.velreto.tpdirect.api.TPDConsumer
import tech.velreto.tpdirect.api.TPDGooglePay
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.TPDMerchant
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tech.velreto.tpdirect.exception.TPDLinePayException
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.payment.method.SelectMethod

class PaymentHomeActivity : BaseActivity(), SelectMethod.SelectMethodListener, PaymentHomeContract.View, TPDGooglePayListener, TPDLinePayResultListener, TPDJkoPayResultListener, TPDPXPayPlusResultListener {

    private lateinit var viewBinding: ActivityPaymentHomeBinding

    private var isShowCardHolder: Boolean = true
    private var isCardPayInit: Boolean = false
    private var cardPay: TPDCard? = null
    private var cardPayError = ""
    private var googlePay: TPDGooglePay? = null
    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null

    private var progressDialog: ProgressDialog? = null

    private fun prepareCardPay() {
        viewBinding.tpdCardPayView.setTextErrorColor(Color.RED)

        // Each form update clears cardPayError and re-runs all three checks, so the message always
        // reflects the current field states. When several fields are invalid, the later check
        // overwrites the earlier one: the CCV message wins over the expiry message, which wins
        // over the card-number message.
        viewBinding.tpdCardPayView.setOnFormUpdateListener { status ->
            cardPayError = ""
            // status 2 marks an invalid field
            if (status.cardNumberStatus == 2)
                cardPayError = getString(R.string.card_no_error)
            if (status.expirationDateStatus == 2)
                cardPayError = getString(R.string.valid_date_error)
            if (status.ccvStatus == 2)
                cardPayError = getString(R.string.verify_no_error)
            viewBinding.tpdCardPayErrorView.text = cardPayError
            // The error view is shown even when cardPayError is empty, which leaves a blank line
            // once every field is valid.
            viewBinding.tpdCardPayErrorView.show()

            // cardPay is rebuilt on every update and is null whenever the form cannot yet yield a
            // prime.
            cardPay = if (status.isCanGetPrime)
                TPDCard.setup(viewBinding.tpdCardPayView)
                    .onFailureCallback { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                    .onSuccessCallback { prime, cardInfo, _, merchantInfo -> onGetPrimeSuccess(prime, cardInfo, merchantInfo) }
            else
                null
        }
        // This is set as soon as the listener is registered, before the form has reported any
        // update.
        isCardPayInit = true
    }

    private fun prepareGooglePay() {
        val merchant = TPDMerchant()
        merchant.setSupportedNetworks(arrayOf(
                TPDCard.CardType.Visa,
                TPDCard.CardType.MasterCard,
                TPDCard.CardType.JCB,
                TPDCard.CardType.AmericanExpress
        ))
        merchant.setSupportedAuthMethods(arrayOf(
                TPDCard.AuthMethod.Cryptogram3DS
        ))
        merchant.setMerchantName(getString(R.string.cola_tour_english))
        val consumer = TPDConsumer()
        consumer.setPhoneNumberRequired(false)
        consumer.setShippingAddressRequired(false)
        consumer.setEmailRequired(false)
        googlePay = TPDGooglePay(this, merchant, consumer)
    }

    private fun prepareLinePay() {
        // If LINE Pay is unavailable, the toast and dialog dismissal stand in for the failure
        // callback, which never runs in that case.
        if (TPDLinePay.isLinePayAvailable(this)) {
            try {
                linePay = TPDLinePay(this, "linepaytotravelapp://payment.home")
                linePay!!.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                )
            } catch (e: TPDLinePayException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("PaymentHomeActivity: prepareLinePay -> $e")
                crashlytics.recordException(e)
            }
        } else {
            super.showToast(getString(R.string.linePay_msg7))
            dismissProgressDialog()
        }
    }

    private fun prepareJkoPay() {
        if (TPDJkoPay.isJkoPayAvailable(this)) {
            try {
                jkoPay = TPDJkoPay(this, "https://travel-agency.example/payby/jko")
                jkoPay!!.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                )
            } catch (e: Exception) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("PaymentHomeActivity: prepareJkoPay -> $e")
                crashlytics.recordException(e)
            }
        } else {
            super.showToast(getString(R.string.jko_pay_is_not_available))
            dismissProgressDialog()
        }
    }

    /**
     * There is no availability check here. A failure in the constructor or in getPrime is the only
     * signal, so the catch also shows the toast and dismisses the dialog.
     */
    private fun preparePxPayPlus() {
        try {
            pxPayPlus = TPDPXPayPlus(this, "https://travel-agency.example/payby/pxpayplus")
            pxPayPlus!!.getPrime(
                    { prime -> onGetPrimeSuccess(prime, null, null) },
                    { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
            )
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("PaymentHomeActivity: preparePxPayPlus -> $e")
            crashlytics.recordException(e)
            super.showToast(getString(R.string.px_pay_plus_is_not_available))
            dismissProgressDialog()
        }
    }

    private fun setTitle() {
        viewBinding.orderDetailTitle.setTitleText(getString(R.string.order_summary))
        viewBinding.receiptDataTitle.setTitleText(getString(R.string.enter_receipt_data))
        viewBinding.cardTitle.setTitleText(getString(R.string.pay_by_card_info))
        viewBinding.travelVoucherTitle.setTitleText(getString(R.string.select_offer))
    }

    /**
     * Checks run in a fixed order: payment items, then a selected method, then method-specific
     * fields, then receipt data. Only the first failing check shows a toast.
     */
    private fun isCanPay(): Boolean {
        if (viewBinding.orderDetail.getSelectedPaymentNoList().isEmpty()) {
            super.showToast(getString(R.string.please_select_payment_project))
            return false
        }
        if (viewBinding.selectMethod.isSelectedAnyPaymentMethod()) {
            when (viewBinding.selectMethod.getSelectedPaymentMethod()) {
                PaymentMethodSelected.CARD -> {
                    if (viewBinding.selectMethod.isSelectedAnyPlan()) {
                        // Card plans not paid through TapPay skip both the holder-name check and
                        // the card-form check.
                        if (viewBinding.selectMethod.getSelectedPaymentIsTapPay()) {
                            if (isShowCardHolder) {
                                if (viewBinding.cardHolderNameText.getText().toString() == "") {
                                    super.showToast(getString(R.string.please_enter_card_holder_name))
                                    return false
                                }
                            }
                            if (cardPayError != "") {
                                super.showToast(getString(R.string.credit_card_msg))
                                return false
                            }
                        }
                    } else {
                        super.showToast(getString(R.string.select_pay_bank_and_project))
                        return false
                    }
                }
                PaymentMethodSelected.LINE_PAY,
                PaymentMethodSelected.JKO_PAY,
                PaymentMethodSelected.PX_PAY_PLUS,
                PaymentMethodSelected.GOOGLE_PAY -> {
                    // Wallet methods take the holder name from selectMethod rather than from
                    // cardHolderNameText, and flag the field of the selected method key.
                    if (viewBinding.selectMethod.getHolderName().isEmpty()) {
                        viewBinding.selectMethod.showFieldError(viewBinding.selectMethod.getSelectedPaymentMethodKey())
                        showToast(context().getString(R.string.paymentHomeActivity_field_error_msg2))
                        return false
                    }
                }
                else -> {

                }
            }
            if (receipt == null) {
                super.showToast(getString(R.string.please_enter_receipt_data))
                return false
            }
        } else {
            super.showToast(getString(R.string.please_select_payment_method_you_want))
            return false
        }
        return true
    }

    @Suppress("DEPRECATION")
    private fun showProgressDialog(title: String, content: String, cancelButtonListener: ProgressDialogCancelButtonListener? = null) {
        // Any dialog already shown is dismissed first, so at most one progress dialog is visible
        // at a time.
        dismissProgressDialog()
        progressDialog = null
        progressDialog = ProgressDialog(this)
        // The dialog cannot be cancelled by the user. When no cancelButtonListener is passed, it
        // closes only through dismissProgressDialog.
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setTitle(title)
        progressDialog!!.setMessage(content)
        cancelButtonListener?.let {
            progressDialog!!.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> cancelButtonListener.onCancelButtonClick() }
        }
        progressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        // The reference is kept after dismissal. Calling this with no dialog is a no-op.
        progressDialog?.dismiss()
    }

    private var isClick = false

    // Ignores repeated clicks within one second
    private fun isCanClick(): Boolean {
        return if (isClick) {
            false
        } else {
            isClick = true
            // Handler() binds to the calling thread's looper, so this must be called from a thread
            // that has one. After 1000 ms the flag clears and the next click returns true again.
            Handler().postDelayed({ isClick = false }, 1000)
            true
        }
    }

    private var receipt: ReceiptData? = null

    private fun onGetPrimeFailure(status: Int, msg: String?) {
        dismissProgressDialog()
        // msg may be null, and is formatted into the string as given.
        super.showToast(getString(R.string.code_error_add_status, status, msg))
    }

}
