/*
 * Shows one member order: it reads the order number, a pax token and a ticket/other switch from
 * the launching intent, then asks the presenter for the order and fills the page once a bind
 * callback arrives. getOrderDetail is the single entry to loading; it runs at creation, after
 * login succeeds, after the payment screen returns and on reload. The ticket and other bind
 * callbacks share the same section setters but feed them different fields. isInitialFinish and
 * isNowGoToLogin carry state across callbacks: the first decides whether an error dialog closes
 * the screen, the second stops repeated login prompts.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberOrderDetailBinding
import tw.com.valrovio.databinding.ItemMemberOrderDetailPayRecordBinding
import tw.com.valrovio.databinding.ItemMemberOrderDetailProductBinding
import tw.com.valrovio.databinding.ItemOrderSuccessPriceDetailTitleBoldBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Content
import tw.com.valrovio.model.member.InvoiceData
import tw.com.valrovio.model.member.JobListItem
import tw.com.valrovio.model.member.OrderDetailForOther
import tw.com.valrovio.model.member.OrderDetailForTicket
import tw.com.valrovio.model.member.PaymentListItem
import tw.com.valrovio.model.member.PriceData
import tw.com.valrovio.repository.MemberOrderDetailRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.order.detail.guest.GuestActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.ticket.order.TicketCollapseSessionView
import tw.com.valrovio.ui.ticket.order.TicketOrderReturnRuleActivity
import tw.com.valrovio.util.DialerHelper

/**
 * Acts as the presenter's view and as the listener for link taps inside the other-products custom
 * view, so the presenter and that view both call back into this activity.
 */
class MemberOrderDetailActivity : BaseActivity(), MemberOrderDetailContract.View, MemberOrderDetailOtherProductCustomView.MemberOrderDetailOtherProductCustomViewListener {
    private lateinit var viewBinding: ActivityMemberOrderDetailBinding
    /**
     * The repository and presenter are built during field initialisation, before onCreate, and
     * live as long as the activity; the presenter's coroutines run in this activity's
     * lifecycleScope.
     */
    private val memberOrderDetailRepository = MemberOrderDetailRepository(NetworkService.memberOrderDetailApi)
    private val presenter = MemberOrderDetailPresenter(lifecycleScope, this, memberOrderDetailRepository)

    /**
     * Holds the order number exactly as the intent carries it; it is empty when the extra is
     * absent, and the pay button parses it to Int.
     */
    lateinit var orderNo: String
    /**
     * Chooses which presenter request getOrderDetail sends: the ticket request when true, the
     * other-order request when false.
     */
    private var isCallTicketApi: Boolean = false
    /**
     * Empty when the intent has no token, including when getIntent was given null; an empty token
     * is one of the two conditions for showing the contact-us entry.
     */
    lateinit var paxToken: String

    /**
     * Stays false until a bind callback finishes filling the page; onApiFail reads it to decide
     * whether closing the error dialog also closes the activity.
     */
    private var isInitialFinish = false
    /**
     * Set when a denial hands off to the base class's login handling, and cleared by either login
     * outcome, so that several denials in a row start that handling only once.
     */
    private var isNowGoToLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberOrderDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Missing extras fall back to an empty string and false, so the lateinit fields are always
        // set before anything reads them.
        orderNo = intent.getStringExtra(ORDER_NO) ?: ""
        isCallTicketApi = intent.getBooleanExtra(IS_CALL_TICKET, false)
        paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""

        viewBinding.bar.setOnNavigationClickListener { finish() }

        // The click listener is attached once here; a bind callback may later mark the button
        // unclickable, and that setting holds because it runs after this listener is attached.
        viewBinding.pay.setOnClickListener {
            launchActivityForResult(
                PaymentHomeActivity.getIntent(
                    context = this,
                    orderNo = orderNo.toInt(),
                    paxToken = paxToken
                ),
                MEMBER_ORDER_DETAIL_REQUEST_CODE_PAYMENT_HOME
            )
        }

        // The first load starts right after the views are wired, and the progress bar is shown
        // inside getOrderDetail.
        getOrderDetail()

        viewBinding.otherProducts.listener = this
    }

    override fun onResume() {
        super.onResume()
        // Logs the order-view event on every resume, including each return from the payment or
        // guest screens, not only on the first display.
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_ORDER_VIEW)
    }

    /**
     * Fills the page for a ticket order. It is the only path that builds the product list, the
     * guest and exchange entries and the delivery rows, and it chooses between the receipt and
     * invoice sections.
     */
    override fun onBindOrderDetailForTicket(orderDetailForTicket: OrderDetailForTicket) {
        setTitle()
        setContactUsVisibility(orderDetailForTicket.isContactUsVisible)
        setTopNoteView(orderDetailForTicket.orderDeadline, orderDetailForTicket.emergencyRemark)
        setOrderContentView(
            orderNo = orderDetailForTicket.orderNo,
            payStatus = orderDetailForTicket.payStatus,
            status = orderDetailForTicket.status
        )

        setProductDetailListLayout(orderDetailForTicket.jobList)

        setPaymentContent(
            priceInfoList = orderDetailForTicket.priceInfoList,
            priceDiscountList = orderDetailForTicket.priceDiscountList,
            paidPrice = orderDetailForTicket.paidPrice,
            unpaidPrice = orderDetailForTicket.unpaidPrice
        )

        setPaymentRecord(orderDetailForTicket.paymentList)

        setCustomerDataView(
            customerName = orderDetailForTicket.customerName,
            customerPhone = orderDetailForTicket.mobileNo,
            customerEmail = orderDetailForTicket.emailAddress,
            customerTakeProductWay = orderDetailForTicket.deliveryType,
            customerAddress = orderDetailForTicket.deliveryValue
        )

        setSalesDataView(
            companyName = orderDetailForTicket.companyName,
            companyAddress = orderDetailForTicket.companyAddress,
            salesPhone = orderDetailForTicket.salesPhone,
            salesName = orderDetailForTicket.salesName,
            salesPhoneExt = orderDetailForTicket.salesExt
        )

        // When the invoice data has no info text, including when the invoice data itself is null,
        // the older receipt layout is shown; otherwise only the invoice section is filled.
        if (orderDetailForTicket.invoiceData?.info == null) {
            setReceiptView(
                orderDetailForTicket.invoiceIdNo,
                orderDetailForTicket.invoiceTitle,
                orderDetailForTicket.receiverInfo,
                orderDetailForTicket.mailAddressInfo
            )
        } else {
            setInvoiceView(orderDetailForTicket.invoiceData)
        }

        // A false payMark greys the pay button and turns off its clicks. Nothing here turns it
        // back on when a later reload reports true.
        if (!orderDetailForTicket.payMark) {
            viewBinding.pay.isClickable = false
            viewBinding.pay.setBackgroundColor(Color.parseColor("#D6D6D6"))
        }

        // Ticket orders reveal the whole bank container at once, while the other-order path shows
        // the three rows one by one.
        if (orderDetailForTicket.atmMark) {
            viewBinding.bankLayout.show()
            viewBinding.bankNo.text = getString(R.string.bank_code_add_number, orderDetailForTicket.atmBankNo)
            viewBinding.bankAccount.text = getString(R.string.pay_account_add_number, orderDetailForTicket.atmVirtualAccount)
            viewBinding.paymentAmount.text = getString(R.string.pay_amount_add_number, orderDetailForTicket.atmPayable)
        }

        // The guest entry appears only when the order has at least one passenger, and its click
        // hands the current list to GuestActivity.
        if (orderDetailForTicket.ticketPaxList.isNotEmpty()) {
            viewBinding.paxDetailLayout.show()
            viewBinding.paxDetailLayout.setOnClickListener {
                startActivity(
                    GuestActivity.getIntentByPax(
                        context = this,
                        paxList = orderDetailForTicket.ticketPaxList
                    )
                )
            }
        }

        if (orderDetailForTicket.exchangeList.isNotEmpty()) {
            viewBinding.exchangeDetailLayout.show()
            viewBinding.exchangeDetailLayout.setOnClickListener {
                startActivity(
                    GuestActivity.getIntentByExchange(
                        context = this,
                        exChangeList = orderDetailForTicket.exchangeList
                    )
                )
            }
        }

        // The e-ticket entry passes the Int order number from the response as a string, not the
        // orderNo field read from the intent.
        if (orderDetailForTicket.isETicketExited) {
            viewBinding.ETicketLayout.show()
            viewBinding.ETicketLayout.setOnClickListener {
                startActivity(
                    ETicketListActivity.getIntentFromMemberOrderList(
                        context = this,
                        orderNo = orderDetailForTicket.orderNo.toString()
                    )
                )
            }
        }

        // The progress bar is hidden and the initial-load flag set only after every section has
        // been filled, so a failure earlier in this method leaves the flag false.
        dismissProgressBar()
        isInitialFinish = true
    }

    /**
     * Fills the page for a non-ticket order. The product list is hidden and replaced by the
     * other-products view, delivery fields are passed empty so both delivery rows are hidden, and
     * the receipt view is always used.
     */
    override fun onBindOrderDetailForOther(orderDetailForOther: OrderDetailForOther) {
        setTitle()
        setContactUsVisibility(orderDetailForOther.isContactUsVisible)
        setTopNoteView(
            orderDeadline = orderDetailForOther.orderDeadline,
            emergencyRemark = orderDetailForOther.emergencyRemark
        )
        setOrderContentView(
            orderNo = orderDetailForOther.orderNo,
            payStatus = orderDetailForOther.payStatus,
            status = orderDetailForOther.status
        )

        setPaymentContent(
            priceInfoList = orderDetailForOther.priceInfoList,
            priceDiscountList = orderDetailForOther.priceDiscountList,
            paidPrice = orderDetailForOther.paidPrice,
            unpaidPrice = orderDetailForOther.unpaidPrice
        )

        viewBinding.productDetailLayout.gone()
        setPaymentRecord(orderDetailForOther.paymentList)

        setCustomerDataView(
            customerName = orderDetailForOther.customerName,
            customerPhone = orderDetailForOther.mobileNo,
            customerEmail = orderDetailForOther.emailAddress,
            customerTakeProductWay = "",
            customerAddress = ""
        )

        setSalesDataView(
            companyName = orderDetailForOther.companyName,
            companyAddress = orderDetailForOther.companyAddress,
            salesPhone = orderDetailForOther.salesPhone,
            salesName = orderDetailForOther.salesName,
            salesPhoneExt = orderDetailForOther.salesExt
        )

        setReceiptView(
            orderDetailForOther.invoiceIdNo,
            orderDetailForOther.invoiceTitle,
            orderDetailForOther.receiverInfo,
            orderDetailForOther.mailAddressInfo
        )

        // Works like the ticket path's payMark check but reads isOrderCanPay; false greys the
        // button and stops clicks.
        if (!orderDetailForOther.isOrderCanPay) {
            viewBinding.pay.isClickable = false
            viewBinding.pay.setBackgroundColor(Color.parseColor("#D6D6D6"))
        }

        // The payment note row is shown only for a non-empty remark; otherwise it keeps its layout
        // visibility.
        if (!orderDetailForOther.payRemark.isNullOrEmpty()) {
            viewBinding.noteLayout.show()
            viewBinding.note.text = orderDetailForOther.payRemark
        }

        if (orderDetailForOther.atmMark) {
            viewBinding.bankNo.show()
            viewBinding.bankNo.text = getString(R.string.bank_code_add_number, orderDetailForOther.atmBankNo)
            viewBinding.bankAccount.show()
            viewBinding.bankAccount.text = getString(R.string.pay_account_add_number, orderDetailForOther.atmVirtualAccount)
            viewBinding.paymentAmount.show()
            viewBinding.paymentAmount.text = getString(R.string.pay_amount_add_number, orderDetailForOther.atmPayable)
        }

        // The null-safe check returns false for a null or empty list, so the !! on the next line
        // runs only when the list holds items.
        if (orderDetailForOther.dataList?.isNotEmpty() == true) {
            viewBinding.otherProducts.show()
            viewBinding.otherProducts.setData(orderDetailForOther.dataList!!)
        }

        if (orderDetailForOther.isETicketExited) {
            viewBinding.ETicketLayout.show()
            viewBinding.ETicketLayout.setOnClickListener {
                startActivity(
                    ETicketListActivity.getIntentFromMemberOrderList(
                        context = this,
                        orderNo = orderDetailForOther.orderNo.toString()
                    )
                )
            }
        }


        dismissProgressBar()
        isInitialFinish = true
    }

    /**
     * Called by the other-products view when one of its links is tapped; it opens a detail screen
     * with that item's content list and title.
     */
    override fun otherProductLinkClick(contentList: List<Content>, itemTitle: String) {
        startActivity(
            MemberOrderDetailOtherProductActivity.getIntentByOtherProducts(
                context = this,
                contentList = contentList,
                title = itemTitle
            )
        )
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        // Uses invisible rather than gone, so the bar keeps its space in the layout while hidden.
        viewBinding.progressBar.invisible()
    }

    /**
     * A presenter-driven reload runs the same path as the first load, including showing the
     * progress bar.
     */
    override fun onReLoad() {
        getOrderDetail()
    }

    /**
     * Shows a system-error dialog for a failed request. An empty message is replaced by two
     * network-error strings joined with a full-width comma. Both buttons only dismiss once data is
     * on screen, but before the first successful bind they also finish the activity.
     */
    override fun onApiFail(alertMsg: String) {

        var alertMsgToUse = alertMsg

        if (alertMsgToUse.isEmpty()) {
            alertMsgToUse = getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3)
        }

        // Declared before it is assigned so the button lambdas built inside apply can refer to the
        // dialog; they only run after the assignment has finished.
        lateinit var guestDialog: ColaDialog
        guestDialog = ColaDialog(this).apply {
            title = getString(R.string.system_error)
            setContent(alertMsgToUse)
            setLeftButtonClickListener {
                guestDialog.dismissDialog()
                if (!isInitialFinish) {
                    finish()
                }
            }
            setRightButtonClickListener {
                guestDialog.dismissDialog()
                if (!isInitialFinish) {
                    finish()
                }
            }
            showDialog()
        }


        dismissProgressBar()
    }

    /**
     * Any return from the payment screen starts a reload. If the payment screen reports the
     * login-fail result code, the activity also finishes, right after that reload is started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MEMBER_ORDER_DETAIL_REQUEST_CODE_PAYMENT_HOME) {
            getOrderDetail()
        }

        if (requestCode == MEMBER_ORDER_DETAIL_REQUEST_CODE_PAYMENT_HOME && resultCode == MEMBER_ORDER_DETAIL_LOGIN_FAIL_RESULT_CODE) {
            finish()
        }
    }

    /**
     * Only the first denial while a login is pending reaches the base class; later denials are
     * dropped until onLoginFail or onLoginSuccess clears the flag.
     */
    override fun onApiDeny(alertMsg: String) {
        if (isNowGoToLogin.not()) {
            super.onApiDeny(alertMsg)
            isNowGoToLogin = true
        }
    }

    /**
     * The login-fail result code is set on this activity's own intent before the base class
     * handles the failure, so the caller gets that code whenever this activity finishes.
     */
    override fun onLoginFail() {
        isNowGoToLogin = false
        setResult(MEMBER_ORDER_DETAIL_LOGIN_FAIL_RESULT_CODE, intent)
        super.onLoginFail()
    }

    /**
     * After a successful login the flag is cleared and the order is fetched again, this time with
     * the new session.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        isNowGoToLogin = false
        getOrderDetail()
    }

    /**
     * Opens the customer-service bottom sheet for this order and, when a question is sent
     * successfully, shows the returned message in a one-button dialog.
     */
    private fun showMemberOrderDetailCustomerServiceBottomSheetFragment() {

        val fragmentManager = supportFragmentManager
        // The fragment tag acts as a lock: if a sheet with that tag is already added, a second tap
        // does nothing instead of stacking another sheet.
        val existingFragment = fragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        val memberOrderDetailCustomerServiceBottomSheetFragment = MemberOrderDetailCustomerServiceBottomSheetFragment.newInstance(orderNo = orderNo).apply {
            setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
                override fun onQuestionResultSuccess(message: String) {
                    lateinit var guestDialog: ColaDialog
                    guestDialog = ColaDialog(this@MemberOrderDetailActivity.context()).apply {
                        setContent(message)
                        setCenterButtonText(this@MemberOrderDetailActivity.getString(R.string.confirm))
                        setCenterButtonClickListener {
                            guestDialog.dismissDialog()
                        }
                        showDialog()
                    }
                }
            })
        }

        memberOrderDetailCustomerServiceBottomSheetFragment.show(fragmentManager, "MemberOrderDetailCustomerServiceBottomSheet")
    }

    /**
     * Builds one row per payment and makes the arrow button toggle the list. For an empty list
     * nothing changes, and the toggle and rows keep their layout state.
     */
    private fun setPaymentRecord(paymentList: List<PaymentListItem>) {
        if (paymentList.isNotEmpty()) {

            viewBinding.payRecordExpandOrNot.show()

            // Clearing first keeps rows from piling up when a reload calls this again.
            viewBinding.paymentRecordLayout.removeAllViews()

            for (paymentListItem in paymentList) {
                val paymentRecordView: ItemMemberOrderDetailPayRecordBinding = ItemMemberOrderDetailPayRecordBinding.inflate(layoutInflater, viewBinding.paymentRecordLayout, true)
                paymentRecordView.payWay.text = paymentListItem.payWay
                // time and amount are asserted non-null, while the other fields are assigned as
                // they come.
                paymentRecordView.payTime.text = timeFormatHasHourMinute(paymentListItem.time!!)
                paymentRecordView.payAmount.text = paymentListItem.amount!!
                paymentRecordView.payMemo.text = paymentListItem.memo
                paymentRecordView.authorityCode.text = paymentListItem.authorityCode
                paymentRecordView.payRecordInvoiceTitle.text = paymentListItem.invoiceTitle
            }

            // The toggle reads the container's current visibility rather than a stored flag. A
            // visible list collapses and shows the expand-more icon; a hidden list opens and shows
            // expand-less.
            viewBinding.payRecordExpandOrNot.setOnClickListener {
                if (viewBinding.paymentRecordLayout.visibility == View.VISIBLE) {
                    viewBinding.paymentRecordLayout.gone()
                    viewBinding.payRecordExpandOrNot.setImageResource(R.drawable.vc_expand_more)
                } else {
                    viewBinding.paymentRecordLayout.show()
                    viewBinding.payRecordExpandOrNot.setImageResource(R.drawable.vc_expand_less)
                }
            }
        }
    }

    /**
     * Contact-us is offered only when there is no pax token and the response allows it; in every
     * other case the entry is hidden.
     */
    private fun setContactUsVisibility(isContactUsVisible: Boolean) {
        if (paxToken.isEmpty() && isContactUsVisible) {
            viewBinding.contactUs.show()
            viewBinding.contactUs.setOnCantQuicklyClickListener {
                showMemberOrderDetailCustomerServiceBottomSheetFragment()
            }
        } else {
            viewBinding.contactUs.gone()
        }
    }

    /**
     * Rebuilds the product section from scratch: one card per job, with its sessions nested
     * inside, plus manual and return-rule links.
     */
    private fun setProductDetailListLayout(jobList: List<JobListItem>) {

        viewBinding.productDetailLayout.removeAllViews()

        for (jobListItem in jobList) {
            // Inflates with no parent and binds afterwards; the card is attached by addView at the
            // end of the loop.
            val itemMemberOrderDetailProductBinding: ItemMemberOrderDetailProductBinding = ItemMemberOrderDetailProductBinding.bind(View.inflate(this@MemberOrderDetailActivity, R.layout.item_member_order_detail_product, null))
            val itemView = itemMemberOrderDetailProductBinding.root

            itemMemberOrderDetailProductBinding.ticketName.text = jobListItem.ticketName
            // A null or empty session list hides the session area; otherwise the area is cleared
            // and gets one collapsible view per session, each with 15dp passed twice.
            jobListItem.sessionDataList.let { sessionDataList ->

                if (sessionDataList != null && sessionDataList.isNotEmpty()) {
                    itemMemberOrderDetailProductBinding.sessionLayout.show()
                    itemMemberOrderDetailProductBinding.sessionLayout.removeAllViews()

                    for (sessionData in sessionDataList) {
                        val ticketCollapseSessionView = TicketCollapseSessionView(context())
                        ticketCollapseSessionView.set(sessionData, getDp(15), getDp(15))
                        itemMemberOrderDetailProductBinding.sessionLayout.addView(ticketCollapseSessionView)
                    }
                } else {
                    itemMemberOrderDetailProductBinding.sessionLayout.gone()
                }
            }

            // The remarks are asserted non-null only when the link is tapped, not while the card
            // is built.
            itemMemberOrderDetailProductBinding.manual.setOnClickListener {
                launchActivityForResult(
                    MemberOrderDetailManualActivity.getIntent(
                        context = this,
                        useRemark = jobListItem.useRemark!!,
                        noticeRemark = jobListItem.noticeRemark!!
                    ),
                    MEMBER_ORDER_DETAIL_REQUEST_CODE_MANUAL
                )
            }

            itemMemberOrderDetailProductBinding.returnRule.setOnClickListener {
                launchActivityForResult(
                    TicketOrderReturnRuleActivity.getIntent(
                        context = this,
                        returnRule = jobListItem.returnRule!!
                    ),
                    MEMBER_ORDER_DETAIL_REQUEST_CODE_RETURN_RULE
                )
            }

            viewBinding.productDetailLayout.addView(itemView)
        }
    }

    /**
     * Status colouring is handed to HotelUtil with the pay status text, so the colour follows that
     * string's value.
     */
    private fun setStatusColor(status: String, payStatusText: TextView) {
        HotelUtil().setOrderStatusColor(status, payStatusText)
    }

    /**
     * Sets the five section headings. The invoice heading gets the receipt title here, and
     * setInvoiceView replaces it afterwards when invoice data is used.
     */
    private fun setTitle() {
        viewBinding.orderContentTitle.setTitleText(getString(R.string.order_content))
        viewBinding.customerDataTitle.setTitleText(getString(R.string.buyer_data))
        viewBinding.paymentContentTitle.setTitleText(getString(R.string.payment_content))
        viewBinding.salesDataTitle.setTitleText(getString(R.string.sales_data))
        viewBinding.invoiceLayoutTitle.setTitleText(getString(R.string.receipt_data))
    }

    /**
     * Shows the receipt block and formats each nullable value into its own labelled string
     * resource.
     */
    private fun setReceiptView(invoiceIdNo: String?, invoiceTitle: String?, receiverInfo: String?, mailAddressInfo: String?) {
        viewBinding.invoiceLayoutTitle.setTitleText(getString(R.string.receipt_data))

        viewBinding.invoiceLayout.show()
        viewBinding.invoiceNo.text = getString(R.string.invoice_no_add_number, invoiceIdNo)
        viewBinding.invoiceTitle.text = getString(R.string.transfer_title_add_text, invoiceTitle)
        viewBinding.receiverInfo.text = getString(R.string.recipient_add_text, receiverInfo)
        viewBinding.mailAddressInfo.text = getString(R.string.email_address_add_text, mailAddressInfo)
    }

    /**
     * The info text is set even when null, but the hint row is shown only for a non-empty hint and
     * otherwise keeps its layout visibility.
     */
    private fun setInvoiceView(invoiceData: InvoiceData?) {
        viewBinding.invoiceLayoutTitle.setTitleText(getString(R.string.invoice_data))

        viewBinding.invoiceDataLayout.show()
        viewBinding.invoiceInfo.text = invoiceData?.info

        if (invoiceData?.hint.isNotNullAndNotEmpty()) {
            viewBinding.invoiceHint.show()
            viewBinding.invoiceHint.text = invoiceData?.hint
        }
    }

    /**
     * Shows the sales contact. The phone and extension are joined as phone, space, '#', extension,
     * and only the phone part is made clickable so it opens the dialer with both values. For
     * example, phone "123" and extension "45" give "123 #45", with the span covering characters 0
     * to 3.
     */
    private fun setSalesDataView(companyName: String?, companyAddress: String?, salesPhone: String, salesName: String?, salesPhoneExt: String) {
        viewBinding.companyName.text = companyName
        viewBinding.companyAddress.text = companyAddress

        val text = salesPhone + " #" + salesPhoneExt
        val string = SpannableString(text)
        // indexOf on the text built from salesPhone finds it at 0. For an empty phone it also
        // returns 0 and the span is empty.
        val phoneIndex = text.indexOf(salesPhone)
        if (phoneIndex != -1) {
            string.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        DialerHelper.openDialer(widget.context, salesPhone, salesPhoneExt)
                    }
                },
                phoneIndex,
                phoneIndex + salesPhone.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.salesPhone.text = string
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it,
        // the span would draw but never fire.
        viewBinding.salesPhone.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.salesName.text = salesName
    }

    /**
     * Name, phone and email are always assigned. The delivery way and address rows are hidden when
     * their value is null or empty, and are not shown again by this method.
     */
    private fun setCustomerDataView(customerName: String?, customerPhone: String?, customerEmail: String?, customerTakeProductWay: String?, customerAddress: String?) {
        viewBinding.customerName.text = customerName
        viewBinding.customerPhone.text = customerPhone
        viewBinding.customerEmail.text = customerEmail
        if (!customerTakeProductWay.isNullOrEmpty()) {
            viewBinding.customerTakeProductWay.text = customerTakeProductWay
        } else {
            viewBinding.customerTakeProductWay.gone()
        }

        if (!customerAddress.isNullOrEmpty()) {
            viewBinding.customerAddress.text = customerAddress
        } else {
            viewBinding.customerAddress.gone()
        }
    }

    /**
     * The pay status fills the status chip and picks its colour, while the separate status string
     * goes into the labelled order-status line.
     */
    private fun setOrderContentView(orderNo: Int, payStatus: String, status: String) {
        viewBinding.orderNoText.text = getString(R.string.order_no_add_no, orderNo.toString())
        viewBinding.orderStatus.text = payStatus
        setStatusColor(payStatus, viewBinding.orderStatus)
        viewBinding.orderStatusText.text = getString(R.string.order_status_add_text, status)
    }

    /**
     * Handles the four combinations of deadline and emergency remark. The deadline is wrapped in a
     * coloured font tag and rendered as HTML between two order strings; an empty value hides its
     * own row; when both are empty, the whole top note block is hidden.
     */
    private fun setTopNoteView(orderDeadline: String, emergencyRemark: String) {

        if (orderDeadline.isNotEmpty() && emergencyRemark.isNotEmpty()) {
            val unpaidMemo =
                getString(R.string.order_unpaid) + "，" + getString(R.string.order_pay1) + "<font color='#ffc600'>" + orderDeadline + "</font>" + getString(R.string.order_pay2)
            viewBinding.deadLine.setHtml(unpaidMemo)
            viewBinding.emergencyNote.text = emergencyRemark
        } else if (orderDeadline.isNotEmpty() && emergencyRemark.isEmpty()) {
            val unpaidMemo =
                getString(R.string.order_unpaid) + "，" + getString(R.string.order_pay1) + "<font color='#ffc600'>" + orderDeadline + "</font>" + getString(R.string.order_pay2)
            viewBinding.deadLine.setHtml(unpaidMemo)
            viewBinding.emergencyNote.gone()
        } else if (emergencyRemark.isNotEmpty() && orderDeadline.isEmpty()) {
            viewBinding.emergencyNote.text = emergencyRemark
            viewBinding.deadLine.gone()
        } else {
            viewBinding.topNoteLayout.gone()
        }
    }

    /**
     * The single load path: it builds the request from the intent's order number, shows the
     * progress bar, and sends the ticket or other request with the same pax token.
     */
    private fun getOrderDetail() {
        val memberOrderDetailRequest = MemberOrderDetailRequest(orderNo = orderNo)
        showProgressBar()

        if (isCallTicketApi) {
            presenter.getOrderDetailForTicket(
                memberOrderDetailRequest = memberOrderDetailRequest,
                paxToken = paxToken
            )
        } else {
            presenter.getOrderDetailForOther(
                memberOrderDetailRequest = memberOrderDetailRequest,
                paxToken = paxToken
            )
        }
    }

    /**
     * Turns an ISO-like timestamp such as yyyy-MM-dd'T'HH:mm:ss into yyyy/MM/dd HH:mm, dropping
     * the seconds. When parsing throws or gives null, the input string is returned unchanged.
     */
    @Suppress("SameParameterValue")
    private fun timeFormatHasHourMinute(time: String): String {

        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            val date: Date? = inputFormat.parse(time)
            date?.let {
                val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
                return outputFormat.format(date)
            }
        } catch (_: Exception) {
        }

        return time;
    }

    /**
     * Lists the price lines and then the discount lines in the same container, cleared first, with
     * a different text colour for each group. A null list adds no rows, and the paid and unpaid
     * totals are always assigned.
     */
    private fun setPaymentContent(priceInfoList: List<PriceData>?, priceDiscountList: List<PriceData>?, paidPrice: String?, unpaidPrice: String?) {
        viewBinding.priceInfoList.removeAllViews()

        priceInfoList?.let {
            for (priceData in priceInfoList) {
                val orderSuccessPriceDetailTitleBoldBinding: ItemOrderSuccessPriceDetailTitleBoldBinding = ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(layoutInflater, viewBinding.priceInfoList, true)
                orderSuccessPriceDetailTitleBoldBinding.discountTitle.text = priceData.title
                orderSuccessPriceDetailTitleBoldBinding.discountPrice.text = priceData.price
                orderSuccessPriceDetailTitleBoldBinding.discountPrice.setTextColor(Color.parseColor("#333333"))
            }
        }

        priceDiscountList?.let {
            for (discountData in priceDiscountList) {
                val orderSuccessPriceDetailTitleBoldBinding: ItemOrderSuccessPriceDetailTitleBoldBinding = ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(layoutInflater, viewBinding.priceInfoList, true)
                orderSuccessPriceDetailTitleBoldBinding.discountTitle.text = discountData.title
                orderSuccessPriceDetailTitleBoldBinding.discountPrice.text = discountData.price
                orderSuccessPriceDetailTitleBoldBinding.discountPrice.setTextColor(Color.parseColor("#FC4C02"))
            }
        }

        viewBinding.paidPrice.text = paidPrice
        viewBinding.unpaidPrice.text = unpaidPrice
    }

    companion object {
        const val ORDER_NO = "orderNO_MemberOrderDetailActivity"
        const val IS_CALL_TICKET = "isCallTicketApi_MemberOrderDetailActivity"
        const val PAX_TOKEN = "paxToken_MemberOrderDetailActivity"
        /**
         * This result code is checked only together with the payment request code in
         * onActivityResult; sharing the value 1 with the manual request code does not collide,
         * because request and result codes are compared separately.
         */
        const val MEMBER_ORDER_DETAIL_LOGIN_FAIL_RESULT_CODE = 1
        const val MEMBER_ORDER_DETAIL_REQUEST_CODE_MANUAL = 1
        const val MEMBER_ORDER_DETAIL_REQUEST_CODE_RETURN_RULE = 2
        const val MEMBER_ORDER_DETAIL_REQUEST_CODE_PAYMENT_HOME = 3

        /**
         * Builds the launch intent. A null paxToken is stored as a null extra, and onCreate turns
         * it into an empty string.
         */
        fun getIntent(context: Context, orderNo: String, paxToken: String?, isCallTicketApi: Boolean): Intent {
            val intent = Intent(context, MemberOrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            intent.putExtra(IS_CALL_TICKET, isCallTicketApi)
            return intent
        }
    }
}
