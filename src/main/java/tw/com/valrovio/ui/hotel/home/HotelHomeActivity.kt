/*
 * Hosts the hotel home Compose screen and turns the view model's one-off effects into Android
 * actions: starting other activities, showing a room occupancy popup and a date-range calendar
 * sheet, and logging analytics events. The screen sends intents to the view model through
 * handleIntent. Its state is collected with the lifecycle and rendered. Its effect flow is
 * collected in a LaunchedEffect and dispatched to a Delegate built by createUiDelegate. Results
 * from the search activity, the popup and the calendar go back to the view model as
 * UpdateSearchLocation, UpdateRoomOccupancy and UpdateDate intents. roomTypeView and
 * roomTypeViewPopupWindow are set when the popup opens and cleared by closeRoomTypePopup, and
 * calendarView is assigned each time the calendar opens.
 */
package tw.com.valrovio.ui.hotel.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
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
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.hotel.list.HotelListActivity
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity
import tw.com.valrovio.ui.hotel.search_view.HotelSearchRoomTypeView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class HotelHomeActivity : Hilt_HotelHomeActivity() {
    // Binds the loading indicator and base UI events to the view model while the activity is started
    private val viewModel: HotelHomeViewModel by lazy {
        // ViewModelLazy resolves the view model from this activity's store with the default
        // factory and creation extras; reading .value creates it or returns the stored instance.
        val viewModelDelegate = ViewModelLazy(
            HotelHomeViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
        // The collectors are launched inside the lazy initializer, so they start on the first
        // access to viewModel and are launched only once; repeatOnLifecycle cancels them on STOP
        // and relaunches them on START.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // combine re-evaluates whenever either flow emits, and isLoading wins when
                    // both are true, so (true, true) gives WHITE, (false, true) gives TRANSPARENT
                    // and (false, false) stops loading.
                    combine(
                        viewModelDelegate.value.isLoading,
                        viewModelDelegate.value.isTransparentLoading
                    ) { isLoading, isTransparentLoading ->
                        when {
                            isLoading -> BackgroundColor.WHITE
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
                    // Each base effect goes to onHandleUiEvent first, and handleBaseUiEvent runs
                    // only when that call returns false.
                    viewModelDelegate.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) {
                            handleBaseUiEvent(effect)
                        }
                    }
                }
            }
        }
        // Returns the same instance that the collectors above observe.
        viewModelDelegate.value
    }

    /**
     * Both popup fields are non-null only while the occupancy popup is open, and
     * closeRoomTypePopup resets them together.
     */
    private var roomTypeView: HotelSearchRoomTypeView? = null
    private var roomTypeViewPopupWindow: PopupWindow? = null

    /**
     * The dialog is created on first use and reused for every calendar opening, with its content
     * view replaced each time.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(this, tw.com.valrovio.R.style.CalendarBottomSheetDialogTheme)
    }

    /**
     * Assigned only in navigateCalendar, so onDestroy must check isInitialized before touching the
     * dialog.
     */
    private lateinit var calendarView: CalendarView
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val searchLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                val data: Intent? = result.data
                // Null data or missing extras become empty strings, and the update intent is still
                // sent with those empty values.
                val cityName = data?.getStringExtra("placeName_HotelSearchActivity") ?: ""
                val cityCode = data?.getStringExtra("placeValue_HotelSearchActivity") ?: ""

                viewModel.handleIntent(HotelHomeContract.Intent.UpdateSearchLocation(cityName, cityCode))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of viewModel runs the lazy initializer and starts the loading and
        // base-effect collectors.
        setContent {
            HotelHomeRoute(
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
        // Sends the same Initialize intent that HotelHomeRoute sends on first composition.
        viewModel.handleIntent(HotelHomeContract.Intent.Initialize)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and each return from the list, detail or
        // search screens, so the history is refreshed each time.
        viewModel.handleIntent(HotelHomeContract.Intent.UpdateHistory)
    }

    private fun createUiDelegate(): HotelHomeContract.Delegate {
        // The delegate is an anonymous object that captures the activity, so every navigation and
        // popup uses this activity as its context and host.
        return object : HotelHomeContract.Delegate {
            override fun navigateBack() {
                finish()
            }

            override fun navigateToSearch() {
                // The chosen location comes back through the searchLocationLauncher callback, not
                // through this call.
                searchLocationLauncher.launch(HotelSearchActivity.getIntent(context()))
            }

            override fun navigateTrace() {
                startActivity(ProductTraceActivity.getIntent(context(), "全球訂房"))
            }

            override fun navigateLink(linkParams: String, linkType: String) {
                startActivity(
                    Navigator.getIntent(
                        context = context(),
                        linkType = linkType,
                        value1 = linkParams
                    )
                )
            }

            /**
             * The counts come from the UI state current when the effect is collected, and the rule
             * comes from the effect itself.
             */
            override fun navigateRoomOccupancy(
                roomCount: Int,
                adultCount: Int,
                childCount: Int,
                childAgeList: List<Int>,
                roomRule: HotelSearchViewRoomTypeRuleResponse
            ) {
                // A new view is built on every call, seeded with the current counts, ages and
                // rule.
                val roomTypeCustomView = HotelSearchRoomTypeView(this@HotelHomeActivity.context())
                roomTypeCustomView.setInitial(roomCount, adultCount, childCount, childAgeList, roomRule)
                
                roomTypeCustomView.listener = object : HotelSearchRoomTypeView.HotelRoomTypeCustomViewListener {
                    override fun confirmRoomSelect() {
                        // The edited values are read from the popup view before closeRoomTypePopup
                        // dismisses it and clears the stored reference.
                        val newRoomCount = roomTypeCustomView.getRoomTypeRoomCount()
                        val newAdultCount = roomTypeCustomView.getRoomTypeAdultCount()
                        val newChildCount = roomTypeCustomView.getRoomTypeChildCount()
                        val newChildAgeList = roomTypeCustomView.getRoomTypeChildAgeList()

                        viewModel.handleIntent(
                            HotelHomeContract.Intent.UpdateRoomOccupancy(
                                newRoomCount,
                                newAdultCount,
                                newChildCount,
                                newChildAgeList
                            )
                        )
                        closeRoomTypePopup()
                    }

                    override fun roomTypeClose() {
                        closeRoomTypePopup()
                    }
                }

                this@HotelHomeActivity.roomTypeView = roomTypeCustomView
                // The popup fills the whole window, so the room type view's own layout decides
                // what is visible.
                val popupWindow = PopupWindow(
                    roomTypeView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                popupWindow.setBackgroundDrawable(
                    ContextCompat.getDrawable(context(), tw.com.valrovio.R.color.transparent)
                )
                // A focusable popup receives key events, such as back, instead of the activity
                // underneath.
                popupWindow.isFocusable = true
                popupWindow.animationStyle = tw.com.valrovio.R.style.pop_show_from_bottom_anim_style
                // Anchored to the bottom of the decor view with zero offsets, paired with the
                // show-from-bottom animation.
                popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
                this@HotelHomeActivity.roomTypeViewPopupWindow = popupWindow
            }

            override fun navigateHotelList(
                request: HotelListRequest,
                searchName: String,
                source: String
            ) {
                startActivity(
                    HotelListActivity.getIntent(
                        context(), 
                        request, 
                        searchName,
                        source
                    )
                )
            }

            override fun navigateHotelDetail(
                request: HotelDetailPriceRequest,
                title: String
            ) {
                startActivity(
                    HotelDetailActivity.getIntent(this@HotelHomeActivity, request, title)
                )
            }

            override fun setFirebaseEventWhenViewHome() {
                FirebaseAnalyticManager.setLogEvent(this@HotelHomeActivity.context(), Bundle(), OtherEvent.APP_HOTEL_HOME_VIEW)
            }

            override fun setFirebaseEventWhenSelectedLocation(locationName: String) {
                val bundle = Bundle().apply {
                    putString("item_name", locationName)
                }
                FirebaseAnalyticManager.setLogEvent(
                    this@HotelHomeActivity.context(),
                    bundle,
                    OtherEvent.APP_HOTEL_SEARCH_VIEW
                )
            }

            override fun setFirebaseEventFromHistorySearch() {
                FirebaseAnalyticManager.setLogEvent(this@HotelHomeActivity.context(), Bundle(), OtherEvent.APP_HOTEL_RECENTLY_SEARCH)
            }

            override fun setFirebaseEventForSearchDate(checkInDateLong: Long?, nowDateLong: Long) {
                // A null check-in date logs nothing.
                if (checkInDateLong != null) {
                    val betweenLong = checkInDateLong - nowDateLong
                    // Integer division truncates: a difference of 172,800,000 ms gives 2 days, 36
                    // hours gives 1, and a negative difference truncates toward zero.
                    val betweenDays = (betweenLong / 1000 / 60 / 60 / 24).toInt()

                    val bundle = Bundle().apply {
                        putString("item_number", betweenDays.toString())
                    }
                    FirebaseAnalyticManager.setLogEvent(
                        this@HotelHomeActivity.context(),
                        bundle,
                        OtherEvent.APP_HOTEL_SELECT_DATE
                    )
                }
            }

            override fun setFirebaseEventForRoom(
                roomCount: Int,
                adultCount: Int,
                childCount: Int
            ) {
                // Room, adult and child counts are sent as strings under three separate item_type
                // keys.
                val bundle = Bundle().apply {
                    putString("item_type", roomCount.toString())
                    putString("item_type2", adultCount.toString())
                    putString("item_type3", childCount.toString())
                }
                FirebaseAnalyticManager.setLogEvent(
                    this@HotelHomeActivity.context(),
                    bundle,
                    OtherEvent.APP_HOTEL_SELECT_PEOPLE
                )
            }

            override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
                val bundle = Bundle()
                // Entries with empty values are dropped, so {"a" to "", "b" to "x"} produces a
                // bundle holding only b.
                params.forEach { (key, value) ->
                    if (value.isNotEmpty()) {
                        bundle.putString(key, value)
                    }
                }
                FirebaseAnalyticManager.setLogEvent(this@HotelHomeActivity.context(), bundle, eventName)
            }

            override fun navigateCalendar(startDate: Date?, endDate: Date?) {
                val calendar = CalendarView(this@HotelHomeActivity.context())
                val nowDate = Date()
                val nowDateStr = HotelUtil().transferDateTimeToString(nowDate)
                // The last selectable day is today plus one year, then plus six months. Calendar
                // clamps the day of month, so a start on 31 August ends on 28 or 29 February.
                val maxDate = Calendar.getInstance()
                maxDate.time = nowDate

                maxDate.add(Calendar.YEAR, 1)
                maxDate.add(Calendar.MONTH, 6)

                val maxDateStr = HotelUtil().transferDateTimeToString(maxDate.time)

                // TapMode.MULTI with isAllowSameDayRange false picks a check-in and a later
                // check-out, and the count is shown in nights.
                calendar.createCalendar(
                    TicketCalendarResponse(
                        start = nowDateStr,
                        end = maxDateStr,
                        disableDateList = emptyList(),
                        disableWeekDayList = emptyList(),
                        noteList = emptyList()
                    ),
                    isAllowOverDisableDate = false,
                    tapMode = TapMode.MULTI,
                    isAllowSameDayRange = false,
                    dateCountDisplayMode = DateCountDisplayMode.NIGHT,
                    buttonDisplayMode = ButtonDisplayMode.HOTEL
                )

                calendar.bar.setMode(Mode.CALENDAR)
                calendar.bar.setCenterTitle(getString(tw.com.valrovio.R.string.select_date))
                calendar.bar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    // Cancel is left as a no-op; only close dismisses the sheet.
                    override fun cancelClick() {
                        // do nothing
                    }

                    override fun closeClick() {
                        calendarBottomSheetDialog.dismiss()
                    }
                })

                // Preselects the previous dates, either of which may be null.
                calendar.setSelectedAndBindView(startDate, endDate)
                calendar.listener = object : CalendarView.CalendarViewListener {
                    override fun confirmSelected(startDate: Date, endDate: Date?) {
                        // A selection with no end date is not sent, but the sheet is still
                        // dismissed.
                        if (endDate != null) {
                            viewModel.handleIntent(HotelHomeContract.Intent.UpdateDate(startDate, endDate))
                        }
                        calendarBottomSheetDialog.dismiss()
                    }
                }
                // Storing the view marks the calendar as built, which onDestroy relies on before
                // dismissing the reused dialog.
                calendarView = calendar
                calendarBottomSheetDialog.setContentView(calendarView)
                calendarBottomSheetDialog.show()
            }
        }
    }

    fun closeRoomTypePopup() {
        // When no popup is open, the safe call skips dismiss and both fields simply stay null.
        roomTypeViewPopupWindow?.dismiss()
        roomTypeView = null
        roomTypeViewPopupWindow = null
    }

    @Composable
    private fun HotelHomeRoute(
        model: HotelHomeViewModel,
        delegate: HotelHomeContract.Delegate,
    ) {
        // The state is collected only while the lifecycle is at least STARTED. The effect handler
        // reads homeUiState.value at the moment each effect arrives.
        val homeUiState = model.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so Initialize is sent once per composition; a recreated activity composes
        // again and sends it again.
        LaunchedEffect(Unit) {
            model.handleIntent(HotelHomeContract.Intent.Initialize)
        }

        HotelHomeScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onIntent = { intent ->
                model.handleIntent(intent)
            },
            state = homeUiState.value
        )

        LaunchedEffect(Unit) {
            // Effects are collected only while this composition is active, and each one maps to
            // exactly one delegate call.
            model.effect.collect { effect ->
                when (effect) {
                    is HotelHomeContract.Effect.NavigateBack -> delegate.navigateBack()
                    is HotelHomeContract.Effect.NavigateToSearch -> delegate.navigateToSearch()
                    is HotelHomeContract.Effect.NavigateTrace -> delegate.navigateTrace()
                    is HotelHomeContract.Effect.NavigateHotelList -> delegate.navigateHotelList(
                        effect.request,
                        effect.searchName,
                        effect.source
                    )
                    is HotelHomeContract.Effect.NavigateHotelDetail -> delegate.navigateHotelDetail(
                        effect.request,
                        effect.title
                    )
                    is HotelHomeContract.Effect.NavigateLink -> delegate.navigateLink(
                        effect.linkParams,
                        effect.linkType
                    )
                    is HotelHomeContract.Effect.NavigateCalendar -> delegate.navigateCalendar(
                        effect.startDate,
                        effect.endDate
                    )
                    is HotelHomeContract.Effect.NavigateRoomOccupancy -> delegate.navigateRoomOccupancy(
                        homeUiState.value.searchUiState.roomCount,
                        homeUiState.value.searchUiState.adultCount,
                        homeUiState.value.searchUiState.childCount,
                        homeUiState.value.searchUiState.childAgeList,
                        effect.rule
                    )

                    is HotelHomeContract.Effect.SetFirebaseEventWhenViewHome -> {
                        // Analytics effects pass straight to the delegate, which builds the
                        // bundles and logs the events.
                        delegate.setFirebaseEventWhenViewHome()
                    }

                    is HotelHomeContract.Effect.SetFirebaseEventWhenSelectedLocation -> {
                        delegate.setFirebaseEventWhenSelectedLocation(
                            effect.locationName
                        )
                    }

                    is HotelHomeContract.Effect.SetFirebaseEventFromHistorySearch -> {
                        delegate.setFirebaseEventFromHistorySearch()
                    }

                    is HotelHomeContract.Effect.SetFirebaseEventForSearchDate -> {
                        delegate.setFirebaseEventForSearchDate(
                            effect.checkInDateLong,
                            effect.nowDateLong
                        )
                    }

                    is HotelHomeContract.Effect.SetFirebaseEventForRoom -> {
                        delegate.setFirebaseEventForRoom(
                            effect.roomCount,
                            effect.adultCount,
                            effect.childCount
                        )
                    }
                    is HotelHomeContract.Effect.LogFirebaseEvent -> {
                        delegate.logFirebaseEvent(
                            effect.eventName,
                            effect.params
                        )
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen always starts from the
         * Initialize intent.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, HotelHomeActivity::class.java)
        }
    }
}
