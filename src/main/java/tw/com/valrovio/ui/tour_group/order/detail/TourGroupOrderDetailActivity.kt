/*
 * Shows the detail screen for one tour-group order. It reads the order number and an optional pax
 * token from its launch intent, asks the presenter for the order, and fills every section from the
 * single TourGroupOrderDetail passed to onBindOrderDetail. Error callbacks show a retry view that
 * runs the whole load again. The instruction button loads its data lazily and caches the result in
 * activity fields, and getOrderDetail clears that cache. Most sections hide themselves when their
 * data is null or empty, and the collapsible ones get their toggle listeners through
 * setClickTransition.
 */
package tw.com.valrovio.ui.tour_group.order.detail

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import tw.com.valrovio.R
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.AddOnItem
import tw.com.valrovio.api.response.tour_group.ContentPrice
import tw.com.valrovio.api.response.tour_group.Invoice
import tw.com.valrovio.api.response.tour_group.SalesDetail
import tw.com.valrovio.api.response.tour_group.TourGroupInstructionResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetail
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailIsPaidPrice
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailPassenger
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailPrice
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailPriceItem
import tw.com.valrovio.api.response.tour_group.TourGroupOrderProduct
import tw.com.valrovio.api.response.tour_group.TourGroupProductItem
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalLeftAndRightTextViewBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextView160DpWidthBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPaymentListBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemMemberLinkItemBinding
import tw.com.valrovio.databinding.ItemTourGroupDetailPassengerBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceDetailBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.tour_group.order.instruction.TourGroupInstructionActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.util.DialerHelper
import tw.com.valrovio.util.FileManager
import tw.com.valrovio.util.Navigator

/**
 * Acts as the View half of the contract: the presenter, built with lifecycleScope and this
 * activity, answers each request through one of the on… callbacks below.
 */
class TourGroupOrderDetailActivity : BaseActivity(), TourGroupOrderDetailContract.View {

    private lateinit var binding: ActivityTourGroupOrderDetailBinding

    private lateinit var presenter: TourGroupOrderDetailPresenter

    /**
     * Instruction result cache: a click is served from instructionResponse or from the
     * tour-code/order-number pair before any new request is made. Only one of the two paths is
     * filled per load, depending on which callback the presenter calls.
     */
    private var instructionResponse: TourGroupInstructionResponse? = null
    private var instructionWordFileTourCode: String? = null
    private var instructionWordFileOrderNo: String? = null
    /**
     * Set just before an instruction request is sent. It is cleared by every callback that can end
     * that request, including both error callbacks, so that a later click can try again.
     */
    private var isInstructionLoading: Boolean = false

    companion object {
        /**
         * Intent extra keys. ORDER_NO is required later through requireNotNull; PAX_TOKEN may be
         * absent or null.
         */
        private const val ORDER_NO = "orderNo_TourGroupOrderDetailActivity"
        private const val PAX_TOKEN = "paxToken_TourGroupOrderDetailActivity"
        /**
         * Builds the launch intent. A null paxToken makes setSales show the salesperson's own
         * remark and, if allowed, the contact-us entry.
         */
        fun getIntent(context: Context, orderNo: String, paxToken: String?): Intent {
            val intent = Intent(context, TourGroupOrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first because getOrderDetail calls the presenter that init creates.
        init()
        getOrderDetail()
    }

    /**
     * Resets the instruction guard and shows the error view in API-failure mode, whose reload
     * button goes through onReLoad and fetches the whole order again.
     */
    override fun onApiFail(alertMsg: String) {
        isInstructionLoading = false
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
        hideProgressBar()
    }

    /**
     * Same handling as onApiFail, but with the no-internet error mode.
     */
    override fun onNetWorkError() {
        isInstructionLoading = false
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            })
        }
        hideProgressBar()
    }

    override fun onReLoad() {
        getOrderDetail()
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * The order of calls matters: checkATMAccountIsShow reads the visibility that the
     * checkTextView call just above it set on ATMVirtualAccountContent, and setPrice works out its
     * separator from the lists it has just built.
     */
    override fun onBindOrderDetail(response: TourGroupOrderDetail) {
        with(binding) {
            response.orderStatus.checkTextView(orderStatus, true)
            response.ATMVirtualAccount.checkTextView(ATMVirtualAccountContent, false)
            checkATMAccountIsShow(ATMVirtualAccountContent, response.ATMVirtualAccountCopy)
            setProduct(response.orderNo, response.paidStatus, response.product)
            setAddOn(response.addOn)
            setDetail(response.detailList)
            setPassenger(response.passengerList)
            setBuyer(response.buyer)
            setInvoice(response.invoice)
            setScheduleBtn(
                response.product?.tourCode,
                response.product?.tourDate,
                response.product?.scheduleUrl
            )
            setPrice(response.price)
            setSales(response.sales, response.isContactUsVisible)
            setPayButton(response.isCanPay)
        }
    }

    /**
     * Caches the response before opening the screen, so later clicks on the instruction button
     * open it without a new request.
     */
    override fun onBindInstructionData(response: TourGroupInstructionResponse) {
        isInstructionLoading = false
        instructionResponse = response
        openInstructionActivity(response)
    }

    /**
     * Caches the pair that locates the document, so later clicks open the file directly through
     * handleInstructionClick.
     */
    override fun onBindWordFile(tourCode: String, orderNo: String) {
        isInstructionLoading = false
        instructionWordFileTourCode = tourCode
        instructionWordFileOrderNo = orderNo
        openInstructionWordFile(tourCode, orderNo)
    }

    private fun init() {
        presenter = TourGroupOrderDetailPresenter(lifecycleScope, this)
        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Used for the first load and for every retry. It clears the instruction cache and the loading
     * flag so that a reloaded order never reuses instruction data from the earlier response.
     */
    private fun getOrderDetail() {
        val orderNo = requireNotNull(intent.getStringExtra(ORDER_NO))
        instructionResponse = null
        instructionWordFileTourCode = null
        instructionWordFileOrderNo = null
        isInstructionLoading = false
        presenter.getOrderDetailData(MemberOrderDetailRequest(orderNo))
    }

    /**
     * Fills the order number, paid-status badge and product block. The instruction button is set
     * up only when both product and orderNo are non-null; otherwise it keeps its earlier state.
     */
    private fun setProduct(
        orderNo: String?,
        paidStatus: String?,
        product: TourGroupOrderProduct?,
    ) {
        orderNo.checkTextView(binding.orderNo, false)
        if (paidStatus.isNotNullAndNotEmpty()) {
            // HotelUtil sets the badge text and colour from the status string. The call is skipped
            // for a null or empty status.
            HotelUtil().setOrderStatusColor(requireNotNull(paidStatus), binding.paidStatus)
        }
        if (product != null && orderNo != null) {
            with(binding) {
                product.name.checkTextView(productName, false)
                setProductLinear(product.list)
                // orderNo is passed on as an Int, so this conversion expects a purely numeric
                // order number such as "12345".
                setInstructionBtn(
                    product.isNeedInstruction,
                    product.tourCode,
                    product.tourDate,
                    orderNo.toInt(),
                )
            }
        }
    }

    private fun setInstructionBtn(
        isNeedInstruction: Boolean,
        tourCode: String?,
        tourDate: String?,
        orderNo: Int,
    ) {
        if (isNeedInstruction) {
            binding.instructionBtn.show()
            binding.instructionBtn.setOnCantQuicklyClickListener {
                handleInstructionClick(tourCode, tourDate, orderNo)
            }
        } else {
            binding.instructionBtn.gone()
        }
    }

    /**
     * Resolution order: a cached instruction response, then a cached word-file pair, then a new
     * request. The isInstructionLoading check makes repeated taps during a pending request do
     * nothing.
     */
    private fun handleInstructionClick(
        tourCode: String?,
        tourDate: String?,
        orderNo: Int,
    ) {
        val cachedInstruction = instructionResponse
        if (cachedInstruction != null) {
            openInstructionActivity(cachedInstruction)
            return
        }

        val cachedTourCode = instructionWordFileTourCode
        val cachedOrderNo = instructionWordFileOrderNo
        if (cachedTourCode != null && cachedOrderNo != null) {
            openInstructionWordFile(cachedTourCode, cachedOrderNo)
            return
        }

        if (isInstructionLoading) return

        isInstructionLoading = true
        // Null tour code or date is sent as an empty string. The result comes back through
        // onBindInstructionData or onBindWordFile.
        presenter.getInstructionData(tourCode.orEmpty(), tourDate.orEmpty(), orderNo)
    }

    private fun openInstructionActivity(response: TourGroupInstructionResponse) {
        startActivity(
            TourGroupInstructionActivity.getIntent(
                context(),
                response.foreignTour,
                response.domTour,
            )
        )
    }

    /**
     * Opens a locally stored Word document through a system chooser. The read-URI-permission flag
     * lets the chosen app read the URI from FileManager, and any exception while starting the
     * chooser ends in a toast instead.
     */
    private fun openInstructionWordFile(tourCode: String, orderNo: String) {
        val uri: Uri? = FileManager.getTourFileUri(this, tourCode, orderNo)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/msword")
        try {
            startActivity(Intent.createChooser(intent, "Open Word document"))
        } catch (e: Exception) {
            showToast(getString(R.string.tourGroupOrderDetailActivity_loading_fail))
        }
    }

    private fun setProductLinear(list: List<TourGroupProductItem>?) {
        if (list.isNotNullAndNotEmpty()) {
            binding.productLinear.showTextFieldLinear(requireNotNull(list), false)
        } else {
            binding.productLinear.gone()
        }
    }

    /**
     * Rebuilds the layout from scratch with one title/description row per item. Items whose
     * content is null or empty are dropped, so a list with no content at all leaves the layout
     * visible but with no rows.
     */
    private fun LinearLayout.showTextFieldLinear(
        list: List<TourGroupProductItem>,
        isHtmlText: Boolean,
    ) {
        show()
        removeAllViews()

        list
            .filter {
                it.content.isNotNullAndNotEmpty()
            }
            .forEach {
                ItemHsrOrderDetailFieldBinding.bind(
                    View.inflate(this@TourGroupOrderDetailActivity, R.layout.item_hsr_order_detail_field, null)
                ).apply {
                    title.text = it.title
                    if (isHtmlText) {
                        // content is non-empty here because of the filter above. HTML mode is used
                        // by setDetail and plain text by setProductLinear.
                        description.setHtml(it.content!!)
                    } else {
                        description.text = it.content
                    }
                    addView(root)
                }
            }
    }

    /**
     * Hides the add-on section and its separator when there are no links. Two or more links fill
     * the flexbox with one icon-and-label item each, and exactly one link uses the dedicated
     * single-item layout.
     */
    private fun setAddOn(addOn: AddOnItem?) {
        if (addOn == null || addOn.linkList.isNullOrEmpty()) {
            binding.addOnLayout.gone()
            binding.addSeparateLine.gone()
            return
        }
        binding.addOnLayout.show()
        binding.addSeparateLine.show()
        binding.addOnTitle.text = addOn.title
        if (addOn.linkList.size > 1) {
            binding.oneAddOnLayout.gone()
            binding.moreAddOnFlexboxLayout.show()

            // Cleared first so that a reload does not append a second copy of every link.
            binding.moreAddOnFlexboxLayout.removeAllViews()
            addOn.linkList.forEach {
                val bind = ItemMemberLinkItemBinding.bind(
                    View.inflate(this, R.layout.item_member_link_item, null)
                )

                Glide.with(this)
                    .load(it.icon)
                    .into(bind.image)

                bind.text.text = it.linkName

                // Each listener captures its own link, so a tap starts the Navigator destination
                // built from that link's type and value.
                bind.root.setOnClickListener { _ ->
                    startActivity(
                        Navigator.getIntent(
                            this,
                            it.linkType,
                            it.linkValue,
                            null,
                            null,
                            TourGroupOrderDetailActivity::class.simpleName + " 團體下單頁面"
                        )
                    )
                }

                binding.moreAddOnFlexboxLayout.addView(bind.root)
            }
        } else {
            // With a single link, every view and the click target come from linkList.first().
            binding.moreAddOnFlexboxLayout.gone()
            binding.oneAddOnLayout.show()

            binding.oneAddOnText.text = addOn.linkList.first().linkName

            Glide.with(this)
                .load(addOn.linkList.first().icon)
                .into(binding.oneAddOnImage)

            binding.oneAddOnBtn.setOnClickListener { _ ->
                startActivity(
                    Navigator.getIntent(
                        this,
                        addOn.linkList.first().linkType,
                        addOn.linkList.first().linkValue,
                        null,
                        null,
                        TourGroupOrderDetailActivity::class.simpleName + " 團體下單頁面"
                    )
                )
            }
        }
    }

    /**
     * Same row builder as the product list, but descriptions are rendered as HTML.
     */
    private fun setDetail(detail: List<TourGroupProductItem>?) {
        if (detail.isNotNullAndNotEmpty()) {
            binding.detailLinear.showTextFieldLinear(requireNotNull(detail), true)
        } else {
            binding.detailLinear.gone()
        }
    }

    /**
     * Builds one card per passenger, each holding its own rows of title/content pairs. The section
     * starts expanded because setClickTransition is called with true.
     */
    private fun setPassenger(passengerList: List<TourGroupOrderDetailPassenger>?) {
        if (passengerList.isNotNullAndNotEmpty()) {
            binding.passengerClickLayout.show()
            binding.passengerLinear.removeAllViews()
            requireNotNull(passengerList).forEach {
                val bind = ItemTourGroupDetailPassengerBinding.bind(
                    View.inflate(
                        this@TourGroupOrderDetailActivity,
                        R.layout.item_tour_group_detail_passenger, null
                    )
                )
                bind.apply {
                    title.text = it.title
                    linear.removeAllViews()
                    it.list.forEach {
                        val paxBind = ItemHorizontalTwoTextView160DpWidthBinding.bind(
                            View.inflate(
                                this@TourGroupOrderDetailActivity,
                                R.layout.item_horizontal_two_text_view_160_dp_width, null
                            )
                        )
                        paxBind.apply {
                            // Only the label column is recoloured. The value column keeps the
                            // colour from its layout.
                            firstTextView.setTextColor(Color.parseColor("#6e6e6e"))
                            firstTextView.text = it.title
                            secondTextView.text = it.content
                        }
                        linear.addView(paxBind.root)
                    }
                }

                binding.passengerLinear.addView(bind.root)
            }
            binding.passengerClickLayout.setClickTransition(
                binding.linearParent,
                true,
                binding.passengerLinear,
                binding.passengerExpandImage
            )
        } else {
            binding.passengerClickLayout.gone()
        }
    }

    /**
     * Buyer info is shown as a single text block that starts expanded.
     */
    private fun setBuyer(buyerInfo: String?) {
        if (buyerInfo.isNotNullAndNotEmpty()) {
            binding.buyerClickLayout.show()
            binding.buyerTextView.text = buyerInfo
            binding.buyerClickLayout.setClickTransition(
                binding.linearParent,
                true,
                binding.buyerTextView,
                binding.buyerExpandImage
            )
        } else {
            binding.buyerClickLayout.gone()
        }
    }

    /**
     * The invoice block starts collapsed. Each field hides its own view when empty through
     * checkTextView.
     */
    private fun setInvoice(invoice: Invoice?) {
        if (invoice != null) {
            with(invoice) {
                binding.invoiceClickLayout.show()
                invoiceId.checkTextView(binding.invoiceId, false)
                invoiceTitle.checkTextView(binding.invoiceTitle, false)
                mail.checkTextView(binding.mailAddress, false)
                receiver.checkTextView(binding.receiver, false)
            }
            binding.invoiceClickLayout.setClickTransition(
                binding.linearParent,
                false,
                binding.invoiceDetailLayout,
                binding.invoiceExpandImage
            )
        } else {
            binding.invoiceClickLayout.gone()
        }
    }

    /**
     * The in-app schedule screen is preferred when both tour code and tour date are present.
     * Otherwise a non-empty scheduleUrl opens in a WebView, and with neither the button is hidden.
     */
    private fun setScheduleBtn(tourCode: String?, tourDate: String?, scheduleUrl: String?) {
        if (tourCode.isNotNullAndNotEmpty() && tourDate.isNotNullAndNotEmpty()) {
            binding.scheduleBtn.show()
            binding.scheduleBtn.setOnClickListener {
                startActivity(
                    TourGroupScheduleActivity.getIntentFromOrder(
                        context(),
                        TourGroupScheduleRequest(
                            "",
                            requireNotNull(tourCode),
                            requireNotNull(tourDate),
                            "",
                            null,
                            null,
                        ), true
                        , TourGroupOrderDetailActivity::class.simpleName
                    )
                )
            }
        } else if (scheduleUrl.isNotNullAndNotEmpty()) {
            binding.scheduleBtn.show()
            binding.scheduleBtn.setOnClickListener {
                startActivity(
                    WebViewActivity.getIntent(
                        this,
                        requireNotNull(scheduleUrl),
                        "團體行程表",
                    )
                )
            }
        } else {
            binding.scheduleBtn.gone()
        }
    }

    /**
     * Shows the price section only when price data exists. The three list builders run before
     * updatePriceSeparateLine, which reads their visibility.
     */
    private fun setPrice(priceData: TourGroupOrderDetailPrice?) {
        if (priceData != null) {
            with(priceData) {
                binding.priceLayout.show()
                totalPrice.setPriceView(binding.totalPrice, true)
                unpaidPrice.setPriceView(binding.unpaidPrice, false)
                setPriceDetailLayout(priceList)
                setDiscountLayout(discountList)
                setIsPaidPriceLayout(isPaidPriceData)
                updatePriceSeparateLine()
            }
        } else {
            binding.priceLayout.gone()
        }
    }

    /**
     * The two literal status strings "已付款" and "待核價" are shown at the 14 size in #6e6e6e. Any
     * other value, usually an amount, uses the 18 size, with #333333 for the total and #fc4c02 for
     * the unpaid price.
     */
    private fun String?.setPriceView(priceView: TextView, isTotalPrice: Boolean) {
        if (this == "已付款" || this == "待核價") {
            priceView.setTextColor(Color.parseColor("#6e6e6e"))
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14_pt_to_dp))
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_18_pt_to_dp))
            if (isTotalPrice) {
                priceView.setTextColor(Color.parseColor("#333333"))
            } else {
                priceView.setTextColor(Color.parseColor("#fc4c02"))
            }
        }
        priceView.text = this
    }

    /**
     * Each entry gets a freshly inflated row, so roomType keeps its layout default unless a value
     * makes it visible. The count view is always hidden.
     */
    private fun setPriceDetailLayout(priceList: List<TourGroupOrderDetailPriceItem>?) {
        if (priceList.isNotNullAndNotEmpty()) {
            binding.priceDetailLinear.show()
            binding.priceDetailLinear.removeAllViews()
            requireNotNull(priceList).forEach {
                val bind = ItemTourGroupPriceDetailBinding.bind(
                    View.inflate(this, R.layout.item_tour_group_price_detail, null)
                )
                bind.apply {
                    if (it.roomType.isNotNullAndNotEmpty()) {
                        roomType.text = it.roomType
                        roomType.show()
                    }
                    count.gone()
                    price.text = it.title.title
                    itemTotalPrice.text = it.title.price
                    it.subtitle.checkTextView(paxDetail, false)
                }
                binding.priceDetailLinear.addView(bind.root)
            }
        } else {
            binding.priceDetailLinear.gone()
        }
    }

    /**
     * Must run after setPriceDetailLayout and setDiscountLayout. With either list visible, the
     * line shows with a 20dp bottom margin; otherwise it becomes invisible, still taking up space,
     * with a 2dp bottom margin.
     */
    private fun updatePriceSeparateLine() {
        val params = binding.priceSeparateLine.layoutParams as LinearLayout.LayoutParams
        if (
            binding.priceDetailLinear.isVisible ||
            binding.discountLinear.isVisible
        ) {
            params.setMargins(getDp(16), 0, getDp(16), getDp(20))
            binding.priceSeparateLine.show()
        } else {
            params.setMargins(getDp(16), 0, getDp(16), getDp(2))
            binding.priceSeparateLine.invisible()
        }
        // Reassigning layoutParams makes the view apply the changed margins.
        binding.priceSeparateLine.layoutParams = params
    }

    /**
     * Builds one left/right row per discount, with the title on the left and the price on the
     * right.
     */
    private fun setDiscountLayout(discountList: List<ContentPrice>?) {
        if (discountList.isNotNullAndNotEmpty()) {
            binding.discountLinear.show()
            binding.discountLinear.removeAllViews()
            requireNotNull(discountList).forEach {
                val bind = ItemHorizontalLeftAndRightTextViewBinding.bind(
                    View.inflate(
                        this,
                        R.layout.item_horizontal_left_and_right_text_view,
                        null
                    )
                )
                bind.apply {
                    firstText.text = it.title
                    secondText.text = it.price
                }
                binding.discountLinear.addView(bind.root)
            }
        } else {
            binding.discountLinear.gone()
        }
    }

    /**
     * Paid-amount block: always shown, collapsed by default. When the paid amount is exactly the
     * string "$0", the expand arrow is hidden and no toggle listener is attached.
     */
    private fun setIsPaidPriceLayout(isPaidPriceData: TourGroupOrderDetailIsPaidPrice) {
        binding.isPaidLayout.show()
        isPaidPriceData.price.checkTextView(binding.isPaidPrice, false)

        if (isPaidPriceData.price == "$0") {
            binding.priceIsPaidExpand.gone()
        } else {
            binding.priceIsPaidExpand.show()
            binding.isPaidLayout.setClickTransition(
                binding.linearParent,
                false,
                binding.isPaidDetailLinear,
                binding.priceIsPaidExpand
            )
        }

        // Cleared before the null check, so an empty or missing list leaves no payment rows from
        // an earlier load.
        binding.isPaidDetailLinear.removeAllViews()
        if (isPaidPriceData.list.isNotNullAndNotEmpty()) {
            isPaidPriceData.list.forEach {
                val bind = ItemHotelOrderDetailPaymentListBinding.bind(
                    View.inflate(
                        this,
                        R.layout.item_hotel_order_detail_payment_list, null
                    )
                )
                bind.apply {
                    paymentTitle.text = it.payBy
                    // Each payment field hides its whole label-and-value layout when empty, not
                    // just the text.
                    it.time.checkTextViewAndLinear(paidTime, paidTimeLayout)
                    it.amount.checkTextViewAndLinear(paidAmount, paidAmountLayout)
                    it.memo.checkTextViewAndLinear(paidMethod, paidMethodLayout)
                    it.authorityCode.checkTextViewAndLinear(atmAccount, atmAccountLayout)
                    it.invoiceTitle.checkTextViewAndLinear(invoiceTitle, invoiceTitleLayout)
                }
                binding.isPaidDetailLinear.addView(bind.root)
            }
        }
    }

    /**
     * Fills the salesperson block. Phone and mobile are rendered as underlined HTML links and open
     * the dialer on tap. Whether a pax token was supplied then decides the remark text and whether
     * contact-us is shown.
     */
    private fun setSales(sales: SalesDetail?, isContactUsVisible: Boolean) {
        if (sales != null) {
            binding.salesLayout.show()
            sales.companyName.checkTextView(binding.companyName, false)
            sales.companyAddress.checkTextView(binding.companyAddress, false)
            getString(R.string.sales_man_online_add_name, sales.salesName)
                .checkTextView(binding.salesName, false)
            "${getString(R.string.sales_phone)} <font color='#84329B'><u>${sales.salesPhone} ${sales.salesExt}</u></font>"
                .checkTextView(binding.salesPhone, true)
            getString(
                R.string.sales_phone_add_no,
                "<font color='#84329B'><u>${sales.salesMobile}</u></font>"
            )
                .checkTextView(binding.salesMobile, true)
            // The office phone passes its extension to the dialer; the mobile number has none.
            binding.salesPhone.setOnClickListener {
                openDialer(sales.salesPhone, sales.salesExt)
            }

            binding.salesMobile.setOnClickListener {
                openDialer(sales.salesMobile)
            }

            binding.salesRemark.text = sales.salesRemark

        } else {
            binding.salesLayout.gone()
        }

        // A missing pax token is turned into an empty string, so absent and empty tokens take the
        // same branch.
        val paxToken = intent.getStringExtra(PAX_TOKEN).orEmpty()
        val orderNo = requireNotNull(intent.getStringExtra(ORDER_NO))
        if (paxToken.isEmpty()) {
            // 無 paxToken：顯示 sales remark 與聯絡我們區塊。
            if (sales != null && sales.salesRemark.isNotNullAndNotEmpty()) {
                binding.salesRemark.text = sales.salesRemark
            }
            if (isContactUsVisible) {
                binding.contactUs.show()
                binding.contactUs.setOnCantQuicklyClickListener {
                    showMemberOrderDetailCustomerServiceBottomSheetFragment(orderNo)
                }
            } else {
                binding.contactUs.gone()
            }
        } else {
            // 有 paxToken：顯示預設 sales remark，不顯示聯絡我們區塊。
            binding.salesRemark.text = getString(R.string.sales_remark)
            binding.contactUs.gone()
        }
    }

    /**
     * Does nothing if a sheet with this tag is already added, so fast repeated taps cannot stack
     * two sheets.
     */
    private fun showMemberOrderDetailCustomerServiceBottomSheetFragment(orderNo: String) {
        if (
            supportFragmentManager
                .findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")
                ?.isAdded == true
        ) return

        // A successful question submission shows the returned message in a dialog with a single
        // confirm button that only dismisses it.
        MemberOrderDetailCustomerServiceBottomSheetFragment.newInstance(orderNo)
            .apply {
                setListener(
                    object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
                        override fun onQuestionResultSuccess(message: String) {
                            ColaDialog(this@TourGroupOrderDetailActivity.context()).apply {
                                setContent(message)
                                setCenterButtonText(this@TourGroupOrderDetailActivity.getString(R.string.confirm))
                                setCenterButtonClickListener {
                                    dismissDialog()
                                }
                                showDialog()
                            }
                        }
                    }
                )
                show(
                    supportFragmentManager,
                    "MemberOrderDetailCustomerServiceBottomSheet"
                )
            }
    }

    /**
     * A payable order gets the active background and opens payment. Otherwise the grey background
     * is set and an empty listener replaces any pay action left from an earlier bind.
     */
    private fun setPayButton(isCanPay: Boolean) {
        val orderNo = requireNotNull(intent.getStringExtra(ORDER_NO))
        if (isCanPay) {
            binding.payButton.setBackgroundResource(R.drawable.bg_9e27bf_radius_4dp)
            binding.payButton.setOnClickListener {
                try {
                    // The order-number conversion and the activity start sit inside the try, so
                    // any exception from either shows the network-error toast instead.
                    startActivity(PaymentHomeActivity.getIntent(this, orderNo.toInt()))
                } catch (e: Exception) {
                    Toast.makeText(
                        this, getString(R.string.networkError_noApi1)
                                + "，" + getString(R.string.networkError_noApi3)
                        , Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            binding.payButton.setBackgroundResource(R.drawable.bg_d6d6d6_radius_4dp)
            binding.payButton.setOnClickListener { }
        }
    }

    /**
     * Makes the receiver a toggle for showLayout and enables the CHANGING layout transition so
     * expanding animates. The arrow starts at 0 degrees when expanded and turns to 180 when
     * collapsed, and each tap flips both the arrow and showLayout's visibility.
     */
    private fun LinearLayout.setClickTransition(
        linearParent: LinearLayout,
        originalExpand: Boolean,
        showLayout: View,
        expandImage: ImageView,
    ) {
        layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        if (originalExpand) {
            expandImage.setImageResource(R.drawable.vc_expand_less)
        } else {
            expandImage.setImageResource(R.drawable.vc_expand_less)
            expandImage.animate().rotation(180F)
        }

        // Toggle state lives in this local variable captured by the listener. Calling the function
        // again replaces the listener and restarts from originalExpand.
        var expand = originalExpand

        setOnClickListener {
            if (expand) {
                showLayout.gone()
                expandImage.animate().rotation(180F)
            } else {
                showLayout.show()
                expandImage.animate().rotation(0F)
            }
            // Enables the same transition type on the outer parent, so the sections around this
            // one also animate their movement.
            linearParent.apply {
                layoutTransition.apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                }
            }
            expand = !expand
        }
    }

    /**
     * Shows or hides the whole label-and-value row, not only the text view.
     */
    private fun String?.checkTextViewAndLinear(textView: TextView, linear: LinearLayout) {
        if (isNotNullAndNotEmpty()) {
            linear.show()
            textView.text = this
        } else {
            linear.gone()
        }
    }

    /**
     * The view is hidden for null or empty strings. Later code can therefore use its visibility as
     * a record of whether the value was present.
     */
    private fun String?.checkTextView(textView: TextView, isHtmlText: Boolean) {
        if (isNotNullAndNotEmpty()) {
            textView.show()
            if (isHtmlText) {
                textView.setHtml(requireNotNull(this))
            } else {
                textView.text = this
            }
        } else {
            textView.gone()
        }
    }

    /**
     * The copy row appears only if the account text view was made visible. The copy button puts
     * the separate copy value, not the displayed text, on the clipboard as plain text.
     */
    private fun checkATMAccountIsShow(
        view: TextView,
        copyATMVirtualAccount: String?,
    ) {
        if (view.visibility == View.VISIBLE) {
            binding.ATMVirtualAccount.show()
            binding.copyBtn.setOnClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, copyATMVirtualAccount)
                clipboard.setPrimaryClip(clip)
                // The toast is limited to API levels up to S_V2, because Android 13 and later show
                // their own confirmation when an app copies to the clipboard.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Toast.makeText(
                        this,
                        getString(R.string.remittance_account_copied),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        } else {
            binding.ATMVirtualAccount.gone()
        }
    }

    /**
     * Null or empty numbers are ignored; the extension defaults to null when no extension is
     * given.
     */
    private fun openDialer(phone: String?, phoneExt: String? = null) {
        if (phone.isNotNullAndNotEmpty()) {
            DialerHelper.openDialer(this, phone, phoneExt)
        }
    }

}
