package tw.com.valrovio.ui.payment.home

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto
import tw.com.valrovio.api.request.AffiliateCode
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.PaymentResultInit
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.result.PaymentResultActivity

class PaymentHomeActivity : BaseActivity(), SelectMethod.SelectMethodListener,
    PaymentHomeContract.View, TPDGooglePayListener, TPDLinePayResultListener, TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private lateinit var viewBinding: ActivityPaymentHomeBinding

    /**
     * Coroutines run in lifecycleScope, so pending presenter work is cancelled when the activity
     * is destroyed.
     */
    private val presenter = PaymentHomePresenter(
        coroutineScope = lifecycleScope,
        presenterView = this,
        paymentRepository = paymentRepository,
        memberRepository = memberRepository
    )

    private var orderNo: Int = 0
    private var isShowCardHolder = true

    lateinit var paxToken: String

    private var receipt: ReceiptData? = null
    private var firebaseAnalyticPaymentAmount = 0

    private var encryptOrderNo = ""
    private var linkType: String? = null


    private fun onGetPrimeSuccess(
        prime: String?,
        cardInfo: TPDCardInfoDto?,
        merchantInfo: TPDMerchantReferenceInfoDto?,
    ) {
        val authData = PaymentAuth().apply {
            orderNo = this@PaymentHomeActivity.orderNo
            paymentAmount = viewBinding.orderDetail.getTotalPrice()
            paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            paymentMethodKey = viewBinding.selectMethod.getSelectedPaymentMethodKey()
            // Only the credit card path reads the bank, plan and TapPay flag from the selector.
            // Every other method sends isTapPay = true, an empty bank key and plan 0.
            when (paymentMethodKey) {
                viewBinding.selectMethod.creditCardKey -> {
                    isTapPay = viewBinding.selectMethod.getSelectedPaymentIsTapPay()
                    bankKey = viewBinding.selectMethod.getSelectedPaymentMethodBankKey()
                    paymentPlanKey = viewBinding.selectMethod.getSelectedPaymentPlan()
                    if (isTapPay) {
                        // The Chinese cardholder name is sent only while that field is shown.
                        // Otherwise it is blank, and the other holder fields still come from their
                        // inputs.
                        cardHolderName = if (isShowCardHolder) viewBinding.cardHolderNameText.text.toString() else ""
                        cardHolderEnglishName = viewBinding.cardHolderEnglishNameText.text.toString()
                        cardHolderMobile = viewBinding.cardHolderMobileNoText.text.toString()
                        cardHolderEmail = viewBinding.cardHolderEmailText.text.toString()
                    } else {
                        cardHolderName = ""
                        cardHolderEnglishName = ""
                        cardHolderMobile = ""
                        cardHolderEmail = ""
                    }
                }

                else -> {
                    // ATM sends a blank holder name. Other non-card methods take it from the
                    // method selector.
                    if (paymentMethodKey == viewBinding.selectMethod.atmPayKey) {
                        cardHolderName = ""
                    } else {
                        cardHolderName = viewBinding.selectMethod.getHolderName()
                    }
                    isTapPay = true
                    bankKey = ""
                    paymentPlanKey = 0
                    cardHolderMobile = ""
                }
            }
            val eTaxCompanyOrPersonalRadioButnId = viewBinding.eTaxCompanyOrPersonalRadioGroup.checkedRadioButtonId
            // Find the index of the checked radio button within the group: 0 is the first option
            // (orderer name, no invoice number) and 1 the second (invoice title and number). If
            // nothing is checked, no child matches, the index is null, and the receipt keeps its
            // earlier values. The index counts every child, not only radio buttons.
            when (viewBinding.eTaxCompanyOrPersonalRadioGroup.children
                .filterIsInstance<RadioButton>()
                .firstOrNull { it.id == eTaxCompanyOrPersonalRadioButnId }
                ?.let { viewBinding.eTaxCompanyOrPersonalRadioGroup.indexOfChild(it) }) {
                0 -> {
                    // The receipt is updated here, before the copy into the request below, so the
                    // request carries the choice just made.
                    receipt!!.invoiceTitle = viewBinding.eTaxOrdererNameEditText.text.toString()
                    receipt!!.invoiceNo = ""
                }

                1 -> {
                    receipt!!.invoiceTitle = viewBinding.eTaxInvoiceTitleEditText.text.toString()
                    receipt!!.invoiceNo = viewBinding.eTaxInvoiceNoEditText.text.toString()
                }

                else -> {}
            }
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

            // Without card info, both card code fields are blank strings, never null.
            if (cardInfo == null) {
                cardFirstSixCode = ""
                cardLastFourCode = ""
            } else {
                cardFirstSixCode = cardInfo.bincode
                cardLastFourCode = cardInfo.lastFour
            }
            // This appends to the existing affiliateCodeList rather than replacing it. A null
            // merchantInfo or code list adds nothing.
            merchantInfo?.affiliateCodes?.mapTo(affiliateCodeList) { AffiliateCode(it) }
            // A missing prime is sent as an empty string.
            primeCode = prime ?: ""
            applyMark = viewBinding.selectMethod.getTaiwanTravelerCardIsChecked()
        }
        // Records the amount for analytics from the same total that was sent in the request.
        firebaseAnalyticPaymentAmount = viewBinding.orderDetail.getTotalPrice()
        presenter.sendPaymentPrime(authData, paxToken)
    }

    // ########## 電子折價券 ###########
    private fun setTravelVoucher() {
        viewBinding.travelVoucher.show()
        viewBinding.useTravelVoucher.setOnClickListener {
            presenter.checkIsCanUseCoupon(
                encryptOrderNo, viewBinding.orderDetail.getSelectedPaymentNoList(), "CathayVoucher"
            )
        }
    }


    // ########## 全額折抵 ###########
    private fun payFullDiscountSuccess(response: PaymentAuthResult) {
        // With no status in the response, no result screen is opened.
        response.status?.let {
            launchActivityForResult(
                Intent(
                    PaymentResultActivity.getIntent(
                        this,
                        PaymentResultInit(
                            it.price,
                            it.title,
                            it.content,
                            it.noteTitle,
                            it.note,
                            it.orderStatus,
                            it.isPartialPayment,
                        ),
                        orderNo.toString(),
                        linkType
                    )
                ),
                7
            )
        }
    }


    companion object {
        /**
         * This overload puts no pax token extra in the intent.
         */
        fun getIntent(
            context: Context,
            orderNo: Int,
        ): Intent {
            return Intent(context, PaymentHomeActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NO, orderNo)
            }
        }

        fun getIntent(
            context: Context,
            orderNo: Int,
            paxToken: String,
        ): Intent {
            return Intent(context, PaymentHomeActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NO, orderNo)
                putExtra(EXTRA_PAX_TOKEN, paxToken)
            }
        }

        /**
         * Both keys carry the class name as a suffix, which keeps them apart from other screens'
         * extra keys.
         */
        internal const val EXTRA_PAX_TOKEN = "paxToken_PaymentHomeActivity"
        private const val EXTRA_ORDER_NO = "orderNo_PaymentHomeActivity"
    }
}
