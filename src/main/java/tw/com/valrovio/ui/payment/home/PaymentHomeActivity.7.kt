package tw.com.valrovio.ui.payment.home

import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import tech.velreto.tpdirect.api.TPDCard
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.payment.method.SelectMethod

// Payment screen: validates e-tax receipt data, picks the payment method and requests
// a prime or transfer information for the selected method.
class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private lateinit var viewBinding: ActivityPaymentHomeBinding
    private val presenter = PaymentHomePresenter(
        lifecycleScope,
        this,
        paymentRepository,
        memberRepository
    )

    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null
    private var cardPay: TPDCard? = null
    private var paymentMethod = PaymentMethodSelected.NONE

    private var orderNo = 0
    private var receipt: ReceiptData? = null

    /**
     * The three delivery codes come from deliverCodeArray by position (0 personal, 1 company, 2
     * e-invoice). They are lazy because resources cannot be read while the activity's fields are
     * initialised.
     */
    private val personalTypeIndex by lazy { resources.getStringArray(R.array.deliverCodeArray)[0] }
    private val companyTypeIndex by lazy { resources.getStringArray(R.array.deliverCodeArray)[1] }
    private val eInvoiceTypeIndex by lazy { resources.getStringArray(R.array.deliverCodeArray)[2] }

    /**
     * If no radio button is checked, find returns null and indexOfChild returns -1. Only indexes 0
     * and 1 change deliveryCode; any other index leaves it as it was. receipt must be non-null
     * here.
     */
    private fun updateDeliveryCode() {
        val index = viewBinding.eTaxCompanyOrPersonalRadioGroup.run {
            indexOfChild(children.filterIsInstance<RadioButton>().find { it.id == checkedRadioButtonId })
        }
        if (index == 0) receipt!!.deliveryCode = personalTypeIndex
        else if (index == 1) receipt!!.deliveryCode = companyTypeIndex
    }

    private fun checkETaxReceiptData() {
        // These branches match string values, so a deliveryCode equal to none of the three codes
        // sends no request and shows no error.
        when (receipt!!.deliveryCode) {
            personalTypeIndex -> {
                if (viewBinding.eTaxOrdererNameEditText.length() == 0) {
                    viewBinding.eTaxOrdererNameTextInput.error =
                        getString(R.string.please_enter_buyer_name)
                } else {
                    val params = CheckReceiptRequest(
                        personalTypeIndex,
                        "",
                        viewBinding.eTaxOrdererNameEditText.text.toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                    )
                    presenter.checkReceiptData(params)
                }
            }

            companyTypeIndex -> {
                // Only the first empty field gets an error on each call: the title is checked
                // before the invoice number.
                when {
                    viewBinding.eTaxInvoiceTitleEditText.length() == 0 -> {
                        viewBinding.eTaxInvoiceTitleTextInput.error =
                            getString(R.string.please_enter_title_name)
                    }

                    viewBinding.eTaxInvoiceNoEditText.length() == 0 -> {
                        viewBinding.eTaxInvoiceNoTextInput.error =
                            getString(R.string.please_enter_invoice_no)
                    }

                    else -> {
                        val params = CheckReceiptRequest(
                            companyTypeIndex,
                            viewBinding.eTaxInvoiceNoEditText.text.toString(),
                            viewBinding.eTaxInvoiceTitleEditText.text.toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                        )
                        presenter.checkReceiptData(params)
                    }
                }
            }

            eInvoiceTypeIndex -> {
                // Rule consent is checked before the invoice field. The old error text is hidden
                // first so a stale message does not stay visible after a retry.
                if (checkRuleConsentIsOK()) {
                    viewBinding.eInvoiceErrorText.gone()
                    if (viewBinding.eInvoiceText.length() == 0) {
                        viewBinding.eInvoiceErrorText.text =
                            getString(R.string.please_select_invoice)
                        viewBinding.eInvoiceErrorText.show()
                    } else {
                        val params = CheckReceiptRequest(
                            eInvoiceTypeIndex,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                        )
                        presenter.checkReceiptData(params)
                    }
                } else {
                    showToast(getString(R.string.please_check_invoice_rule))
                }
            }
        }
    }

    private fun pay() {
        // isCanPay ends the call silently. Any message for that case has to come from isCanPay
        // itself.
        if (!isCanPay()) return
        if (isCanClick()) {
            showProgressDialog(
                getString(R.string.order_payment),
                getString(R.string.order_check_note6)
            )
            // The selection is read on every tap and stored in paymentMethod.
            paymentMethod = viewBinding.selectMethod.getSelectedPaymentMethod()
            when (paymentMethod) {
                PaymentMethodSelected.NONE -> {
                    // Hides the progress dialog shown above before the toast, since no request was
                    // sent.
                    dismissProgressDialog()
                    super.showToast(getString(R.string.please_select_one_payment_method))
                }

                PaymentMethodSelected.LINE_PAY -> {
                    // Without a TPDLinePay instance this tap only prepares one and returns without
                    // asking for a prime. The same pattern applies to JKO Pay and PX Pay Plus.
                    val pay = linePay ?: return prepareLinePay()
                    pay.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, msg -> onGetPrimeFailure(status, msg) }
                    )
                }

                PaymentMethodSelected.JKO_PAY -> {
                    val pay = jkoPay ?: return prepareJkoPay()
                    pay.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, msg -> onGetPrimeFailure(status, msg) }
                    )
                }

                PaymentMethodSelected.GOOGLE_PAY -> {
                    // Google Pay does not ask for a prime here. It first sends the holder name and
                    // selected pax list to presenter.checkPayer.
                    presenter.checkPayer(
                        PaymentCheckPayerRequest(
                            orderNo,
                            viewBinding.selectMethod.getHolderName(),
                            viewBinding.orderDetail.getSelectedPaymentNoList(),
                        )
                    )
                }

                PaymentMethodSelected.PX_PAY_PLUS -> {
                    val pay = pxPayPlus ?: return preparePxPayPlus()
                    pay.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, msg -> onGetPrimeFailure(status, msg) }
                    )
                }

                PaymentMethodSelected.CARD -> {
                    when (val pay = cardPay) {
                        // With no TPDCard, a TapPay card is refused. Any other card method
                        // continues with a null prime.
                        null -> {
                            if (viewBinding.selectMethod.getSelectedPaymentIsTapPay()) {
                                dismissProgressDialog()
                                super.showToast(getString(R.string.credit_card_msg4))
                            } else {
                                onGetPrimeSuccess(null, null, null)
                            }
                        }

                        else -> {
                            // No callbacks are passed here, unlike the wallet branches.
                            pay.getPrime()
                        }
                    }
                }

                PaymentMethodSelected.ATM -> {
                    // ATM needs no prime, so it goes straight to the transfer request using the
                    // selected method key.
                    getTransferInformation(viewBinding.selectMethod.getSelectedPaymentMethodKey())
                }
            }
        }
    }

    // Sends the transfer payment request with the receipt data and empty card fields.
    private fun getTransferInformation(paymentMethod: String) {
        // receipt must be non-null because every receipt field is copied with !!. The card fields
        // are left empty and tapPay is false, since no card or prime is involved in a transfer.
        val params = PaymentAuth().apply {
            this.orderNo = this@PaymentHomeActivity.orderNo
            paymentAmount = viewBinding.orderDetail.getTotalPrice()
            paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            paymentMethodKey = paymentMethod
            deliveryCode = receipt!!.deliveryCode
            invoiceIdno = receipt!!.invoiceNo
            invoiceTitle = receipt!!.invoiceTitle
            receiverUnit = receipt!!.receiverUnit
            receiverName = receipt!!.receiverName
            receiverTitle = receipt!!.receiverTitle
            receiverAddress = receipt!!.address
            receiverCity = receipt!!.city
            receiverTown = receipt!!.town
            receiverZipCode = receipt!!.zipCode
            tapPay = false
            bankKey = ""
            paymentPlanKey = 0
            cardHolderName = ""
            cardHolderMobile = ""
            cardFirstSixCode = ""
            cardLastFourCode = ""
            primeCode = ""
        }
        presenter.sendPaymentPrime(params, paxToken)
    }
}
