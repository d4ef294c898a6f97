/*
 * Hosts the Compose screen for MpHomeViewModel. User actions reach the view model through
 * handleIntent, and its state is collected for rendering. One-shot effects are collected and
 * routed to a delegate object, which navigates, shows toasts, logs Firebase events or opens a date
 * calendar in a bottom sheet. Results from the screens it launches, and dates confirmed in the
 * calendar through CalendarViewListener.confirmSelected, are fed back to the view model as further
 * intents.
 */
package tw.com.valrovio.ui.mp.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.mp.list.MpFlightListActivity
import tw.com.valrovio.ui.mp.search.MpSearchActivity
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class MpHomeActivity : Hilt_MpHomeActivity(), CalendarView.CalendarViewListener {

    /**
     * Replaced by a new view on every showCalendar call and otherwise unset, so onDestroy uses
     * isInitialized to tell whether the calendar was ever opened.
     */
    private lateinit var calendarView: CalendarView
    /**
     * Every intent sent by this activity, whether from the screen, an activity result or the
     * calendar, goes through this view model's handleIntent.
     */
    private val viewModel: MpHomeViewModel by bindViewModel(bindLoading = true, backgroundColor = BackgroundColor.WHITE)

    // Activity Result Launchers
    private val mpSelectDepartureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            // Both selection launchers read the same extra key, because MpSearchActivity is
            // started the same way for both. Which launcher receives the result decides whether
            // the location becomes the departure or the destination. A missing extra is ignored.
            val location = result.data?.getParcelableExtra<Location>("location_MpSearchActivity")
            location?.let {
                viewModel.handleIntent(MpHomeContract.Intent.SelectedDeparture(it))
            }
        }
    }

    private val mpSelectDestinationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            val location = result.data?.getParcelableExtra<Location>("location_MpSearchActivity")
            location?.let {
                viewModel.handleIntent(MpHomeContract.Intent.SelectedDestination(it))
            }
        }
    }

    private val mpFlightListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Result code 2 asks the view model to search again, and 3 opens the member order
            // screen. Any other code, including a cancelled result, does nothing.
            2 -> {
                viewModel.handleIntent(MpHomeContract.Intent.ReSearch)
            }
            3 -> {
                startActivity(MemberOrderActivity.getIntent(context()))
            }
        }
    }

    /**
     * Built on first use and then reused. Each showCalendar call swaps in a new content view
     * rather than creating a new dialog.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MpHomeRoute(viewModel, createUiDelegate()) }
    }

    override fun onDestroy() {
        // The sheet only exists once the calendar view has been built.
        if (::calendarView.isInitialized) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Re-sends Initialize, the same intent MpHomeRoute sends when the screen first starts.
     */
    override fun onReLoad() {
        viewModel.handleIntent(MpHomeContract.Intent.Initialize)
    }

    /**
     * Called by the CalendarView, whose listener is set to this activity in createCalendarView.
     * Both dates are turned into weekday-formatted strings before they reach the view model.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        val startDateStr = DateFormat.formatDateWithWeekday(startDate)
        // In single-tap mode there is no end date, so a null becomes an empty string and
        // SelectedDate always receives two strings.
        val endDateStr = endDate?.let { DateFormat.formatDateWithWeekday(it) } ?: ""
        viewModel.handleIntent(MpHomeContract.Intent.SelectedDate(startDateStr, endDateStr))
        // The sheet is dismissed only after the view model has been given the dates.
        closeCalendarView()
    }

    /**
     * 創建 UI Delegate 處理 Effect
     */
    private fun createUiDelegate() = object : MpHomeContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun navigateSelectDeparture(departureList: ArrayList<Region>) {
            val intent = MpSearchActivity.getIntent(context(), departureList)
            mpSelectDepartureLauncher.launch(intent)
        }

        override fun navigateSelectDestination(destinationList: ArrayList<Region>) {
            val intent = MpSearchActivity.getIntent(context(), destinationList)
            mpSelectDestinationLauncher.launch(intent)
        }

        override fun showCalendar(type: MpSearchType, dateRange: MpSearchDateRange) {
            // A new view is built each time, so nothing selected in an earlier calendar carries
            // over. The view is also set as the sheet's content before the sheet is shown.
            calendarView = createCalendarView(type, dateRange.minDate, dateRange.maxDate)
            calendarBottomSheetDialog.setContentView(calendarView)
            // The start and end strings in the date range must follow the "yyyy/MM/dd" pattern for
            // them to be parsed into the preselected dates.
            val startDate = DateFormat.parseStringToDate(dateRange.startDate, "yyyy/MM/dd")
            val endDate = DateFormat.parseStringToDate(dateRange.endDate, "yyyy/MM/dd")
            calendarView.setSelectedAndBindView(startDate, endDate)
            calendarBottomSheetDialog.show()
        }

        override fun navigateSearchResult(
            searchRequest: MpSearchRequest,
            isDirect: Boolean,
            locationText: String,
            barTitle: String,
            warningInfo: WarningInfo?
        ) {
            // The flight list's outcome comes back through mpFlightListLauncher, which may trigger
            // ReSearch or open member orders.
            val intent = MpFlightListActivity.getIntent(
                this@MpHomeActivity,
                searchRequest,
                warningInfo,
                isDirect,
                locationText,
                "",
                barTitle
            )
            mpFlightListLauncher.launch(intent)
        }

        // Navigator picks the target screen from linkType and linkParams. The screen is started
        // without waiting for a result.
        override fun navigateLink(linkParams: String, linkType: String) {
            val intent = Navigator.getIntent(context(), linkType, linkParams)
            startActivity(intent)
        }

        override fun showNoDepartureError() {
            showToast(getString(R.string.please_enter_departure))
        }

        override fun showNoDestinationError() {
            showToast(getString(R.string.please_enter_destination))
        }

        override fun showNoTaiwanLocationError() {
            showToast(getString(R.string.mp_search_alert3))
        }

        override fun showMultiNoDepartureError(index: Int) {
            // The segment index is zero-based, so +1 makes it human-facing: an effect with index 0
            // is reported as segment 1.
            showToast(getString(R.string.number_of_segment2, index + 1) + getString(R.string.please_enter_departure))
        }

        override fun showMultiNoDestinationError(index: Int) {
            showToast(getString(R.string.please_enter_destination_add_text, getString(R.string.number_of_segment2, index + 1)))
        }

        override fun showMultiNoDateError(index: Int) {
            showToast(getString(R.string.please_enter_departure_date_add_date, getString(R.string.number_of_segment2, index + 1)))
        }

        override fun showMultiDateOrderError(index: Int) {
            showToast(getString(R.string.number_of_segment3, index + 1))
        }

        override fun showPassengerNoError() {
            showToast(getString(R.string.check_adult_and_child_error_msg))
        }

        override fun showNoDateError() {
            showToast(getString(R.string.please_enter_departure_date))
        }

        override fun setFirebaseEventFromSearch(
            journeyType: String,
            departureName: String?,
            destination: String?,
            date: String?,
            serviceClass: String,
            isDirect: Boolean,
            searchFrom: String,
            eventValue: OtherEvent
        ) {
            // Journey type, service class and direct flag are always written. Departure, arrival
            // and date are written only when non-null. Search_Type is added only for a non-empty
            // searchFrom, so the key is left out rather than sent empty.
            val bundle = Bundle().apply {
                putString("Journey_Type", journeyType)
                putString("Service_Class", serviceClass)
                putBoolean("Direct_Flight", isDirect)
                departureName?.let { putString("Departure_Name", it) }
                destination?.let { putString("Arrival_Name", it) }
                date?.let { putString("Search_Date", it) }
                if (searchFrom.isNotEmpty()) putString("Search_Type", searchFrom)
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventValue)
        }

        override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
            // Entries with empty values are dropped: a map of "a" to "x" and "b" to "" yields a
            // bundle holding only "a".
            val bundle = Bundle().apply {
                params.forEach { (key, value) ->
                    if (value.isNotEmpty()) {
                        putString(key, value)
                    }
                }
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }
    }

    private fun createCalendarView(
        type: MpSearchType,
        minDate: String,
        maxDate: String
    ): CalendarView {
        // A round trip uses MULTI tap mode so a start and an end can both be picked. One-way and
        // multi-segment searches pick a single date per calendar.
        val mode = getCalendarTapMode(type)
        val cv = CalendarView(context()).apply {
            // The calendar is given only the min and max dates, with three empty lists, so its
            // selectable range comes from the view model's date range.
            createCalendar(
                TicketCalendarResponse(minDate, maxDate, emptyList(), emptyList(), emptyList()),
                false,
                mode,
                false,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.MP
            )
        }
        cv.bar.apply {
            setMode(Mode.CALENDAR)
            setCenterTitle(context.getString(R.string.select_date))
            // The toolbar's close button dismisses the sheet without confirming. Cancel is left
            // without any action.
            setCalendarListener(object : ColaToolBar.CalendarListener {
                override fun closeClick() {
                    closeCalendarView()
                }

                override fun cancelClick() {}
            })
        }
        // Without this listener, confirmSelected would never run and the chosen dates would not
        // reach the view model.
        cv.listener = this@MpHomeActivity
        return cv
    }

    /**
     * The when has no else branch, so adding a value to MpSearchType fails compilation until it is
     * mapped to a tap mode here.
     */
    private fun getCalendarTapMode(type: MpSearchType) = when (type) {
        MpSearchType.ROUND -> TapMode.MULTI
        MpSearchType.ONE_WAY -> TapMode.SINGLE
        MpSearchType.MULTI -> TapMode.SINGLE
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
    }

    @Composable
    private fun MpHomeRoute(
        model: MpHomeViewModel,
        delegate: MpHomeContract.Delegate
    ) {
        // Collection follows the lifecycle, so state updates stop being gathered while the
        // activity is not at least started.
        val state by model.state.collectAsStateWithLifecycle()

        // 初始化資料
        LaunchedEffect(Unit) {
            // Initialize is sent before any keyword binding, so the destination keyword is applied
            // after the initial setup request. The keyword is bound only when the extra is present
            // and non-empty.
            model.handleIntent(MpHomeContract.Intent.Initialize)
            if (intent.hasExtra(DESTINATION_CODE)) {
                val keyword = intent.getStringExtra(DESTINATION_CODE) ?: ""
                if (keyword.isNotEmpty()) {
                    model.handleIntent(MpHomeContract.Intent.BindKeywordDestination(keyword))
                }
            }
        }

        MpHomeScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onIntent = { model.handleIntent(it) },
            state = state
        )

        // 收集 Effect 並交給 Delegate 處理
        LaunchedEffect(Unit) {
            // Runs in its own LaunchedEffect keyed on Unit, so one collector stays active for as
            // long as this composable is in the composition. Each effect type is forwarded to the
            // delegate method of the same name, passing on its fields.
            model.effect.collect { effect ->
                when (effect) {
                    is MpHomeContract.Effect.NavigateBack -> delegate.navigateBack()
                    is MpHomeContract.Effect.NavigateSelectDeparture -> delegate.navigateSelectDeparture(effect.departureList)
                    is MpHomeContract.Effect.NavigateSelectDestination -> delegate.navigateSelectDestination(effect.destinationList)
                    is MpHomeContract.Effect.ShowCalendar -> delegate.showCalendar(effect.type, effect.dateRange)
                    is MpHomeContract.Effect.NavigateSearchResult -> delegate.navigateSearchResult(
                        effect.searchRequest,
                        effect.isDirect,
                        effect.locationText,
                        effect.barTitle,
                        effect.warningInfo
                    )
                    is MpHomeContract.Effect.NavigateLink -> delegate.navigateLink(effect.linkParams, effect.linkType)
                    is MpHomeContract.Effect.ShowNoDepartureError -> delegate.showNoDepartureError()
                    is MpHomeContract.Effect.ShowNoDestinationError -> delegate.showNoDestinationError()
                    is MpHomeContract.Effect.ShowNoTaiwanLocationError -> delegate.showNoTaiwanLocationError()
                    is MpHomeContract.Effect.ShowMultiNoDepartureError -> delegate.showMultiNoDepartureError(effect.index)
                    is MpHomeContract.Effect.ShowMultiNoDestinationError -> delegate.showMultiNoDestinationError(effect.index)
                    is MpHomeContract.Effect.ShowMultiNoDateError -> delegate.showMultiNoDateError(effect.index)
                    is MpHomeContract.Effect.ShowMultiDateOrderError -> delegate.showMultiDateOrderError(effect.index)
                    is MpHomeContract.Effect.ShowPassengerNoError -> delegate.showPassengerNoError()
                    is MpHomeContract.Effect.ShowNoDateError -> delegate.showNoDateError()
                    is MpHomeContract.Effect.SetFirebaseEventFromSearch -> delegate.setFirebaseEventFromSearch(
                        effect.journeyType,
                        effect.departureName,
                        effect.destinationName,
                        effect.date,
                        effect.serviceClass,
                        effect.isDirect,
                        effect.searchFrom,
                        effect.eventValue
                    )
                    is MpHomeContract.Effect.LogFirebaseEvent -> delegate.logFirebaseEvent(effect.eventName, effect.params)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the second getIntent, which writes it, and by MpHomeRoute, which reads it on
         * start.
         */
        private const val DESTINATION_CODE = "destinationCode"
        fun getIntent(context: Context): Intent =
            Intent(context, MpHomeActivity::class.java)

        /**
         * A non-empty destinationCode makes the screen send BindKeywordDestination after
         * Initialize. An empty one is treated the same as the plain getIntent.
         */
        fun getIntent(context: Context, destinationCode: String): Intent =
            Intent(context, MpHomeActivity::class.java).apply {
                putExtra(DESTINATION_CODE, destinationCode)
            }
    }
}
