package tw.com.valrovio.ui.payment.home

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import tech.velreto.tpdirect.api.TPDCard
import tech.velreto.tpdirect.api.TPDGooglePay
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.PaymentResult
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.payment.PaymentResultInit
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.PaymentRepository
import tw.com.valrovio.ui.mp.booking.order.issue.ticket.MpBookingIssueTicketActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity
import tw.com.valrovio.ui.payment.invoice.EInvoiceType
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.result.PaymentResultActivity
import tw.com.valrovio.ui.payment.result.PaymentResultFailDialog
import tw.com.valrovio.util.setupHideKeyboardListener

class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private val paymentRepository = PaymentRepository(NetworkService.paymentApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    private val presenter = PaymentHomePresenter(
        lifecycleScope,
        this,
        paymentRepository,
        memberRepository
    )

    private lateinit var viewBinding: ActivityPaymentHomeBinding
    lateinit var paxToken: String
    private var cardPay: TPDCard? = null
    private var googlePay: TPDGooglePay? = null
    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null
    private var progressDialog: ProgressDialog? = null
    private var isCardPayInit = false
    private var firebaseAnalyticPaymentAmount = 0
    private var firebaseAnalyticSelectPlan = ""
    private var linkType: String? = null
    private var orderNo = 0
    private var tradeNo = 0
    private var encryptOrderNo = ""
    private var cardPayError = ""
    private var isFirstInit = true
    private var checkStatusCount = 0
    private var isClick = false
    private var isShowCardHolder = true

    private val personalTypeIndex = "3"
    private val companyTypeIndex = "4"
    private val eInvoiceTypeIndex = "5"
    private var eInvoiceInputOneDefault = ""
    private var eInvoiceInputSecondDefault = ""

    // 付款方式
    private var paymentMethod = PaymentMethodSelected.NONE
    private var runningPaymentMethod = PaymentMethodSelected.NONE
    private var eInvoiceType = EInvoiceType.NONE

    // Receipt data
    private var receipt: ReceiptData? = null

    companion object {
        private const val TRAVEL_VOUCHER = "TravelVoucher"
        private const val CATHAY_VOUCHER = "CathayVoucher"
        private const val FULL_DISCOUNT = "FullDiscount"

        const val ORDER_NO = "orderNo_PaymentHomeActivity"
        const val PAX_TOKEN = "paxToken_PaymentHomeActivity"
        const val PAYMENT_HOME_CHECK_ORDER_DETAIL_RESULT_CODE = 1
        const val PAYMENT_HOME_REQUEST_CODE_KEY_TO_RECEIPT = 2
        const val PAYMENT_HOME_GO_TO_PAYMENT_RESULT_CODE = 3
        const val PAYMENT_HOME_REQUEST_CODE_TO_REDIRECT_3D = 4
        const val PAYMENT_HOME_REQUEST_CODE_TO_REDIRECT_WEB = 5
        const val PAYMENT_HOME_REQUEST_CODE_TO_TRANSFER = 6
        const val PAYMENT_HOME_REQUEST_CODE_TO_RESULT_SUCCESS = 7
        const val PAYMENT_HOME_REQUEST_CODE_TO_RESULT_FAILED = 8
        const val PAYMENT_HOME_REQUEST_CODE_TO_ISSUE_TICKET = 9
        const val PAYMENT_HOME_REQUEST_CODE_TO_MANUAL_ISSUE_TICKET = 10
        const val PAYMENT_HOME_REQUEST_CODE_TO_COUNTRY_TRAVEL_TICKET = 11
        /**
         * Result codes and request codes are separate sets, so a number may repeat between them,
         * as 2, 3 and 4 do. A new request code must still differ from every other request code.
         */
        const val PAYMENT_HOME_CLOSE_HOTEL_ORDER_RESULT_CODE = 2
        const val PAYMENT_HOME_REQUEST_CODE_TO_GOOGLE_PAY = 3
        const val PAYMENT_HOME_REQUEST_CODE_TO_CATHAY_VOUCHER = 12
        const val PAYMENT_HOME_CLOSE_WEB_VIEW_RESULT_CODE = 4
        private const val PX_PAY_PLUS_WEB_REDIRECT_URL = "https://travel.example/payby/pxpayplus"
        private const val PX_PAY_PLUS_DEEP_LINK = "travelapp://travel.example/payby/pxpayplus"
        private const val JKO_PAY_WEB_REDIRECT_URL = "https://travel.example/payby/jko"
        private const val JKO_PAY_DEEP_LINK = "travelapp://travel.example/payby/jko"
        private const val LINE_PAY_LINK = "linepaytotravelapp://payment.home"

        fun getIntent(context: Context, orderNo: Int): Intent {
            val intent = Intent(context, PaymentHomeActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            return intent
        }

        /**
         * Use this overload when a pax token must reach the payment flow; the other leaves
         * paxToken empty.
         */
        fun getIntent(context: Context, orderNo: Int, paxToken: String): Intent {
            val intent = Intent(context, PaymentHomeActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaymentHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupOnBackPressedCallback()
        // Empty when the activity was started through the overload without a pax token.
        paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""
        // 999 is the default that marks a missing order number, and the screen closes instead of
        // loading. finish() does not leave onCreate, so the lines after this block still run.
        val intentOrderNo = intent.getIntExtra(ORDER_NO, 999)
        if (intentOrderNo == 999) finish()
        else {
            orderNo = intentOrderNo
            init()
        }
        // 處理行動支付回傳結果
        processMobilePayCallback(intent)
        viewBinding.creditCardNote.setOnClickListener {
            viewBinding.creditCardNoteDescription.show()
        }
        viewBinding.root.setupHideKeyboardListener(this)
    }

    // 付款完查看付款結果
    override fun onBindPaymentResult(result: PaymentResult) {
        // 如果無法得知成功或失敗，要重複打 API
        if (result.status == "等待中") {
            // A pending reply schedules another check until the count passes 3. The first four
            // "等待中" replies raise it to 1..4 with one check every 2 s, about 8 s in all, and the
            // fifth reply is treated as failed.
            if (checkStatusCount > 3) {
                // 打四次結束
                checkStatusCount = 0
                // The recursive call sees a non-pending status, so it cannot loop. Which branch
                // runs depends on whether this string resource's text equals one of the literals
                // below; any other text falls through to the failed-result screen.
                result.status = getString(R.string.fail)
                onBindPaymentResult(result)
            } else {
                checkStatusCount++
                Handler().postDelayed({
                    checkPaymentStatus()
                }, 2000)
            }
            // Returning here skips dismissProgressDialog, so the progress dialog stays up while
            // polling.
            return
        }

        val resultInit = PaymentResultInit(
            orderPrice = result.price,
            resultContent = result.title,
            resultWarning = result.content,
            resultTitle = result.noteTitle,
            resultSubTitle = result.note,
            orderStatus = result.orderStatus,
            isPartialPayment = result.isPartialPayment
        )
        // Dismiss before any result screen or dialog is opened; every non-pending branch below
        // needs it gone.
        dismissProgressDialog()

        // The status values are compared as exact server strings, so a reworded status goes to the
        // else branch.
        when (result.status) {
            "成功" -> launchActivityForResult(
                Intent(
                    PaymentResultActivity.getIntent(
                        this,
                        resultInit,
                        orderNo.toString(),
                        linkType
                    )
                ),
                PAYMENT_HOME_REQUEST_CODE_TO_RESULT_SUCCESS
            )

            "失敗" -> {
                val resultFailDialog = PaymentResultFailDialog()
                resultFailDialog.setDialog(
                    this,
                    result.title,
                    result.content,
                    result.noteTitle + "：\n" + result.note
                )
                // The back button only closes the dialog, which leaves the user on this screen to
                // choose again.
                resultFailDialog.backBtn.setOnClickListener {
                    resultFailDialog.dismissDialog()
                }
                resultFailDialog.showDialog()
            }

            "MP開票" -> {
                launchActivityForResult(
                    MpBookingIssueTicketActivity.getIntent(this, orderNo.toString()),
                    PAYMENT_HOME_REQUEST_CODE_TO_ISSUE_TICKET
                )
            }

            "MP人工開票" -> launchActivityForResult(
                MpBookingStatusActivity.getIntent(
                    this,
                    result.title,
                    result.content,
                    orderNo.toString(),
                    MpBookingOrderResultType.MANUAL_ISSUE_TICKET,
                ),
                PAYMENT_HOME_REQUEST_CODE_TO_MANUAL_ISSUE_TICKET
            )

            else -> {
                launchActivityForResult(
                    Intent(
                        PaymentResultActivity.getIntent(
                            this,
                            resultInit,
                            orderNo.toString(),
                            linkType
                        )
                    ),
                    PAYMENT_HOME_REQUEST_CODE_TO_RESULT_FAILED
                )
            }
        }
    }

    override fun showDirectPay(firebaseAnalyticSelectPlan: String) {
        // The card form is prepared only while isCardPayInit is false, so selecting card payment
        // again keeps the existing form.
        if (!isCardPayInit){
            prepareCardPay()
        }
        viewBinding.creditCardTitle.show()
        viewBinding.cardLinear.show()
        viewBinding.tpdCardPayView.show()

        viewBinding.creditCardNote.show()

        // The presenter decides whether the holder English name, its note and the email fields
        // appear. All three follow the same flag.
        val visible = presenter.isCreditCardDetailsVisible()

        viewBinding.cardHolderEnglishNameText.setIsShow(visible)
        viewBinding.holderEnglishNameNote.setIsShow(visible)
        viewBinding.cardHolderEmailText.setIsShow(visible)

        // Stored for analytics only while card payment is shown; hideDirectPay clears it.
        this.firebaseAnalyticSelectPlan = firebaseAnalyticSelectPlan
    }

    override fun hideDirectPay() {
        // Clear before hiding so card numbers already typed do not stay in the view after another
        // method is chosen.
        viewBinding.tpdCardPayView.clearAll()
        viewBinding.tpdCardPayView.gone()
        viewBinding.creditCardTitle.gone()
        viewBinding.cardLinear.gone()
        viewBinding.tpdCardPayErrorView.gone()
        viewBinding.creditCardNote.gone()
        viewBinding.creditCardNoteDescription.gone()

        // Reset so a plan name is not reported for a non-card payment.
        firebaseAnalyticSelectPlan = ""
    }
}
