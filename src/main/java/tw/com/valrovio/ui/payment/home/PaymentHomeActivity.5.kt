package tw.com.valrovio.ui.payment.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.response.PaymentDelivery
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.Receipt
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.payment.invoice.EInvoiceType
import tw.com.valrovio.ui.payment.invoice.SelectEInvoice
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity

class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private var receipt: ReceiptData? = null
    private lateinit var viewBinding: ActivityPaymentHomeBinding
    private var eInvoiceType = EInvoiceType.NONE
    private val personalTypeIndex = "3"
    private val companyTypeIndex = "4"
    private var eInvoiceInputOneDefault: String? = null
    private var eInvoiceInputSecondDefault: String? = null

    private fun setReceiptLayout(defaultDelivery: ReceiptData?, deliveryList: List<PaymentDelivery>, orderNo: Int) {

        // Stored before the null check, so a null default also clears any earlier receipt.
        receipt = defaultDelivery

        if (null != defaultDelivery) {

            val deliveryCode = defaultDelivery.deliveryCode
            // Throws NumberFormatException if deliveryCode is not numeric. Codes below 3 use the
            // receipt layout, 5 uses the e-invoice layout, and every other code (including "3" and
            // "4") uses the eTax layout.
            if (deliveryCode.toInt() < 3) {

                viewBinding.receiptDataLayout.show()
                viewBinding.eTaxLayout.gone()

                // If no delivery matches the code, the receipt text is left unchanged.
                deliveryList.firstOrNull { it.code == deliveryCode }?.let { delivery ->

                    val title = run {
                        // Empty parts are skipped. For example, name "A", invoiceNo "123" and
                        // invoiceTitle "B" give "A / 123 / B", and an empty invoiceNo gives "A /
                        // B".
                        var result = delivery.name
                        if (receipt!!.invoiceNo != "") {
                            result = "$result / ${receipt!!.invoiceNo}"
                        }
                        if (receipt!!.invoiceTitle != "") {
                            result = "$result / ${receipt!!.invoiceTitle}"
                        }
                        result
                    }
                    viewBinding.receiptText.text = title
                    viewBinding.receiptText.setTextColor(Color.parseColor("#333333"))
                }

                viewBinding.receiptDataLayout.setOnClickListener {

                    // Reads the receipt field when clicked, so it passes the latest result rather
                    // than the default. Request code 2 separates this result from the e-invoice
                    // result (1).
                    launchActivityForResult(PaymentReceiptActivity.getIntent(this, Receipt(deliveryList), receipt), 2)
                }
            } else if (deliveryCode.toInt() == 5) {

                showEInvoiceLayout(orderNo)
            } else {

                viewBinding.receiptDataLayout.gone()
                viewBinding.eTaxLayout.show()

                viewBinding.eTaxPersonalRadioButton.setOnClickListener {
                    viewBinding.eTaxPersonalLayout.show()
                    viewBinding.eTaxCompanyLayout.gone()
                }
                viewBinding.eTaxCompanyRadioButton.setOnClickListener {
                    viewBinding.eTaxPersonalLayout.gone()
                    viewBinding.eTaxCompanyLayout.show()
                }
                // Clears validation errors left from the other invoice type when the user
                // switches.
                viewBinding.eTaxCompanyOrPersonalRadioGroup.setOnCheckedChangeListener { _, _ ->
                    viewBinding.eTaxOrdererNameTextInput.error = null
                    viewBinding.eTaxInvoiceTitleTextInput.error = null
                    viewBinding.eTaxInvoiceNoTextInput.error = null
                }

                addTextChangedListener(viewBinding.eTaxOrdererNameEditText, viewBinding.eTaxOrdererNameTextInput)
                addTextChangedListener(viewBinding.eTaxInvoiceTitleEditText, viewBinding.eTaxInvoiceTitleTextInput)
                addTextChangedListener(viewBinding.eTaxInvoiceNoEditText, viewBinding.eTaxInvoiceNoTextInput)

                // Compared as strings, so the codes must match "3" or "4" exactly. Any other code
                // shows the eTax layout with neither radio button selected.
                when (deliveryCode) {
                    personalTypeIndex -> {

                        viewBinding.eTaxOrdererNameEditText.setText(receipt!!.invoiceTitle)
                        // performClick runs the visibility listener set above, so the listeners
                        // must be attached before this call.
                        viewBinding.eTaxPersonalRadioButton.performClick()
                    }
                    companyTypeIndex -> {

                        viewBinding.eTaxInvoiceTitleEditText.setText(receipt!!.invoiceTitle)
                        viewBinding.eTaxInvoiceNoEditText.setText(receipt!!.invoiceNo)
                        viewBinding.eTaxCompanyRadioButton.performClick()
                    }
                }
            }
        }
    }

    private fun showEInvoiceLayout(orderNo: Int) {

        viewBinding.eInvoiceDataTitle.setTitleText(getString(R.string.e_invoice))
        viewBinding.eInvoiceDataTitle.show()
        viewBinding.eInvoiceDataLayout.show()

        setRuleConsent()

        // Hides the receipt and eTax views so only the e-invoice section shows.
        viewBinding.receiptDataTitle.gone()
        viewBinding.receiptDataLayout.gone()
        viewBinding.eTaxLayout.gone()

        viewBinding.eInvoiceDataLayout.setOnClickListener {

            val intent = SelectEInvoice.getIntent(this)
            intent.putExtra("EInvoice_Consent", orderNo)
            intent.putExtra("EInvoice_Select_Type_Default", eInvoiceType)
            intent.putExtra("EInvoice_Input_One_Default", eInvoiceInputOneDefault)
            intent.putExtra("EInvoice_Input_Second_Default", eInvoiceInputSecondDefault)

            launchActivityForResult(intent, 1)
        }
    }

    companion object {

        fun getIntent(context: Context, orderNo: Int): Intent {

            val intent = Intent(context, PaymentHomeActivity::class.java)
            // The result of this lookup depends on this exact key string.
            intent.putExtra("orderNo_PaymentHomeActivity", orderNo)
            return intent
        }

        fun getIntent(context: Context, orderNo: Int, paxToken: String): Intent {

            val intent = Intent(context, PaymentHomeActivity::class.java)
            intent.putExtra("orderNo_PaymentHomeActivity", orderNo)
            intent.putExtra("paxToken_PaymentHomeActivity", paxToken)
            return intent
        }
    }
}
