/*
 * Shows one hotel order's details, with optional high-speed-rail tickets, and drives the order's
 * payment, e-ticket, link and contact actions. onCreate reads the order number and optional pax
 * token from the Intent, builds one MemberOrderDetailRequest and hands it to
 * HotelOrderDetailPresenter. The response arrives in onBindOrderDetail, which passes each part of
 * OrderDetailInfo to one private set* method per screen section. Each set* method handles its own
 * null or empty input, so a missing part affects only that section. Many sections are collapsible
 * headers that keep their expanded state in a local flag captured by their click listener. The
 * failure callbacks show errorView, whose reload goes back through onReLoad to the same request.
 */
package tw.com.valrovio.ui.hotel.order.detail

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import tw.com.valrovio.R
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailInfo
import tw.com.valrovio.api.response.hotel.HotelOrderDetailOrderInfo
import tw.com.valrovio.api.response.hotel.HotelOrderDetailOrderInfo2
import tw.com.valrovio.api.response.hotel.HotelOrderDetailPassengerInfo
import tw.com.valrovio.api.response.hotel.HotelOrderDetailPriceInfo
import tw.com.valrovio.api.response.hotel.HotelOrderDetailResponse
import tw.com.valrovio.api.response.hotel.HsrTrainPaxDetail
import tw.com.valrovio.api.response.hotel.OrderDetailInfo
import tw.com.valrovio.api.response.hotel.Payment
import tw.com.valrovio.api.response.hotel.SalesInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelOrderDetailBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailOrderInfoBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailOrderInfoContentBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailOtherInfoBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPaymentListBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPriceNoteBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessRoomBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessRoomCustomerBinding
import tw.com.valrovio.databinding.ItemHsrOrderTicketBinding
import tw.com.valrovio.databinding.ItemMemberLinkItemBinding
import tw.com.valrovio.databinding.ItemOrderSuccessPriceDetailTitleBoldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.MemberOrderLinkItem
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.DialerHelper
import tw.com.valrovio.util.Navigator

/** 訂房訂單詳情 */
class HotelOrderDetailActivity : BaseActivity(), HotelOrderDetailContract.View {

    /**
     * Inflated in onCreate before anything else runs; every set* method writes into this binding,
     * so none may be called before onCreate.
     */
    private lateinit var binding: ActivityHotelOrderDetailBinding
    private lateinit var presenter: HotelOrderDetailPresenter
    /**
     * Filled from the required ORDER_NO extra. It is later converted to Int to open payment and
     * passed as-is to the e-ticket list and the customer-service sheet.
     */
    private var orderNo: String = ""
    /**
     * Holds "" when the extra is missing or null. setSalesInfo uses its emptiness to choose
     * between the remark and contact-us path and the fixed remark text.
     */
    private var paxToken: String = ""
    /**
     * Built once in onCreate and reused by onLoginSuccess and every reload, so retries always ask
     * for the same order number.
     */
    private lateinit var orderDetailRequest: MemberOrderDetailRequest

    companion object {
        /**
         * Both keys end with the class name. getIntent and onCreate must use these same constants
         * for the extras to round-trip.
         */
        private const val ORDER_NO = "orderNo_HotelOrderDetailActivity"
        private const val PAX_TOKEN = "paxToken_HotelOrderDetailActivity"
        /**
         * paxToken may be null. A null is stored as a null String extra, and onCreate reads it
         * back as "".
         */
        fun getIntent(context: Context, orderNo: String, paxToken: String?): Intent {
            return Intent(context, HotelOrderDetailActivity::class.java).apply {
                putExtra(ORDER_NO, orderNo)
                putExtra(PAX_TOKEN, paxToken)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = HotelOrderDetailPresenter(lifecycleScope, this)

        // The !! requires the ORDER_NO extra. Starting this activity without going through
        // getIntent, or with a missing order number, throws a NullPointerException here.
        orderNo = intent.getStringExtra(ORDER_NO)!!
        paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""
        orderDetailRequest = MemberOrderDetailRequest(orderNo)

        // Turning on CHANGING lets both containers animate their own bounds when the toggle
        // listeners below expand or collapse child sections. This assumes both layouts already
        // carry a LayoutTransition.
        binding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.priceLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)


        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // Starts the first load. The result comes back through onBindOrderDetail, onApiFail or
        // onNetWorkError.
        getOrderDetail()
    }

    /**
     * After a successful login, shows the progress bar and sends the same stored request again.
     * Each of the three result callbacks hides the progress bar.
     */
    override fun onLoginSuccess() {
        showProgressBar()
        presenter.getOrderDetail(orderDetailRequest)
    }

    /**
     * Fills every section in a fixed order from response.orderDetailInfo. The setters are
     * independent of one another, except that setPriceInfoDetail reads orderReceived through
     * priceInfo. The progress bar is hidden only after all setters have returned.
     */
    override fun onBindOrderDetail(response: HotelOrderDetailResponse) {

        val orderDetailInfo = response.orderDetailInfo
        // The image layout and the main title are shown or hidden together, keyed on the title
        // alone.
        if (orderDetailInfo.mainTitle.isNullOrEmpty()) {
            binding.imageViewLayout.gone()
            binding.mainTitle.gone()
        } else {
            binding.imageViewLayout.show()
            binding.mainTitle.show()
            binding.mainTitle.text = orderDetailInfo.mainTitle
        }

        // There is no else branch. An empty subtitle leaves note with whatever visibility and text
        // it already had.
        if (!orderDetailInfo.subTitle.isNullOrEmpty()) {
            binding.note.text = orderDetailInfo.subTitle
            binding.note.show()
        }

        binding.orderNoTextView.text = getString(R.string.order_no_add_no, orderDetailInfo.orderNo)
        // When paidStatus is null, orderStatus is not touched. Otherwise HotelUtil colors it from
        // the status.
        orderDetailInfo.paidStatus?.let {
            HotelUtil().setOrderStatusColor(it, binding.orderStatus)
        }

        // promoRemark is read without a null check. Only its emptiness decides whether the remark
        // row is shown.
        if (orderDetailInfo.promoRemark.isEmpty()) {
            binding.promoRemark.gone()
        } else {
            binding.promoRemark.show()
            binding.promoRemark.text = orderDetailInfo.promoRemark
        }

        setLinkListLayout(orderDetailInfo.linkList)
        setAtmInfo(orderDetailInfo)
        setCheckInTokenLayout(orderDetailInfo)
        setHotelRoomInfo(orderDetailInfo.hotelInfo, orderDetailInfo.orderInfoList)
        setHsrOrderInfo(orderDetailInfo.hsrTrainList)
        setBuyerInfo(orderDetailInfo.buyerInfo)
        setPassengerInfo(orderDetailInfo.passengerInfo)
        setOtherInfo(orderDetailInfo.orderInfoList2)
        setETicket(orderDetailInfo.eTicketMark)
        setReceiverInfo(orderDetailInfo)
        setPriceInfo(orderDetailInfo.priceInfo)
        // The safe call passes null when priceInfo is null, so the paid-amount breakdown is then
        // skipped.
        setPriceInfoDetail(orderDetailInfo.priceInfo?.orderReceived, orderDetailInfo.paymentList)
        setSalesInfo(orderDetailInfo.salesInfo, orderDetailInfo.isContactUsVisible)


        // When payment is allowed, the button gets the highlighted drawable and a click listener.
        // The else branch only changes the background and sets no listener.
        if (orderDetailInfo.allowPaidMark) {
            binding.orderBtn.background =
                ContextCompat.getDrawable(
                    context(),
                    R.drawable.special_bg_9a56d3
                )
            binding.orderBtn.setOnClickListener {
                try {
                    // orderNo.toInt() throws for non-numeric text or for values outside the Int
                    // range. For example, "12345" opens payment with 12345, while "A12" throws.
                    // The catch then shows a toast made of two network-error strings joined by a
                    // full-width comma. Any failure inside startActivity ends up at the same
                    // toast.
                    startActivity(PaymentHomeActivity.getIntent(this, orderNo.toInt()))
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        "${getString(R.string.networkError_noApi1)}，${getString(R.string.networkError_noApi2)}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            binding.orderBtn.setBackgroundColor(Color.parseColor("#D6D6D6"))
        }
        hideProgressBar()
    }

    /**
     * alertMsg is not displayed. The error view switches to API_FAIL mode, and the empty click
     * listener makes it consume taps so they don't reach the views beneath it.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setOnClickListener { }
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        // Reload goes through onReLoad, so the progress bar is shown again before the request is
        // re-sent.
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Same flow as onApiFail, but in NO_INTERNET mode.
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
        hideProgressBar()
    }


    /**
     * Re-sends the stored request with the progress bar shown. The result again lands in one of
     * the three callbacks.
     */
    override fun onReLoad() {
        showProgressBar()
        getOrderDetail()
    }


    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.invisible()
    }


    /**
     * The container is cleared before it is rebuilt, so binding the response again does not
     * duplicate chips. Each chip is inflated against flexBox with attachToRoot false so it takes
     * flexBox's layout params, then added explicitly. A tap opens whatever Intent Navigator builds
     * from the item's linkType and linkValue.
     */
    private fun setLinkListLayout(linkList: List<MemberOrderLinkItem>) {
        if (linkList.isNotEmpty()) {
            binding.flexBox.show()
            binding.flexBox.removeAllViews()
            val inflater = context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            linkList.forEach { item ->
                val linkBinding = ItemMemberLinkItemBinding.bind(
                    inflater.inflate(R.layout.item_member_link_item, binding.flexBox, false)
                )
                // Glide.with(this) ties the icon request to this activity's lifecycle.
                Glide.with(this).load(item.icon).into(linkBinding.image)
                linkBinding.text.text = item.linkName
                linkBinding.root.setOnClickListener {
                    startActivity(Navigator.getIntent(this, item.linkType, item.linkValue))
                }
                binding.flexBox.addView(linkBinding.root)
            }
        } else {
            binding.flexBox.gone()
        }
    }

    /**
     * The single entry point for loading. onLoginSuccess and onReLoad re-send the same request.
     */
    private fun getOrderDetail() {
        presenter.getOrderDetail(orderDetailRequest)
    }

    /**
     * When eTicketMark is true, tapping the row opens the e-ticket list for this order number.
     * Otherwise the row is hidden.
     */
    private fun setETicket(eTicketMark: Boolean) {
        if (eTicketMark) {
            binding.eTicketLayout.show()
            binding.eTicketLayout.setOnClickListener {
                startActivity(ETicketListActivity.getIntentFromMemberOrderList(this, orderNo))
            }
        } else {
            binding.eTicketLayout.gone()
        }
    }

    /**
     * otherInfoLayout is shown even when the list is null or empty, in which case it stays an
     * empty container. Each entry becomes a title row followed by its content lines. A null
     * contentList gives a title with no lines.
     */
    private fun setOtherInfo(orderInfoList2: List<HotelOrderDetailOrderInfo2>?) {
        binding.otherInfoLayout.removeAllViews()
        binding.otherInfoLayout.show()
        orderInfoList2?.forEach { hotelOrderDetailOrderInfo2 ->
            val itemBinding = ItemHotelOrderDetailOtherInfoBinding.bind(
                View.inflate(this, R.layout.item_hotel_order_detail_other_info, null)
            )
            itemBinding.title.text = hotelOrderDetailOrderInfo2.title
            itemBinding.otherInfoDetailLayout.removeAllViews()
            hotelOrderDetailOrderInfo2.contentList?.forEach {
                val contentItemBinding =
                    ItemHotelOrderDetailOrderInfoContentBinding.bind(
                        View.inflate(
                            this,
                            R.layout.item_hotel_order_detail_order_info_content,
                            null
                        )
                    )
                contentItemBinding.content.text = it.text
                // Only content whose type exactly equals the literal 強調 gets the fixed color and
                // size. getDimension returns pixels, which is why COMPLEX_UNIT_PX is used:
                // otherwise the value would be scaled twice.
                if (it.type == "強調") {
                    contentItemBinding.content.setTextColor(Color.parseColor("#fc4c02"))
                    contentItemBinding.content.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_12_pt_to_sp)
                    )
                }
                itemBinding.otherInfoDetailLayout.addView(contentItemBinding.root)
            }
            // Each item gets its own flag captured by its own listener, so items toggle
            // independently. The first tap takes the show branch.
            var isVisible = false
            itemBinding.root.setOnClickListener {
                if (isVisible) {
                    itemBinding.arrow.setImageResource(R.mipmap.arrow_filter_more_expand)
                    itemBinding.otherInfoDetailLayout.gone()
                } else {
                    itemBinding.otherInfoDetailLayout.show()
                    itemBinding.arrow.setImageResource(R.mipmap.arrow_filter_more_close)
                }
                isVisible = !isVisible
            }
            binding.otherInfoLayout.addView(itemBinding.root)
        }
    }

    /**
     * Runs only when atmMark is true. There is no else branch, so atmLayout keeps its layout-file
     * visibility when atmMark is false.
     */
    private fun setAtmInfo(orderDetailInfo: OrderDetailInfo) {
        if (orderDetailInfo.atmMark) {
            binding.atmLayout.show()
            binding.atmBankNo.text = orderDetailInfo.atmBankNo
            binding.account.text = orderDetailInfo.atmVirtualAccount
            // Copies the virtual account number, not the bank code, to the clipboard under the
            // copy_account label, then confirms with a toast.
            binding.copy.setOnClickListener {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        getString(R.string.copy_account),
                        orderDetailInfo.atmVirtualAccount
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.remittance_account_copy_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The receipt header is always shown and starts with its flag set to collapsed. Setting a
     * TextView's text to null shows empty text, so missing invoice or receiver fields appear blank
     * rather than being hidden.
     */
    private fun setReceiverInfo(orderDetailInfo: OrderDetailInfo) {
        binding.receiptLayout.show()
        var isExpand = false
        binding.receiptLayout.setOnClickListener {
            if (isExpand) {
                binding.receiveLayout.gone()
                binding.receiptArrow.setImageResource(R.mipmap.arrow_filter_more_expand)
            } else {
                binding.receiveLayout.show()
                binding.receiptArrow.setImageResource(R.mipmap.arrow_filter_more_close)
            }
            isExpand = !isExpand
        }
        binding.invoiceId.text = orderDetailInfo.invoiceId
        binding.invoiceTitle.text = orderDetailInfo.invoiceTitle
        binding.receiver.text = orderDetailInfo.receiverInfo
        binding.mailAddress.text = orderDetailInfo.mailAddressInfo
    }

    /**
     * For each field, null hides its view. A non-null value only sets the text and never calls
     * show(), so those views rely on the visibility they already have. When salesInfo is null,
     * this whole block is skipped.
     */
    private fun setSalesInfo(salesInfo: SalesInfo?, isContactUsVisible: Boolean) {
        salesInfo?.let {
            if (salesInfo.companyName == null) binding.companyNameTextView.gone() else binding.companyNameTextView.text =
                salesInfo.companyName

            if (salesInfo.companyAddress == null) binding.companyAddressTextView.gone() else binding.companyAddressTextView.text =
                salesInfo.companyAddress

            if (salesInfo.salesPhone == null) {
                binding.salesPhoneTextView.gone()
            } else {
                // The extension suffix is added only when salesExt is non-empty. For example,
                // phone 0212345678 with ext 56 renders the sales_phone label, then the number
                // wrapped in a font tag, then " #56". With no extension, nothing follows the
                // number.
                val ext = if (salesInfo.salesExt.isNullOrEmpty()) "" else " #${salesInfo.salesExt}"
                val phone =
                    getString(R.string.sales_phone) + " <font color='#84329B'>${salesInfo.salesPhone}</font>$ext"
                binding.salesPhoneTextView.setHtml(phone)
                binding.salesPhoneTextView.setOnClickListener {
                    // The dialer receives the raw salesExt, which may be null or empty, alongside
                    // the phone number.
                    DialerHelper.openDialer(this, salesInfo.salesPhone, salesInfo.salesExt)
                }
            }


            if (salesInfo.salesName == null) binding.salesNameTextView.gone() else binding.salesNameTextView.text =
                getString(R.string.sales_man_online_add_name, salesInfo.salesName)
        }
        // With no pax token, the remark is set unless it is exactly "". A null salesInfo makes the
        // comparison true, so the remark text is set to null and shows empty. Contact-us follows
        // isContactUsVisible. With a pax token, a fixed remark string is shown and contact-us is
        // hidden.
        if (paxToken.isEmpty()) {
            if (salesInfo?.salesRemark != "") binding.salesRemark.text =
                salesInfo?.salesRemark

            if (isContactUsVisible) {
                binding.contactUs.show()
                // The listener is attached through setOnCantQuicklyClickListener rather than a
                // plain click listener.
                binding.contactUs.setOnCantQuicklyClickListener {
                    showMemberOrderDetailCustomerServiceBottomSheetFragment()
                }
            } else binding.contactUs.gone()
        } else {
            binding.salesRemark.text = getString(R.string.sales_remark)
            binding.contactUs.gone()
        }
    }

    /**
     * Looks up the bottom sheet by the same tag that show() uses below. If a sheet with that tag
     * is already added, it returns, so taps cannot stack a second sheet.
     */
    private fun showMemberOrderDetailCustomerServiceBottomSheetFragment() {
        val customerServiceBottomSheetFragment = supportFragmentManager.findFragmentByTag(
            "MemberOrderDetailCustomerServiceBottomSheet"
        )
        if (customerServiceBottomSheetFragment?.isAdded == true) return
        val bottomSheetFragment = MemberOrderDetailCustomerServiceBottomSheetFragment
            .newInstance(orderNo)
        bottomSheetFragment.setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
            // A successful question submission shows the returned message in a ColaDialog whose
            // single confirm button dismisses it.
            override fun onQuestionResultSuccess(message: String) {
                ColaDialog(context()).apply {
                    setContent(message)
                    setCenterButtonText(getString(R.string.confirm))
                    setCenterButtonClickListener {
                        dismissDialog()
                    }
                    showDialog()
                }
            }
        })
        bottomSheetFragment.show(supportFragmentManager, "MemberOrderDetailCustomerServiceBottomSheet")
    }


    /**
     * An empty or null list hides the section. Otherwise the ticket rows are cleared and rebuilt,
     * one row per passenger-train entry, added with the default params of hsrTicketLinearLayout.
     */
    private fun setHsrOrderInfo(hsrTrainList: List<HsrTrainPaxDetail>?) {
        if (hsrTrainList.isNullOrEmpty()) {
            binding.hsrOrderInfoLayout.gone()
        } else {
            binding.hsrOrderInfoLayout.show()
            binding.hsrTicketLinearLayout.removeAllViews()
            hsrTrainList.forEach { hsr ->
                val view = View.inflate(this, R.layout.item_hsr_order_ticket, null)
                val hsrBinding = ItemHsrOrderTicketBinding.bind(view)
                hsrBinding.date.text = hsr.startDate
                hsrBinding.className.text = hsr.className
                hsrBinding.startTime.text = hsr.startTime
                hsrBinding.endTime.text = hsr.endTime
                hsrBinding.departureStation.text = hsr.departureStation
                hsrBinding.destinationStation.text = hsr.destinationStation
                hsrBinding.className.text = hsr.className
                hsrBinding.ticketType.text = hsr.ticketType
                hsrBinding.trainNo.text = hsr.trainNo
                hsrBinding.passengerName.text = hsr.passengerName
                binding.hsrTicketLinearLayout.addView(view)
            }
        }
        // The toggle listener is registered in both cases, including when the section was just
        // hidden.
        var isVisible = false
        binding.hsrOrderInfoLayout.setOnClickListener {
            if (isVisible) {
                binding.hsrTicketLinearLayout.gone()
                binding.hsrOrderArrow.setImageResource(R.mipmap.arrow_filter_more_expand)
            } else {
                binding.hsrTicketLinearLayout.show()
                binding.hsrOrderArrow.setImageResource(R.mipmap.arrow_filter_more_close)
            }
            isVisible = !isVisible
        }
    }

    /**
     * The buyer header is always shown. A null buyerInfo gives empty text, and the first tap takes
     * the show branch.
     */
    private fun setBuyerInfo(buyerInfo: String?) {
        binding.buyerInfoTextView.text = buyerInfo
        var isVisible = false
        binding.buyerInfoLayout.show()
        binding.buyerInfoLayout.setOnClickListener {
            if (isVisible) {
                binding.buyerInfoTextView.gone()
                binding.buyerArrow.setImageResource(R.mipmap.arrow_filter_more_expand)
            } else {
                binding.buyerInfoTextView.show()
                binding.buyerArrow.setImageResource(R.mipmap.arrow_filter_more_close)
            }
            isVisible = !isVisible
        }

    }

    /**
     * A null priceInfo hides the whole price block. Otherwise the retail total, received amount
     * and balance are set as given, with no formatting applied here.
     */
    private fun setPriceInfo(priceInfo: HotelOrderDetailPriceInfo?) {
        if (priceInfo != null){
        binding.priceLayout.show()
        binding.salePrice.text = priceInfo.retailTotal
        binding.priceIsPaid.text = priceInfo.orderReceived
        binding.totalPriceUnPaid.text = priceInfo.orderBalance
        // priceDetail only tests whether any entry has both a non-empty price and a non-empty
        // title. When one does, every entry is inflated, including entries with empty fields. For
        // example, [("", "100"), ("Room", "200")] matches the second entry, and both rows are
        // drawn. If no entry qualifies, the arrow, rows and expand listener are all skipped.
        val priceDetail =
            priceInfo.priceList?.firstOrNull { !it.price.isNullOrEmpty() && !it.title.isNullOrEmpty() }
        if (priceDetail != null){
            binding.priceExpandArrow.show()
            binding.priceDetailLayout.removeAllViews()
            priceInfo.priceList.forEach {
                // attachToRoot true adds each row to priceDetailLayout directly, so no addView
                // follows.
                val priceNoteBinding = ItemHotelOrderDetailPriceNoteBinding.inflate(
                    layoutInflater,
                    binding.priceDetailLayout,
                    true
                )
                priceNoteBinding.title.text = it.title
                priceNoteBinding.price.text = it.price
            }
            var isExpand = false
            // The expand listener sits on expandLayout, not on priceDetailLayout, so the header
            // stays tappable while the details are collapsed.
            binding.expandLayout.setOnClickListener {
                if (isExpand){
                    binding.priceExpandArrow.setImageResource(R.mipmap.arrow_filter_more_expand)
                    binding.priceDetailLayout.gone()
                }else{
                    binding.priceExpandArrow.setImageResource(R.mipmap.arrow_filter_more_close)
                    binding.priceDetailLayout.show()
                }
                isExpand = !isExpand
            }
        }

        // Discount rows are rebuilt only when the list is non-empty. There is no else branch, so
        // priceDiscountLayout keeps its prior visibility otherwise.
        if (priceInfo.discountList.isNotNullAndNotEmpty()){
            binding.priceDiscountLayout.show()
            binding.priceDiscountLayout.removeAllViews()
            priceInfo.discountList?.forEach {
                val discountBinding = ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(layoutInflater, binding.priceDiscountLayout, true)
                discountBinding.discountTitle.text = it.title
                discountBinding.discountPrice.text = it.price
            }
        }
        }else{
            binding.priceLayout.gone()

        }
    }
    /**
     * The paid-amount breakdown appears only when orderReceived is non-empty, is not exactly "$0",
     * and the payment list is non-empty. For example, "$0" skips it, while "$1,200", "0" and
     * "$0.00" all pass the string check.
     */
    private fun setPriceInfoDetail(orderReceived: String?, paymentList: List<Payment>?){
        if (!orderReceived.isNullOrEmpty() && orderReceived != "$0"&& !paymentList.isNullOrEmpty()){
            var isExpand = false
            binding.priceIsPaidExpandArrow.show()
            binding.priceIsPaidLayout.setOnClickListener {
                if (isExpand){
                    binding.paymentDetailLayout.gone()
                    binding.priceIsPaidExpandArrow.setImageResource(R.mipmap.arrow_filter_more_expand)
                }else{
                    binding.paymentDetailLayout.show()
                    binding.priceIsPaidExpandArrow.setImageResource(R.mipmap.arrow_filter_more_close)
                }
                isExpand = !isExpand
            }
            binding.paymentDetailLayout.removeAllViews()
            // Each payment row hides every optional line whose value is null or empty, so a
            // payment with only payBy shows just its title. authorityCode is written into the
            // atmAccount row.
            paymentList.forEach { payment ->
                val itemBinding = ItemHotelOrderDetailPaymentListBinding.bind(View.inflate(this, R.layout.item_hotel_order_detail_payment_list, null))
                itemBinding.paymentTitle.text = payment.payBy
                if (payment.time.isNullOrEmpty()){
                   itemBinding.paidTimeLayout.gone()
                }else{
                    itemBinding.paidTimeLayout.show()
                    itemBinding.paidTime.text = payment.time
                }
                if (payment.amount.isNullOrEmpty()){
                    itemBinding.paidAmountLayout.gone()
                }else{
                    itemBinding.paidAmountLayout.show()
                    itemBinding.paidAmount.text = payment.amount
                }
                if (payment.memo.isNullOrEmpty()){
                    itemBinding.paidMethodLayout.gone()
                }else{
                    itemBinding.paidMethodLayout.show()
                    itemBinding.paidMethod.text = payment.memo
                }
                if (payment.authorityCode.isNullOrEmpty()){
                    itemBinding.atmAccountLayout.gone()
                }else{
                    itemBinding.atmAccountLayout.show()
                    itemBinding.atmAccount.text = payment.authorityCode
                }
                if (payment.invoiceTitle.isNullOrEmpty()){
                    itemBinding.invoiceTitleLayout.gone()
                }else{
                    itemBinding.invoiceTitleLayout.show()
                    itemBinding.invoiceTitle.text = payment.invoiceTitle
                }
                binding.paymentDetailLayout.addView(itemBinding.root)
            }

        }
    }

    /**
     * Converts a room ordinal into Chinese numerals built from string resources plus the literal
     * "十". Index 0 of chineseDigits is "" so trailing zeros vanish. Traced: 3 gives three_chinese,
     * 10 gives "十", 13 gives "十" followed by three_chinese, and 20 gives two_chinese followed by
     * "十". Only 0 through 99 are handled: any other value indexes outside chineseDigits and
     * throws.
     */
    private fun transNumberToChinese(number: Int): String {
        val chineseDigits = listOf(
            "",
            getString(R.string.one_chinese),
            getString(R.string.two_chinese),
            getString(R.string.three_chinese),
            getString(R.string.four_chinese),
            getString(R.string.five_chinese),
            getString(R.string.six_chinese),
            getString(R.string.seven_chinese),
            getString(R.string.eight_chinese),
            getString(R.string.nine_chinese)
        )
        return when {
            number == 0 -> getString(R.string.zero_chinese)
            number < 10 -> chineseDigits[number]
            number < 20 -> "十" + chineseDigits[number % 10]
            else -> chineseDigits[number / 10] + "十" + chineseDigits[number % 10]
        }
    }


    /**
     * Each room gets a title built from its Chinese ordinal (index + 1) and an optional preference
     * text. The preference is added when either bedType or smoking is non-empty, and both values
     * are always formatted into it, even if one of them is empty.
     */
    private fun setPassengerInfo(passengerInfoList: List<HotelOrderDetailPassengerInfo>?) {
        if (passengerInfoList.isNullOrEmpty()) binding.passengerInfoLayout.gone() else {
            binding.passengerInfoLayout.show()
            binding.passengerInfoDetailLayout.removeAllViews()
            passengerInfoList.forEachIndexed { index, passengerInfo ->
                val itemBinding = ItemHotelOrderSuccessRoomBinding.bind(
                    View.inflate(this, R.layout.item_hotel_order_success_room, null)
                )
                val request = if (passengerInfo.bedType.isNotEmpty() || passengerInfo.smoking.isNotEmpty()
                ) {
                    getString(
                        R.string.preference_add_bed_type,
                        passengerInfo.bedType,
                        passengerInfo.smoking
                    )
                } else {
                    ""
                }

                val roomName =
                    getString(R.string.room_add_detail, transNumberToChinese(index + 1), request)
                itemBinding.roomTitle.text = roomName
                itemBinding.leadName.text = passengerInfo.leadPax
                itemBinding.customerLayout.removeAllViews()
                // Inside this lambda, binding names the guest row binding and shadows the
                // activity's binding. Guests are numbered from 1 through number_of_tenant_space.
                passengerInfo.paxList?.forEachIndexed { paxIndex, hotelOrderDetailPax ->
                    val binding = ItemHotelOrderSuccessRoomCustomerBinding.bind(
                        View.inflate(this, R.layout.item_hotel_order_success_room_customer, null)
                    )
                    binding.customer.text =
                        getString(R.string.number_of_tenant_space, paxIndex + 1)
                    binding.name.text = hotelOrderDetailPax.pax
                    itemBinding.customerLayout.addView(binding.root)
                }
                this.binding.passengerInfoDetailLayout.addView(itemBinding.root)
            }
            // One flag covers the whole passenger section: the first tap shows the room list and
            // the next one hides it.
            var isExpand = false
            binding.passengerInfoLayout.setOnClickListener {
                if (isExpand) {
                    binding.passengerInfoDetailLayout.gone()
                    binding.passengerInfoArrow.setImageResource(R.mipmap.arrow_filter_more_expand)

                } else {
                    binding.passengerInfoDetailLayout.show()
                    binding.passengerInfoArrow.setImageResource(R.mipmap.arrow_filter_more_close)
                }
                isExpand = !isExpand
            }
        }
    }

    /**
     * The section is hidden only when both the hotel token and the confirmation number are empty.
     * Otherwise each sub-row is shown or hidden on its own. For example, an empty token with
     * confirmNo "AB1" shows only the confirmation row.
     */
    private fun setCheckInTokenLayout(orderDetailInfo: OrderDetailInfo) {
        val hotelToken = orderDetailInfo.hotelToken
        val confirmNo = orderDetailInfo.confirmNo
        val isHotelTokenEmpty = hotelToken.isNullOrEmpty()
        val isConfirmNoEmpty = confirmNo.isNullOrEmpty()
        if (isHotelTokenEmpty && isConfirmNoEmpty) {
            binding.checkInTokenLayout.gone()
            return
        } else {
            binding.checkInTokenLayout.show()
            if (isHotelTokenEmpty) binding.tokenLayout.gone() else {
                binding.tokenLayout.show()
                binding.hotelToken.text = hotelToken
            }
            if (isConfirmNoEmpty) binding.confirmNoLayout.gone() else {
                binding.confirmNoLayout.show()
                binding.hotelConfirmNo.text = confirmNo
            }
        }

    }

    /**
     * The section is shown when either hotelInfo is present or the order-info list is non-empty.
     * With a null hotelInfo, the name, dates and nights get null text and show blank, and the safe
     * call makes the address check true, which hides the address row.
     */
    private fun setHotelRoomInfo(
        hotelInfo: HotelOrderDetailInfo?,
        orderInfoList: List<HotelOrderDetailOrderInfo>?
    ) {
        if (hotelInfo != null || !orderInfoList.isNullOrEmpty()) {
            binding.orderInfoLayout.show()
        } else {
            binding.orderInfoLayout.gone()
            return
        }
        binding.hotelName.text = hotelInfo?.hotelName
        binding.checkInDate.text = hotelInfo?.checkInDate
        binding.checkOutDate.text = hotelInfo?.checkOutDate
        binding.nights.text = hotelInfo?.nights
        if (hotelInfo?.hotelAddress.isNullOrEmpty())
            binding.addressLayout.gone()
        else {
            binding.addressLayout.show()
            binding.address.text = hotelInfo?.hotelAddress
        }
        binding.orderInfoDetailLayout.removeAllViews()
        orderInfoList?.forEach { orderInfo ->
            val itemBinding =
                ItemHotelOrderDetailOrderInfoBinding.bind(
                    View.inflate(this, R.layout.item_hotel_order_detail_order_info, null)
                )
            itemBinding.title.text = orderInfo.title
            itemBinding.contentLayout.removeAllViews()
            // Unlike setOtherInfo, the !! here requires every entry to have a non-null
            // contentList; a null one throws a NullPointerException. The 強調 styling rule matches
            // the one in setOtherInfo.
            orderInfo.contentList!!.forEach {
                val contentItemBinding =
                    ItemHotelOrderDetailOrderInfoContentBinding.bind(
                        View.inflate(
                            this,
                            R.layout.item_hotel_order_detail_order_info_content,
                            null
                        )
                    )
                contentItemBinding.content.text = it.text
                if (it.type == "強調") {
                    contentItemBinding.content.setTextColor(Color.parseColor("#fc4c02"))
                    contentItemBinding.content.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_12_pt_to_sp)
                    )
                }
                itemBinding.contentLayout.addView(contentItemBinding.root)
            }
            binding.orderInfoDetailLayout.addView(itemBinding.root)
        }
    }
}
