/*
 * Loads one ticket item's fares, sessions and date rules through the presenter, lets the user pick
 * quantities, a use date and a session, and sends the choice to the cart. onCreate reads the
 * extras, builds the presenter when injection has not set it, and calls loadFares. The presenter
 * answers through onBindTicketSelectNumberData, which stores ticketSelectNumber and rebuilds the
 * session spinner and the fare rows. The quantities and prices maps are filled in bindFares and
 * updated by each NumberSelect, and they drive both the shown total and the request. Choosing a
 * date in the calendar reloads the fares, and a successful add refreshes the cart count before the
 * screen closes.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketSelectNumberFareItemRequest
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketSelectShoppingNumberBinding
import tw.com.valrovio.databinding.ItemTicketSelectNumberFareBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.TicketSelectNumber
import tw.com.valrovio.model.ticket.TicketSelectNumberFareItem
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.repository.ticket.TicketRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.NumberSelect
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity

/**
 * Choose the quantities of each fare of one ticket item, its use date and session, and put them in
 * the cart. Opened from the ticket detail (add to the cart and come back, or buy now and go on to
 * the cart), from its price calendar, and from the cart to change a line (the old date and session
 * are sent with the change so the server replaces that line).
 */
class TicketSelectNumberActivity : BaseActivity(), TicketSelectNumberContract.View,
    CalendarView.CalendarViewListener {

    companion object {
        /** The result the detail screen reads as "added to the cart" (its request code 3). */
        const val RESULT_ADDED_TO_CART = 2

        /** A line without a use date is kept under this date, as the cart sends it. */
        private const val NO_DATE = "1900/01/01"
        /**
         * The GET_TYPE values go to getTicketSelectNumber and the CART_MODE values go into the
         * request, each picked by isModify.
         */
        private const val GET_TYPE_ADD = "新增"
        private const val GET_TYPE_MODIFY = "修改"
        private const val CART_MODE_ADD = "add"
        private const val CART_MODE_MODIFY = "modify"

        /**
         * The extra keys end with the class name, which keeps them apart from other keys that may
         * travel in the same Intent.
         */
        private const val IS_MODIFY = "isModify_TicketSelectNumberActivity"
        private const val IS_TO_CART = "isToCart_TicketSelectNumberActivity"
        private const val ITEM_NO = "itemNo_TicketSelectNumberActivity"
        private const val ITEM_NAME = "itemName_TicketSelectNumberActivity"
        private const val TICKET_NAME = "ticketName_TicketSelectNumberActivity"
        private const val USE_DATE = "useDate_TicketSelectNumberActivity"
        private const val SHOW_TIME_TEXT = "showTimeText_TicketSelectNumberActivity"
        private const val SHOW_TIME_VALUE = "showTimeValue_TicketSelectNumberActivity"

        /**
         * [isToCart] true (buy now) opens the cart after adding; false returns to the caller with
         * [RESULT_ADDED_TO_CART]. [useDate] is the date the caller shows, which may still be its
         * prompt text rather than a date.
         */
        fun getIntentByTicketDetail(
            context: Context,
            isToCart: Boolean,
            itemNo: String,
            itemName: String,
            ticketName: String,
            useDate: String,
            showTimeText: String,
            showTimeValue: String,
        ): Intent = Intent(context, TicketSelectNumberActivity::class.java).apply {
            putExtra(IS_MODIFY, false)
            putExtra(IS_TO_CART, isToCart)
            putExtra(ITEM_NO, itemNo)
            putExtra(ITEM_NAME, itemName)
            putExtra(TICKET_NAME, ticketName)
            putExtra(USE_DATE, useDate)
            putExtra(SHOW_TIME_TEXT, showTimeText)
            putExtra(SHOW_TIME_VALUE, showTimeValue)
        }

        fun getIntentByTicketCartModify(
            context: Context,
            itemNo: String,
            useDate: String,
            showTimeText: String,
            showTimeValue: String,
            itemName: String,
            ticketName: String,
        ): Intent = Intent(context, TicketSelectNumberActivity::class.java).apply {
            // A change always sets IS_TO_CART false, so saving it returns to the caller rather
            // than opening the cart.
            putExtra(IS_MODIFY, true)
            putExtra(IS_TO_CART, false)
            putExtra(ITEM_NO, itemNo)
            putExtra(ITEM_NAME, itemName)
            putExtra(TICKET_NAME, ticketName)
            putExtra(USE_DATE, useDate)
            putExtra(SHOW_TIME_TEXT, showTimeText)
            putExtra(SHOW_TIME_VALUE, showTimeValue)
        }
    }

    /** Set by TicketSelectNumberActivity_MembersInjector when injected, else made in onCreate. */
    lateinit var presenter: TicketSelectNumberContract.Presenter

    private lateinit var binding: ActivityTicketSelectShoppingNumberBinding
    private val ticketCartRepository = TicketCartRepository(NetworkService.ticketCartApi)
    private lateinit var ticketSelectNumber: TicketSelectNumber

    /**
     * These are filled from the extras in onCreate. useDate and showTimeValue then follow the
     * user's choices, while the original pair keeps the values the screen opened with.
     */
    private var isModify = false
    private var isToCart = false
    private var itemNo = 0
    private var useDate = ""
    private var showTimeValue = ""
    private var originalUseDate = ""
    private var originalShowTime = ""

    /** Fare_No -> chosen quantity, for the fares on sale. */
    private val quantities = linkedMapOf<Int, Int>()
    /**
     * Maps Fare_No to retail price and is filled alongside quantities, so showTotal can multiply
     * the two; both maps hold only fares on sale.
     */
    private val prices = mutableMapOf<Int, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketSelectShoppingNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isModify = intent.getBooleanExtra(IS_MODIFY, false)
        isToCart = intent.getBooleanExtra(IS_TO_CART, false)
        // A missing or non-numeric item number becomes 0.
        itemNo = intent.getStringExtra(ITEM_NO)?.toIntOrNull() ?: 0
        // Only a real date is kept. The caller's prompt text or NO_DATE becomes an empty string,
        // which showUseDate turns into the select_date prompt and the requests turn back into
        // NO_DATE.
        useDate = intent.getStringExtra(USE_DATE).orEmpty().takeIf { isDate(it) } ?: ""
        showTimeValue = intent.getStringExtra(SHOW_TIME_VALUE).orEmpty()
        // These are captured before any calendar or spinner change, so a modify request names the
        // cart line as it was.
        originalUseDate = useDate
        originalShowTime = showTimeValue

        binding.bar.setTitle(intent.getStringExtra(TICKET_NAME))
        binding.bar.setSubtitle(intent.getStringExtra(ITEM_NAME))
        binding.bar.setOnNavigationClickListener { finish() }
        binding.selectNumberTitle.text = intent.getStringExtra(ITEM_NAME)
        binding.selectDateButton.setOnClickListener { openCalendar() }
        // Buy now shows the order button, which goes on to the cart; otherwise the add button.
        binding.addCart.visibility = if (isToCart) View.GONE else View.VISIBLE
        binding.orderButton.visibility = if (isToCart) View.VISIBLE else View.GONE
        binding.goToCart.gone()
        binding.addCart.setOnClickListener { addToCart() }
        binding.orderButton.setOnClickListener { addToCart() }
        // The calendar stays hidden until openCalendar shows it.
        binding.calendarView.gone()
        showUseDate()

        // This must run before loadFares below, which calls the presenter.
        if (!::presenter.isInitialized) {
            presenter = TicketSelectNumberPresenter(
                lifecycleScope,
                this,
                TicketRepository(
                    NetworkService.ticketApi,
                    NetworkService.ticketItemDetailApi,
                    NetworkService.ticketCatalogApi,
                    NetworkService.ticketCartApi,
                ),
                ticketCartRepository,
            )
        }
        loadFares()
    }

    private fun loadFares() {
        // An empty useDate is sent as NO_DATE, so the first load, made before any date is chosen,
        // still asks with the cart's placeholder date.
        presenter.getTicketSelectNumber(
            itemNo,
            if (isModify) GET_TYPE_MODIFY else GET_TYPE_ADD,
            useDate.ifEmpty { NO_DATE },
            showTimeValue,
        )
    }

    /**
     * NO_DATE matches the pattern, so it is excluded by name; text such as the date prompt fails
     * the regex.
     */
    private fun isDate(text: String): Boolean =
        text != NO_DATE && Regex("""\d{4}/\d{2}/\d{2}""").matches(text)

    private fun showUseDate() {
        binding.selectDateText.text = useDate.ifEmpty { getString(R.string.select_date) }
    }

    // region View
    override fun showProgressBar() {
        binding.progressBarSelectNumber.show()
    }

    override fun dismissProgressBar() {
        binding.progressBarSelectNumber.gone()
    }

    override fun onBindTicketSelectNumberData(ticketSelectNumber: TicketSelectNumber) {
        this.ticketSelectNumber = ticketSelectNumber
        binding.errorView.gone()
        // The date button and its text show only when the item needs a use date; addToCart checks
        // the same dateMark.
        binding.selectDateButton.visibility = if (ticketSelectNumber.dateMark) View.VISIBLE else View.GONE
        binding.selectDateText.visibility = binding.selectDateButton.visibility
        bindShowTimes()
        bindFares(ticketSelectNumber.selectNumberFareList.orEmpty())
    }

    override fun onBindResultCode(resultCode: String) {
        // Any code other than "00" shows the system error, and the screen stays open.
        if (resultCode != "00") {
            showErrorDialog(getString(R.string.system_error))
            return
        }
        // The count is stored before leaving, so the screens behind show the new badge.
        PreferenceManager.saveIsNeedToUpdateBarCartCount(true)
        countTicketCarts(ticketCartRepository)
    }

    /** Called by [countTicketCarts] once the stored count is the cart's. */
    fun onTicketCartCountUpdateFinished() {
        // The flag set in onBindResultCode is cleared now that the count is current.
        PreferenceManager.saveIsNeedToUpdateBarCartCount(false)
        if (isToCart) {
            startActivity(TicketCartActivity.getIntent(this, ""))
        }
        // The result is set on both paths, so the detail screen sees the add even when the cart
        // was opened.
        setResult(RESULT_ADDED_TO_CART)
        finish()
    }

    override fun showNetWorkErrorView() {
        dismissProgressBar()
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
    }

    override fun showErrorDialog(alertMsg: String) {
        ColaDialog(this).apply {
            setTitle(getString(R.string.please_note))
            setContent(alertMsg)
            setCenterButtonText(getString(R.string.confirm))
            showCenterButton()
            setCenterButtonClickListener { dismissDialog() }
        }.showDialog()
    }

    override fun onApiFail(alertMsg: String) {
        dismissProgressBar()
        // A blank server message falls back to the system error text.
        showErrorDialog(alertMsg.ifEmpty { getString(R.string.system_error) })
    }

    override fun onNetWorkError() {
        showNetWorkErrorView()
    }

    override fun onReLoad() {
        // Repeats the last request with the current date and session, as after a network error.
        loadFares()
    }
    // endregion

    private fun bindShowTimes() {
        val times = ticketSelectNumber.showTimesList.orEmpty()
        if (times.isEmpty()) {
            binding.showTimeLayout.gone()
            // With no sessions the value is cleared, so a session from the extras is not sent and
            // addToCart skips the session check.
            showTimeValue = ""
            return
        }
        binding.showTimeLayout.show()
        // Index 0 of both lists is the prompt with an empty value. This keeps texts and values
        // aligned, with each position one higher than its index in showTimesList.
        val texts = listOf(getString(R.string.please_select_event)) + times.map { it.showTimeText.orEmpty() }
        val values = listOf("") + times.map { it.showTimeValue.orEmpty() }
        binding.showTimeSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, texts)
        // A session that is not in the list gives indexOf -1, which is coerced to 0 and selects
        // the prompt.
        binding.showTimeSpinner.setSelection(values.indexOf(showTimeValue).coerceAtLeast(0))
        binding.showTimeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showTimeValue = values[position]
                // Position 0 leaves showTimeValue empty, which addToCart rejects when sessions
                // exist.
                binding.showTimeTextLayout.text = if (position == 0) "" else texts[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun bindFares(fares: List<TicketSelectNumberFareItem>) {
        binding.linearFareNumberSelect.removeAllViews()
        // These are cleared because each reload, as after a new date, may bring different fares;
        // stale Fare_No keys would otherwise reach the total and the request.
        quantities.clear()
        prices.clear()
        fares.forEach { fare ->
            val row = ItemTicketSelectNumberFareBinding.inflate(LayoutInflater.from(this), binding.linearFareNumberSelect, false)
            row.cartItemName.text = fare.fareName
            row.cartItemMemo.text = fare.fareMemo.orEmpty()
            // A null price shows as "$ 0", and 12345 shows as "$ 12,345".
            row.numberSelectPrice.text = "$ " + DecimalFormat("#,###").format(fare.retailPrice ?: 0)
            row.notice.text = fare.fareRemark.orEmpty()
            val fareNo = fare.fareNo
            // Fares not on sale, or without a Fare_No, show allowSaleMark and get no selector.
            // They are left out of both maps, the total and the request.
            if (fare.allowSaleMark && fareNo != null) {
                row.allowSaleMark.gone()
                prices[fareNo] = fare.retailPrice ?: 0
                // Each fare is seeded with its default, so it counts toward the total and the
                // request even if its selector is never touched.
                quantities[fareNo] = fare.defaultNos ?: 0
                row.numberSelectFareLayout.addView(NumberSelect(this).apply {
                    // A missing maxNos passes the largest Int as the cap.
                    setMaxValue(fare.maxNos ?: Int.MAX_VALUE)
                    setMinValue(0)
                    setDefaultValue(fare.defaultNos ?: 0)
                    initButtonListener()
                    setListener(object : NumberSelect.NumberSelectListener {
                        override fun onValueChange(value: Int) {
                            quantities[fareNo] = value
                            showTotal()
                        }
                    })
                })
            } else {
                row.allowSaleMark.show()
            }
            binding.linearFareNumberSelect.addView(row.root)
        }
        showTotal()
    }

    private fun showTotal() {
        // Sums price times count over the fares on sale: 2 of a 500 fare and 1 of a 300 fare give
        // 1300, shown as "$ 1,300".
        val total = quantities.entries.sumOf { (fareNo, count) -> (prices[fareNo] ?: 0) * count }
        binding.totalPriceNumberSelect.text = "$ " + DecimalFormat("#,###").format(total)
    }

    private fun openCalendar() {
        // Before the first response there are no date limits to build the calendar from, so the
        // tap does nothing.
        if (!::ticketSelectNumber.isInitialized) return
        val calendarView = binding.calendarView
        calendarView.setCalendarViewBarMode(Mode.CALENDAR)
        calendarView.setCalendarViewBarListener(object : ColaToolBar.CalendarListener {
            override fun closeClick() {
                calendarView.gone()
            }

            override fun cancelClick() {
                calendarView.barCancelClick()
            }
        })
        calendarView.listener = this
        // The calendar is bounded by the item's effect dates and blocks its forbidden dates and
        // weekdays.
        calendarView.createCalendar(
            TicketCalendarResponse(
                ticketSelectNumber.effectStartDate,
                ticketSelectNumber.effectEndDate,
                ticketSelectNumber.forbidDates.orEmpty(),
                ticketSelectNumber.forbidWeekDay.orEmpty(),
                emptyList(),
            ),
            false,
            TapMode.SINGLE,
            true,
            DateCountDisplayMode.DAY,
            ButtonDisplayMode.TICKET,
        )
        calendarView.show()
    }

    /** A new date changes the fares and sessions on sale, so they are asked for again. */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        // The date is formatted as yyyy/MM/dd, the same shape that isDate accepts and the requests
        // send.
        useDate = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(startDate)
        binding.calendarView.gone()
        showUseDate()
        loadFares()
    }

    private fun addToCart() {
        // This is the same guard as in openCalendar: nothing is sent before the fares have loaded.
        if (!::ticketSelectNumber.isInitialized) return
        when {
            // The checks run in order, so a missing date is reported before a missing session, and
            // both come before an all-zero quantity.
            ticketSelectNumber.dateMark && useDate.isEmpty() ->
                showErrorDialog(getString(R.string.please_select) + getString(R.string.date))
            ticketSelectNumber.showTimesList.orEmpty().isNotEmpty() && showTimeValue.isEmpty() ->
                showErrorDialog(getString(R.string.choose_preferred_session_please))
            quantities.values.sum() == 0 ->
                showErrorDialog(getString(R.string.please_select))
            else -> presenter.addTicketCart(TicketSelectNumberRequest().apply {
                itemNo = this@TicketSelectNumberActivity.itemNo.toString()
                useDate = this@TicketSelectNumberActivity.useDate.ifEmpty { NO_DATE }
                showTime = showTimeValue
                // Only a change carries the original date and session; an add leaves those request
                // fields unset here.
                if (isModify) {
                    originalUseDate = this@TicketSelectNumberActivity.originalUseDate.ifEmpty { NO_DATE }
                    originalShowTime = this@TicketSelectNumberActivity.originalShowTime
                }
                shoppingCartMode = if (isModify) CART_MODE_MODIFY else CART_MODE_ADD
                // Every fare on sale is sent, zeros included, in the order the rows were built,
                // because quantities is a LinkedHashMap.
                ticketSelectNumberFareList = quantities.map { (fareNo, count) ->
                    TicketSelectNumberFareItemRequest(fareNo, count)
                }
            })
        }
    }
}
