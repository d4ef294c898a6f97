/*
 * Shows the detail page of one order, with its train tickets, order info, price breakdown,
 * ticket-change notes, receipt and payments, sales contact and a pay button. onCreate reads the
 * order number and optional token from the intent and builds one request, which the presenter uses
 * for the first load and for every reload. The presenter is given this activity as its view and
 * delivers results through onBindOrderDetail or the error callbacks. onBindOrderDetail fills each
 * section through its own helper. Each helper inflates item layouts into a container, and
 * setLayoutShow makes a header row expand and collapse its detail container.
 */
package tw.com.valrovio.ui.hsr.order.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailOrderInfo
import tw.com.valrovio.api.response.hotel.HsrTrainPaxDetail
import tw.com.valrovio.api.response.hotel.SalesInfo
import tw.com.valrovio.api.response.hsr.HsrChangeTicketRemark
import tw.com.valrovio.api.response.hsr.HsrOrderDetailInfo
import tw.com.valrovio.api.response.hsr.HsrOrderPriceType
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrOrderDetailBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPaymentListBinding
import tw.com.valrovio.databinding.ItemHsrOrderConfirmPriceDetailBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemHsrOrderTicketBinding
import tw.com.valrovio.databinding.ItemHsrPriceDetailFieldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.PaymentListItem
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.DialerHelper

/**
 * Acts as the view of HsrOrderDetailContract; the presenter receives it in onCreate together with
 * lifecycleScope.
 */
class HsrOrderDetailActivity : BaseActivity(), HsrOrderDetailContract.View {

    private lateinit var binding: ActivityHsrOrderDetailBinding
    private lateinit var presenter: HsrOrderDetailPresenter
    /**
     * Filled in onCreate from a required extra; it is sent in the request, passed to the
     * customer-service sheet and parsed as an Int for payment.
     */
    private var orderNo = ""
    /**
     * Stays empty when no token was passed, and setSalesInfo uses that to choose between the sales
     * remark with contact button and a fixed remark with no contact button.
     */
    private var paxToken = ""
    /**
     * Built once in onCreate; both getOrderDetail and onReLoad send this same instance.
     */
    private lateinit var orderDetailRequest: MemberOrderDetailRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lifecycleScope is tied to this activity's lifecycle and is cancelled when the activity
        // is destroyed.
        presenter = HsrOrderDetailPresenter(lifecycleScope, this)
        // `!!` throws if the activity is started without ORDER_NO; getIntent always puts it.
        orderNo = intent.getStringExtra(ORDER_NO)!!
        // getIntent accepts a null token, and here a null becomes an empty string.
        paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""
        binding.bar.setOnNavigationClickListener {
            finish()
        }
        orderDetailRequest = MemberOrderDetailRequest(orderNo)

        getOrderDetail()
    }

    /**
     * The total and paid amounts are always written. Payment rows and the expand toggle exist only
     * when the list has items; otherwise the arrow is hidden and the header gets no click handler.
     */
    private fun setPriceIsPaidDetail(paymentList: List<PaymentListItem>?, totalPrice: String?, pricePaid: String?) {
        binding.salePrice.text = totalPrice
        binding.priceIsPaid.text = pricePaid
        if (paymentList.isNullOrEmpty().not()) {
            binding.priceIsPaidExpandArrow.show()
            // Clears earlier rows so that binding a second time does not duplicate payment
            // entries.
            binding.priceIsPaidDetailLayout.removeAllViews()
            setLayoutShow(binding.priceIsPaidClickLayout, binding.priceIsPaidDetailLayout, binding.priceIsPaidExpandArrow)

            // The non-empty check above guarantees the list is non-null here.
            for (paymentListItem in paymentList!!) {
                val paymentView = View.inflate(this, R.layout.item_hotel_order_detail_payment_list, null)
                val paymentBinding = ItemHotelOrderDetailPaymentListBinding.bind(paymentView)
                paymentBinding.paymentTitle.text = paymentListItem.payWay
                // Each optional row is hidden when its field is null or empty. For example, a memo
                // of "" hides paidMethodLayout, and the other rows still show.
                if (paymentListItem.time.isNullOrEmpty().not()) {
                    paymentBinding.paidTimeLayout.show()
                    paymentBinding.paidTime.text = paymentListItem.time
                } else {
                    paymentBinding.paidTimeLayout.gone()
                }

                if (paymentListItem.amount.isNullOrEmpty().not()) {
                    paymentBinding.paidAmountLayout.show()
                    paymentBinding.paidAmount.text = paymentListItem.amount
                } else {
                    paymentBinding.paidAmountLayout.gone()
                }

                if (paymentListItem.memo.isNullOrEmpty().not()) {
                    paymentBinding.paidMethodLayout.show()
                    paymentBinding.paidMethod.text = paymentListItem.memo
                } else {
                    paymentBinding.paidMethodLayout.gone()
                }

                // The authorityCode value is shown in the atmAccount row.
                if (paymentListItem.authorityCode.isNullOrEmpty().not()) {
                    paymentBinding.atmAccountLayout.show()
                    paymentBinding.atmAccount.text = paymentListItem.authorityCode
                } else {
                    paymentBinding.atmAccountLayout.gone()
                }

                if (paymentListItem.invoiceTitle.isNullOrEmpty().not()) {
                    paymentBinding.invoiceTitleLayout.show()
                    paymentBinding.invoiceTitle.text = paymentListItem.invoiceTitle
                } else {
                    paymentBinding.invoiceTitleLayout.gone()
                }
                binding.priceIsPaidDetailLayout.addView(paymentView)
            }
        } else {
            binding.priceIsPaidExpandArrow.gone()
        }
    }

    /**
     * Shows the receiver header and wires its toggle whatever the field values are; null fields
     * simply clear the matching text views.
     */
    private fun setReceiptInfoLayout(orderDetail: HsrOrderDetailInfo) {
        binding.receiverClickLayout.show()
        setLayoutShow(binding.receiptClickLayout, binding.receiptDetailLayout, binding.receiptArrow)
        binding.invoiceId.text = orderDetail.invoiceIdo
        binding.invoiceTitle.text = orderDetail.invoiceTitle
        binding.receiver.text = orderDetail.receiver
        binding.mailAddress.text = orderDetail.mailAddress
    }

    /**
     * Fills every section from one response, order number and status first, then the sections,
     * then the sales block and the pay button. A null paidStatus leaves the status view as it was.
     */
    override fun onBindOrderDetail(orderDetail: HsrOrderDetailInfo) {
        binding.orderNo.text = orderDetail.orderNo
        orderDetail.paidStatus?.let { HotelUtil().setOrderStatusColor(it, binding.paidStatus) }
        if (orderDetail.payRemark.isNullOrEmpty().not()) {
            binding.payRemark.show()
            binding.payRemark.text = orderDetail.payRemark
        } else {
            binding.payRemark.gone()
        }
        binding.mainOrderNo.text = orderDetail.webOrderNo
        setHsrTicketInfo(orderDetail.hsrTrainList)
        setOrderInfo(orderDetail.orderInfoList)
        setPriceInfo(orderDetail.priceDetailList)
        setChangeTicketRemarkLayout(orderDetail.changeTicketRemark)
        setReceiptInfoLayout(orderDetail)
        setPriceIsPaidDetail(orderDetail.paymentList, orderDetail.totalPrice, orderDetail.pricePaid)

        setSalesInfo(orderDetail.salesInfo, orderDetail.isContactUsVisible)
        // payMark decides both the button colour and what a tap does.
        if (orderDetail.payMark) {
            binding.orderBtn.background = ContextCompat.getDrawable(context(), R.drawable.special_bg_9e27bf_radius_4dp)
            binding.orderLayout.setOnClickListener {
                try {
                    // toInt throws NumberFormatException for an order number that is not a plain
                    // integer, or one above Int range. The catch turns that into a toast built
                    // from two network-error strings.
                    val intent = PaymentHomeActivity.getIntent(this, orderNo.toInt())
                    startActivity(intent)
                } catch (e: Exception) {
                    val txt =
                        getString(R.string.networkError_noApi1) + getString(R.string.networkError_noApi2)
                    Toast.makeText(this@HsrOrderDetailActivity, txt, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // When payment is not allowed, the button turns grey and a tap on it only shows the
            // can_not_pay toast.
            binding.orderBtn.background = ContextCompat.getDrawable(context(), R.drawable.bg_d6d6d6_radius_4dp)
            binding.orderBtn.setOnClickListener {
                Toast.makeText(
                    this@HsrOrderDetailActivity, getString(R.string.can_not_pay),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A null salesInfo leaves the company, sales-name and phone views as the layout defines them.
     * The remark and contact button are still set below.
     */
    private fun setSalesInfo(salesInfo: SalesInfo?, isContactUsVisible: Boolean) {
        if (salesInfo != null) {
            // Each field is shown only when it is non-null and non-empty, and hidden otherwise.
            if (salesInfo.companyName.isNotNullAndNotEmpty()) {
                binding.companyName.show()
                binding.companyName.text = salesInfo.companyName
            } else {
                binding.companyName.gone()
            }

            if (salesInfo.companyAddress.isNotNullAndNotEmpty()) {
                binding.companyAddress.show()
                binding.companyAddress.text = salesInfo.companyAddress
            } else {
                binding.companyAddress.gone()
            }

            if (salesInfo.salesName.isNotNullAndNotEmpty()) {
                binding.salesName.show()
                binding.salesName.text = getString(
                    R.string.sales_man_online_add_name2,
                    salesInfo.salesName
                )
            } else {
                binding.salesName.gone()
            }

            // A null phone skips this block, so the phone view keeps its layout state.
            salesInfo.salesPhone?.let { phoneNumber ->
                var ext = ""
                // A non-empty extension is appended after the number. For example, salesExt "12"
                // adds " #12", so the line reads label, coloured number, " #12".
                if (salesInfo.salesExt.isNullOrEmpty()) {
                    ext = ""
                } else {
                    ext = " #" + salesInfo.salesExt
                }
                val phone = getString(
                    R.string.sales_phone
                ) + " <font color='#84329B'>" + phoneNumber + "</font>" + ext
                binding.salesPhone.show()
                // The phone text holds a font tag, so it goes through setHtml to render the
                // colour.
                binding.salesPhone.setHtml(phone)
                binding.salesPhone.setOnClickListener {
                    // Only the bare number is dialled; the extension is display-only.
                    openDialer(phoneNumber)
                }
            }
        }

        // Without a token, the remark comes from the server and the contact button depends on
        // isContactUsVisible. With a token, a fixed remark is shown and the contact button is
        // always hidden.
        if (paxToken.isEmpty()) {
            // Only an exact empty string keeps the current text. A null salesInfo or null remark
            // is not equal to "", so the text is set to null.
            if (salesInfo?.salesRemark != "") {
                binding.salesRemark.text = salesInfo?.salesRemark
            }
            if (isContactUsVisible) {
                binding.contactUs.show()
                binding.contactUs.setOnCantQuicklyClickListener {
                    showMemberOrderDetailCustomerServiceBottomSheetFragment()
                }
            } else {
                binding.contactUs.gone()
            }
        } else {
            binding.salesRemark.text = getString(R.string.sales_remark)
            binding.contactUs.gone()
        }
    }

    /**
     * Looks up the sheet by tag and returns early if it is already added, so a repeated tap does
     * not stack a second sheet.
     */
    private fun showMemberOrderDetailCustomerServiceBottomSheetFragment() {
        val fragmentTag = "MemberOrderDetailCustomerServiceBottomSheet"
        val foundFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (foundFragment != null && foundFragment.isAdded) return

        val fragment = MemberOrderDetailCustomerServiceBottomSheetFragment.newInstance(orderNo)
        fragment.setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
            // The success message appears in a dialog whose single confirm button closes it.
            override fun onQuestionResultSuccess(message: String) {
                ColaDialog(context()).apply {
                    setContent(message)
                    setCenterButtonText(getString(R.string.confirm))
                    setCenterButtonClickListener { dismissDialog() }
                    showDialog()
                }
            }
        })
        fragment.show(supportFragmentManager, fragmentTag)
    }

    private fun openDialer(salesPhone: String) {
        DialerHelper.openDialer(this, salesPhone)
    }

    /**
     * Adds one card per list entry, showing passenger, ticket type, class, stations, date, times
     * and train number. A null or empty list hides the container.
     */
    private fun setHsrTicketInfo(hsrTrainList: List<HsrTrainPaxDetail>?) {
        if (hsrTrainList.isNotNullAndNotEmpty()) {
            binding.ticketLayout.show()
            binding.ticketLayout.removeAllViews()
            // The isNotNullAndNotEmpty check above is what allows `!!` here.
            for (hsrTrainPaxDetail in hsrTrainList!!) {
                val mealView = View.inflate(this, R.layout.item_hsr_order_ticket_card_style, null)
                val mealItemBinding = ItemHsrOrderTicketBinding.bind(mealView)
                mealItemBinding.passengerName.text = hsrTrainPaxDetail.passengerName
                mealItemBinding.ticketType.text = hsrTrainPaxDetail.ticketType
                mealItemBinding.className.text = hsrTrainPaxDetail.className
                mealItemBinding.departureStation.text = hsrTrainPaxDetail.departureStation
                mealItemBinding.destinationStation.text = hsrTrainPaxDetail.destinationStation
                mealItemBinding.date.text = hsrTrainPaxDetail.startDate
                mealItemBinding.startTime.text = hsrTrainPaxDetail.startTime
                mealItemBinding.endTime.text = hsrTrainPaxDetail.endTime
                mealItemBinding.trainNo.text = hsrTrainPaxDetail.trainNo

                binding.ticketLayout.addView(mealView)
            }
        } else {
            binding.ticketLayout.gone()
        }
    }

    /**
     * Builds a two-level breakdown. Each price type adds a titled block, and each entry in its
     * priceDetail adds a row with name, calculation text and total.
     */
    private fun setPriceInfo(priceDetailList: List<HsrOrderPriceType>?) {
        if (priceDetailList.isNullOrEmpty().not()) {
            binding.priceDetailClickLayout.show()
            for (priceDetailItem in priceDetailList!!) {
                val priceView = View.inflate(this, R.layout.item_hsr_price_detail_field, null)
                val priceItemBinding = ItemHsrPriceDetailFieldBinding.bind(priceView)
                priceItemBinding.title.text = priceDetailItem.title
                // Clears the inner container of the freshly inflated block before adding its rows.
                priceItemBinding.priceLayout.removeAllViews()
                for (priceSubItemList in priceDetailItem.priceDetail) {
                    val priceSubView =
                        View.inflate(this, R.layout.item_hsr_order_confirm_price_detail, null)
                    val priceSubItemViewBinding = ItemHsrOrderConfirmPriceDetailBinding.bind(priceSubView)
                    priceSubItemViewBinding.totalPrice.text = priceSubItemList.totalPrice
                    priceSubItemViewBinding.priceDetail.text = priceSubItemList.calculatePrice
                    priceSubItemViewBinding.ticketTitle.text = priceSubItemList.name
                    priceItemBinding.priceLayout.addView(priceSubView)
                }
                binding.priceDetailLayout.addView(priceView)
            }
        } else {
            binding.priceDetailClickLayout.gone()
        }
        // The toggle is wired in both branches, so when the list is empty a hidden header still
        // holds a listener.
        setLayoutShow(
            binding.priceDetailClickLayout,
            binding.priceDetailLayout,
            binding.priceDetailArrow
        )
    }

    /**
     * A null remark hides the whole section. Otherwise the title is set, the toggle is wired and
     * one title/description row is added per entry in list.
     */
    private fun setChangeTicketRemarkLayout(changeTicketRemark: HsrChangeTicketRemark?) {
        if (changeTicketRemark != null) {
            binding.changeTicketRemarkClickLayout.show()
            binding.changeTicketTitle.text = changeTicketRemark.title
            setLayoutShow(
                binding.changeTicketRemarkClickLayout,
                binding.changeTicketDetailLayout,
                binding.changeTicketRemarkArrow
            )
            for (hsrChangeTicketContent in changeTicketRemark.list) {
                val view = View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val detailBinding = ItemHsrOrderDetailFieldBinding.bind(view)
                detailBinding.title.text = hsrChangeTicketContent.title
                detailBinding.description.text = hsrChangeTicketContent.description
                binding.changeTicketDetailLayout.addView(view)
            }
        } else {
            binding.changeTicketRemarkClickLayout.gone()
        }
    }

    /**
     * Each call keeps its own expanded flag, captured by the listener and starting at false. The
     * first tap shows the detail with the close arrow, the second hides it with the expand arrow,
     * and so on. Calling again on the same header replaces the listener and resets the flag.
     */
    private fun setLayoutShow(layout: LinearLayout, expendLayout: LinearLayout, arrow: ImageView) {
        var layoutIsShow = false
        layout.setOnClickListener {
            if (layoutIsShow) {
                expendLayout.gone()
                arrow.setImageResource(R.mipmap.arrow_filter_more_expand)
            } else {
                expendLayout.show()
                arrow.setImageResource(R.mipmap.arrow_filter_more_close)
            }
            layoutIsShow = !layoutIsShow
        }
    }

    /**
     * Rebuilds the order-info rows from scratch. A null or empty list hides the container.
     */
    private fun setOrderInfo(orderInfoList: List<HotelOrderDetailOrderInfo>?) {
        if (orderInfoList.isNullOrEmpty().not()) {
            binding.orderInfoLayout.removeAllViews()
            binding.orderInfoLayout.show()
            for (orderInfo in orderInfoList!!) {
                val view = View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val detailBinding = ItemHsrOrderDetailFieldBinding.bind(view)
                detailBinding.title.text = orderInfo.title
                orderInfo.contentList?.let {
                    // Items are shown one per line in the same text view. An empty list leaves
                    // the layout's default text.
                    if (it.isNotEmpty()) {
                        // A null text becomes an empty line. For example, "A", null, "B" gives
                        // "A\n\nB".
                        detailBinding.description.text = it.joinToString("\n") { content -> content.text ?: "" }
                    }
                }
                // A row whose title equals this exact literal shows its description in bold; any
                // other title keeps the default style.
                if (orderInfo.title == "主產品摘要") {
                    detailBinding.description.setTypeface(
                        Typeface.DEFAULT,
                        Typeface.BOLD
                    )
                }
                binding.orderInfoLayout.addView(view)
            }
        } else {
            binding.orderInfoLayout.gone()
        }
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * Shows the error overlay in API_FAIL mode with a reload hook, then toasts the message only if
     * it is non-empty.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        // An empty click listener makes the overlay clickable, so it consumes taps instead of
        // passing them to the views behind it.
        binding.errorView.setOnClickListener { }
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        if (alertMsg.isNotEmpty()) {
            Toast.makeText(this, alertMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same overlay set-up as onApiFail but in NO_INTERNET mode, and without a toast.
     */
    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setOnClickListener { }
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    /**
     * Called from the error view's reload hook. It shows the progress bar, then sends the same
     * request built in onCreate again.
     */
    override fun onReLoad() {
        showProgressBar()
        presenter.getOrderDetail(orderDetailRequest)
    }

    private fun getOrderDetail() {
        presenter.getOrderDetail(orderDetailRequest)
    }

    /**
     * The keys carry the class name as a suffix. getIntent is the only shown place that writes
     * them, and onCreate reads them.
     */
    companion object {
        private const val ORDER_NO = "orderNo_HsrOrderDetailActivity"
        private const val PAX_TOKEN = "paxToken_HsrOrderDetailActivity"

        fun getIntent(context: Context, orderNo: String, paxToken: String?): Intent {
            val intent = Intent(context, HsrOrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            // The token may be null here; onCreate turns a null token into an empty string.
            intent.putExtra(PAX_TOKEN, paxToken)
            return intent
        }
    }
}
