package tw.com.valrovio.ui.mp.list

import android.widget.PopupWindow
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Airline
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.home.MpBottomSheetSelectModel
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

/**
 * The screen registers itself as the listener for each of these components, so their callbacks all
 * arrive here.
 */
class MpFlightListActivity : BaseActivity(),
        MpFlightListContract.View,
        MpFlightListAdapter.MpFlightListAdapterListener,
        MpFilterCustomView.MpFilterCustomViewListener,
        MpFlightListManager.MpFlightListManagerListener,
        MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener,
        CalendarView.CalendarViewListener,
        CalendarView.MpCalendarViewListener,
        FillDocumentBottomSheet.FillDocumentBottomSheetListener,
        MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener,
        MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {

    /**
     * The binding is nullable, so views are reached through it only while it is set.
     */
    private var v: ActivityMpFlightListBinding? = null

    /**
     * Lazy, so the dialog is created with context() on first use rather than during construction.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy { FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme) }
    private var presenter: MpFlightListContract.Presenter? = null
    private var isPausing = true
    private var airlineList: List<Airline>? = null
    private var selectCabinList: List<MpBottomSheetSelectModel>? = null
    private var warningInfo: WarningInfo? = null
    private var isBottomSheetUpdateBeenBlock = false

    private var searchRequest: MpSearchRequest? = null
    private var searchResponse: MpSearchResponse? = null

    private var adapter: MpFlightListAdapter? = null
    private var flightListManager: MpFlightListManager? = null
    private var flightListCustomView: MpFlightListCustomView? = null
    private var flightListPopupWindow: PopupWindow? = null

    private var title = ""
    private var subtitle = ""
    private var isOnlyDirectFlight = false
    private var nowDepartureName = ""
    private var nowDestinationName = ""
    private var locationText = ""

    private var departureLocationList: ArrayList<Region>? = null
    private var destinationLocationList: ArrayList<Region>? = null

    private var selectedSegmentCount = 0
    /**
     * Starts as an empty list rather than null, so it can be read before any segment is selected.
     */
    private var previousSelectedSegmentList = listOf<MpFlightItem>()

    private var flightDetailResponse: MpFlightDetailResponse? = null
    private var isPopupWindowPricedDetailShowing = false

    private var sortBottomSheetDialog: BottomSheetDialog? = null
    private var defaultFilterCondition = ""

    private var sortViewMaxWidth = -1

    private val hotelUtil = HotelUtil()

    private var calendarMinDate = ""
    private var calendarMaxDate = ""

    private var isReSearching = false
    private var isGoToNextSegment = false

    private var peopleCount: String? = null
    private var thisClickSegmentItem: MpFlightItem? = null
    private var tapMode: TapMode? = null

    /**
     * Created on first access with this screen as its listener, so its callbacks land here.
     */
    private val dataManager by lazy {
        MpFlightListSearchDataManager(
                context(),
                this
        )
    }

    /**
     * The listener is attached inside the lazy block, so every caller gets an instance that is
     * already wired.
     */
    private val searchCustomView by lazy {
        MpFlightListSearchCustomView(
                context()
        )
                .also { it.setListener(this) }
    }

    /**
     * Built once on first access and reused afterwards.
     */
    private val calendarViewForSearchView: CalendarView by lazy { createCalendarViewForSearchView() }

    /**
     * Built once on first access, so the same popup instance is shown each time.
     */
    private val searchCustomViewPopupWindow: PopupWindow by lazy { createSearchViewPopupWindow() }

    /**
     * Request codes and result codes share the numbers 1 to 4, but Android passes them separately,
     * so they never clash.
     */
    companion object {
        const val GO_TO_ORDER_LIST_RESULT_CODE = 3
        const val BACK_TO_HOME_RESULT_CODE = 1
        const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2
        const val BACK_TO_MP_FLIGHT_LIST_ACTIVITY_RESULT_CODE = 4

        const val MP_AIRLINE_LINK_VALUE_NAME = "mpAirlineLinkValueName"
        const val MP_STOP_COUNT_LINK_VALUE_NAME = "mpFlightStopCountLinkValueName"

        /**
         * Each key ends with the class name, which keeps it apart from same-named keys used by
         * other screens.
         */
        private const val IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"
        private const val MP_FLIGHT_LIST_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"
        private const val MP_FLIGHT_LIST_FILTER_CONDITION = "filterCondition_MpFlightListActivity"
        private const val MP_FLIGHT_LIST_LOCATION_TEXT = "locationText_MpFlightListActivity"
        private const val MP_FLIGHT_LIST_SEGMENT_PACKAGE = "mpFlightListSegmentPackage_MpFlightListActivity"
        private const val MP_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"
        private const val MP_WARNING_INFO = "warningInfo_MpFlightListActivity"
        private const val SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"

        private const val TO_MP_BOOKING_LIST_REQUEST_CODE = 1
        private const val TO_MP_BOOKING_STEP_ONE_REQUEST_CODE = 2
        private const val TO_MP_SEARCH_ACTIVITY_DEPARTURE_REQUEST_CODE = 3
        private const val TO_MP_SEARCH_ACTIVITY_DESTINATION_REQUEST_CODE = 4
    }

}
