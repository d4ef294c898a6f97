/*
 * Drives the order payment page. Order data from the presenter is bound in onBindPaymentHome into
 * the order summary, payment methods, coupons and a receipt or invoice form. The next-step button
 * validates receipt data through the presenter. pay() then checks the page and gets a prime from
 * the card form, a wallet client or Google Pay, or sends a transfer request directly.
 * onGetPrimeSuccess builds the PaymentAuth the presenter submits, and onSendPrimeSuccess routes
 * the reply to polling, a redirect, a wallet app or a result screen. orderNo, tradeNo, receipt and
 * runningPaymentMethod carry state between these steps.
 */
package tw.com.valrovio.ui.payment.home

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tech.velreto.tpdirect.api.TPDCard
import tech.velreto.tpdirect.api.TPDConsumer
import tech.velreto.tpdirect.api.TPDGooglePay
import tech.velreto.tpdirect.api.TPDJkoPay
import tech.velreto.tpdirect.api.TPDJkoPayResult
import tech.velreto.tpdirect.api.TPDLinePay
import tech.velreto.tpdirect.api.TPDLinePayResult
import tech.velreto.tpdirect.api.TPDMerchant
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlus
import tech.velreto.tpdirect.api.pxpayplus.TPDPXPayPlusResult
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto
import tech.velreto.tpdirect.exception.TPDLinePayException
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.AffiliateCode
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.api.response.PaymentDelivery
import tw.com.valrovio.api.response.PaymentHome
import tw.com.valrovio.api.response.PaymentResult
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.databinding.ItemPaymentCouponForOrderBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.payment.PaymentResultInit
import tw.com.valrovio.model.payment.Receipt
import tw.com.valrovio.model.payment.ReceiptData
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.PaymentRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.RedirectUrlListenerActivity
import tw.com.valrovio.ui.mp.booking.order.issue.ticket.MpBookingIssueTicketActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity
import tw.com.valrovio.ui.payment.cathay_voucher.PaymentCathayVoucherActivity
import tw.com.valrovio.ui.payment.coupon.CountryTravelTicketActivity
import tw.com.valrovio.ui.payment.invoice.EInvoiceType
import tw.com.valrovio.ui.payment.invoice.SelectEInvoice
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity
import tw.com.valrovio.ui.payment.result.PaymentResultActivity
import tw.com.valrovio.ui.payment.result.PaymentResultFailDialog
import tw.com.valrovio.ui.payment.transfer.PaymentTransferActivity
import tw.com.valrovio.util.setupHideKeyboardListener


/**
 * Serves as the presenter's view, the SelectMethod listener and the result listener passed to each
 * TPD wallet client. SDK parse results arrive in the onParseSuccess overloads and onParseFail,
 * while presenter replies arrive in the onBind, onSend and onPayer callbacks.
 */
class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    /**
     * Both repositories are used only to build the presenter below.
     */
    private val paymentRepository = PaymentRepository(NetworkService.paymentApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    /**
     * Built during field initialization with this activity as its view, so its replies land in the
     * contract overrides of this class.
     */
    private val presenter = PaymentHomePresenter(
        lifecycleScope,
        this,
        paymentRepository,
        memberRepository
    )

    private lateinit var viewBinding: ActivityPaymentHomeBinding
    /**
     * Read from the PAX_TOKEN extra in onCreate, or an empty string when the extra is absent. The
     * order load, submit and status-check requests carry it, and onApiDeny treats a non-empty
     * value as the signal to close the page instead of using the base handling.
     */
    lateinit var paxToken: String
    /**
     * Holds a card client only while the card form reports that a prime can be requested.
     * prepareCardPay rebuilds or clears it on every form update, and pay() reads null as an
     * incomplete form.
     */
    private var cardPay: TPDCard? = null
    /**
     * Created on demand in onCheckPayerSuccess and reset to null when Google Pay reports it is not
     * ready, so the next attempt builds a fresh client.
     */
    private var googlePay: TPDGooglePay? = null
    /**
     * The wallet clients are built by their prepare methods on the first pay tap for that method
     * and then reused. The same instance must still exist when the app redirect comes back,
     * because the incoming-intent handlers parse the result through it.
     */
    private var linePay: TPDLinePay? = null
    private var jkoPay: TPDJkoPay? = null
    private var pxPayPlus: TPDPXPayPlus? = null
    /**
     * Only one progress dialog is tracked. showProgressDialog dismisses the current one before
     * creating the next, so later calls replace the text instead of stacking dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set once prepareCardPay has attached the card form listener, so repeated showDirectPay calls
     * do not attach it again.
     */
    private var isCardPayInit = false
    /**
     * Total price recorded in onGetPrimeSuccess and reported as the value of the pay-complete
     * analytics event in onSendPrimeSuccess.
     */
    private var firebaseAnalyticPaymentAmount = 0
    /**
     * Plan label received in showDirectPay and cleared in hideDirectPay; it is logged as
     * item_type2 when a payment is submitted.
     */
    private var firebaseAnalyticSelectPlan = ""
    /**
     * Copied from the loaded order and passed to PaymentResultActivity on both the success and
     * non-success paths.
     */
    private var linkType: String? = null
    private var orderNo = 0
    /**
     * Trade number of the last submitted payment. checkPaymentStatus sends it, so
     * onSendPrimeSuccess must store it before any status check runs.
     */
    private var tradeNo = 0
    /**
     * Filled only when the order has voucherMark. Coupon checks and the CathayVoucher init request
     * send this value, so it stays empty for orders without the mark.
     */
    private var encryptOrderNo = ""
    /**
     * Message for the last invalid card field. A non-empty value makes isCanPay reject a TapPay
     * card payment.
     */
    private var cardPayError = ""
    /**
     * True until the first order data is bound. It limits the payment method setup to that first
     * bind, so reloads keep the user's choice. It also makes showValroVioException offer only
     * leaving while the page has never loaded.
     */
    private var isFirstInit = true
    /**
     * Counts pending status replies that have already been retried; it is reset to 0 when polling
     * gives up.
     */
    private var checkStatusCount = 0
    private var isClick = false
    /**
     * Whether a card holder name is required; taken from each order load and checked in isCanPay
     * and onGetPrimeSuccess.
     */
    private var isShowCardHolder = true

    /**
     * Receipt delivery codes for a personal tax receipt, a company tax receipt and an electronic
     * invoice. They are kept as strings to match ReceiptData.deliveryCode, which the code compares
     * as text. They are also sent as the type in CheckReceiptRequest and used to route its field
     * errors.
     */
    private val personalTypeIndex = "3"
    private val companyTypeIndex = "4"
    private val eInvoiceTypeIndex = "5"
    /**
     * Last entries returned from SelectEInvoice. They are sent back as its defaults when it opens
     * again, so the user's input survives.
     */
    private var eInvoiceInputOneDefault = ""
    private var eInvoiceInputSecondDefault = ""

    // 付款方式
    private var paymentMethod = PaymentMethodSelected.NONE
    /**
     * Wallet whose app redirect is in flight. It is set right after redirectWithUrl, cleared when
     * that wallet's result is parsed or when the user cancels waiting, and read by onResume and
     * onNewIntent to decide what to show or parse.
     */
    private var runningPaymentMethod = PaymentMethodSelected.NONE
    /**
     * Electronic invoice type chosen in SelectEInvoice. NONE leaves the invoice label empty, which
     * checkETaxReceiptData treats as no selection.
     */
    private var eInvoiceType = EInvoiceType.NONE

    // Receipt data
    private var receipt: ReceiptData? = null

    companion object {
        /**
         * Keys for the coupon and full-discount flows. The same strings appear as literals in
         * goToCouponView, setTravelVoucher, onBindPaymentHome and onSendPrimeSuccess, so a change
         * must be made in both places.
         */
        private const val TRAVEL_VOUCHER = "TravelVoucher"
        private const val CATHAY_VOUCHER = "CathayVoucher"
        private const val FULL_DISCOUNT = "FullDiscount"

        /**
         * Extra keys for the launching intent. The ORDER_NO value is also written as a literal
         * when the order number is returned to the caller.
         */
        const val ORDER_NO = "orderNo_PaymentHomeActivity"
        const val PAX_TOKEN = "paxToken_PaymentHomeActivity"
        /**
         * Request and result codes. The launch calls and onActivityResult use the matching numeric
         * literals. The result-code names reuse the numbers 2, 3 and 4, so a number's meaning
         * depends on whether it is read as a request or a result code.
         */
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
        const val PAYMENT_HOME_CLOSE_HOTEL_ORDER_RESULT_CODE = 2
        const val PAYMENT_HOME_REQUEST_CODE_TO_GOOGLE_PAY = 3
        const val PAYMENT_HOME_REQUEST_CODE_TO_CATHAY_VOUCHER = 12
        const val PAYMENT_HOME_CLOSE_WEB_VIEW_RESULT_CODE = 4
        /**
         * The web redirect URLs are handed to the TPDJkoPay and TPDPXPayPlus clients. The deep
         * links are what the app receives back; they are matched by scheme, host and path before
         * toHttpsUri rewrites them. LINE_PAY_LINK is both the LinePay client's return link and the
         * substring its handler looks for.
         */
        private const val PX_PAY_PLUS_WEB_REDIRECT_URL = "https://travel.example/payby/pxpayplus"
        private const val PX_PAY_PLUS_DEEP_LINK = "travelapp://travel.example/payby/pxpayplus"
        private const val JKO_PAY_WEB_REDIRECT_URL = "https://travel.example/payby/jko"
        private const val JKO_PAY_DEEP_LINK = "travelapp://travel.example/payby/jko"
        private const val LINE_PAY_LINK = "linepaytotravelapp://payment.home"

        /**
         * Builds a launch intent without a pax token, so onCreate uses an empty token.
         */
        fun getIntent(context: Context, orderNo: Int): Intent {
            val intent = Intent(context, PaymentHomeActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            return intent
        }

        /**
         * Builds a launch intent that also carries the pax token used by the presenter requests.
         */
        fun getIntent(context: Context, orderNo: Int, paxToken: String): Intent {
            val intent = Intent(context, PaymentHomeActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding and back handling are set up before the extras are read. The token must be read
        // before init(), because init() immediately asks the presenter for the order with it.
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaymentHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupOnBackPressedCallback()
        paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""
        // 999 is the default that marks a missing order number; in that case the page closes.
        val intentOrderNo = intent.getIntExtra(ORDER_NO, 999)
        // finish() only schedules closing, so the rest of onCreate still runs when the order
        // number is missing.
        if (intentOrderNo == 999) finish()
        else {
            orderNo = intentOrderNo
            init()
        }
        // 處理行動支付回傳結果
        processMobilePayCallback(intent)
        // Once tapped, the note description stays shown until hideDirectPay hides it.
        viewBinding.creditCardNote.setOnClickListener {
            viewBinding.creditCardNoteDescription.show()
        }
        viewBinding.root.setupHideKeyboardListener(this)
    }

    // 付款完查看付款結果
    override fun onBindPaymentResult(result: PaymentResult) {
        // 如果無法得知成功或失敗，要重複打 API
        if (result.status == "等待中") {
            // Polling bound: the count starts at 0, and pending replies at counts 0 to 3 each
            // schedule another check. The fifth pending reply (count 4) stops polling, resets the
            // counter and re-dispatches the result with its status replaced.
            if (checkStatusCount > 3) {
                // 打四次結束
                checkStatusCount = 0
                // The replacement text comes from R.string.fail, and the recursive call routes it
                // through the status branches below like any other status.
                result.status = getString(R.string.fail)
                onBindPaymentResult(result)
            } else {
                checkStatusCount++
                Handler().postDelayed({
                    checkPaymentStatus()
                }, 2000)
            }
            // A pending reply returns before the dialog is dismissed, so the progress dialog stays
            // up for the whole polling loop.
            return
        }

        // Copies the display fields for PaymentResultActivity. It is built before the branch
        // because both result-screen paths use it.
        val resultInit = PaymentResultInit(
            price = result.price,
            title = result.title,
            content = result.content,
            noteTitle = result.noteTitle,
            note = result.note,
            orderStatus = result.orderStatus,
            isPartialPayment = result.isPartialPayment
        )
        // Ends the waiting dialog before any result screen or dialog is shown.
        dismissProgressDialog()

        // Routes on the status text. Success opens the result screen under request 7. Failure
        // shows a dialog and keeps the user on this page. The two ticket statuses open the issue
        // or manual-issue screens under 9 and 10. Any other text opens the result screen under
        // request 8.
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
                // The note line joins noteTitle and note with a full-width colon and a line break;
                // for example, noteTitle "A" and note "B" give "A：\nB".
                resultFailDialog.setDialog(
                    this,
                    result.title,
                    result.content,
                    result.noteTitle + "：\n" + result.note
                )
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

    /**
     * Called when a card plan is selected. The card form listener is attached on the first call
     * only. The holder English name, its note and the email field follow the presenter's
     * isCreditCardDetailsVisible flag.
     */
    override fun showDirectPay(firebaseAnalyticSelectPlan: String) {
        if (!isCardPayInit){
            prepareCardPay()
        }
        viewBinding.creditCardTitle.show()
        viewBinding.cardLinear.show()
        viewBinding.tpdCardPayView.show()

        viewBinding.creditCardNote.show()

        val visible = presenter.isCreditCardDetailsVisible

        viewBinding.cardHolderEnglishNameText.setIsShow(visible)
        viewBinding.holderEnglishNameNote.setIsShow(visible)
        viewBinding.cardHolderEmailText.setIsShow(visible)

        this.firebaseAnalyticSelectPlan = firebaseAnalyticSelectPlan
    }

    /**
     * Clears and hides the card form, its error text and both note views, and drops the plan label
     * so later analytics do not report it.
     */
    override fun hideDirectPay() {
        viewBinding.tpdCardPayView.clearAll()
        viewBinding.tpdCardPayView.gone()
        viewBinding.creditCardTitle.gone()
        viewBinding.cardLinear.gone()
        viewBinding.tpdCardPayErrorView.gone()
        viewBinding.creditCardNote.gone()
        viewBinding.creditCardNoteDescription.gone()

        firebaseAnalyticSelectPlan = ""
    }

    /**
     * Answer to the isGooglePayAvailable call made in onCheckPayerSuccess.
     */
    override fun onReadyToPayChecked(isReadyToPay: Boolean, msg: String?) {
        if (isReadyToPay) {
            // Requests payment for the order detail's total price in TWD as a final price. Request
            // code 3 brings the sheet's result to the Google Pay branch of onActivityResult.
            googlePay!!.requestPayment(
                TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(viewBinding.orderDetail.getTotalPrice().toString())
                .setCurrencyCode("TWD")
                .build(),
            3)
        } else {
            dismissProgressDialog()
            // Dropping the client makes the next onCheckPayerSuccess build a new one.
            googlePay = null
            showToast(getString(R.string.google_pay_alert))
        }
    }

    /**
     * Binds every order load, whether it comes from init, a reload, a login or a returning coupon
     * screen. Each step here must therefore tolerate running again over an already filled page.
     */
    override fun onBindPaymentHome(paymentHomeData: PaymentHome) {
        isShowCardHolder = paymentHomeData.isShowCardHolder
        // The cardHolderNameError view follows the same flag that makes isCanPay require a holder
        // name.
        if (isShowCardHolder) {
            viewBinding.cardHolderNameError.show()
        } else {
            viewBinding.cardHolderNameError.gone()
        }

        viewBinding.orderNoText.text = getString(R.string.order_no_add_no, paymentHomeData.orderNo.toString())
        viewBinding.orderContent.text = paymentHomeData.orderRemark

        viewBinding.orderDetail.setPaymentDetail(paymentHomeData.paxList)

        if (paymentHomeData.holderNote.isEmpty()) {
            viewBinding.holderNote.gone()
        } else {
            viewBinding.holderNote.show()
            viewBinding.holderNote.text = paymentHomeData.holderNote
        }

        linkType = paymentHomeData.linkType

        // An empty check-in date string hides the field.
        if (paymentHomeData.hotelCheckInDate == "") {
            viewBinding.hotelCheckInDate.gone()
        } else {
            viewBinding.hotelCheckInDate.show()
            viewBinding.hotelCheckInDate.text = paymentHomeData.hotelCheckInDate
        }


        // The method list is set only on the first bind, so reloads keep the selection.
        // getPaymentInit reloads with a chosen key without rebuilding it.
        if (isFirstInit) {
            viewBinding.selectMethod.setPaymentMethod(
                this,
                paymentHomeData.methodList,
                paymentHomeData.bankList,
                paymentHomeData.paymentNoteList
            )
            isFirstInit = false
        }

        // Only orders marked for vouchers get the encrypted number and the voucher section;
        // otherwise encryptOrderNo keeps its previous value.
        if (paymentHomeData.voucherMark) {
            encryptOrderNo = paymentHomeData.encryptOrderNo
            setTravelVoucher()
        }

        // Rebuilds the receipt area and resets receipt to the order's default delivery. Any
        // receipt the user picked before this load is dropped.
        setReceiptLayout(
            paymentHomeData.defaultDelivery,
            paymentHomeData.deliveryList,
            paymentHomeData.orderNo
        )

        // A null or empty apply remark hides the Taiwan traveler card option; otherwise the option
        // is shown with that text.
        val applyRemark = paymentHomeData.applyRemark
        if (applyRemark.isNullOrEmpty()) {
            viewBinding.selectMethod.hideTaiwanTravelerCardLayout()
        } else {
            viewBinding.selectMethod.showTaiwanTravelerCardLayout(applyRemark)
        }

        // Cleared first so that a reload does not add the coupon rows a second time.
        viewBinding.couponLinear.removeAllViews()
        if (paymentHomeData.couponList.isNullOrEmpty()) {
            viewBinding.couponTitle.gone()
            viewBinding.couponLinear.gone()
        } else {
            viewBinding.couponTitle.show()
            viewBinding.couponTitle.setTitleText(getString(R.string.use_discount_coupon))

            viewBinding.couponLinear.show()
            // Each coupon becomes an inflated row, added in list order.
            paymentHomeData.couponList!!.forEachIndexed { index, coupon -> // coupon:{name, count, type}
                val itemView = ItemPaymentCouponForOrderBinding.bind(
                    View.inflate(this, R.layout.item_payment_coupon_for_order, null)
                )

                itemView.name.text = coupon.name
                itemView.name.setTextColor(ContextCompat.getColor(this, R.color.gray_800))

                // A coupon with count 0 shows the promo icon and a fill-in prompt in light gray.
                // Any other count shows the check icon and the count in purple.
                if (coupon.count.toInt() == 0) {
                    itemView.icon.setImageResource(R.drawable.promo_code)
                    itemView.count.setTextColor(ContextCompat.getColor(this, R.color.gray_light))
                    itemView.count.text = getString(R.string.fill_coupon_no)
                } else {
                    itemView.icon.setImageResource(R.drawable.vc_order_discount_check)
                    itemView.count.setTextColor(ContextCompat.getColor(this, R.color.purple_500))
                    itemView.count.text = getString(R.string.use_number_of_piece, coupon.count)
                }

                // The separator is hidden only under the last row.
                if (index == paymentHomeData.couponList!!.size - 1) {
                    itemView.separateLine.gone()
                }

                // A row tap needs at least one selected pax entry. The presenter then checks
                // whether coupon.type applies to those entries.
                itemView.root.setOnClickListener {
                    if (viewBinding.orderDetail.getSelectedPaymentNoList().isEmpty()) {
                        Toast.makeText(this, getString(R.string.please_select_payment_details), Toast.LENGTH_LONG).show()
                    } else {
                        presenter.checkIsCanUseCoupon(
                            encryptOrderNo,
                            viewBinding.orderDetail.getSelectedPaymentNoList(),
                            coupon.type
                        )
                    }
                }

                viewBinding.couponLinear.addView(itemView.root)
            }
        }

        viewBinding.orderDetail.setCouponList(paymentHomeData.couponDetailList)

        // A fully discounted order is submitted straight away through the transfer request with
        // the FullDiscount key. This skips the next-step button and the receipt checks.
        // onSendPrimeSuccess then handles a success code for that key by opening the result
        // screen.
        if (paymentHomeData.isFullAmountDiscounted) {
            getTransferInformation("FullDiscount")
        }

        // Both loading indicators end here on every successful bind.
        dismissProgressBar()
        dismissProgressDialog()
    }

    /**
     * Opens the coupon screen for a coupon type. TravelVoucher goes to CountryTravelTicketActivity
     * under request 11, and CathayVoucher goes to PaymentCathayVoucherActivity under request 12.
     * Any other type only shows an error toast.
     */
    override fun goToCouponView(type: String) {
        // The travel ticket screen gets pax numbers as strings, while the voucher request carries
        // them as PaxItem values together with the encrypted order number.
        val selectedPaymentList = arrayListOf<String>()
        viewBinding.orderDetail.getSelectedPaymentNoList().forEach {
            selectedPaymentList.add(it.paxNo.toString())
        }
        when (type) {
            "TravelVoucher" -> {
                val intent = CountryTravelTicketActivity.getIntent(this, orderNo.toString(), type, selectedPaymentList)
                launchActivityForResult(intent, 11)
            }
            "CathayVoucher" -> {
                val request = PaymentCathayVoucherInitRequest(encryptOrderNo, viewBinding.orderDetail.getSelectedPaymentNoList().map { PaymentCathayVoucherInitRequest.PaxItem(it.paxNo) }, type)
                val intent = PaymentCathayVoucherActivity.getIntent(context(), request)
                launchActivityForResult(intent, 12)
            }
            else -> { Toast.makeText(this, getString(R.string.error_occurred1)+"，"+getString(R.string.error_occurred2), Toast.LENGTH_SHORT).show()}
        }

    }

    /**
     * Reply to checkReceiptData. When the server flags an error, the message goes to the fields
     * for the submitted code and payment does not start. That means the name field for a personal
     * receipt, the title and number fields for a company receipt, or the invoice error text.
     * Without an error, pay() runs.
     */
    override fun onBindCheckReceiptResult(deliveryData: DeliveryData, deliveryCode: String) {
        if (deliveryData.isNeedShowError) {
            when {
                deliveryCode == personalTypeIndex -> {
                    viewBinding.eTaxOrdererNameTextInput.error = deliveryData.invoiceTitleErrorMsg
                }

                deliveryCode == companyTypeIndex -> {
                    viewBinding.eTaxInvoiceTitleTextInput.error = deliveryData.invoiceTitleErrorMsg
                    viewBinding.eTaxInvoiceNoTextInput.error = deliveryData.idNoErrorMsg
                }

                deliveryCode == eInvoiceTypeIndex -> {
                    viewBinding.eInvoiceErrorText.text = deliveryData.invoiceTitleErrorMsg
                    viewBinding.eInvoiceErrorText.show()
                }
            }
            return
        }
        pay() // 通過Payer驗證
    }

    /**
     * Payer warning on the Google Pay path. The dialog cannot be cancelled, so agreeing is the
     * only way out, and it continues to the Google Pay availability check.
     */
    override fun onPayerWarningMsgByGooglePay(msg: String) {
        ColaDialog(context()).apply {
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

    /**
     * Payer warning on the other paths. Agreeing stores the message on the request and sends the
     * same PaymentAuth again with the token.
     */
    override fun onPayerWarningMsg(msg: String, payment: PaymentAuth) {
        ColaDialog(context()).apply {
            setDialogNotCancelable()
            setTitle(getString(R.string.confirmation_of_payer))
            setContent(msg)
            setCenterButtonText(getString(R.string.agree))
            setCenterButtonClickListener {
                dismissDialog()
                payment.payerWarmingMsg = msg
                presenter.sendPaymentPrime(payment, paxToken)
            }
            showDialog()
        }
    }

    /**
     * Handles the submit reply. tradeNo is stored first because every later status check sends it.
     */
    override fun onSendPrimeSuccess(response: PaymentAuthResult, paymentMethod: String) {
        dismissProgressDialog()
        tradeNo = response.tradeNo
        // Delivery label for analytics. Codes 0, 1 and 2 map to their own labels and any other
        // code maps to the other label. With no receipt, the not-entered label stays.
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
            // A NoSuchElementException from getSelectedPaymentMethod is caught, so the event is
            // still logged with an empty type.
            putString("item_type", try {
                viewBinding.selectMethod.getSelectedPaymentMethod().toString()
            } catch (e: NoSuchElementException) {
                ""
            })
            putString("item_type2", firebaseAnalyticSelectPlan)
            putString("item_type3", firebaseSendFlag)
            // The amount is the total recorded at prime time, sent as a long with TWD as the
            // currency.
            putLong(FirebaseAnalytics.Param.VALUE, firebaseAnalyticPaymentAmount.toLong())
            putString(FirebaseAnalytics.Param.CURRENCY, "TWD")

        }

        val context: Context = this
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_PAY_COMPLETE)
        // Server result codes: 0 accepted, 1 rejected, 2 needs 3D verification, 3 needs a wallet
        // app, 4 needs a web page, 5 is a bank transfer, 6 carries an error message, and 7 and 8
        // lead to ticket screens. Any other code leaves the page as it is.
        when (response.resultCode) {
            "0" -> {
                if (paymentMethod == "FullDiscount") { // 若優惠代號為FullDiscount無須再進行驗證及授權，直接執行付款成功動作
                    payFullDiscountSuccess(response)
                } else { // 已被驗證為正常狀況
                    checkPaymentStatus()
                }
            }

            "1" -> { // 被驗證為異常
                PaymentResultFailDialog().apply {
                    setDialog(context, response.status!!.title, response.status!!.content, response.status!!.noteTitle + "：\n" + response.status!!.note)

                    backBtn.setOnClickListener {
                        dismissDialog()
                    }

                    showDialog()
                }
            }

            "2" -> { // 判斷是否需要執行3D驗證
                // Both 3D URLs must be present. The listener screen receives them with the order
                // and trade numbers, and its result returns under request 4.
                val secure3DUrl = response.secure3DUrl!!
                val secure3DRedirectUrl = response.secure3DRedirectUrl!!
                val callBackCode = getString(R.string.order_payment)
                launchActivityForResult(RedirectUrlListenerActivity.getIntent(context, secure3DUrl, secure3DRedirectUrl, callBackCode, orderNo, response.tradeNo), 4)
            }

            "3" -> { // 使用第三方支付(LinePay、JKOPay、pxpayplus)，並使用各自的第三方API
                when (paymentMethod) {
                    "LinePay" -> {
                        val url = response.linePayUrl!! // 帶入第三方支付需要的網址
                        showProgressDialog(
                            getString(R.string.linePay_msg2),
                            getString(R.string.linePay_msg3)
                        )
                        // The dialog is dismissed right after the redirect starts.
                        // runningPaymentMethod is then set, so onResume and onNewIntent treat the
                        // next return to this page as a LinePay return.
                        linePay!!.redirectWithUrl(url)
                        runningPaymentMethod = PaymentMethodSelected.LINE_PAY
                        dismissProgressDialog()
                    }

                    "JKOPay" -> {
                        // JkoPay and PXPayPlus take secure3DUrl as their redirect URL, while
                        // LinePay takes linePayUrl.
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
                // The web flow needs the page URL, the redirect URL and the front-end URL, and its
                // result returns under request 5.
                val url = response.webUrl!! // WebViewUrl
                val redirectUrl = response.webRedirectUrl!! // Redirect Url
                val front_endWebUrl = response.webViewFrontEndUrl!!
                val callBackCode = getString(R.string.order_payment)
                launchActivityForResult(RedirectUrlListenerActivity.getIntent(context, url, redirectUrl, callBackCode, orderNo, response.tradeNo, front_endWebUrl), 5)
            }

            "5" -> { // 使用銀行匯款繳費，將使用者導航至繳費結果畫面
                // When the transfer screen returns under request 6, this page closes with result
                // 2.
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
                    content = getString(R.string.order_success_note),
                    orderNo = orderNo.toString(),
                    type = MpBookingOrderResultType.MANUAL_ISSUE_TICKET
                ),
                10
            )
        }
    }

    override fun onResume() {
        // The begin event is logged on every resume, including returns from wallet apps and result
        // screens. If a wallet redirect is still marked as running, a waiting dialog with a cancel
        // button is shown. Android delivers onNewIntent before onResume, so a wallet return parsed
        // there in time clears the mark first.
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAY_BEGIN)
        when (runningPaymentMethod) {
            PaymentMethodSelected.LINE_PAY -> linePayNotNormalBackProgressDialog()
            PaymentMethodSelected.JKO_PAY -> jkoPayNotNormalBackProgressDialog()
            PaymentMethodSelected.PX_PAY_PLUS -> pxPayPlusNotNormalBackProgressDialog()
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Wallet deep links delivered to this existing instance are parsed here.
        super.onNewIntent(intent)
        processMobilePayCallback(intent)
    }

    /* 第三方支付(加入Fail、Success)函式 */
    override fun onParseFail(status: Int, msg: String?) {
        dismissProgressDialog()
        val toastMsg = getString(R.string.code_error_add_status, status, msg)
        super.showToast(toastMsg)
    }

    /**
     * Results are ignored unless a JkoPay redirect is marked as running, so a repeated or late
     * callback cannot start a second status check. The mark is cleared before checking. Status 0
     * asks the server for the payment result; any other status only shows it in a toast.
     */
    override fun onParseSuccess(result: TPDJkoPayResult?) {
        dismissProgressDialog()
        if (runningPaymentMethod != PaymentMethodSelected.JKO_PAY) return
        runningPaymentMethod = PaymentMethodSelected.NONE
        val status = result!!.status
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val toastMsg = getString(R.string.jkoPay_error_add_status, status)
            super.showToast(toastMsg)
        }
    }

    /**
     * Same handling as the JkoPay result, applied to LinePay.
     */
    override fun onParseSuccess(linePayResult: TPDLinePayResult?) {
        dismissProgressDialog()
        if (runningPaymentMethod != PaymentMethodSelected.LINE_PAY) return
        runningPaymentMethod = PaymentMethodSelected.NONE
        val status = linePayResult!!.status
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val toastMsg = getString(R.string.linePay_error_add_status, status)
            super.showToast(toastMsg)
        }
    }

    /**
     * Same handling as the JkoPay result, applied to PXPayPlus.
     */
    override fun onParseSuccess(pxPayPlusResult: TPDPXPayPlusResult?) {
        dismissProgressDialog()
        if (runningPaymentMethod != PaymentMethodSelected.PX_PAY_PLUS) {
            return
        }
        runningPaymentMethod = PaymentMethodSelected.NONE
        val status = pxPayPlusResult!!.status
        if (status == 0) {
            checkPaymentStatus()
        } else {
            val msg = getString(R.string.pxPayPlus_error_add_status, status)
            super.showToast(msg)
        }
    }

    /**
     * SelectMethod asks for the order again with the chosen method key. The reply rebinds the page
     * without rebuilding the method list.
     */
    override fun getPaymentInit(selectMethodKey: String) {
        presenter.getPaymentHome(orderNo, selectMethodKey, paxToken)
    }

    /**
     * Runs after the payer check passes or the user agrees to its warning. The availability answer
     * comes back in onReadyToPayChecked.
     */
    override fun onCheckPayerSuccess() {
        if (googlePay == null) {
            prepareGooglePay()
        }
        googlePay!!.isGooglePayAvailable(this)
    }

    /**
     * Routes returns by request code using numeric literals. The when takes the first matching
     * branch, so branch order matters where request code 2 appears twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A successful voucher screen reloads the order with the progress bar.
            requestCode == 12 && resultCode == RESULT_OK -> {
                onReLoad()
            }
            // Result 1 from the travel ticket screen reloads the order without showing the
            // progress bar.
            requestCode == 11 && resultCode == 1 -> {
                presenter.getPaymentHome(orderNo, null, paxToken)
            }
            // Both ticket screens close this page whatever they return.
            requestCode == 9 -> {
                finish()
            }
            requestCode == 10 -> {
                finish()
            }
            // Web payment: result 1 shows a waiting dialog and polls the status, 2 reports a
            // connection or data error, and anything else reports a cancelled payment.
            requestCode == 5 -> {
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
            // After the success screen: result 1 closes with result 1, result 2 returns the order
            // number with result 3, and anything else simply closes.
            requestCode == 7 -> {
                when (resultCode) {
                    1 -> {
                        setResult(1)
                        finish()
                    }
                    2 -> {
                        val intent = Intent()
                        intent.putExtra("orderNo_PaymentHomeActivity", orderNo)
                        setResult(3, intent)
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
            requestCode == 6 -> {
                setResult(2)
                finish()
            }
            // The Google Pay sheet returns here, and the dialog from pay() is closed first. On
            // success, a new dialog stays up while the prime is fetched from the PaymentData. The
            // callbacks reuse the shared handlers, passing the card and merchant info on.
            requestCode == 3 -> {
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
                    // 1 is the error result used by Google Pay's AutoResolveHelper. Its status
                    // message is shown when present; otherwise a generic alert is shown.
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
            // The receipt screen returns the chosen receipt as a Parcels-wrapped extra together
            // with its display title.
            requestCode == 2 && resultCode == 1 && data != null -> {
                receipt = Parcels.unwrap(data.getParcelableExtra("RECEIPT_DATA"))
                viewBinding.receiptText.text = data.getStringExtra("TITLE")
                viewBinding.receiptText.setTextColor(Color.parseColor("#333333"))
            }
            // 3D verification has the same outcomes as the web payment branch, with a credit card
            // title on the waiting dialog.
            requestCode == 4 -> {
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
                viewBinding.receiptText.text = title
                receipt = Parcels.unwrap(data.getParcelableExtra("RECEIPT_DATA"))
            }
            // Electronic invoice return. Anything other than an EInvoiceType falls back to NONE
            // and null strings become empty. The entries are kept as defaults for the next visit.
            requestCode == 1 && resultCode == 2 -> {
                val eInvoiceRefundMark = data?.getBooleanExtra("EInvoice_Refund_Mark", false)
                val uncheckedType = data?.getSerializableExtra("EInvoice_Select_Type")
                eInvoiceType = if (uncheckedType is EInvoiceType) {
                    uncheckedType
                } else {
                    EInvoiceType.NONE
                }
                eInvoiceInputOneDefault = data?.getStringExtra("EInvoice_Input_One_Entry") ?: ""
                eInvoiceInputSecondDefault = data?.getStringExtra("EInvoice_Input_Second_Entry") ?: ""
                setEInvoiceDetail(eInvoiceRefundMark, eInvoiceInputOneDefault, eInvoiceInputSecondDefault)
            }
        }
    }

    override fun onLoginSuccess() {
        // After a login, the order is loaded again with the progress bar shown.
        super.onLoginSuccess()
        showProgressBar()
        presenter.getPaymentHome(orderNo, null, paxToken)
        Toast.makeText(
            this,
            getString(R.string.login_success) + "，" + getString(R.string.order_check_note3),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onApiDeny(alertMsg: String) {
        // With a pax token, a denied call shows the login-validity toast and closes the page.
        // Without one, the base class handles the denial. The loading indicators are cleared in
        // both cases.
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
        // An empty message becomes the generic network error. Before the first successful bind,
        // the dialog offers only leaving because there is no page to stay on. Afterwards the user
        // may stay or leave.
        val msg = if (alertMsg == "") {
            val networkError = getString(R.string.networkError_noApi1)
            val tryAgainLater = getString(R.string.networkError_noApi2)
            "$networkError，$tryAgainLater"
        } else {
            alertMsg
        }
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
        // Covers the page with the no-internet error view. Its empty click listener makes it
        // consume taps, so the controls beneath cannot be used, and its reload action calls
        // onReLoad.
        val error = getString(R.string.network_link_fail_3) + "，" + getString(R.string.network_link_fail_4)
        super.showToast(error)
        viewBinding.errorView.show()
        viewBinding.errorView.setOnClickListener { /** noop  **/ }
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressDialog()
        dismissProgressBar()
    }

    override fun onReLoad() {
        // Reloads the order with the progress bar; the error view and the voucher screen return
        // both use it.
        showProgressBar()
        presenter.getPaymentHome(orderNo, null, paxToken)
    }

    private fun setupOnBackPressedCallback() {
        // A back press asks for confirmation. Presses debounced by isCanClick are swallowed
        // without a dialog. Choosing to leave disables this callback and dispatches back again, so
        // the next handler or the default behavior closes the page.
        onBackPressedDispatcher.addCallback(this) {
            if (isCanClick()) {
                val noticeDialog = ColaDialog(this@PaymentHomeActivity)
                noticeDialog.setTitle(getString(R.string.order_cancel3))
                noticeDialog.setContent(getString(R.string.order_success_note2))
                noticeDialog.setLeftButtonText(getString(R.string.order_cancel4))
                noticeDialog.setRightButtonText(getString(R.string.order_cancel5))
                noticeDialog.setLeftButtonClickListener {
                    noticeDialog.dismissDialog()
                    // Disabling before re-dispatching keeps this callback from catching the same
                    // back press again.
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

    private fun setReceiptLayout(defaultDelivery: ReceiptData?, deliveryList: List<PaymentDelivery>, orderNo: Int) {

        // Picks one of three receipt forms from the default delivery code. Codes below 3 use the
        // delivery list, 5 uses the electronic invoice, and any other code, including 3 and 4,
        // uses the tax receipt form. A null default changes no views, and payment then asks for
        // receipt data.
        receipt = defaultDelivery

        if (null != defaultDelivery) {

            val deliveryCode = defaultDelivery.deliveryCode
            if (deliveryCode.toInt() < 3) {

                viewBinding.receiptDataLayout.show()
                viewBinding.eTaxLayout.gone()

                // The label is the matching delivery name followed by the invoice number and the
                // title when each is present. For example, name "Post", number "123" and an empty
                // title give "Post / 123". If no delivery matches, the text is left unchanged.
                deliveryList.firstOrNull { it.code == deliveryCode }?.let { delivery ->

                    val title = run {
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

                // Opens the receipt picker with the delivery list and the current receipt; the
                // result returns under request 2.
                viewBinding.receiptDataLayout.setOnClickListener {

                    launchActivityForResult(PaymentReceiptActivity.getIntent(this, Receipt(deliveryList), receipt), 2)
                }
            } else if (deliveryCode.toInt() == 5) {

                showEInvoiceLayout(orderNo)
            } else {

                viewBinding.receiptDataLayout.gone()
                viewBinding.eTaxLayout.show()

                // Radio taps switch between the personal and company fields, and checking a
                // different button clears all three field errors.
                viewBinding.eTaxPersonalRadioButton.setOnClickListener {
                    viewBinding.eTaxPersonalLayout.show()
                    viewBinding.eTaxCompanyLayout.gone()
                }
                viewBinding.eTaxCompanyRadioButton.setOnClickListener {
                    viewBinding.eTaxPersonalLayout.gone()
                    viewBinding.eTaxCompanyLayout.show()
                }
                viewBinding.eTaxCompanyOrPersonalRadioGroup.setOnCheckedChangeListener { _, _ ->
                    viewBinding.eTaxOrdererNameTextInput.error = null
                    viewBinding.eTaxInvoiceTitleTextInput.error = null
                    viewBinding.eTaxInvoiceNoTextInput.error = null
                }

                // Typing into a field clears its shown error.
                addTextChangedListener(viewBinding.eTaxOrdererNameEditText, viewBinding.eTaxOrdererNameTextInput)
                addTextChangedListener(viewBinding.eTaxInvoiceTitleEditText, viewBinding.eTaxInvoiceTitleTextInput)
                addTextChangedListener(viewBinding.eTaxInvoiceNoEditText, viewBinding.eTaxInvoiceNoTextInput)

                // Prefills the fields for the default code and clicks its radio button, which both
                // checks it and shows its fields. Other codes leave both buttons unselected.
                when (deliveryCode) {
                    personalTypeIndex -> {

                        viewBinding.eTaxOrdererNameEditText.setText(receipt!!.invoiceTitle)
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

    /**
     * Switches the receipt area to the electronic invoice form and hides the other receipt views.
     * The order number goes under the EInvoice_Consent key along with the current defaults, and
     * the result returns under request 1.
     */
    private fun showEInvoiceLayout(orderNo: Int) {

        viewBinding.eInvoiceDataTitle.setTitleText(getString(R.string.e_invoice))
        viewBinding.eInvoiceDataTitle.show()
        viewBinding.eInvoiceDataLayout.show()

        setRuleConsent()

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

    private fun setRuleConsent() {
        // Tapping anywhere on the rule row toggles the consent box that checkETaxReceiptData
        // requires.
        viewBinding.ruleLayout.show()
        viewBinding.ruleMemo.text = getString(R.string.invoice_rule_content)
        viewBinding.ruleLayout.setOnClickListener {
            reverseRuleConsentCheckStatus()
        }
    }

    private fun setEInvoiceDetail(
        refundMark: Boolean?,
        inputOne: String?,
        inputSecond: String?,
    ) {
        // Shows the invoice type label and its entries. A mobile carrier entry gets a leading
        // slash, so "ABC" shows as "/ABC", while other types show the entry as is. Each entry is
        // visible only when non-empty, and the refund remark only when the mark is true.
        viewBinding.eInvoiceText.text = when(eInvoiceType) {
            EInvoiceType.MEMBER_CARRIER -> getString(R.string.e_invoice_member_carrier)
            EInvoiceType.MOBILE_CARRIER -> getString(R.string.e_invoice_mobile_carrier)
            EInvoiceType.TAX_ID -> getString(R.string.e_invoice_tax_id)
            EInvoiceType.CERTIFICATE -> getString(R.string.e_invoice_certificate)
            EInvoiceType.DONATION -> getString(R.string.e_invoice_donation)
            EInvoiceType.NONE -> ""
        }
        viewBinding.eInvoiceOneEntry.text = if (eInvoiceType == EInvoiceType.MOBILE_CARRIER) "/$inputOne" else inputOne ?: ""
        viewBinding.eInvoiceSecondEntry.text = inputSecond ?: ""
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
        // Turning error display off on any edit hides the current error. Assigning a new non-null
        // error later turns it on again.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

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
        // Sends an incoming intent to the handler of the wallet marked as running. When no wallet
        // is marked, the intent is ignored.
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
        // Asks the server for the outcome of tradeNo for the pax entries selected at this moment.
        // The reply arrives in onBindPaymentResult, which dismisses this dialog once the status is
        // final.
        showProgressDialog(
            "",
            getString(R.string.order_check_note4)
        )

        presenter.checkPaymentIsSuccess(
            PaymentCheckStatusRequest().apply {
                orderNo = this@PaymentHomeActivity.orderNo
                tradeNo = this@PaymentHomeActivity.tradeNo
                paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            },
            paxToken
        )
    }

    private fun jkoPayNotNormalBackProgressDialog() {
        // Shown when the user returns while a JkoPay redirect is still marked as running.
        // Cancelling clears the mark and asks the server directly instead of waiting for the app's
        // callback.
        showProgressDialog(
            getString(R.string.youre_using_jko_pay),
            "${getString(R.string.go_back_to_jko_pay)} \n${getString(R.string.order_cancel6)}",
            object : ProgressDialogCancelButtonListener {
                override fun onCancelButtonClick() {
                    runningPaymentMethod = PaymentMethodSelected.NONE
                    dismissProgressDialog()
                    checkPaymentStatus()
                }
            }
        )
    }

    private fun linePayNotNormalBackProgressDialog() {
        // Same prompt for a LinePay redirect that has not reported back.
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
        // Same prompt for a PXPayPlus redirect that has not reported back.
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
        // Parses a JkoPay return. The URI must match the deep link by scheme, host and path, and
        // the client must still exist; the parse result then goes to onParseSuccess or
        // onParseFail. A mismatch or a missing client ends the wait with a failure toast.
        showProgressDialog(
            getString(R.string.jko_pay),
            getString(R.string.waiting_jko_pay)
        )
        val uri: Uri? = intent?.data
        if (matchesRedirectUrl(uri, JKO_PAY_DEEP_LINK)) {
            jkoPay?.let {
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
        dismissProgressDialog()

        showProgressDialog(
            getString(R.string.line_pay),
            getString(R.string.linePay_msg3)
        )
        val uri = intent?.dataString
        // LinePay returns are matched by substring on the whole data string and passed to the
        // client unconverted, unlike the JkoPay and PXPayPlus handlers.
        if(uri != null && uri.contains(LINE_PAY_LINK)) {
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
        // Same flow as the JkoPay handler, using the PXPayPlus deep link and client.
        showProgressDialog(
            getString(R.string.px_pay_plus),
            getString(R.string.waiting_px_pay_plus)
        )
        val uri: Uri? = intent?.data
        if (matchesRedirectUrl(uri, PX_PAY_PLUS_DEEP_LINK)) {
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
        // Query and fragment are not compared, so a deep link with any query appended still
        // matches; a null URI never matches.
        if (uri == null) return false
        val target = Uri.parse(redirectUrl)
        return uri.scheme == target.scheme && uri.host == target.host && uri.path == target.path
    }

    // The payment SDK parses the callback only as an https uri.
    private fun toHttpsUri(uri: Uri): Uri {
        // For example, the JkoPay deep link becomes a URI with the same host and path as
        // JKO_PAY_WEB_REDIRECT_URL. Only the scheme changes, so any query parameters on the link
        // are kept.
        return uri.buildUpon().scheme("https").build()
    }

    private fun init() {
        // Wires the page and starts the first order load. The next-step handler needs receipt data
        // and routes by its delivery code. List-based receipts go straight to pay(), tax receipts
        // take their code from the radio choice and are validated, electronic invoices are
        // validated, and any other code does nothing.
        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
        showProgressBar()
        presenter.getPaymentHome(orderNo, null, paxToken)
        setTitle()
        viewBinding.selectMethod.setListener(this)
        viewBinding.nextStep.setOnClickListener {
            receipt?.let {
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
                showToast(getString(R.string.please_enter_receipt_data))
            }
        }
    }

    private fun updateDeliveryCode() {
        // Maps the checked radio button's child position to a code: 0 is personal and 1 is
        // company. With nothing checked the position is -1, and the code stays as it was.
        val index = viewBinding.eTaxCompanyOrPersonalRadioGroup.run {
            indexOfChild(children.filterIsInstance<RadioButton>().find { it.id == checkedRadioButtonId })
        }
        if (index == 0) receipt!!.deliveryCode = personalTypeIndex
        else if (index == 1) receipt!!.deliveryCode = companyTypeIndex
    }

    private fun checkETaxReceiptData() {
        // Validates the form for the receipt's code. A complete form goes to the presenter, whose
        // reply arrives in onBindCheckReceiptResult. Company forms check the title before the
        // number, so only the first missing field gets an error. The electronic invoice needs the
        // rule consent before its type label is checked.
        when (receipt!!.deliveryCode) {
            personalTypeIndex -> {
                if (viewBinding.eTaxOrdererNameEditText.length() == 0) {
                    viewBinding.eTaxOrdererNameTextInput.error =
                        getString(R.string.please_enter_buyer_name)
                } else {
                    // Personal receipts send the buyer name in the same position the company form
                    // uses for the title, with no invoice number.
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
                if (checkRuleConsentIsOK()) {
                    viewBinding.eInvoiceErrorText.gone()
                    // An empty type label means SelectEInvoice has not returned a type.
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
        // Starts payment only after isCanPay passes and the tap is not a repeat. Every path either
        // submits or hands off to another screen or callback, or closes the dialog and shows a
        // toast.
        if (!isCanPay()) return
        if (isCanClick()) {
            showProgressDialog(
                getString(R.string.order_payment),
                getString(R.string.order_check_note6)
            )
            // The chosen method is kept in paymentMethod for this attempt.
            paymentMethod = viewBinding.selectMethod.getSelectedPaymentMethod()
            when (paymentMethod) {
                PaymentMethodSelected.NONE -> {
                    dismissProgressDialog()
                    super.showToast(getString(R.string.please_select_one_payment_method))
                }

                PaymentMethodSelected.LINE_PAY -> {
                    // On the first tap the wallet client does not exist yet. The prepare method
                    // builds it and requests the prime itself, so first and later taps both end in
                    // getPrime; the same holds for JkoPay and PXPayPlus.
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
                    // Google Pay first checks the payer with the holder name and the selected pax
                    // entries. The reply continues in onCheckPayerSuccess or in a payer warning.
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
                    // Without a card client, a TapPay plan means the form is not ready, so a toast
                    // is shown, while a non-TapPay plan submits with no prime or card info. With a
                    // client, the prime arrives in the callbacks set in prepareCardPay.
                    when (val pay = cardPay) {
                        null -> {
                            if (viewBinding.selectMethod.getSelectedPaymentIsTapPay()) {
                                dismissProgressDialog()
                                super.showToast(getString(R.string.credit_card_msg4))
                            } else {
                                onGetPrimeSuccess(null, null, null)
                            }
                        }

                        else -> {
                            pay.getPrime()
                        }
                    }
                }

                PaymentMethodSelected.ATM -> {
                    // ATM sends the transfer request with the selected method key.
                    getTransferInformation(viewBinding.selectMethod.getSelectedPaymentMethodKey())
                }
            }
        }
    }

    // Sends the transfer payment request with the receipt data and empty card fields.
    private fun getTransferInformation(paymentMethod: String) {
        // A fully discounted order may come with no receipt on file, so each receipt field is then
        // sent empty. The card fields are left empty and tapPay is false, since no card or prime
        // is involved in a transfer.
        val params = PaymentAuth().apply {
            this.orderNo = this@PaymentHomeActivity.orderNo
            paymentAmount = viewBinding.orderDetail.getTotalPrice()
            paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            paymentMethodKey = paymentMethod
            deliveryCode = receipt?.deliveryCode ?: ""
            invoiceIdno = receipt?.invoiceNo ?: ""
            invoiceTitle = receipt?.invoiceTitle ?: ""
            receiverUnit = receipt?.receiverUnit ?: ""
            receiverName = receipt?.receiverName ?: ""
            receiverTitle = receipt?.receiverTitle ?: ""
            receiverAddress = receipt?.address ?: ""
            receiverCity = receipt?.city ?: ""
            receiverTown = receipt?.town ?: ""
            receiverZipCode = receipt?.zipCode ?: ""
            isTapPay = false
            bankKey = ""
            paymentPlanKey = 0
            cardHolderName = ""
            cardHolderMobile = ""
            cardFirstSixCode = ""
            cardLastFourCode = ""
            primeCode = ""
        }
        // Unlike onGetPrimeSuccess, this sends receipt as it is, without copying the tax form
        // fields into it, and leaves firebaseAnalyticPaymentAmount unchanged.
        presenter.sendPaymentPrime(params, paxToken)
    }

    private fun prepareCardPay() {
        viewBinding.tpdCardPayView.setTextErrorColor(Color.RED)

        // Runs on every card form update. Later checks overwrite earlier ones, so when both the
        // number and the verification code are invalid, only the verification code message shows.
        // The error view is shown even when its text is empty.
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
            viewBinding.tpdCardPayErrorView.show()

            // A fresh card client replaces the old one whenever a prime can be requested.
            // Otherwise null is stored, which pay() treats as an incomplete form.
            cardPay = if (status.isCanGetPrime)
                TPDCard.setup(viewBinding.tpdCardPayView)
                    .onFailureCallback { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                    .onSuccessCallback { prime, cardInfo, _, merchantInfo -> onGetPrimeSuccess(prime, cardInfo, merchantInfo) }
            else
                null
        }
        isCardPayInit = true
    }

    private fun prepareGooglePay() {
        // Accepts only the four listed card networks with 3DS cryptogram authentication, and asks
        // the payer for no phone number, shipping address or email.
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
        // Builds the LinePay client with LINE_PAY_LINK as its return link and requests a prime. If
        // the availability check fails or construction throws TPDLinePayException, the user sees a
        // toast, and the exception case is also logged to Crashlytics. The progress dialog from
        // pay() is closed in both cases.
        if (TPDLinePay.isLinePayAvailable(this)) {
            try {
                linePay = TPDLinePay(this, LINE_PAY_LINK)
                linePay!!.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                )
            } catch (e: TPDLinePayException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("PaymentHomeActivity: prepareLinePay -> $e")
                crashlytics.recordException(e)
                super.showToast(getString(R.string.linePay_msg7))
                dismissProgressDialog()
            }
        } else {
            super.showToast(getString(R.string.linePay_msg7))
            dismissProgressDialog()
        }
    }

    private fun prepareJkoPay() {
        // Same as prepareLinePay for JkoPay, except that any Exception is caught and the client
        // gets the web redirect URL.
        if (TPDJkoPay.isJkoPayAvailable(this)) {
            try {
                jkoPay = TPDJkoPay(this, JKO_PAY_WEB_REDIRECT_URL)
                jkoPay!!.getPrime(
                        { prime -> onGetPrimeSuccess(prime, null, null) },
                        { status, reportMsg -> onGetPrimeFailure(status, reportMsg) }
                )
            } catch (e: Exception) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("PaymentHomeActivity: prepareJkoPay -> $e")
                crashlytics.recordException(e)
                super.showToast(getString(R.string.jko_pay_is_not_available))
                dismissProgressDialog()
            }
        } else {
            super.showToast(getString(R.string.jko_pay_is_not_available))
            dismissProgressDialog()
        }
    }

    private fun preparePxPayPlus() {
        // PXPayPlus has no availability check. Any exception from construction or the prime
        // request is logged and reported the same way.
        try {
            pxPayPlus = TPDPXPayPlus(this, PX_PAY_PLUS_WEB_REDIRECT_URL)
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

    private fun isCanPay(): Boolean {
        // Checks run in order: at least one pax entry, a selected method, method-specific fields,
        // then receipt data; the first failure shows its toast and returns false. Cards need a
        // plan, and a TapPay plan also needs a holder name when one is required and no form error.
        // Wallets and Google Pay need a holder name in the method view.
        if (viewBinding.orderDetail.getSelectedPaymentNoList().isEmpty()) {
            super.showToast(getString(R.string.please_select_payment_project))
            return false
        }
        if (viewBinding.selectMethod.isSelectedAnyPaymentMethod()) {
            when (viewBinding.selectMethod.getSelectedPaymentMethod()) {
                PaymentMethodSelected.CARD -> {
                    if (viewBinding.selectMethod.isSelectedAnyPlan()) {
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
        // Replaces any current dialog with one that cannot be cancelled. A cancel button is added
        // only when a listener is passed.
        dismissProgressDialog()
        progressDialog = null
        progressDialog = ProgressDialog(this)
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
        progressDialog?.dismiss()
    }


    // Ignores repeated clicks within one second
    private fun isCanClick(): Boolean {
        // Shared by pay() and the back handler, so a back press within a second of a pay tap is
        // ignored, and the reverse.
        return if (isClick) {
            false
        } else {
            isClick = true
            Handler().postDelayed({ isClick = false }, 1000)
            true
        }
    }


    private fun onGetPrimeFailure(status: Int, msg: String?) {
        // Closes the waiting dialog and shows the SDK status and message.
        dismissProgressDialog()
        super.showToast(getString(R.string.code_error_add_status, status, msg))
    }

    private fun onGetPrimeSuccess(
        prime: String?,
        cardInfo: TPDCardInfoDto?,
        merchantInfo: TPDMerchantReferenceInfoDto?,
    ) {
        // Builds the PaymentAuth for every prime-based path, including a non-TapPay card with no
        // prime, and submits it with the token.
        val authData = PaymentAuth().apply {
            orderNo = this@PaymentHomeActivity.orderNo
            paymentAmount = viewBinding.orderDetail.getTotalPrice()
            paxList = viewBinding.orderDetail.getSelectedPaymentNoList()
            paymentMethodKey = viewBinding.selectMethod.getSelectedPaymentMethodKey()
            // Card payments take the TapPay flag, bank and plan from the method view. Holder
            // fields are sent only for TapPay, and the plain holder name only when one is
            // required.
            when (paymentMethodKey) {
                viewBinding.selectMethod.creditCardKey -> {
                    isTapPay = viewBinding.selectMethod.getSelectedPaymentIsTapPay()
                    bankKey = viewBinding.selectMethod.getSelectedPaymentMethodBankKey()
                    paymentPlanKey = viewBinding.selectMethod.getSelectedPaymentPlan()
                    if (isTapPay) {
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
                    // All other methods are sent with isTapPay true and no bank or plan; the ATM
                    // key sends no holder name.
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
            // Copies the tax form into receipt. Position 0 stores the buyer name as the title with
            // no number, and 1 stores the company title and number. With no radio checked, receipt
            // keeps its values.
            val eTaxCompanyOrPersonalRadioButnId = viewBinding.eTaxCompanyOrPersonalRadioGroup.checkedRadioButtonId
            when (viewBinding.eTaxCompanyOrPersonalRadioGroup.children
                .filterIsInstance<RadioButton>()
                .firstOrNull { it.id == eTaxCompanyOrPersonalRadioButnId }
                ?.let { viewBinding.eTaxCompanyOrPersonalRadioGroup.indexOfChild(it) }) {
                0 -> {
                    receipt!!.invoiceTitle = viewBinding.eTaxOrdererNameEditText.text.toString()
                    receipt!!.invoiceNo = ""
                }

                1 -> {
                    receipt!!.invoiceTitle = viewBinding.eTaxInvoiceTitleEditText.text.toString()
                    receipt!!.invoiceNo = viewBinding.eTaxInvoiceNoEditText.text.toString()
                }

                else -> {}
            }
            // receipt is expected to be non-null here, because isCanPay and the next-step handler
            // both require it before any prime is requested.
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

            if (cardInfo == null) {
                cardFirstSixCode = ""
                cardLastFourCode = ""
            } else {
                cardFirstSixCode = cardInfo.bincode
                cardLastFourCode = cardInfo.lastFour
            }
            // Affiliate codes from the merchant info are appended to any codes already on the
            // request.
            merchantInfo?.affiliateCodes?.let { codes -> affiliateCodeList = affiliateCodeList + codes.map { AffiliateCode(it) } }
            // A missing prime is sent as an empty string.
            primeCode = prime ?: ""
            applyMark = viewBinding.selectMethod.getTaiwanTravelerCardIsChecked()
        }
        firebaseAnalyticPaymentAmount = viewBinding.orderDetail.getTotalPrice()
        presenter.sendPaymentPrime(authData, paxToken)
    }

    // ########## 電子折價券 ###########
    private fun setTravelVoucher() {
        // Shows the voucher section. Its button checks whether CathayVoucher applies to the
        // selected pax entries of this encrypted order.
        viewBinding.travelVoucher.show()
        viewBinding.useTravelVoucher.setOnClickListener {
            presenter.checkIsCanUseCoupon(
                encryptOrderNo, viewBinding.orderDetail.getSelectedPaymentNoList(), "CathayVoucher"
            )
        }
    }


    // ########## 全額折抵 ###########
    private fun payFullDiscountSuccess(response: PaymentAuthResult) {
        // Opens the result screen for a full-discount payment under request 7, so its return is
        // handled like a normal success. Without a status, nothing happens.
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
}
