/*
 * Hosts the group-tour home screen. A Compose route renders view-model state, sends user input
 * back as intents, and turns one-off view-model effects into calls on a delegate owned by the
 * activity. That delegate starts other screens, shows toasts, logs analytics or opens a calendar
 * sheet. The view model is created lazily, and its first access also starts collectors that mirror
 * its loading flags and base effects onto this activity while it is started. Picked values return
 * to the view model as intents: a destination from the destination screen's result, and a date
 * range from the calendar view through confirmSelected. The calendar view and its bottom sheet are
 * built on the first calendar request and reused after that.
 */
package tw.com.valrovio.ui.tour_group.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.tour_group.DepartureDateRange
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BaseActivity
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
import tw.com.valrovio.ui.tour_group.keyword.search.TourGroupKeywordSearchActivity
import tw.com.valrovio.ui.tour_group.list.TourGroupListActivity
import tw.com.valrovio.ui.tour_group.search.destination.TourGroupDestinationActivity
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Navigator
import java.util.Date

@AndroidEntryPoint
class TourGroupHomeActivity : Hilt_TourGroupHomeActivity(), CalendarView.CalendarViewListener {

    companion object {
        /**
         * Builds an explicit intent with no extras for starting this screen.
         */
        fun getIntent(context: Context): Intent = Intent(context, TourGroupHomeActivity::class.java)
    }

    /**
     * Stays null until showCalendar first gets both a minimum and a maximum date. It is assigned
     * only once, so later calendar requests reuse the first bounds.
     */
    private var calendarView: CalendarView? = null

    // Creates the view model and, while started, binds its loading state and base effects to this activity
    private val viewModel: TourGroupHomeViewModel by lazy {
        // ViewModelLazy resolves against this activity's store, so each .value below returns the
        // same instance.
        val lazyViewModel = ViewModelLazy(
            TourGroupHomeViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
        // This block runs only once, on the first access of viewModel, and its collectors restart
        // each time the activity re-enters STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(
                        lazyViewModel.value.isLoading,
                        lazyViewModel.value.isTransparentLoading
                    ) { isLoading, isTransparentLoading ->
                        when {
                            // White takes precedence, so when both flags are true the opaque
                            // loading background is used. Null means neither flag is set, and
                            // loading stops.
                            isLoading -> BackgroundColor.WHITE
                            isTransparentLoading -> BackgroundColor.TRANSPARENT
                            else -> null
                        }
                    }.collect { color ->
                        if (color != null) startLoading(color) else stopLoading()
                    }
                }
                launch {
                    // Each base effect goes to onHandleUiEvent first, and handleBaseUiEvent runs
                    // only when that returns false.
                    lazyViewModel.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) handleBaseUiEvent(effect)
                    }
                }
            }
        }
        lazyViewModel.value
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val destinationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                result.data?.getStringExtra("placeName_TourDestinationActivity")?.let {
                    viewModel.handleIntent(TourGroupHomeContract.Intent.SelectedDestination(it))
                }
            }
        }

    /**
     * Lazy so that no dialog is built until a calendar is shown or closed.
     */
    private val calendarBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing viewModel here forces its lazy initializer, if it has not run yet, which also
        // starts the collectors above.
        setContent {
            TourGroupHomeRoute(viewModel, createUiDelegate())
        }
    }

    override fun onReLoad() {
        // Re-sends the same Initialize intent that the route sends on its first composition.
        viewModel.handleIntent(TourGroupHomeContract.Intent.Initialize)
    }

    override fun onDestroy() {
        // The sheet only exists once the calendar view has been built.
        if (calendarView != null) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Called by the calendar view, which has this activity as its listener. Both dates are sent as
     * yyyy/MM/dd strings, and a missing end date is sent as an empty string.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        viewModel.handleIntent(
            TourGroupHomeContract.Intent.SelectedDate(
                DateFormat.formatDateToString(startDate, "yyyy/MM/dd"),
                endDate?.let { DateFormat.formatDateToString(it, "yyyy/MM/dd") } ?: "")
        )
        // The sheet is dismissed only after the date intent has been sent.
        closeCalendarView()
    }

    /**
     * Each method is the activity-side action for one view-model effect, dispatched from
     * TourGroupHomeRoute.
     */
    private fun createUiDelegate(): TourGroupHomeContract.Delegate = object : TourGroupHomeContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun navigateSearchKeyword() {
            startActivity(TourGroupKeywordSearchActivity.getIntent(context()))
        }

        override fun navigateFavorite() {
            startActivity(ProductTraceActivity.getIntent(context(), "\u5718\u9ad4\u65c5\u904a"))
        }

        override fun navigateDestination(destinationList: ArrayList<RegionList>) {
            // Launched through destinationLauncher so that the picked place comes back to the
            // result callback above.
            destinationLauncher.launch(TourGroupDestinationActivity.getIntent(context(), destinationList))
        }

        override fun showCalendar(dateRange: DepartureDateRange) {
            // Without both bounds the calendar is not shown at all.
            dateRange.minDate ?: return
            dateRange.maxDate ?: return
            if (calendarView == null) {
                calendarView = createCalendarView(dateRange.minDate!!, dateRange.maxDate!!)
                calendarBottomSheetDialog.setContentView(calendarView!!)
            }

            // The current selection is re-applied on every show, so reopening the sheet reflects
            // the view model's latest start and end dates.
            val startDate = DateFormat.parseStringToDate(dateRange.startDate, "yyyy/MM/dd")
            val endDate = DateFormat.parseStringToDate(dateRange.endDate, "yyyy/MM/dd")
            calendarView ?: return
            calendarView!!.setSelectedAndBindView(startDate, endDate)
            calendarBottomSheetDialog.show()
        }

        override fun navigateSearchResult(
            searchRequest: TourGroupListRequest,
            searchList: ArrayList<String>,
            searchInit: SearchInit?,
        ) {
            // When the list is empty or searchInit is null, the effect is dropped and the user
            // sees no message.
            if (searchList.isNotEmpty() && searchInit != null) {
                val intent = TourGroupListActivity.getIntent(context(), searchRequest, searchList, searchInit)
                startActivity(intent)
            }
        }

        override fun navigateLink(linkParams: String, linkType: String) {
            // Navigator takes the link type before the params, the reverse of this method's
            // parameter order.
            startActivity(Navigator.getIntent(context(), linkType, linkParams))
        }

        override fun showNoDestinationError() {
            showToast(getString(R.string.please_enter_destination))
        }

        override fun showDepartureDateError(dateString: String) {
            showToast(getString(R.string.tour_departure_date_alert, dateString))
        }

        override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
            val bundle = Bundle()
            // Empty values are skipped, so params of a to "x" and b to "" log only key a.
            params.forEach { (key, value) ->
                if (value.isNotEmpty()) bundle.putString(key, value)
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }
    }

    /**
     * The calendar's bounds come from the tour's minimum and maximum dates. The three lists in the
     * response are empty, and taps use multi mode.
     */
    private fun createCalendarView(startDate: String, endDate: String) = CalendarView(context()).apply {
        createCalendar(
            TicketCalendarResponse(
                startDate,
                endDate,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            false,
            TapMode.MULTI,
            false,
            DateCountDisplayMode.DAY,
            ButtonDisplayMode.TOUR_GROUP
        )
        bar.apply {
            setMode(Mode.CALENDAR)
            setCenterTitle(context.getString(R.string.select_date))
            // Closing from the toolbar dismisses the sheet without sending any date, and cancel
            // does nothing.
            setCalendarListener(object : ColaToolBar.CalendarListener {
                override fun cancelClick() {}
                override fun closeClick() {
                    closeCalendarView()
                }
            })
        }
        // Registers the activity so that confirmSelected receives the picked dates.
        listener = this@TourGroupHomeActivity
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
    }

    @Composable
    private fun TourGroupHomeRoute(model: TourGroupHomeViewModel, delegate: TourGroupHomeContract.Delegate) {
        // State is collected only while the lifecycle is at least STARTED.
        val state by model.state.collectAsStateWithLifecycle()
        // Keyed on Unit, so Initialize is sent once each time the route enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { model.handleIntent(TourGroupHomeContract.Intent.Initialize) }
        // User actions from the screen are passed straight to handleIntent.
        TourGroupHomeScreen(
            Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            { model.handleIntent(it) },
            state
        )
        LaunchedEffect(Unit) {
            // Collects one-off effects for as long as the route stays composed and maps each one
            // to its delegate method. This keeps navigation and Android calls out of the view
            // model.
            model.effect.collect { effect ->
                when (effect) {
                    is TourGroupHomeContract.Effect.NavigateBack -> delegate.navigateBack()
                    is TourGroupHomeContract.Effect.NavigateSearchKeyword -> delegate.navigateSearchKeyword()
                    is TourGroupHomeContract.Effect.NavigateFavorite -> delegate.navigateFavorite()
                    is TourGroupHomeContract.Effect.NavigateDestination ->
                        delegate.navigateDestination(effect.destinationList)
                    is TourGroupHomeContract.Effect.ShowCalendar -> delegate.showCalendar(effect.dateRange)
                    is TourGroupHomeContract.Effect.NavigateSearchResult ->
                        delegate.navigateSearchResult(effect.searchRequest, effect.searchList, effect.searchInit)
                    is TourGroupHomeContract.Effect.NavigateLink -> delegate.navigateLink(
                        effect.linkParams,
                        effect.linkType
                    )
                    is TourGroupHomeContract.Effect.ShowNoDestinationError -> delegate.showNoDestinationError()
                    is TourGroupHomeContract.Effect.ShowDepartureDateError ->
                        delegate.showDepartureDateError(effect.dateString)
                    is TourGroupHomeContract.Effect.LogFirebaseEvent ->
                        delegate.logFirebaseEvent(effect.eventName, effect.params)
                }
            }
        }
    }
}
