/*
 * Lets the user pick a promotion from a list or type a promo code during checkout, then returns
 * the choice to the caller as an activity result. Callers start it only through the companion
 * factory methods, each of which sets one IS_FROM_* flag (none for the HSR launcher) plus that
 * flow's request data. onCreate reads those flags to fill the promo rows and to bind the input
 * button to one flow. A typed code is checked by the presenter, which reports back through the
 * OrderPromoContract.View overrides; each one either sets PROMO_SUCCESS_RESULT_CODE with extras
 * and finishes, or shows the error text. A row picked from the list is tracked in checkedPromoCode
 * and lastPromo and is returned by the sure button.
 */
package tw.com.valrovio.ui.member.promo.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.Promo
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.promo.PromoCodeResponse
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticPromoCheckResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPromoBinding
import tw.com.valrovio.databinding.CustomViewTourGroupOrderPromoRadioButtonBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Implements OrderPromoContract.View so the presenter, which receives this activity at
 * construction, can deliver check results and errors to the overrides below.
 */
class OrderPromoActivity : BaseActivity(), OrderPromoContract.View {

    private lateinit var binding: ActivityPromoBinding

    /**
     * Built once per activity instance from NetworkService.ticketOrderApi and handed to the
     * presenter.
     */
    private val ticketOrderRepository = TicketOrderRepository(NetworkService.ticketOrderApi)

    /**
     * Receives lifecycleScope, so any coroutine the presenter launches there is cancelled when
     * this activity is destroyed.
     */
    private val presenter: OrderPromoPresenter =
        OrderPromoPresenter(lifecycleScope, this, ticketOrderRepository)

    /**
     * Code the caller had already applied. setPromoRadioGroup compares it with each promo's code
     * to preselect a row, so it must be set before that call. It stays empty for the HSR flow.
     */
    private var prePromoCode: String = ""

    /**
     * Code of the row currently selected, or an empty string when none is. Tapping the selected
     * row again clears it.
     */
    private var checkedPromoCode: String = ""

    /**
     * Promo matching checkedPromoCode. When it is null, the sure button returns IS_PROMOTION_CLEAR
     * instead of a promotion.
     */
    private var lastPromo: Promo? = null

    /**
     * Steps run in a fixed order: note and link first, then the flow-specific list and input
     * binding (which sets prePromoCode), then the rows that depend on prePromoCode, and last the
     * input styling and sure button listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // The when below tests trip domestic first, then ticket, and treats every other case
        // together. The tour group, MP and hotel flags only matter inside that last branch.
        val isFromTripDomestic =
            intent.getBooleanExtra(IS_FROM_TRIP_DOMESTIC, false)
        val isFromTicket =
            intent.getBooleanExtra(IS_FROM_TICKET, false)
        val isFromTourGroup =
            intent.getBooleanExtra(IS_FROM_TOUR_GROUP, false)
        val isFromHotel =
            intent.getBooleanExtra(IS_FROM_HOTEL, false)
        val isFromMp =
            intent.getBooleanExtra(IS_FROM_MP, false)
        val promoNoteUrl =
            intent.getStringExtra(PROMO_NOTE_URL)
        val promoNote =
            intent.getStringExtra(PROMO_NOTE) ?: ""

        setPromoNote(promoNote)
        setPromoNoteUrl(promoNoteUrl)
        val promoList: List<Promo>? = when {
            isFromTripDomestic -> {
                // A missing extra becomes an empty string, so no row matches it.
                prePromoCode = intent.getStringExtra(PRE_PROMO_CODE) ?: ""
                // getIntentFromTripDomestic stores the list with Parcels.wrap rather than as an
                // ArrayList extra, so it must be read back as a Parcelable and unwrapped.
                val list = intent.getParcelableExtra<Parcelable>(PROMO_LIST)
                    ?.let { Parcels.unwrap<List<Promo>>(it) }
                // An empty or missing list shows the empty view and hides the list area. The input
                // button is still bound below, so typed codes keep working.
                if (list.isNullOrEmpty()) {
                    showEmptyView()
                    binding.linearPromoContentLayout.gone()
                }
                binding.promoInputLayoutButton.setOnClickListener() {
                    promoInputOnClick(true, false, false, false, false)
                }
                list
            }
            isFromTicket -> {
                // getIntentFromTicket always puts this extra from a non-null String parameter.
                prePromoCode = intent.getStringExtra(PRE_PROMO_CODE).toString()
                // The ticket order arrives inside the Bundle added by getIntentFromTicket. Its
                // promoList field supplies the rows.
                val ticketOrder =
                    Parcels.unwrap<TicketOrder>(intent.getParcelableExtra(TICKET_ORDER))
                val list = ticketOrder.promoList
                if (list.isNullOrEmpty()) {
                    showEmptyView()
                    binding.linearPromoContentLayout.gone()
                }
                binding.promoInputLayoutButton.setOnClickListener() {
                    promoInputOnClick(false, true, false, false, false)
                }
                list
            }
            else -> {
                // Only the tour group, MP and hotel launchers pass a preselected code. The HSR
                // launcher sets no flag and lands here with an empty code.
                prePromoCode = if (isFromTourGroup || isFromMp || isFromHotel) {
                    intent.getStringExtra(PRE_PROMO_CODE).toString()
                } else {
                    ""
                }
                // These launchers store the list with putParcelableArrayListExtra. The as? cast
                // yields null when the extra is absent, which takes the empty-view path.
                val promoList: List<Promo>?
                @Suppress("UNCHECKED_CAST")
                promoList =
                    intent.getParcelableArrayListExtra<Promo>(PROMO_LIST) as? List<Promo>
                if (promoList.isNullOrEmpty()) {
                    showEmptyView()
                    binding.linearPromoContentLayout.gone()
                }
                binding.promoInputLayoutButton.setOnClickListener() {
                    promoInputOnClick(false, false, isFromTourGroup, isFromMp, isFromHotel)
                }
                promoList
            }
        }
        // Rows and the count text are built only when the list has entries.
        if (promoList.isNotNullAndNotEmpty()) {
            setPromoRadioGroup(promoList!!)
            setPromoCardsLayout(promoList)
        }

        // Hides the keyboard when the user touches outside the input.
        setupHideKeyboardListener(binding.root, this)
        setPromoInputLayoutChanged()
        setSureButtonClick()
    }

    /**
     * Shows the use-remark action on the toolbar only when a URL was passed. Tapping it opens that
     * URL in WebViewActivity, titled with the same string.
     */
    private fun setPromoNoteUrl(promoNoteUrl: String?) {
        if (promoNoteUrl.isNotNullAndNotEmpty()) {
            binding.bar.apply {
                setActionText(getString(R.string.use_remark))
                setOnActionTextClickListener {
                    startActivity(
                        WebViewActivity.getIntent(
                            context(),
                            promoNoteUrl!!,
                            getString(R.string.use_remark)
                        )
                    )
                }
            }
        }
    }

    /**
     * A non-empty note shows both the note text and its container. An empty note, which is also
     * what a missing extra becomes in onCreate, hides both.
     */
    private fun setPromoNote(promoNote: String) {
        if (promoNote.isNotEmpty()) {
            binding.promoUseDetail.let {
                it.text = promoNote
                it.visibility = View.VISIBLE
            }
            binding.promoUseDetailLayout.visibility = View.VISIBLE
        } else {
            binding.promoUseDetail.gone()
            binding.promoUseDetailLayout.gone()
        }
    }

    /**
     * Exactly one argument is true for each bound flow, or none for HSR. The first true flag in
     * the order below picks the branch. Each branch except the last unwraps that flow's request
     * from the intent, puts the typed code in it and hands it to the presenter. The result then
     * arrives in the matching onBind callback, not here.
     */
    private fun promoInputOnClick(
        isFromTripDomestic: Boolean,
        isFromTicket: Boolean,
        isFromTourGroup: Boolean,
        isFromMp: Boolean,
        isFromHotel: Boolean
    ) {
        // An empty input shows the prompt in the error text and returns without contacting the
        // presenter.
        if (binding.promoCodeText.text.isNullOrEmpty()) {
            binding.errorText.show()
            binding.errorText.text = getString(R.string.please_enter_promo_code)
            return
        }
        when {
            isFromTripDomestic -> {
                val request: TripDomesticOrderFillRequest =
                    Parcels.unwrap(intent.getParcelableExtra(TRIP_DOMESTIC_REQUEST))
                // The typed text is sent exactly as entered, spaces included, unlike in the ticket
                // and HSR branches.
                request.promoCode = binding.promoCodeText.text.toString()
                presenter.checkTripDomesticPromoCode(request)
                binding.errorText.gone()
            }
            isFromTicket -> {
                val ticketOrderRequest: TicketOrderRequest =
                    Parcels.unwrap(intent.getParcelableExtra(TICKET_REQUEST))
                // A missing delivery extra becomes an empty string before being passed to the
                // presenter.
                val delivery: String =
                    intent.getStringExtra(DELIVERY_VALUE) ?: ""
                // Every space is removed, so "AB 12" is sent as "AB12". onBindOrderRetail returns
                // whatever code the presenter passes back.
                val promoCode =
                    binding.promoCodeText.text.toString().replace(" ", "")
                presenter.getTicketOrderRetail(ticketOrderRequest, delivery, promoCode)
                binding.errorText.gone()
            }
            isFromTourGroup -> {
                val request: TourGroupOrderPromoRequest =
                    Parcels.unwrap(intent.getParcelableExtra(TOUR_REQUEST))
                request.promoCode = binding.promoCodeText.text.toString()
                presenter.checkPromoCode(request)
                binding.errorText.gone()
            }
            isFromMp -> {
                // The unwrapped request is a data class, so copy builds a new request carrying the
                // code instead of assigning a field as the other branches do.
                val request: MpBookingPromoRetailRequest =
                    Parcels.unwrap<MpBookingPromoRetailRequest>(intent.getParcelableExtra(MP_REQUEST))
                        .copy(promoCode = binding.promoCodeText.text.toString())
                presenter.getPromoCodeRetail(request)
                binding.errorText.gone()
            }
            isFromHotel -> {
                val request: HotelPriceDetailRequest =
                    Parcels.unwrap(intent.getParcelableExtra(HOTEL_REQUEST))
                // The hotel request names its field promotionCode. onBindHotelPriceDetailInit
                // later reads the code back from the input field, not from this request.
                request.promotionCode = binding.promoCodeText.text.toString()
                presenter.getHotelPriceDetailInit(request)
                binding.errorText.gone()
            }
            else -> {
                binding.errorText.gone()
                val promoCode =
                    binding.promoCodeText.text.toString().replace(" ", "")
                val intent = Intent().apply {
                    putExtra(PROMOTION_CODE, promoCode)
                }
                setResult(PROMO_SUCCESS_RESULT_CODE, intent)
                finish()
            }
        }
    }

    /**
     * lastPromo?.let returns the Intent produced by also, so the elvis branch runs only when no
     * row is selected. Both paths use PROMO_SUCCESS_RESULT_CODE, so the caller tells a chosen
     * promotion from a clear request by the extras: code, name, discount and sales, or
     * IS_PROMOTION_CLEAR set to true.
     */
    private fun setSureButtonClick() = binding.sureButton.setOnClickListener {
        lastPromo?.let { promo ->
            Intent().apply {
                putExtra(PROMOTION_CODE, promo.code)
                putExtra(PROMOTION_NAME, promo.name)
                putExtra(PROMOTION_DISCOUNT, promo.discount)
                putExtra(PROMOTION_SALES, promo.sales)
            }.also { intent ->
                setResult(PROMO_SUCCESS_RESULT_CODE, intent)
            }
        } ?: Intent().apply {
            putExtra(IS_PROMOTION_CLEAR, true)
        }.also { intent ->
            setResult(PROMO_SUCCESS_RESULT_CODE, intent)
        }
        finish()
    }

    /**
     * Keeps the input button background and clear icon in step with whether the field has text,
     * and swaps the field's leading icon and hint as focus changes.
     */
    private fun setPromoInputLayoutChanged() {
        //輸入改變-輸入 TextView 樣式變化
        binding.promoCodeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text switches the button to its empty-state background and hides the clear
                // icon. Any text switches to the other background and shows the icon.
                if (charSequence.isNullOrEmpty()) {
                    binding.promoInputLayoutButton.setBackgroundResource(R.drawable.bg_d6d6d6_radius_16dp)
                    binding.clearPromoCode.gone()
                } else {
                    binding.promoInputLayoutButton.setBackgroundResource(R.drawable.bg_9a56d3_radius_16dp)
                    binding.clearPromoCode.show()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.promoCodeText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //焦點跑到TextView上，hasFocus等於true,代表有焦點
                binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // While focused, the leading icon and hint are removed whether or not the field
                // has text.
                binding.promoCodeText.hint = ""
            } else {
                //當TextView失去焦點時触發
                //判斷是否為空，等於零為真
                if (binding.promoCodeText.text.isNullOrEmpty()) {
                    binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.discount_input,
                        0,
                        0,
                        0
                    )
                    binding.promoCodeText.hint = getString(R.string.input_promo)
                } else {
                    binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.promoCodeText.hint = ""
                }
            }
        }

        // Restores the unfocused empty look: icon, cleared text, hint and a hidden clear button.
        // This happens even if the field keeps focus.
        binding.clearPromoCode.setOnClickListener {
            binding.promoCodeText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.discount_input,
                0,
                0,
                0
            )
            binding.promoCodeText.text.clear()
            binding.promoCodeText.hint = getString(R.string.input_promo)
            binding.clearPromoCode.gone()
        }
    }

    /**
     * Shows the same generic system-error dialog as onApiFail, and does not display alertMsg.
     */
    override fun onApiDeny(alertMsg: String) {
        val title = getString(R.string.system_error)
        val content =
            getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi2)
        showDialog(title, content)
    }

    override fun onApiFail(alertMsg: String) {
        val title = getString(R.string.system_error)
        val content =
            getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi2)
        showDialog(title, content)
    }

    /**
     * Connectivity failures get their own title and two-part message, joined with a full-width
     * comma.
     */
    override fun onNetWorkError() {
        val title = getString(R.string.error_no_link)
        val content =
            getString(R.string.network_error_no_link_1) + "，" + getString(R.string.network_error_no_link_2)
        showDialog(title, content)
    }

    /**
     * A null or empty promoErrorMsg counts as success. BACK_FROM_ORDER_PROMO_ENTRY is set by all
     * the typed-code success paths except ticket, and never by the sure button.
     */
    override fun onBindTripDomesticPromoCode(response: TripDomesticPromoCheckResponse) {
        if (response.promoErrorMsg.isNullOrEmpty()) {
            Intent().apply {
                putExtra(PROMOTION_CODE, response.code)
                putExtra(PROMOTION_NAME, response.name)
                putExtra(PROMOTION_DISCOUNT, response.discount)
                putExtra(BACK_FROM_ORDER_PROMO_ENTRY, true)
            }.also { setResult(PROMO_SUCCESS_RESULT_CODE, it) }
            finish()
        } else {
            binding.errorText.show()
            binding.errorText.text = response.promoErrorMsg
        }
    }

    /**
     * Success needs no error message and also a non-null promoName and promoDiscountRemark. The
     * returned code is the one sent to the presenter, with spaces already stripped.
     */
    override fun onBindOrderRetail(orderRetail: OrderRetail, promoCode: String) {
        if (orderRetail.promoErrorMsg.isNullOrEmpty() && orderRetail.promoName != null && orderRetail.promoDiscountRemark != null) {
            binding.errorText.gone()
            Intent().apply {
                putExtra(PROMOTION_CODE, promoCode)
                putExtra(PROMOTION_NAME, orderRetail.promoName)
                putExtra(PROMOTION_DISCOUNT, orderRetail.promoDiscountRemark)
            }.also { setResult(PROMO_SUCCESS_RESULT_CODE, it) }
            finish()
        } else {
            binding.errorText.show()
            binding.errorText.text = orderRetail.promoErrorMsg
        }
    }

    /**
     * Tour group result: success is judged by an empty errorMessage, and code, name and discount
     * come from the response rather than from the input.
     */
    override fun onBindPromoCodeRetail(response: TourGroupOrderPromoResponse) {
        if (response.errorMessage.isNullOrEmpty()) {
            Intent().apply {
                putExtra(PROMOTION_CODE, response.code)
                putExtra(PROMOTION_NAME, response.name)
                putExtra(PROMOTION_DISCOUNT, response.discount)
                putExtra(BACK_FROM_ORDER_PROMO_ENTRY, true)
            }.also { setResult(PROMO_SUCCESS_RESULT_CODE, it) }
            finish()
        } else {
            binding.errorText.show()
            binding.errorText.text = response.errorMessage
        }
    }

    /**
     * The MP check judges success by the promoMark flag, not by an empty error message. On success
     * it returns the wrapped price detail in MP_PRICE_DETAIL alongside the code and name.
     */
    override fun onBindPromoCodeRetail(
        response: MpBookingGetPromoCodeRetailResponse,
        promoCode: String
    ) {
        if (response.promoMark) {
            Intent().apply {
                putExtra(PROMOTION_CODE, promoCode)
                putExtra(PROMOTION_NAME, response.promoName)
                putExtra(MP_PRICE_DETAIL, Parcels.wrap(response.priceDetail))
                putExtra(BACK_FROM_ORDER_PROMO_ENTRY, true)
            }.also { setResult(PROMO_SUCCESS_RESULT_CODE, it) }
            finish()
        } else {
            binding.errorText.show()
            binding.errorText.text = response.errorMessage
        }
    }

    /**
     * Shows a short toast and leaves the screen open.
     */
    override fun getPromoCodeListFail() {
        val message = getString(R.string.connection_error_title)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The name is looked up by folding over response.promoList. Each promo whose code equals the
     * typed text replaces the accumulator, so the last match wins. For example, with promos A
     * named "X" and B named "Y", typing "B" gives "Y". Typing "C", or matching a promo with an
     * empty name, falls back to the code "C" itself. The typed text here is not space-stripped.
     */
    override fun onBindHotelPriceDetailInit(response: HotelPriceDetailResponse) {
        if (response.promotionErrorMessage.isNullOrEmpty()) {
            val promoCode = binding.promoCodeText.text.toString()
            val promoName = response.promoList.fold("") { acc, promo ->
                if (promoCode == promo.code) promo.name else acc
            }.takeIf { it.isNotEmpty() } ?: promoCode
            Intent().apply {
                putExtra(PROMOTION_CODE, promoCode)
                putExtra(PROMOTION_NAME, promoName)
                putExtra(HOTEL_RESPONSE, Parcels.wrap(response))
                putExtra(BACK_FROM_ORDER_PROMO_ENTRY, true)
            }.also { setResult(PROMO_SUCCESS_RESULT_CODE, it) }
            finish()
        } else {
            binding.errorText.show()
            binding.errorText.text = response.promotionErrorMessage
        }
    }

    /**
     * Returns only SHOW_HOTEL_RELOAD set to true under the success result code, leaving the caller
     * to reload hotel prices.
     */
    override fun showReloadHotelPriceDetailView() =
        run {
            setResult(PROMO_SUCCESS_RESULT_CODE, Intent().apply {
                putExtra(SHOW_HOTEL_RELOAD, true)
            })
            finish()
        }

    /**
     * Inflates one row per promo into promoRadioList. Each row's click listener captures that
     * list, which is fully filled by the time a tap can occur. A tap resets every row's icon and
     * then toggles the tapped one. For example, with prePromoCode "A" and promos A and B, A starts
     * selected; tapping B selects B; tapping B again leaves none selected and lastPromo null.
     */
    private fun setPromoRadioGroup(promoList: List<Promo>) {
        val promoRadioList = mutableListOf<CustomViewTourGroupOrderPromoRadioButtonBinding>()
        promoList.mapTo(promoRadioList) { promo ->
            CustomViewTourGroupOrderPromoRadioButtonBinding.inflate(layoutInflater).apply {
                promoDiscount.text = promo.discount
                promoName.text = promo.name

                // Preselects the row whose code equals the caller's code, so the sure button
                // returns it unchanged if the user taps nothing.
                if (promo.code == prePromoCode) {
                    selectImage.setImageResource(R.mipmap.discount_select)
                    checkedPromoCode = promo.code
                    lastPromo = promo
                } else {
                    selectImage.setImageResource(R.mipmap.discount_select_box)
                }
                clickableLayout.setOnClickListener {
                    for (allPromoRadio in promoRadioList) {
                        allPromoRadio.selectImage.setImageResource(R.mipmap.discount_select_box)
                    }
                    if (promo.code == checkedPromoCode) {
                        selectImage.setImageResource(R.mipmap.discount_select_box)
                        checkedPromoCode = ""
                        lastPromo = null
                    } else {
                        selectImage.setImageResource(R.mipmap.discount_select)
                        checkedPromoCode = promo.code
                        lastPromo = promo
                    }
                }
            }
        }.apply {
            // Rows are added in list order, each filling the container's width and wrapping its
            // own height.
            forEach { promoRadioButtonBinding ->
                binding.promoListLayout.addView(
                    promoRadioButtonBinding.root,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    /**
     * Both dialog buttons only dismiss it. The activity stays open so the user can try again.
     */
    private fun showDialog(title: String, content: String) {
        ColaDialog(this).apply {
            setTitle(title)
            setContent(content)
            setLeftButtonClickListener {
                dismissDialog()
            }
            setRightButtonClickListener {
                dismissDialog()
            }
        }.showDialog()
    }

    /**
     * Shows only the number of promotions as text, for example "3" for a three-item list.
     */
    private fun setPromoCardsLayout(promoList: List<Promo>) =
        run { binding.promoActivityDescriptionText.text = promoList.size.toString() }

    private fun showEmptyView() = binding.emptyView.show()

    /**
     * All extra keys carry the class-name prefix. The launch keys further down are private, so
     * callers must go through the factory methods.
     */
    companion object {
        private const val PRE_PROMO_CODE = "OrderPromoActivity_PRE_PROMO_CODE"

        // Every result, whether a promotion, a clear request or a hotel reload, is returned under
        // PROMO_SUCCESS_RESULT_CODE. Callers distinguish them by the extras.
        const val PROMO_SUCCESS_RESULT_CODE = 0x1
        const val SEARCH_AGAIN_RESULT_CODE = 0x2

        const val PROMOTION_CODE = "OrderPromoActivity_PROMOTION_CODE"
        const val PROMOTION_NAME = "OrderPromoActivity_PROMOTION_NAME"
        const val PROMOTION_DISCOUNT = "OrderPromoActivity_PROMOTION_DISCOUNT"
        const val PROMOTION_SALES = "OrderPromoActivity_PROMOTION_SALES"
        const val IS_PROMOTION_CLEAR = "OrderPromoActivity_IS_PROMOTION_CLEAR"
        const val MP_PRICE_DETAIL = "OrderPromoActivity_MP_PRICE_DETAIL"
        const val HOTEL_RESPONSE = "OrderPromoActivity_HOTEL_RESPONSE"
        const val BACK_FROM_ORDER_PROMO_ENTRY = "OrderPromoActivity_BACK_FROM_ORDER_PROMO_ENTRY"
        const val SHOW_HOTEL_RELOAD = "OrderPromoActivity_SHOW_HOTEL_RELOAD"

        // Wraps the list with Parcels. onCreate's trip domestic branch must read it the same way.
        fun getIntentFromTripDomestic(
            context: Context,
            response: PromoCodeResponse,
            request: TripDomesticOrderFillRequest,
            prePromoCode: String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            putExtra(PROMO_NOTE, response.promoNote)
            putExtra(PROMO_NOTE_URL, response.promoNoteUrl)
            putExtra(PRE_PROMO_CODE, prePromoCode)
            putExtra(PROMO_LIST, Parcels.wrap(response.promoList))
            putExtra(TRIP_DOMESTIC_REQUEST, Parcels.wrap(request))
            putExtra(IS_FROM_TRIP_DOMESTIC, true)
        }

        // The ticket order and request travel in a nested Bundle. The promo list is read from the
        // order, so no PROMO_LIST extra is set.
        fun getIntentFromTicket(
            context: Context,
            ticketOrder: TicketOrder,
            ticketOrderRequest: TicketOrderRequest,
            deliveryValue: String,
            prePromoCode: String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            Bundle().also {
                it.putParcelable(TICKET_ORDER, Parcels.wrap(ticketOrder))
                it.putParcelable(TICKET_REQUEST, Parcels.wrap(ticketOrderRequest))
            }.let { putExtras(it) }
            putExtra(PRE_PROMO_CODE, prePromoCode)
            putExtra(PROMO_NOTE, ticketOrder.promoNote)
            putExtra(PROMO_NOTE_URL, ticketOrder.promoNoteUrl)
            putExtra(DELIVERY_VALUE, deliveryValue)
            putExtra(IS_FROM_TICKET, true)
        }

        // Sets no IS_FROM_* flag, request or preselected code. onCreate therefore takes the
        // generic branch and a typed code is returned without a server check. A null list is
        // stored as a null extra and shows the empty view.
        fun getIntentFromHsr(
            context: Context,
            promoList: List<Promo>?,
            promoNote: String,
            promoNoteUrl:String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            putExtra(PROMO_NOTE, promoNote)
            putExtra(PROMO_NOTE_URL, promoNoteUrl)
            putParcelableArrayListExtra(PROMO_LIST, promoList?.let { ArrayList(it) })
        }

        // The hotel request is wrapped with Parcels, while the list goes as an ArrayList extra
        // read by onCreate's generic branch.
        fun getIntentFromHotel(
            context: Context,
            promoList: List<Promo>?,
            hotelRequest: HotelPriceDetailRequest,
            promoNote: String,
            promoNoteUrl:String,
            prePromoCode:String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            putExtra(PROMO_NOTE, promoNote)
            putExtra(PROMO_NOTE_URL, promoNoteUrl)
            putExtra(PRE_PROMO_CODE, prePromoCode)
            putParcelableArrayListExtra(PROMO_LIST, promoList?.let { ArrayList(it) })
            putExtra(HOTEL_REQUEST, Parcels.wrap(hotelRequest))
            putExtra(IS_FROM_HOTEL, true)
        }

        // The list comes from promoListData and is copied into a new ArrayList before being
        // stored.
        fun getIntentFromTourGroup(
            context: Context,
            promoListData: PromoListData,
            promoRequest: TourGroupOrderPromoRequest,
            prePromoCode: String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            val promoList = promoListData.promoList
            putExtra(PROMO_NOTE, promoListData.promoNote)
            putExtra(PROMO_NOTE_URL, promoListData.promoNoteUrl)
            putExtra(PRE_PROMO_CODE, prePromoCode)
            putParcelableArrayListExtra(PROMO_LIST, ArrayList(promoList))
            putExtra(TOUR_REQUEST, Parcels.wrap(promoRequest))
            putExtra(IS_FROM_TOUR_GROUP, true)
        }

        // Same extras as the hotel launcher, except that the wrapped request is an MP booking
        // request under MP_REQUEST and the flag is IS_FROM_MP.
        fun getIntentFromMp(
            context: Context,
            promoList: List<Promo>?,
            mpBookingPromoRetailRequest: MpBookingPromoRetailRequest,
            promoNote: String,
            promoNoteUrl:String,
            prePromoCode:String
        ): Intent = Intent(context, OrderPromoActivity::class.java).apply {
            putExtra(PROMO_NOTE, promoNote)
            putExtra(PROMO_NOTE_URL, promoNoteUrl)
            putExtra(PRE_PROMO_CODE, prePromoCode)
            putParcelableArrayListExtra(PROMO_LIST, promoList?.let { ArrayList(it) })
            putExtra(MP_REQUEST, Parcels.wrap(mpBookingPromoRetailRequest))
            putExtra(IS_FROM_MP, true)
        }

        // Launch keys shared only by the factories and onCreate. Renaming one must keep both sides
        // in agreement.
        private const val PROMO_NOTE_URL = "OrderPromoActivity_PROMO_NOTE_URL"
        private const val PROMO_NOTE = "OrderPromoActivity_PROMO_NOTE"
        private const val IS_FROM_TRIP_DOMESTIC = "OrderPromoActivity_IS_FROM_TRIP_DOMESTIC"
        private const val IS_FROM_TICKET = "OrderPromoActivity_IS_FROM_TICKET"
        private const val IS_FROM_TOUR_GROUP = "OrderPromoActivity_IS_FROM_TOUR_GROUP"
        private const val IS_FROM_MP = "OrderPromoActivity_IS_FROM_MP"
        private const val IS_FROM_HOTEL = "OrderPromoActivity_IS_FROM_HOTEL"
        private const val PROMO_LIST = "OrderPromoActivity_PROMO_LIST"
        private const val TICKET_ORDER = "OrderPromoActivity_TICKET_ORDER"
        private const val TRIP_DOMESTIC_REQUEST = "OrderPromoActivity_TRIP_DOMESTIC_REQUEST"
        private const val TICKET_REQUEST = "OrderPromoActivity_TICKET_REQUEST"
        private const val TOUR_REQUEST = "OrderPromoActivity_TOUR_REQUEST"
        private const val MP_REQUEST = "OrderPromoActivity_MP_REQUEST"
        private const val HOTEL_REQUEST = "OrderPromoActivity_HOTEL_REQUEST"
        private const val DELIVERY_VALUE = "OrderPromoActivity_DELIVERY_VALUE"
    }
}
