/*
 * Hosts the domestic trip home screen: a lazily built view model supplies state to a Compose
 * screen, and its one-off effects become navigation, toasts, analytics events or a date picker
 * through a delegate object. Screen actions travel as intents into handleIntent, and results from
 * the destination picker and the calendar return the same way. The calendar view and its bottom
 * sheet are built on first use and then reused, so later openings only reselect the date. A
 * deep-link launch carries a flag and a URI, which onCreate forwards to the view model before the
 * screen is composed.
 */
package tw.com.valrovio.ui.trip.domestic.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticDateRange
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticTravelZone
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
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.trip.domestic.keyword.TripDomesticKeywordSearchActivity
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListActivity
import tw.com.valrovio.ui.trip.domestic.search.TripDomesticDestinationActivity
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Navigator

/**
 * Acts as the calendar's listener, so a confirmed pick arrives in confirmSelected; onReLoad sends
 * the same Initialize intent as the first composition.
 */
@AndroidEntryPoint
class TripDomesticHomeActivity : Hilt_TripDomesticHomeActivity(),
    CalendarView.CalendarViewListener {
    /**
     * Assigned only in showCalendarView; isInitialized checks on it stand for whether the calendar
     * and its sheet content exist yet.
     */
    private lateinit var calendarView: CalendarView
    
    // Creates the view model and, while started, binds its loading state and base effects to this activity
    private val viewModel: TripDomesticHomeViewModel by lazy {
        // Full loading uses white, the transparent variant uses the transparent color.
        val backgroundColor = BackgroundColor.WHITE
        val viewModelLazy = ViewModelLazy(
            TripDomesticHomeViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
        // This coroutine starts on the first read of viewModel, which happens in onCreate.
        // repeatOnLifecycle cancels both collectors when the activity stops and restarts them each
        // time it is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // isLoading wins over isTransparentLoading. When both are true the result is
                    // white. When only the transparent flag is true it is TRANSPARENT. When
                    // neither is true it is null, which calls stopLoading.
                    combine(
                        viewModelLazy.value.isLoading,
                        viewModelLazy.value.isTransparentLoading
                    ) { isLoading, isTransparentLoading ->
                        when {
                            isLoading -> backgroundColor
                            isTransparentLoading -> BackgroundColor.TRANSPARENT
                            else -> null
                        }
                    }.collect { color ->
                        if (color != null) {
                            startLoading(color)
                        } else {
                            stopLoading()
                        }
                    }
                }
                launch {
                    // Each base effect is offered to onHandleUiEvent first. Only when that returns
                    // false does it fall through to handleBaseUiEvent.
                    viewModelLazy.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) {
                            handleBaseUiEvent(effect)
                        }
                    }
                }
            }
        }
        // The store keeps the instance, so a recreated activity gets the same view model back.
        viewModelLazy.value
    }
    
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. A cancelled result, or one without the parcelable extra under
     * this key, is ignored.
     */
    private val destinationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data
                ?.getParcelableExtra<TripDomesticOption>("TripDomesticDestinationActivity_destinationItem")
                ?.let { destination ->
                    viewModel.handleIntent(TripDomesticHomeContract.Intent.SelectedDestination(destination))
                }
        }
    }
    
    /**
     * Created only when first touched, which happens when the calendar is first shown or when
     * onDestroy finds the calendar built.
     */
    private val calendarBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 檢查是否來自深層連結，並處理 URI
        val isDeepLink = intent.getBooleanExtra(IS_TO_TRIP_DOMESTIC_LIST, false)
        val uri = intent.data
        // Both the flag and the URI are needed. Launches made through getIntent carry neither, so
        // they skip the deep-link intent.
        if (isDeepLink && uri != null) {
            viewModel.handleIntent(TripDomesticHomeContract.Intent.HandleDeepLink(uri))
        }
        
        setContent {
            TripDomesticHomeRoute(
                model = viewModel,
                delegate = createUiDelegate()
            )
        }
    }
    
    override fun onDestroy() {
        // The sheet only exists once the calendar view has been built.
        if (::calendarView.isInitialized) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }
    
    override fun onReLoad() {
        viewModel.handleIntent(TripDomesticHomeContract.Intent.Initialize)
    }
    
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        // Uses the same yyyy/MM/dd pattern that showCalendarView parses, so the value round-trips.
        // endDate is not used because the calendar runs in single-tap mode.
        val selectedDate = DateFormat.formatDateToString(startDate, "yyyy/MM/dd")
        viewModel.handleIntent(TripDomesticHomeContract.Intent.SelectedDate(selectedDate))
        // The sheet closes only after the view model has received the date.
        closeCalendarView()
    }
    
    /**
     * Keeps the Android-only actions out of the composable. Each method serves one effect type in
     * TripDomesticHomeRoute.
     */
    private fun createUiDelegate(): TripDomesticHomeContract.Delegate {
        return object : TripDomesticHomeContract.Delegate {
            override fun navigateBack() {
                finish()
            }
            
            override fun navigateSearchKeyword() {
                startActivity(TripDomesticKeywordSearchActivity.getIntent(context()))
            }
            
            override fun navigateFavorite() {
                // The favorites page is opened with a fixed category label.
                startActivity(
                    ProductTraceActivity.getIntent(
                        context(),
                        "國內旅遊"
                    )
                )
            }
            
            override fun navigateLink(linkParams: String, linkType: String) {
                startActivity(Navigator.getIntent(context(), linkType, linkParams))
            }
            
            override fun navigateDestination(travelCityList: List<TripDomesticTravelZone>) {
                // The picked destination comes back through destinationLauncher, not as a return
                // value here.
                destinationLauncher.launch(
                    TripDomesticDestinationActivity.getIntent(context(), travelCityList)
                )
            }
            
            override fun showCalendar(dateRange: TripDomesticDateRange, startDate: String) {
                showCalendarView(dateRange, startDate)
            }
            
            override fun navigateSearchResult(searchRequest: TripDomesticListRequest) {
                startActivity(
                    TripDomesticListActivity.getIntent(context(), searchRequest)
                )
            }
            
            override fun showNoDestinationError() {
                showToast(getString(R.string.please_enter_destination))
            }
            
            override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
                val bundle = Bundle()
                // Empty values are dropped. For example, a map of a to x and b to an empty string
                // yields a bundle holding only a.
                params.forEach { (key, value) ->
                    if (value.isNotEmpty()) bundle.putString(key, value)
                }
                FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
            }
        }
    }
    
    /**
     * The first call builds the calendar from this dateRange. Later calls reuse it, so the range
     * from the first call stays for the activity's lifetime.
     */
    private fun showCalendarView(dateRange: TripDomesticDateRange, startDate: String) {
        if (!::calendarView.isInitialized) {
            calendarView = createCalendarView(dateRange.startDate, dateRange.endDate)
            calendarBottomSheetDialog.setContentView(calendarView)
        }
        // Runs on every opening, so the sheet always highlights the start date currently held by
        // the view model.
        calendarView.setSelectedAndBindView(DateFormat.parseStringToDate(startDate, "yyyy/MM/dd"), null)
        calendarBottomSheetDialog.show()
    }
    
    private fun createCalendarView(startDate: String, endDate: String): CalendarView {
        // The three lists are empty, so the calendar gets only its start and end bounds and no
        // per-day data.
        val emptyCalendarResponse = TicketCalendarResponse(
            startDate,
            endDate,
            emptyList(),
            emptyList(),
            emptyList()
        )
        // Single tap with no crossing of disabled dates and no same-day range means a pick is one
        // date inside the bounds.
        return CalendarView(context()).also { calendarView ->
            calendarView.createCalendar(
                ticketCalendarData = emptyCalendarResponse,
                isAllowOverDisableDate = false,
                tapMode = TapMode.SINGLE,
                isAllowSameDayRange = false,
                dateCountDisplayMode = DateCountDisplayMode.DAY,
                buttonDisplayMode = ButtonDisplayMode.TOUR_GROUP
            )
            
            calendarView.bar.also { colaToolBar ->
                colaToolBar.setMode(Mode.CALENDAR)
                colaToolBar.setCenterTitle(colaToolBar.context.getString(R.string.select_date))
                colaToolBar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    // Cancel does nothing. Only the close button dismisses the sheet.
                    override fun cancelClick() {}
                    
                    override fun closeClick() {
                        closeCalendarView()
                    }
                })
            }
            
            // Routes confirmed picks to confirmSelected on this activity.
            calendarView.listener = this
        }
    }
    
    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
    }
    
    @Composable
    private fun TripDomesticHomeRoute(
        model: TripDomesticHomeViewModel,
        delegate: TripDomesticHomeContract.Delegate
    ) {
        // Collection pauses below STARTED, so the screen recomposes only while visible.
        val state by model.state.collectAsStateWithLifecycle()
        
        // The Unit key makes this run once per composition. A recreated activity composes again
        // and resends Initialize to the retained view model.
        LaunchedEffect(Unit) {
            model.handleIntent(TripDomesticHomeContract.Intent.Initialize)
        }
        
        TripDomesticHomeScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onIntent = { model.handleIntent(it) },
            state = state
        )
        
        // Effects are handled only while this composition is active. Each branch forwards its
        // payload unchanged to the matching delegate method.
        LaunchedEffect(Unit) {
            model.effect.collect { effect ->
                when (effect) {
                    TripDomesticHomeContract.Effect.NavigateBack -> {
                        delegate.navigateBack()
                    }
                    
                    TripDomesticHomeContract.Effect.NavigateSearchKeyword -> {
                        delegate.navigateSearchKeyword()
                    }
                    
                    TripDomesticHomeContract.Effect.NavigateFavorite -> {
                        delegate.navigateFavorite()
                    }
                    
                    is TripDomesticHomeContract.Effect.NavigateLink -> {
                        delegate.navigateLink(effect.linkParams, effect.linkType)
                    }
                    
                    is TripDomesticHomeContract.Effect.NavigateDestination -> {
                        delegate.navigateDestination(effect.travelCityList)
                    }
                    
                    is TripDomesticHomeContract.Effect.ShowCalendar -> {
                        delegate.showCalendar(effect.dateRange, effect.startDate)
                    }
                    
                    is TripDomesticHomeContract.Effect.NavigateSearchResult -> {
                        delegate.navigateSearchResult(effect.searchRequest)
                    }
                    
                    TripDomesticHomeContract.Effect.ShowNoDestinationError -> {
                        delegate.showNoDestinationError()
                    }
                    
                    is TripDomesticHomeContract.Effect.LogFirebaseEvent -> {
                        delegate.logFirebaseEvent(effect.eventName, effect.params)
                    }
                }
            }
        }
    }
    
    companion object {
        /**
         * Extra key that marks a launch from getIntentToTripDomesticList.
         */
        private const val IS_TO_TRIP_DOMESTIC_LIST = "TripDomesticHomeActivity_isToTripDomesticList"
        
        fun getIntent(context: Context): Intent =
            Intent(context, TripDomesticHomeActivity::class.java)
        
        /**
         * The URI travels as the intent data, and onCreate reads it as intent.data.
         */
        fun getIntentToTripDomesticList(context: Context, uri: Uri): Intent {
            return Intent(context, TripDomesticHomeActivity::class.java).apply {
                putExtra(IS_TO_TRIP_DOMESTIC_LIST, true)
                this.data = uri
            }
        }
    }
}
