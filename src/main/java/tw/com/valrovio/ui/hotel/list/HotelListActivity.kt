/*
 * Shows hotel search results either as a paged list or as clustered markers on a Google map, and
 * routes user actions to a presenter that answers through the View contract callbacks. A search
 * starts from a wrapped HotelListRequest or from a comma-separated link value, and the first
 * result builds a HotelListFilterRequest. Later paging, filter, sort and map calls change and
 * reuse that filter request. The isNowWaitForApi flag blocks most input while a call is running,
 * and isNowApiFail blocks filter, sort and map after a failure or an empty first result. Two stale
 * flags make switching between list and map refetch only when the other mode's filters changed.
 */
package tw.com.valrovio.ui.hotel.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.clustering.ClusterManager
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.Coordinates
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.api.response.hotel.HotelFilter
import tw.com.valrovio.api.response.hotel.HotelListResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.api.response.hotel.HotelSort
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelListBinding
import tw.com.valrovio.databinding.ItemSearchCategoryBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.hotel.list.filter.HotelListFilterCustomView
import tw.com.valrovio.ui.hotel.list.map.HotelListMapEmptyView
import tw.com.valrovio.ui.hotel.list.map.MarkerClusterItem
import tw.com.valrovio.ui.hotel.list.map.MarkerClusterRenderer
import tw.com.valrovio.ui.hotel.list.map.MarkerIconCreator
import tw.com.valrovio.ui.hotel.list.sort.HotelListSortCustomView
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.util.setupHideKeyboardListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the presenter's View and as the listener for its own popups, adapter, map and empty-map
 * view. Each callback either starts a presenter call and sets isNowWaitForApi, or consumes a
 * result and clears that flag.
 */
class HotelListActivity : BaseActivity(), HotelListContract.View,
    HotelListSortCustomView.HotelListSortCustomViewListener,
    HotelListFilterCustomView.HotelListFilterCustomViewListener,
    HotelListAdapter.HotelListAdapterListener, HotelSearchView.HotelSearchViewListener,
    OnMapReadyCallback, HotelListMapEmptyView.HotelListMapEmptyViewListener {
    /**
     * Every intent key ends with the class name, so it cannot clash with extras meant for other
     * screens. onCreate tells the two launch paths apart by whether LINK_VALUE is present.
     */
    companion object {
        const val HOTEL_LIST_REQUEST = "hotelListRequest_HotelListActivity"
        const val SEARCH_NAME = "searchName_HotelListActivity"
        const val LINK_VALUE = "linkValue_HotelListActivity"
        const val FIREBASE_ANALYTIC_SOURCE = "firebaseAnalyticSource_HotelListActivity"

        /**
         * The request is wrapped with Parceler, so it can travel as a Parcelable in the Bundle.
         * onCreate unwraps it only when no link value was given.
         */
        fun getIntent(
            context: Context,
            hotelListRequest: HotelListRequest,
            searchName: String,
            source: String
        ): Intent {
            val intent = Intent(context, HotelListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(HOTEL_LIST_REQUEST, Parcels.wrap(hotelListRequest))
            intent.putExtras(bundle)
            intent.putExtra(SEARCH_NAME, searchName)
            intent.putExtra(FIREBASE_ANALYTIC_SOURCE, source)
            return intent
        }

        /**
         * Returns null unless linkValue splits into exactly three comma-separated parts. For
         * example, "A,B,C" is accepted and "A,C" gives null, so callers must handle a null intent.
         * onCreate reads part 0 as the hotel number and part 2 as the partner id. secondValue may
         * be null, in which case the title falls back to an empty name.
         */
        fun getIntent(context: Context, linkValue: String, secondValue: String?): Intent? {
            val intent = Intent(context, HotelListActivity::class.java)
            intent.putExtra(LINK_VALUE, linkValue)
            intent.putExtra(SEARCH_NAME, secondValue)
            if (linkValue.split(",").size != 3) {
                return null
            }
            return intent
        }

        /**
         * The location request code must match the literal 1 that onActivityResult tests for the
         * place picker.
         */
        const val HOTEL_LIST_TO_HOTEL_LOCATION_REQUEST_CODE = 1
        const val HOTEL_LIST_TO_HOTEL_DETAIL_REQUEST_CODE = 2
        /**
         * Sent back to whoever opened this screen when the detail screen reports result code 1.
         */
        const val HOTEL_LIST_ORDER_SUCCESS_RESULT_CODE = 1
    }

    private lateinit var viewBinding: ActivityHotelListBinding
    /**
     * The map marker that is currently highlighted. previousClickPrice keeps its price text, so
     * the marker can be redrawn in the normal style when another marker or the map is tapped.
     */
    private var previousClickMarker: Marker? = null
    private lateinit var presenter: HotelListPresenter
    private lateinit var adapter: HotelListAdapter
    /**
     * Stays null until the first onMapReady. The map button uses null here to know whether the
     * map-mode controls still need to be created.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned only in onBindHotelList, so paging, filtering and sorting must run after a
     * non-empty first result has been bound.
     */
    private lateinit var hotelListFilterRequest: HotelListFilterRequest
    /**
     * Set only when a map result is non-empty. The marker code and showHotelDetail look up hotels
     * in this list.
     */
    private lateinit var hotelListForMap: MutableList<Hotel>
    /**
     * Decides whether filtering fetches list pages or map data, and which of the two data sets
     * setDataNeedToUpdate marks as stale.
     */
    private var mode = HotelListMode.LIST

    private lateinit var mapEmptyView: HotelListMapEmptyView
    private lateinit var mapEmptyViewPopupWindow: PopupWindow
    /**
     * The map starts out stale, so the first map open always fetches. The list starts fresh
     * because the initial search fills it.
     */
    private var isHotelListNeedToUpdateData = false
    private var isHotelMapNeedToUpdateData = true
    private lateinit var sortCustomView: HotelListSortCustomView
    private lateinit var sortCustomViewPopupWindow: PopupWindow
    private lateinit var filterCustomView: HotelListFilterCustomView
    private lateinit var filterCustomViewPopupWindow: PopupWindow
    private var clusterManager: ClusterManager<MarkerClusterItem>? = null
    /**
     * The same page size goes into both the initial HotelListRequest and the filter request.
     */
    private val pageSize = 30
    private var previousClickPrice = ""
    private lateinit var hotelSearchViewPopupWindow: PopupWindow
    private lateinit var hotelSearchView: HotelSearchView

    /**
     * getHotelList sets this, so the first bottom-reached scroll event after a new search is
     * swallowed instead of loading a second page.
     */
    private var isFilterApiFirstLoadByOnBindHotelList = false
    /**
     * Starts true, so taps on search, filter, sort and map are ignored until the first response
     * clears it.
     */
    var isNowWaitForApi = true
    private var isRecyclerViewShouldScrollToTop = false
    private var isClick = false
    private var locationName = ""
    /**
     * Set by API failures, exception views and an empty first result. It blocks the filter, sort
     * and map buttons but still lets the search popup open.
     */
    private var isNowApiFail = false
    /**
     * Set once onMapReady has configured the map. updateGoogleMapMarker polls it before placing
     * markers.
     */
    private var isGoogleMapOk = false
    /**
     * Coordinates of the searched place. They are passed on in the filter request and drawn as an
     * extra marker on the map.
     */
    private var coordinates: Coordinates? = null
    private var firebaseAnalyticSource = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHotelListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // MapView needs every lifecycle event forwarded to it, starting with onCreate and the
        // saved state. The overrides below forward the rest.
        viewBinding.mapView.onCreate(savedInstanceState)

        presenter = HotelListPresenter(lifecycleScope, this)
        adapter = HotelListAdapter(this, this)

        // The search view must exist before setSearchValue and updateSearchBarText use it further
        // down.
        createHotelSearchView()
        createHotelListFilterView()
        createHotelListSortView()

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down. This
                    // is the trigger for loading the next page.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (isFilterApiFirstLoadByOnBindHotelList) {
                            isFilterApiFirstLoadByOnBindHotelList = false
                            return
                        }
                        // The flag is raised before the call, so the many scroll events during a
                        // load request the next page only once.
                        if (!isNowWaitForApi) {
                            isNowWaitForApi = true
                            presenter.getFilterHotelList(hotelListFilterRequest, false, false)
                        }
                    }
                }
            }
        )

        val searchName = intent.getStringExtra(SEARCH_NAME)
        locationName = searchName ?: ""
        firebaseAnalyticSource = intent.getStringExtra(FIREBASE_ANALYTIC_SOURCE) ?: ""
        val linkValue = intent.getStringExtra(LINK_VALUE)

        // Without a link value, the wrapped request extra is required; the !! throws if it is
        // missing.
        if (linkValue == null) {
            var hotelListRequest: HotelListRequest =
                Parcels.unwrap(intent.getParcelableExtra<Parcelable>(HOTEL_LIST_REQUEST)!!)
            // A check-in date earlier than today is replaced, together with the check-out date, by
            // the pair from getDefaultDateString.
            val isTodayLargeThanCheckInDate =
                HotelUtil().transferStringTimeToDate(hotelListRequest.checkInDate).time <
                    HotelUtil().getToday().time

            if (isTodayLargeThanCheckInDate) {
                val defaultDate = HotelUtil().getDefaultDateString()
                hotelListRequest.checkInDate = defaultDate.first
                hotelListRequest.checkOutDate = defaultDate.second
            }

            hotelSearchView.setSearchValue(hotelListRequest, locationName)
            // Only this path copies coordinates from the request. The link path leaves them null,
            // so no place marker is drawn.
            coordinates = hotelListRequest.coordinates
            getHotelList(hotelListRequest, true, locationName)
        } else {
            viewBinding.bar.setTitle(locationName)
            val checkInDate = HotelUtil().getDefaultDateString().first
            val checkOutDate = HotelUtil().getDefaultDateString().second
            // For a link value "A,B,C", the hotel number is "A" and the partner id is "C"; the
            // middle part is not used here. This path passes false for saving the search value.
            val hotelNo = linkValue.split(",")[0]
            val partnerId = linkValue.split(",")[2]
            val roomModelRequest = HotelUtil().getDefaultRoom()

            var hotelListRequest = HotelListRequest(
                checkInDate,
                checkOutDate,
                hotelNo,
                null,
                "",
                partnerId,
                roomModelRequest,
                pageSize
            )
            hotelSearchView.setSearchValue(hotelListRequest, locationName)
            getHotelList(hotelListRequest, false, locationName)
        }

        // Passing the title here still refreshes the subtitle from the search view's dates and
        // room count.
        updateSearchBarText(locationName)
        viewBinding.bar.setOnNavigationClickListener { finish() }
        viewBinding.bar.setOnClickListener {
            // The search popup opens when no call is pending or the last one failed. isClick()
            // also drops a second tap that comes within 200 ms.
            if ((!isNowWaitForApi || isNowApiFail) && isClick()) {
                showHotelSearchView()
                barShowHotelSearchView()
            }
        }
        // The bar's action text acts as a cancel button while the search popup is showing.
        viewBinding.bar.setOnActionTextClickListener { hotelSearchViewPopupWindow.dismiss() }
        viewBinding.search.setOnClickListener {
            if ((!isNowWaitForApi || isNowApiFail) && isClick()) {
                showHotelSearchView()
                barShowHotelSearchView()
            }
        }

        viewBinding.filterLayout.setOnClickListener {
            // Filter and sort depend on data from a successful first result, so a failure also
            // blocks them.
            if (!isNowWaitForApi && !isNowApiFail) {
                hotelSearchView.showBackgroundBlack(300)
                filterCustomViewPopupWindow.showAtLocation(filterCustomView, Gravity.TOP, 0, 0)
            }
        }

        viewBinding.sortLayout.setOnClickListener {
            if (!isNowWaitForApi && !isNowApiFail) {
                hotelSearchView.showBackgroundBlack(100)
                // The sort popup drops down from the separator line, with a 100 ms dim to match
                // its dismiss listener.
                sortCustomViewPopupWindow.showAsDropDown(
                    viewBinding.separationLine2,
                    0,
                    0
                )
            }
        }

        viewBinding.mapLayout.setOnClickListener {
            if (!isNowWaitForApi && !isNowApiFail) {
                FirebaseAnalyticManager.setLogEvent(
                    this,
                    Bundle(),
                    OtherEvent.APP_HOTEL_LIST_MAP_VIEW
                )
                viewBinding.searchHelperBar.gone()
                viewBinding.searchHelperBarForMap.show()
                viewBinding.mapView.show()
                // The map is requested on every open. onMapReady configures it only the first time
                // and afterwards only re-shows the selected hotel's card.
                viewBinding.mapView.getMapAsync(this)
                mode = HotelListMode.MAP

                // The map-mode filter and list buttons are wired once, on the first map open.
                // Unlike the list-mode buttons, they check only isNowWaitForApi.
                if (googleMap == null) {
                    createMapEmptyView()
                    viewBinding.filterLayoutForMap.setOnClickListener {
                        if (!isNowWaitForApi) {
                            hotelSearchView.showBackgroundBlack(300)
                            filterCustomViewPopupWindow.showAtLocation(
                                filterCustomView,
                                Gravity.TOP,
                                0,
                                0
                            )
                        }
                    }

                    viewBinding.listLayoutForMap.setOnClickListener {
                        if (!isNowWaitForApi) {
                            viewBinding.searchHelperBar.show()
                            viewBinding.searchHelperBarForMap.gone()
                            viewBinding.mapView.invisible()
                            viewBinding.mapViewDetail.invisible()
                            mode = HotelListMode.LIST

                            // Back in list mode, the list refetches from the start only if filter
                            // or sort changed while the map was showing.
                            if (isHotelListNeedToUpdateData) {
                                isHotelListNeedToUpdateData = false
                                isNowWaitForApi = true
                                showProgressBar()
                                presenter.getFilterHotelList(hotelListFilterRequest, true, true)
                            }
                        }
                    }
                }

                // Map data is fetched only when a list-mode change marked it stale, or on the
                // first open.
                if (isHotelMapNeedToUpdateData) {
                    isHotelMapNeedToUpdateData = false
                    isNowWaitForApi = true
                    showProgressBar()
                    presenter.getHotelListForMap(hotelListFilterRequest)
                }
            }
        }
    }

    // Life cycle
    override fun onStart() {
        // Each lifecycle event is forwarded to the MapView. Pause, stop and destroy forward before
        // calling super.
        super.onStart()
        viewBinding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        viewBinding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.mapView.onLowMemory()
    }

    /** Listener of base */
    override fun showValroVioExceptionView(alertMsg: String?) {
        // The flags are cleared at once, but the UI changes wait 500 ms. Then the search popup
        // opens, the loading animation stops and the exception message is placed below the popup.
        isNowWaitForApi = false
        isNowApiFail = true
        Handler().postDelayed(
            {
                showHotelSearchView()
                barShowHotelSearchView()
                viewBinding.bar.setOnActionTextClickListener { hotelSearchViewPopupWindow.dismiss() }
                viewBinding.animationImageView.stop()
                viewBinding.animationBackground.invisible()
                // post runs after the search view has been laid out, so its height is measured
                // before it is used as top padding. Without it, the message could be hidden under
                // the popup.
                hotelSearchView.post {
                    viewBinding.colaExceptionView.setPadding(
                        getDp(60),
                        hotelSearchView.height,
                        getDp(60),
                        0
                    )
                    viewBinding.colaExceptionView.show()
                    viewBinding.colaExceptionTextView.text =
                        if (alertMsg == "") {
                            getString(R.string.api_fail_alert)
                        } else {
                            alertMsg
                        }
                    hideProgressBar()
                }
            },
            500
        )
    }

    /**
     * The cache-gone view gets an empty click listener, so it takes all taps and the views below
     * cannot be used. The search popup opens so the user can start over. isNowApiFail is left
     * unchanged.
     */
    override fun onSessionCacheGone() {
        hideProgressBar()
        isNowWaitForApi = false
        viewBinding.cacheGoneView.show()
        viewBinding.cacheGoneView.setOnClickListener { }
        showHotelSearchView()
    }

    /** Listener from HotelListMapEmptyView */
    override fun onEditFilterButtonClick() {
        // Swaps the empty-result popup for the filter popup, so the user can widen the filters
        // that produced no hotels.
        if (!isNowWaitForApi) {
            mapEmptyViewPopupWindow.dismiss()
            hotelSearchView.showBackgroundBlack(300)
            filterCustomViewPopupWindow.showAtLocation(filterCustomView, Gravity.TOP, 0, 0)
        }
    }

    /** Listener from contract to get data then update UI */
    override fun onBindHotelListForMap(hotelList: List<Hotel>) {
        // With no hotels, the map is cleared, which also removes the searched-place marker, and
        // the empty popup is shown after 500 ms. With hotels, the wait flag is cleared later by
        // the camera callbacks or by moveCameraToHotelList.
        if (hotelList.size == 0) {
            googleMap?.clear()
            clusterManager?.clearItems()
            showMapEmptyView()
        } else {
            hotelListForMap = hotelList.toMutableList()
            updateGoogleMapMarker()

            Handler().postDelayed(
                {
                    viewBinding.animationImageView.stop()
                    viewBinding.animationBackground.invisible()
                },
                500
            )
        }
    }

    /** Listener from google map */
    override fun onMapReady(map: GoogleMap) {
        if (googleMap == null) {
            googleMap = map
            googleMap!!.uiSettings.isMapToolbarEnabled = false
            // Tapping the map away from markers restores the selected marker's normal icon and
            // z-index and hides the detail card. Any exception while doing so is swallowed, which
            // leaves the selection unchanged.
            googleMap!!.setOnMapClickListener {
                if (previousClickMarker != null) {
                    try {
                        previousClickMarker!!.setIcon(MarkerIconCreator.getMapIcon(this, previousClickPrice, false))
                        previousClickMarker!!.zIndex = 0f
                        previousClickMarker = null
                        viewBinding.mapViewDetail.gone()
                    } catch (error: Exception) {
                    }
                }
            }
            // The cluster manager handles marker clicks and camera-idle events, so it can
            // re-cluster after each zoom or pan.
            setClusterManager()
            googleMap!!.setOnMarkerClickListener(clusterManager)
            googleMap!!.setOnCameraIdleListener(clusterManager)
            googleMap!!.clear()
            isGoogleMapOk = true
        }

        // When the map is reopened, the card for the still-highlighted marker comes back. The
        // snippet holds that hotel's number as text.
        previousClickMarker?.snippet?.let { snippet ->
            showHotelDetail(snippet)
        }
    }

    /** Listener from Filter page */
    override fun onFilterCloseClick() {
        filterCustomViewPopupWindow.dismiss()
    }

    override fun onFilterInFinalPage() {
        // Clears the wait flag when the filter view reports it has reached its final page.
        isNowWaitForApi = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // back from HotelSearchActivity with the selected place
        if (requestCode == 1 && resultCode == 1) {
            val resultPlace = data?.getStringExtra(
                "placeName_HotelSearchActivity"
            ) ?: ""
            val resultPlaceValue = data?.getStringExtra(
                "placeValue_HotelSearchActivity"
            ) ?: ""
            hotelSearchView.updateSearchLocation(resultPlace, resultPlaceValue)
            updateSearchBarText(resultPlace)
        } else if (requestCode == HOTEL_LIST_TO_HOTEL_DETAIL_REQUEST_CODE) {
            // From the detail screen, result 1 passes the order-success result up and closes this
            // screen, and result 2 reloads the search.
            when (resultCode) {
                1 -> {
                    setResult(HOTEL_LIST_ORDER_SUCCESS_RESULT_CODE)
                    finish()
                }

                2 -> {
                    onReLoad()
                }
            }
        }
    }

    /** Listener from Adapter interface */
    override fun onHotelListItemClick(hotelNo: Int, hotelPrice: Double?) {
        // Dates and rooms come from the search view's current request, not from the filter
        // request. A null price comes from the map card.
        val hotelListRequest = hotelSearchView.getHotelListRequest()
        val hotelDetailPriceRequestModel = HotelDetailPriceRequest(
            hotelListRequest.checkInDate,
            hotelListRequest.checkOutDate,
            hotelNo,
            hotelListRequest.room
        )
        val intent = HotelDetailActivity.getIntent(this, hotelDetailPriceRequestModel, "飯店列表", hotelPrice)
        launchActivityForResult(intent, HOTEL_LIST_TO_HOTEL_DETAIL_REQUEST_CODE)

        // The flag is cleared after the detail screen is launched, so this screen accepts input
        // again when the user returns.
        isNowWaitForApi = false
    }

    /** Listener from contract to get data then update to UI */
    override fun onBindHotelList(response: HotelListResponse) {
        // Handles the first result of a search. An empty result is treated as a failure. Otherwise
        // it fills the list, sort and filter popups and the add-on chips, then builds a new filter
        // request. Any exception is logged and sent to onApiFail.
        try {
            val hotelList = response.hotelList

            if (hotelList == null || hotelList.isEmpty()) {
                // Setting the fail flag keeps filter, sort and map blocked, because
                // hotelListFilterRequest was not rebuilt for this search.
                isNowApiFail = true
                viewBinding.emptyView.show()
                viewBinding.recyclerView.gone()
                isNowWaitForApi = false
                hideProgressBar()

                Handler().postDelayed(
                    {
                        viewBinding.animationImageView.stop()
                        viewBinding.animationBackground.invisible()
                    },
                    500
                )
                return
            }

            // Update UI
            viewBinding.cacheGoneView.gone()
            viewBinding.emptyView.gone()
            viewBinding.recyclerView.show()

            if (!response.resultTitle.isNullOrEmpty()) {
                viewBinding.bar.setTitle(response.resultTitle)
            }

            adapter.bindHotelList(response.hotelList, response.hotelTotal)
            // The listener is set only once sort data exists, so the popups report choices that
            // match the bound response.
            sortCustomView.listener = this@HotelListActivity
            sortCustomView.setHotelSort(
                response.hotelSortList,
                response.defaultHotelSortValue
            )
            filterCustomView.listener = this@HotelListActivity
            filterCustomView.setPriceRange(
                response.priceMin,
                response.priceMax
            )
            filterCustomView.setFilterItem(
                response.hotelFilterList,
                response.defaultHotelName
            )
            createAddOnFilterList(response.hotelFilterList, "")
            viewBinding.recyclerView.scrollToPosition(0)

            val filterList = mutableListOf<HotelFilter>()
            try {
                // first throws when no Location_No filter exists. The catch then leaves filterList
                // empty, and the request carries no location filter.
                val locationList = response.hotelFilterList.first { filter -> filter.key == "Location_No" } // 只抓地點
                val selectedOptionList = locationList.optionList.filter { option -> option.checked } // 抓選中的 option
                filterList.add(HotelFilter("Location_No", selectedOptionList, ""))
            } catch (error: Exception) {
            }

            // A new filter request is built for every search. It starts from the selected location
            // options, the default sort, the session id and time, and the searched coordinates. An
            // empty default hotel name becomes null.
            hotelListFilterRequest = HotelListFilterRequest(
                filterList,
                if (response.defaultHotelName.isNullOrEmpty()) null else response.defaultHotelName,
                response.defaultHotelSortValue,
                0,
                pageSize,
                null,
                null,
                response.sessionId,
                response.sessionTime,
                coordinates
            )

            isNowWaitForApi = false
            // In map mode the list result leads straight into a map fetch, and the progress bar
            // stays until the map callbacks hide it. In list mode loading ends here.
            when (mode) {
                HotelListMode.MAP -> {
                    // call get hotel list for map and update map view
                    presenter.getHotelListForMap(hotelListFilterRequest)
                }
                HotelListMode.LIST -> {
                    // Hide progress bar when API is end
                    isNowWaitForApi = false
                    hideProgressBar()
                    Handler().postDelayed(
                        {
                            viewBinding.animationImageView.stop()
                            viewBinding.animationBackground.invisible()
                        },
                        500
                    )
                }
            }
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().log("HotelListActivity onBindHotelList Fail -> $error")
            FirebaseCrashlytics.getInstance().recordException(error)
            onApiFail("123")
        }
    }

    override fun onBindHotelSearchViewRoomTypeRule(rule: HotelSearchViewRoomTypeRuleResponse) {
        // The room-type rule arrives after onSelectRoomTypeViewClick requested it. The picker is
        // shown only then.
        hotelSearchView.showRoomTypeView(rule)
        isNowWaitForApi = false
    }

    /** Listener from contract */
    override fun onApiFail(alertMsg: String) {
        // The error view is made clickable, so it takes the taps meant for the list below. Its
        // reload clears the fail flag and repeats the search from the search view's request.
        isNowWaitForApi = false
        isNowApiFail = true
        hideProgressBar()
        Handler().postDelayed(
            {
                viewBinding.animationImageView.stop()
                viewBinding.animationBackground.invisible()
            },
            500
        )
        viewBinding.errorView.show()
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(
            object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    isNowApiFail = false
                    onReLoad()
                }
            }
        )
    }

    override fun onNetWorkError() {
        // Same flow as onApiFail, but with the no-internet error mode.
        isNowWaitForApi = false
        isNowApiFail = true
        hideProgressBar()
        Handler().postDelayed(
            {
                viewBinding.animationImageView.stop()
                viewBinding.animationBackground.invisible()
            },
            500
        )
        viewBinding.errorView.show()
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(
            object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    isNowApiFail = false
                    onReLoad()
                }
            }
        )
    }

    override fun onSelectRoomTypeViewClick() {
        // The room-type picker needs its rule from the server first, so the wait flag stays raised
        // until onBindHotelSearchViewRoomTypeRule clears it.
        isNowWaitForApi = true
        presenter.getHotelSearchViewRoomTypeRule()
    }

    override fun onCloseSearchViewClick() {
    }

    override fun onSelectDateViewClick() {
    }

    override fun onSelectDateViewDismiss() {
        // Passing an empty name refreshes only the subtitle (dates and room count) and keeps the
        // current title.
        updateSearchBarText("")
    }

    override fun onSelectDateViewShow() {
    }

    override fun onSelectRoomTypeViewShow() {
    }

    override fun onSelectRoomTypeViewDismiss() {
        updateSearchBarText("")
    }

    /** Listener from HotelListFilterCustomView*/
    override fun onFilterBtnClick(
        newHotelFilterList: List<HotelFilter>,
        hotelName: String,
        minPrice: Int,
        maxPrice: Int,
        hotelFilterList: List<HotelFilter>
    ) {
        // The filter label is highlighted whenever any filter remains selected, and shown in the
        // default color when none does.
        if (newHotelFilterList.isEmpty()) {
            viewBinding.filter.setTextColor(Color.parseColor("#333333"))
        } else {
            viewBinding.filter.setTextColor(Color.parseColor("#84329b"))
        }

        // Firebase log Event
        FirebaseAnalyticManager.setLogEvent(
            this,
            Bundle(),
            OtherEvent.APP_HOTEL_LIST_FILTER
        )

        // A price of 0 means no bound and is sent as null. For example, min 0 and max 5000 give
        // priceMin null and priceMax 5000. The other mode is marked stale, so it refetches when
        // the user switches to it.
        setDataNeedToUpdate()
        isNowWaitForApi = true
        isRecyclerViewShouldScrollToTop = true
        showProgressBar()
        hotelListFilterRequest.hotelName = if (hotelName == "") null else hotelName
        hotelListFilterRequest.priceMax = if (maxPrice == 0) null else maxPrice
        hotelListFilterRequest.priceMin = if (minPrice == 0) null else minPrice
        hotelListFilterRequest.hotelFilter = newHotelFilterList
        when (mode) {
            HotelListMode.LIST -> {
                presenter.getFilterHotelList(hotelListFilterRequest, true, true)
            }
            HotelListMode.MAP -> {
                presenter.getHotelListForMap(hotelListFilterRequest)
            }
        }
        // The chips are rebuilt from the full filter list, with its checked states, so they match
        // the choices just applied.
        createAddOnFilterList(hotelFilterList, hotelName) // 創造並更新 AddOn
        filterCustomViewPopupWindow.dismiss()
    }

    /** Listener from HotelListSortCustomView*/
    override fun onSortSelected(sortInfo: HotelSort) {
        // 排序文字變色
        viewBinding.sort.setTextColor(Color.parseColor("#84329b"))

        // Firebase log Event
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_HOTEL_LIST_SORT)

        // Sorting always fetches list pages, even in map mode. setDataNeedToUpdate still marks the
        // other mode stale.
        setDataNeedToUpdate()
        isNowWaitForApi = true
        isRecyclerViewShouldScrollToTop = true
        showProgressBar()
        hotelListFilterRequest.hotelSort = sortInfo.value
        presenter.getFilterHotelList(hotelListFilterRequest, true, true)
        sortCustomViewPopupWindow.dismiss()
    }

    /** Listener from contract to get data then update to UI*/
    override fun onBindHotelProductFilterList(
        hotelList: List<Hotel>,
        sessionId: String,
        hotelTotal: Int
    ) {
        // Serves both the first page after a filter or sort and every later page from scrolling.
        // It scrolls to the top only when a filter or sort change asked for it. An empty result
        // shows the empty view but does not set the fail flag.
        if (hotelList.isEmpty()) {
            viewBinding.emptyView.show()
            viewBinding.recyclerView.gone()
        } else {
            viewBinding.emptyView.gone()
            viewBinding.recyclerView.show()
            if (isRecyclerViewShouldScrollToTop) {
                viewBinding.recyclerView.scrollToPosition(0)
                isRecyclerViewShouldScrollToTop = false
            }
            adapter.bindHotelList(hotelList, hotelTotal)
        }
        isNowWaitForApi = false
        hideProgressBar()
    }

    /** Listener from HotelSearchView */
    override fun onSearch() {
        // A new search resets filter and sort, so both labels go back to the default color. The
        // coordinates are read before getHotelList, so the next filter request carries the new
        // place.
        viewBinding.filter.setTextColor(Color.parseColor("#333333"))
        viewBinding.sort.setTextColor(Color.parseColor("#333333"))
        isNowApiFail = false
        setDataNeedToUpdate()
        hotelSearchViewPopupWindow.dismiss()
        locationName = hotelSearchView.getHotelSearchLocationName()
        coordinates = hotelSearchView.getHotelListRequest().coordinates
        getHotelList(hotelSearchView.getHotelListRequest(), true, locationName)
    }

    /** Listener from HotelSearchView */
    override fun onReLoad() {
        // Repeats the search with the search view's current request and the last location name.
        // Both error views and detail result 2 call this.
        setDataNeedToUpdate()
        isNowWaitForApi = true
        getHotelList(
            hotelSearchView.getHotelListRequest(),
            true,
            locationName
        )
    }

    /** Listener from HotelSearchView */
    override fun onSearchLocationViewClick() {
        val intent = HotelSearchActivity.getIntent(this)
        launchActivityForResult(intent, HOTEL_LIST_TO_HOTEL_LOCATION_REQUEST_CODE)
    }

    /** Helper Method */
    private fun updateGoogleMapMarker() {
        // Retries every 500 ms until onMapReady has run, while the screen is not finishing.
        if (isGoogleMapOk) {
            // Clusters are drawn before the camera moves. The camera callbacks then clear the wait
            // flag and hide the progress bar.
            setGoogleMapClusterMarker()
            moveCameraToHotelList()
        } else if (!isFinishing && !isDestroyed) {
            Handler().postDelayed(
                { updateGoogleMapMarker() },
                500
            )
        }
    }

    private fun setClusterManager() {
        // init cluster manager
        if (clusterManager == null) {
            // Created once per activity, on the first onMapReady. Animation is turned off in the
            // renderer.
            clusterManager = ClusterManager(this, googleMap)
            // setting render for cluster manager
            val renderer = MarkerClusterRenderer(this, googleMap!!, clusterManager!!)
            renderer.setContext(this)
            renderer.setAnimation(false)
            clusterManager!!.renderer = renderer
            // Cluster 點擊事件
            clusterManager!!.setOnClusterClickListener { _cluster ->
                // 點擊到 cluster 移動地圖 zoom +1
                googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        _cluster.position,
                        googleMap!!.cameraPosition.zoom + 1
                    ),
                    300,
                    null
                )
                true
            }

            // Cluster Item 點擊事件
            clusterManager!!.setOnClusterItemClickListener { _clusterItem ->
                val marker = renderer.getMarker(_clusterItem)
                showHotelDetail(_clusterItem.snippet)
                processMarkerClickEvent(_clusterItem.title, marker!!)
                true
            }
        }
    }

    private fun setGoogleMapClusterMarker() {
        // 先將 old cluster item remove
        clusterManager!!.clearItems()

        for (hotel in hotelListForMap) {
            try {
                // Only hotels at exactly (0, 0) are skipped here. A failure on one hotel is
                // swallowed, so the rest are still added.
                if (hotel.latitude == 0.0 && hotel.longitude == 0.0) {
                    continue
                }

                val clusterItem = MarkerClusterItem()
                clusterItem.setMarkerClusterItem(
                    LatLng(hotel.latitude, hotel.longitude),
                    hotel.tWDRetailPrice,
                    hotel.no.toString()
                )
                clusterManager!!.addItem(clusterItem)
            } catch (error: Exception) {
            }
        }
        clusterManager!!.cluster()

        // add searched place location marker
        if (coordinates != null && googleMap != null) {
            val marker = googleMap!!.addMarker(
                MarkerOptions()
                    .position(LatLng(coordinates!!.latitude, coordinates!!.longitude))
                    .title(locationName)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.schedule_map_location))
            )
            marker?.let {
                it.zIndex = 1f
                it.showInfoWindow()
            }
        }
    }

    /**
     * If the number matches no hotel, nothing happens. Tapping the card opens the detail screen
     * without a price.
     */
    private fun showHotelDetail(hotelNo: String) {
        val hotel = hotelListForMap.firstOrNull { "${it.no}" == hotelNo }
        if (hotel != null) {
            viewBinding.mapViewDetail.show()
            viewBinding.mapViewDetail.setHotelListMapDetail(hotel)
            viewBinding.mapViewDetail.setClickLayoutListener {
                onHotelListItemClick(hotel.no, null)
            }
        }
    }

    /**
     * The tapped marker is highlighted and raised to z-index 2. The previous marker is restored
     * only if it is a different one, so tapping the same marker again keeps it highlighted.
     */
    private fun processMarkerClickEvent(price: String, marker: Marker) {
        marker.setIcon(MarkerIconCreator.getMapIcon(this, price, true))
        marker.zIndex = 2f

        // 之前點選過的 marker 取消高亮
        if (previousClickMarker != null && marker != previousClickMarker!!) {
            try {
                previousClickMarker!!.setIcon(MarkerIconCreator.getMapIcon(this, previousClickPrice, false))
                previousClickMarker!!.zIndex = 0f
            } catch (error: Exception) {
            }
        }

        // update
        previousClickMarker = marker
        previousClickPrice = price
    }

    /**
     * Plays the start frames and then loops the second list at 150 ms per frame. Each result
     * handler stops the animation 500 ms after the data arrives.
     */
    private fun showLoadingAnimation() {
        viewBinding.animationBackground.show()
        val maoList = listOf(
            R.mipmap.animation_calendar_1,
            R.mipmap.animation_calendar_2,
            R.mipmap.animation_calendar_3,
            R.mipmap.animation_calendar_4,
            R.mipmap.animation_calendar_5,
            R.mipmap.animation_calendar_6,
            R.mipmap.animation_calendar_7,
            R.mipmap.animation_calendar_8,
            R.mipmap.animation_calendar_9,
            R.mipmap.animation_calendar_10,
            R.mipmap.animation_calendar_11,
            R.mipmap.animation_calendar_12,
            R.mipmap.animation_calendar_13
        )

        val loopList = listOf(
            R.mipmap.animation_hotel_1,
            R.mipmap.animation_hotel_2,
            R.mipmap.animation_hotel_3,
            R.mipmap.animation_hotel_4,
            R.mipmap.animation_hotel_5,
            R.mipmap.animation_hotel_6
        )

        viewBinding.animationImageView.apply {
            setDelay(150)
            setStartResource(maoList, 2)
            setLoopResource(loopList)
            start()
        }
    }

    private fun getHotelList(
        hotelListRequest: HotelListRequest,
        isNeedToSaveSearchValue: Boolean,
        searchName: String
    ) {
        // Clears every result, empty and error view before the new search, so nothing from the
        // last search stays visible during loading.
        isNowWaitForApi = true
        viewBinding.emptyView.gone()
        viewBinding.recyclerView.gone()
        viewBinding.colaExceptionView.gone()
        showLoadingAnimation()
        viewBinding.addOnScrollView.gone()
        viewBinding.errorView.gone()
        viewBinding.searchHelperBar.visibility = View.VISIBLE

        // With more than one room, only the adult count is shown. With one room, both the adult
        // and child counts are shown.
        val adultsAndKids = if (hotelListRequest.room.roomNumber > 1) {
            getString(R.string.number_of_adult_in_room, hotelListRequest.room.adultsNumber)
        } else {
            getString(
                R.string.number_of_adult_and_kid,
                hotelListRequest.room.adultsNumber,
                hotelListRequest.room.childNumber
            )
        }

        // Uses the locationName field, not the searchName parameter, so callers update the field
        // first.
        viewBinding.loadingMsg.text = getString(R.string.add_place, locationName)
        viewBinding.loadingMsg2.text = getString(
            R.string.search_loading_msg,
            hotelListRequest.checkInDate.removeRange(0, 5),
            hotelListRequest.checkOutDate.removeRange(0, 5),
            hotelListRequest.room.roomNumber,
            adultsAndKids
        )

        // Makes the scroll listener ignore its first bottom-reached event once the new results are
        // bound.
        isFilterApiFirstLoadByOnBindHotelList = true

        // Firebase analytic
        val howManyDayBetweenNowAndCheckInDay = try {
            val newDate = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(hotelListRequest.checkInDate).time
            ((newDate - Date().time) / 1000 / 60 / 60 / 24).toInt().toString()
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().log("hotelHomeActivity: howManyDayBetweenNowAndCheckInDay Error -> $error")
            FirebaseCrashlytics.getInstance().recordException(error)
            ""
        }

        val bundle = Bundle()
        bundle.putString("item_id", locationName)
        bundle.putString("source", firebaseAnalyticSource)
        bundle.putString("item_type1", hotelListRequest.room.roomNumber.toString())
        bundle.putString("item_type2", hotelListRequest.room.adultsNumber.toString())
        bundle.putString("item_type3", hotelListRequest.room.childNumber.toString())
        bundle.putString("item_number", howManyDayBetweenNowAndCheckInDay)
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_HOTEL_SEARCH_VIEW_LIST)

        presenter.getHotelList(hotelListRequest, isNeedToSaveSearchValue, searchName)
    }

    /**
     * Called while the search popup opens. The popup's dismiss listener calls
     * barHideHotelSearchView to undo these changes.
     */
    private fun barShowHotelSearchView() {
        viewBinding.bar.setTitleColor(getColor(R.color.purple_500))
        viewBinding.bar.setSubtitleColor(getColor(R.color.purple_500))
        viewBinding.bar.setActionText(getString(R.string.cancel))
        viewBinding.search.gone()
    }

    private fun barHideHotelSearchView() {
        viewBinding.bar.setTitleColor(getColor(R.color.gray_800))
        viewBinding.bar.setSubtitleColor(getColor(R.color.gray_800))
        viewBinding.bar.setActionText(null)
        viewBinding.search.show()
    }

    private fun createHotelListSortView() {
        sortCustomView = HotelListSortCustomView(this)
        // Focusable and touchable outside, so tapping elsewhere closes the popup. The dismiss
        // listener removes the dim with the same 100 ms used when it opens.
        sortCustomViewPopupWindow = PopupWindow(
            sortCustomView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        sortCustomViewPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(context(), R.color.white)
        )
        sortCustomViewPopupWindow.isFocusable = true
        sortCustomViewPopupWindow.isOutsideTouchable = true
        sortCustomViewPopupWindow.isTouchable = true
        sortCustomViewPopupWindow.animationStyle = R.style.pop_show_from_top_10p_anim_style

        sortCustomViewPopupWindow.setOnDismissListener { hotelSearchView.hideBackgroundBlack(100) }
    }

    private fun createHotelListFilterView() {
        filterCustomView = HotelListFilterCustomView(this)
        // The filter view gets the keyboard-hiding touch listener, because it contains the
        // hotel-name input read by onFilterBtnClick.
        setupHideKeyboardListener(filterCustomView, this)
        filterCustomViewPopupWindow = PopupWindow(
            filterCustomView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        filterCustomViewPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(context(), R.color.white)
        )
        filterCustomViewPopupWindow.isFocusable = true
        filterCustomViewPopupWindow.isOutsideTouchable = true
        filterCustomViewPopupWindow.isTouchable = true
        filterCustomViewPopupWindow.animationStyle = R.style.pop_show_from_top_100p_anim_style

        filterCustomViewPopupWindow.setOnDismissListener { hotelSearchView.hideBackgroundBlack(300) }
    }

    private fun createMapEmptyView() {
        mapEmptyView = HotelListMapEmptyView(this)
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the popup is full
        // width and as tall as its content.
        mapEmptyViewPopupWindow = PopupWindow(mapEmptyView, -1, -2)
        mapEmptyViewPopupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(context(), R.color.white)
        )
        mapEmptyViewPopupWindow!!.isFocusable = true
        mapEmptyViewPopupWindow!!.isOutsideTouchable = false
        mapEmptyViewPopupWindow!!.isTouchable = true
        mapEmptyViewPopupWindow!!.animationStyle = R.style.pop_show_from_bottom_anim_style

        mapEmptyViewPopupWindow!!.setOnDismissListener { hotelSearchView.hideBackgroundBlack(300) }
        mapEmptyView.setListener(this)
    }

    private fun showMapEmptyView() {
        // The 500 ms delay lets the loading state settle. The wait flag is cleared only when the
        // popup appears, so map controls stay blocked until then.
        Handler().postDelayed(
            {
                hideProgressBar()
                isNowWaitForApi = false
                hotelSearchView.showBackgroundBlack(300)
                mapEmptyViewPopupWindow.showAtLocation(mapEmptyView, Gravity.BOTTOM, 0, 0)
            },
            500
        )
    }

    private fun createHotelSearchView() {
        hotelSearchView = HotelSearchView(this)
        hotelSearchViewPopupWindow = PopupWindow(hotelSearchView, -1, -2)
        hotelSearchViewPopupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(context(), R.color.white)
        )
        hotelSearchViewPopupWindow!!.isFocusable = true
        hotelSearchViewPopupWindow!!.isOutsideTouchable = true
        hotelSearchViewPopupWindow!!.isTouchable = true
        hotelSearchViewPopupWindow!!.animationStyle = R.style.pop_show_from_top_50p_anim_style

        // Every way of closing the search popup restores the dim, the search view's showing state
        // and the bar's colors and search icon.
        hotelSearchViewPopupWindow!!.setOnDismissListener {
            hotelSearchView.hideBackgroundBlack(300)
            hotelSearchView.setSearchViewIsNotShowing()
            barHideHotelSearchView()
        }

        // The search view is given the black overlay view, which its showBackgroundBlack and
        // hideBackgroundBlack calls use.
        hotelSearchView.setInitial(this, viewBinding.blackView, true)
    }

    private fun showHotelSearchView() {
        hotelSearchView.showBackgroundBlack(300)
        // Anchored below the bar. setSearchViewIsShowing pairs with setSearchViewIsNotShowing in
        // the dismiss listener.
        hotelSearchViewPopupWindow.showAsDropDown(viewBinding.bar)
        hotelSearchView.setSearchViewIsShowing()
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun updateSearchBarText(locationName: String) {
        val hotelListRequest = hotelSearchView.getHotelListRequest()
        // Each date must split on "/" into at least three parts, or indexing throws. For
        // yyyy/MM/dd dates the subtitle reads "MM/dd-MM/dd" followed by the room count.
        val subTitleCheckInDate =
            "${hotelListRequest.checkInDate.split(
                "/"
            )[1]}/${hotelListRequest.checkInDate.split("/")[2]}"
        val subTitleCheckoutDate =
            "${hotelListRequest.checkOutDate.split(
                "/"
            )[1]}/${hotelListRequest.checkOutDate.split("/")[2]}"
        val subTitleDate = "$subTitleCheckInDate-$subTitleCheckoutDate"
        val searchText = getString(R.string.date_and_count_of_room, subTitleDate, hotelListRequest.room.roomNumber)
        viewBinding.bar.setSubtitle(searchText)

        if (locationName != "") {
            viewBinding.bar.setTitle(locationName)
        }
    }

    private fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    private fun setDataNeedToUpdate() {
        // Only the mode not on screen is marked stale, because the visible mode refetches right
        // away.
        when (mode) {
            HotelListMode.LIST -> {
                isHotelMapNeedToUpdateData = true
            }
            HotelListMode.MAP -> {
                isHotelListNeedToUpdateData = true
            }
        }
    }

    /**
     * Returns true for the first tap and false for any tap within the next 200 ms. For example,
     * taps at 0 and 150 ms let only the first through, while a tap at 250 ms passes again.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }

        isClick = true
        Handler().postDelayed(
            {
                isClick = false
            },
            200
        )

        return true
    }

    private fun moveCameraToHotelList() {
        // Find min max
        val builder = LatLngBounds.builder()
        // Unlike marker placement, a hotel is left out if either coordinate is 0. If no hotel
        // remains, the camera stays put and loading ends here.
        if (hotelListForMap.size > 0) {
            var isAnyIncluded = false
            for (hotel in hotelListForMap) {
                if (hotel.latitude == 0.0 || hotel.longitude == 0.0) {
                    continue
                }
                builder.include(LatLng(hotel.latitude, hotel.longitude))
                isAnyIncluded = true
            }
            if (!isAnyIncluded) {
                isNowWaitForApi = false
                hideProgressBar()
                return
            }

            // The bounds are fitted to the full screen size, with padding of 10% of the width. For
            // example, a screen 1080 px wide gets 108 px of padding.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                (resources.displayMetrics.widthPixels * 0.1).toInt()
            )

            moveCameraAnimation(cameraUpdate)
        }
    }

    private fun moveCameraAnimation(cameraUpdate: CameraUpdate) {
        googleMap!!.animateCamera(
            cameraUpdate,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    val target = googleMap!!.cameraPosition.target
                    // The second step zooms out half a level from where the fit ended, for example
                    // from 11.0 to 10.5, so the outer markers are not at the screen edge.
                    val zoom = googleMap!!.cameraPosition.zoom - 0.5f

                    // 如果鏡頭不是對準特定經緯度，重新移動
                    var isError = target.latitude == 0.0 && target.longitude == 0.0
                    // If the animation ends centred on (0, 0), the same update is retried.
                    // Otherwise the wait flag and the progress bar are cleared once the second
                    // animation finishes; a cancelled animation clears them too.
                    if (isError) {
                        moveCameraAnimation(cameraUpdate)
                    } else {
                        googleMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(target, zoom),
                            object : GoogleMap.CancelableCallback {
                                override fun onFinish() {
                                    isNowWaitForApi = false
                                    hideProgressBar()
                                }

                                override fun onCancel() {
                                    isNowWaitForApi = false
                                    hideProgressBar()
                                }
                            }
                        )
                    }
                }

                override fun onCancel() {
                    isNowWaitForApi = false
                    hideProgressBar()
                }
            }
        )
    }

    /**
     * Rebuilds all chips from the Add_On filter. If the list has filters but none is Add_On, the
     * scroll view keeps its current visibility, which getHotelList has already set to gone.
     */
    private fun createAddOnFilterList(filterList: List<HotelFilter>, hotelName: String) {
        viewBinding.addOnLinear.removeAllViews()
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (filterList.isNotEmpty()) {
            for (filter in filterList) {
                if (filter.key == "Add_On") {
                    viewBinding.addOnScrollView.show()
                    for (option in filter.optionList) {
                        val binding = ItemSearchCategoryBinding.bind(
                            layoutInflater.inflate(
                                R.layout.item_search_category,
                                viewBinding.addOnLinear,
                                false
                            )
                        )
                        // Checked options get the highlight color, bold text and the rounded
                        // background. Unchecked chips keep the layout's default style.
                        var isFilterSelect = option.checked
                        if (isFilterSelect) {
                            binding.cateGoryName.setTextColor(Color.parseColor("#84329b"))
                            binding.cateGoryName.setTypeface(Typeface.DEFAULT_BOLD)
                            binding.root.setBackgroundResource(R.drawable.bg_f9e3ff_radius_25dp)
                        }

                        binding.addOnIcon.show()
                        Glide.with(this).load(option.icon).into(binding.addOnIcon)
                        binding.cateGoryName.text = option.text
                        viewBinding.addOnLinear.addView(binding.root)

                        // AddOn Filter Selected
                        binding.root.setOnClickListener {
                            // A tap sends the chip's current state to the filter view, reloads its
                            // items, and triggers its filter button, which ends in
                            // onFilterBtnClick. That rebuilds the chips, and the local flag flips
                            // to match.
                            if (isClick() && !isNowWaitForApi) {
                                filterCustomView.updateSelectedItemList(filter.key, option.value, isFilterSelect)
                                filterCustomView.setFilterItem(filterList, hotelName)
                                filterCustomView.filterBtn.performClick()
                                isFilterSelect = !isFilterSelect
                            }
                        }
                    }
                }
            }
        } else {
            viewBinding.addOnScrollView.gone()
        }
    }
}
