/*
 * Hosts a two-page tour group list: theme results on page 0 and date results on page 1. Each page
 * keeps its own filter drawer view, filter baseline, list status, account type and tag-view flag,
 * and most helpers choose between the pair by viewPager.currentItem. onCreate builds the
 * fragments, pager and tabs, then getApiData resets all per-search state and asks both fragments
 * and the presenter for data. The replies come back through the View and listener callbacks, which
 * fill isApiOK and refresh the filter icon and the customer-service button. The search bar opens
 * the search popup only after all four loads have reported, a confirmed search replaces
 * listRequest and runs getApiData again, and closing the locked drawer applies the current page's
 * filter unless cancel was pressed.
 */
package tw.com.valrovio.ui.tour_group.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.Destination
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSelectedDestination
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupListBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.tour_group.list.common.DepartureDateMode
import tw.com.valrovio.ui.tour_group.list.common.SortItem
import tw.com.valrovio.ui.tour_group.list.common.SortState
import tw.com.valrovio.ui.tour_group.list.common.TourGroupDepartureDateBottomSheetFragment
import tw.com.valrovio.ui.tour_group.list.common.TourGroupFilterCustomView
import tw.com.valrovio.ui.tour_group.list.common.TourGroupListSearchCustomView
import tw.com.valrovio.ui.tour_group.list.date.TourGroupDateFragment
import tw.com.valrovio.ui.tour_group.list.date.detail.TourGroupListDetailActivity
import tw.com.valrovio.ui.tour_group.list.theme.TourGroupThemeFragment
import tw.com.valrovio.ui.tour_group.search.EditingLocationField
import tw.com.valrovio.ui.tour_group.search.TourSearchDataDetail
import tw.com.valrovio.ui.tour_group.search.TourTypeData
import tw.com.valrovio.ui.tour_group.search.destination.TourGroupDestinationActivity

/**
 * Implements the listener interfaces of both page fragments and both custom views, plus the
 * presenter's View contract, so every callback from these parts is routed through this activity.
 */
class TourGroupListActivity : BaseActivity(), TourGroupThemeFragment.TourGroupThemeFragmentListener, TourGroupDateFragment.TourGroupDateFragmentListener,
    TourGroupListContract.View, TourGroupFilterCustomView.TourGroupFilterCustomViewListener, TourGroupListSearchCustomView.TourGroupListSearchCustomViewListener {
    private lateinit var tourGroupListBinding: ActivityTourGroupListBinding
    private lateinit var listRequest: TourGroupListRequest
    internal lateinit var themeFragment: TourGroupThemeFragment
    internal lateinit var dateFragment: TourGroupDateFragment
    private lateinit var presenter: TourGroupListPresenter
    /**
     * Null until the search popup is first built; a new PopupWindow replaces it each time the
     * popup is opened again.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Read by the drawer close listener. onCancelClick sets it to false before closing, so that
     * one close skips reloading; the listener sets it back to true after every close.
     */
    private var isNeedUpdateList = true
    // 篩選資料、主題列表、日期列表、搜尋資料是否已載入完成
    private var isApiOK = arrayOf(false, false, false, false)
    /**
     * Account type reported by the date list. A non-null value is what lets the customer-service
     * button show on that page; it is cleared by a new search or a changed filter.
     */
    private var dateAccountType: String? = null
    private var themeAccountType: String? = null
    /**
     * True when the filter response gives this page any sort item, any condition or a non-zero
     * price bound (see getFilterIsOk). False keeps the filter icon invisible on the theme page.
     */
    private var themeFilterIsOK = false
    private var dateFilterIsOK = false
    /**
     * Both flags false means the list has not reported yet; after updateThemeListStatus exactly
     * one of listIsOK and listIsEmpty is true.
     */
    private var themeListStatus = TourGroupListStatus(false, false)
    private var dateListStatus = TourGroupListStatus(false, false)
    /**
     * While a page's tag view is open, updateContactCustomerService keeps the customer-service
     * button hidden for that page.
     */
    private var isThemeTagViewOpen = false
    private var isDateTagViewOpen = false
    /**
     * Makes requestSearchDataIfNeeded ask the presenter at most once per activity instance, even
     * though it runs after every list status update from either page.
     */
    private var hasRequestedSearchData = false

    /**
     * The filter last applied to the theme page. getFilteredList reloads only when the drawer's
     * current values differ from it; null means there is no baseline yet, and initLastListRequest
     * fills it.
     */
    private var lastThemeListRequest: TourGroupListFilterRequest? = null
    private var lastDateListRequest: TourGroupListFilterRequest? = null

    /**
     * Created on first use and then reused as the content of every popup, so a destination picked
     * in onActivityResult reaches the same view the popup shows.
     */
    private val tourSearchView: TourGroupListSearchCustomView by lazy { TourGroupListSearchCustomView(this) }

    /**
     * Order matters: initFragment must run before initViewPager and getApiData, because the
     * adapter and getApiData read the lateinit fragment fields, and the presenter must exist
     * before getApiData calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tourGroupListBinding = ActivityTourGroupListBinding.inflate(layoutInflater)
        setContentView(tourGroupListBinding.root)
        // Unwraps the Parceler wrapper that both getIntent overloads store under this key.
        listRequest = Parcels.unwrap(intent.getParcelableExtra(TOUR_GROUP_LIST_REQUEST))
        themeListStatus = TourGroupListStatus(false, false)
        dateListStatus = TourGroupListStatus(false, false)
        presenter = TourGroupListPresenter(lifecycleScope, this@TourGroupListActivity)
        val searchViewData = intent.getStringArrayListExtra(SEARCH_VIEW_DATA)
        val tourGroupSearchData = intent.getParcelableExtra<SearchInit>(TOUR_GROUP_SEARCH_DATA)
        // The launcher's string list wins over SearchInit. With neither (a hot search launch), the
        // bar stays empty until onBindTourGroupSearchData fills it.
        if (searchViewData != null) {
            setSearchBar(searchViewData)
        } else if (tourGroupSearchData != null) {
            setSearchBar(buildSearchBarData(tourGroupSearchData, null))
        }
        initFragment()
        initViewPager()
        setSortTypeTabLayout()
        getApiData()
        setDrawerLayout()
        tourGroupListBinding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Set after getApiData because that call resets the whole array; search data passed in by
        // the launcher means no search-data request has to finish.
        if (tourGroupSearchData != null) isApiOK[3] = true
    }

    /**
     * Asks both fragments to reload with the current listRequest without going through getApiData,
     * so isApiOK, filter baselines and account types keep their values.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        themeFragment.updateListData(listRequest)
        dateFragment.updateListData(listRequest)
    }

    override fun onLoginFail() {
        val text = getString(R.string.login_can_use_feature_please)
        val duration = Toast.LENGTH_SHORT
        val toast = Toast.makeText(this@TourGroupListActivity.context(), text, duration)
        toast.show()
    }

    /**
     * Shows the error view in API-fail mode and makes it clickable so taps land on it, routes its
     * reload button to onReLoad, and hides the customer-service button behind it.
     */
    override fun onApiFail(alertMsg: String) {
        tourGroupListBinding.errorView.setClickable(true)
        tourGroupListBinding.errorView.show()
        tourGroupListBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        tourGroupListBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TourGroupListActivity.onReLoad()
            }
        })
        tourGroupListBinding.contactCustomerService.hide()
    }

    /**
     * Same steps as onApiFail but with the no-internet error mode.
     */
    override fun onNetWorkError() {
        tourGroupListBinding.errorView.setClickable(true)
        tourGroupListBinding.errorView.show()
        tourGroupListBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        tourGroupListBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TourGroupListActivity.onReLoad()
            }
        })
        tourGroupListBinding.contactCustomerService.hide()
    }

    /**
     * Maps the mode to one of the two handlers; any other mode does nothing.
     */
    override fun loadFail(mode: ErrorMode) {
        tourGroupListBinding.let {
            if (mode == ErrorMode.API_FAIL) onApiFail("")
            if (mode == ErrorMode.NO_INTERNET) onNetWorkError()
        }
    }

    /**
     * Runs getApiData again. For a hot search launch (its name still in the intent) it also
     * requests search data again; otherwise entry 3 is marked done, because search data is already
     * there. onSearchClick removes the hot extras, so after a manual search this takes the second
     * branch.
     */
    override fun onReLoad() {
        getApiData()
        val hotSearchName = intent.getStringExtra(HOT_SEARCH_NAME)
        if (hotSearchName != null) {
            presenter.getTourSearchData(hotSearchName)
        }
        if (hotSearchName == null) {
            isApiOK[3] = true
        }
        hideProgressBar()
    }

    /**
     * Logs a stay event tagged with the saved tab position: position 0 gives the theme-tab label,
     * and any other value gives the date-tab label.
     */
    override fun onStop() {
        super.onStop()
        val tabTitle = if (PreferenceManager.getTourGroupListCurrentPosition() == 0) "依主題" else "依日期"
        val bundle = Bundle()
        bundle.putString("DateOrTopic", tabTitle)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_GROUP_LIST_STAY)
    }

    /**
     * Both filter views get the same response, with their sort lists split by type label, and each
     * page's flag decides whether its filter icon can appear. The page-change callback is
     * registered only here, after the filter views have data, because switching pages swaps the
     * visible filter view, recomputes the icon and seeds that page's baseline from those views.
     */
    override fun onBindFilterData(filterResponse: TourGroupFilterResponse) {
        filterResponse?.let {
            val themeSortTypeList = getSortTypeList(it, getString(R.string.theme))
            val dateSortTypeList = getSortTypeList(it, getString(R.string.date))
            tourGroupListBinding.themeFilterCustomView.setData(it, themeSortTypeList, getString(R.string.theme))
            tourGroupListBinding.themeFilterCustomView.setListener(this@TourGroupListActivity)
            tourGroupListBinding.dateFilterCustomView.setData(it, dateSortTypeList, getString(R.string.date))
            tourGroupListBinding.dateFilterCustomView.setListener(this@TourGroupListActivity)
            themeFilterIsOK = getFilterIsOk(themeSortTypeList, it)
            dateFilterIsOK = getFilterIsOk(dateSortTypeList, it)
            // Seeds the baseline only for the page currently shown; the other page gets its
            // baseline when it is first selected.
            initLastListRequest()
            tourGroupListBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateFilterCustomView()
                    updateFilterIcon()
                    initLastListRequest()
                }
            })
        }
        filterResponse ?: tourGroupListBinding.filterClickLayout.invisible()
        // Entry 0 of the readiness array: filter data has arrived.
        isApiOK[0] = true

    }

    /**
     * The status is stored before updateFilterIcon so the icon reflects this result. The
     * search-data request comes after updateAccountType, so this page's account type is already
     * stored when the search response later goes through getSearchMode.
     */
    override fun updateThemeListStatus(accountType: String?, isSearchResultEmpty: Boolean) {
        themeListStatus = TourGroupListStatus(!isSearchResultEmpty, isSearchResultEmpty)
        updateFilterIcon()
        updateAccountType(accountType, true)
        requestSearchDataIfNeeded()
        isApiOK[1] = true

    }

    /**
     * Mirrors updateThemeListStatus for the date page, marking entry 2 of the readiness array.
     */
    override fun updateDateListStatus(accountType: String?, isSearchResultEmpty: Boolean) {
        dateListStatus = TourGroupListStatus(!isSearchResultEmpty, isSearchResultEmpty)
        updateFilterIcon()
        updateAccountType(accountType, false)
        requestSearchDataIfNeeded()
        isApiOK[2] = true

    }

    /**
     * The drawer is locked closed, so an explicit openDrawer call such as this one or the filter
     * icon's listener is the only way to open it.
     */
    override fun onFilterResultEmptyButtonClick() {
        tourGroupListBinding.drawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * Records the page's tag-view state, then hides the button regardless of account type.
     */
    override fun contactCustomerServiceBtnHide(isTagViewOpen: Boolean, isTheme: Boolean) {
        updateTagViewStatus(isTheme, isTagViewOpen)
        tourGroupListBinding.contactCustomerService.hide()
    }

    /**
     * Records the tag-view state and then recomputes visibility instead of forcing the button on,
     * so a null account type or an open tag view on the current page still keeps it hidden.
     */
    override fun contactCustomerServiceBtnShow(isTagViewOpen: Boolean, isTheme: Boolean) {
        updateTagViewStatus(isTheme, isTagViewOpen)
        updateContactCustomerService()
    }

    override fun errorLayoutScrollDown() {
        tourGroupListBinding.appBar.setExpanded(true)
    }

    override fun goToLoginFromList() {
        goToLogin()
    }

    override fun onFilterConfirm() {
        tourGroupListBinding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Forwards the trace to the date fragment; addTraceToTheme and deleteTraceToTheme do the same
     * for the theme fragment.
     */
    override fun addTraceToDate(patternNo: String, traceNo: String) {
        dateFragment.addTraceToDate(patternNo, traceNo)
    }

    override fun deleteTraceToDate(patternNo: String) {
        dateFragment.deleteTraceToDate(patternNo)
    }

    /**
     * Builds the route text from the search bar. For example, departure A and destination B give
     * "A  →   B", with two spaces before the arrow and three after. Only the fragment named by
     * isTheme receives it.
     */
    override fun onFragmentIsOK(isTheme: Boolean) {
        val startPlace = tourGroupListBinding.searchBar.getDepartureCity()
        val endPlace = tourGroupListBinding.searchBar.getDestinationCity()
        val rangeTime = tourGroupListBinding.searchBar.getRangeTime()
        val searchData = "$startPlace  →   $endPlace"
        if (isTheme) {
            themeFragment.updateSearchData(searchData, rangeTime)
        } else {
            dateFragment.updateSearchData(searchData, rangeTime)
        }
    }

    /**
     * Routes the selected destination to the filter view of the page named by isTheme.
     */
    override fun updateSelectedFilter(isTheme: Boolean, selectedDestination: TourGroupSelectedDestination?) {
        if (isTheme) tourGroupListBinding.themeFilterCustomView.setSelectedDestination(selectedDestination)
        else tourGroupListBinding.dateFilterCustomView.setSelectedDestination(selectedDestination)
    }

    /**
     * Changes only the destination label on the search bar; listRequest is not touched.
     */
    override fun updateBarRegion(selectedBarRegion: Destination) {
        tourGroupListBinding.searchBar.updateDestinationName(selectedBarRegion.destinationName)
    }

    override fun addTraceToTheme(patternNo: String, traceNo: String) {
        themeFragment.addTraceProduct(patternNo, traceNo)
    }

    override fun deleteTraceToTheme(patternNo: String) {
        themeFragment.deleteTraceToTheme(patternNo)
    }

    /**
     * Shows nothing when the date list is null or empty. Picking a date asks the presenter for the
     * detail, which comes back through onBindListDetail, and the sheet is dismissed right away.
     */
    override fun onBindDepartureDateData(departureDateResponse: TourGroupDepartureDateResponse) {
        if (departureDateResponse.departureDateList.isNotNullAndNotEmpty()) {
            val departureDateBottomSheetDialog = TourGroupDepartureDateBottomSheetFragment()
            class DepartureDateListener : TourGroupDepartureDateBottomSheetFragment.TourGroupDepartureDateBottomSheetFragmentListener {
                override fun onDateItemClick(
                    tourCode: String,
                    tourDate: String,
                    price: String,
                ) {
                    presenter.getTourGroupListDetail(tourCode, tourDate)
                    departureDateBottomSheetDialog.dismiss()
                }

                override fun onBottomSheetCancelClick() {
                    departureDateBottomSheetDialog.dismiss()
                }
            }

            departureDateBottomSheetDialog.setListener(DepartureDateListener())
            // Groups whose inner list is null or empty are dropped before display. The outer list
            // is known to be non-empty from the check above.
            val dataList = departureDateResponse.departureDateList!!.filter { it.list.isNotNullAndNotEmpty() }
            departureDateBottomSheetDialog.setDepartureDateData(dataList, DepartureDateMode.THEME_LIST)
            departureDateBottomSheetDialog.show(supportFragmentManager, "")
        }
    }

    /**
     * With a blank hot search text it takes the first entry whose tourType is 國外, falling back to
     * the first entry; otherwise resolveSearchInit chooses. A null choice returns early and leaves
     * entry 3 false, so the search bar stays unresponsive.
     */
    override fun onBindTourGroupSearchData(response: TourGroupSearchResponse, hotSearchText: String) {
        val searchInitData = when {
            hotSearchText.isBlank() -> {
                response.searchInit.firstOrNull { it.tourType == "國外" } ?: response.searchInit.firstOrNull()
            }

            else -> {
                resolveSearchInit(response.searchInit, listRequest.destinationCode)
            }
        }
        if (searchInitData == null) return
        isApiOK[3] = true
        setSearchBar(buildSearchBarData(searchInitData, hotSearchText))
        // Storing the choice in the intent lets createSearchPopupWindow use it and makes
        // requestSearchDataIfNeeded skip later requests.
        intent.putExtra(TOUR_GROUP_SEARCH_DATA, searchInitData)
    }

    override fun onBindListDetail(tourCode: String, listDetail: TourGroupListDetailResponse) {
        startActivity(TourGroupListDetailActivity.getIntent(context(), listDetail, tourCode, listDetail.hotelTitle))
    }

    /**
     * Starts the departure-date lookup whose answer arrives in onBindDepartureDateData.
     */
    override fun onMoreButtonClick(patternNo: String) {
        presenter.getDepartureDateData(patternNo)
    }

    override fun onDetailLayoutClick(tourCode: String, tourDate: String) {
        presenter.getTourGroupListDetail(tourCode, tourDate)
    }

    override fun showProgressBar() {
        tourGroupListBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        tourGroupListBinding.progressBar.gone()
    }

    /**
     * The flag must be set before closeDrawer, because the drawer listener reads it when the close
     * completes and would otherwise apply the filter.
     */
    override fun onCancelClick() {
        isNeedUpdateList = false
        tourGroupListBinding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Opens the destination picker; its answer returns through onActivityResult under
     * TOUR_SEARCH_TO_DESTINATION_VIEW_CODE.
     */
    override fun onDestinationClick(destinationList: List<RegionList>) {
        launchActivityForResult(TourGroupDestinationActivity.getIntent(context(), destinationList as ArrayList<RegionList>), TOUR_SEARCH_TO_DESTINATION_VIEW_CODE)
    }

    override fun onSearchClickButError(toastMsg: String) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removing the hot search extras makes later popups and reloads use the normal search data
     * rather than the hot entry.
     */
    override fun onSearchClick(tourSearchRequest: TourGroupListRequest, tourDetail: TourSearchDataDetail) {
        intent.removeExtra(HOT_SEARCH_NAME)
        intent.removeExtra(HOT_SEARCH_CODE)
        // Uses the same order as buildSearchBarData: departure, destination, start date, end date.
        setSearchBar(listOf(tourDetail.departure.name, tourDetail.destination.name, tourSearchRequest.startDate, tourSearchRequest.endDate))
        // listRequest is replaced before getApiData so the fragments and the filter request use
        // the new search. Entry 3 is set after getApiData has reset the array.
        listRequest = tourSearchRequest
        getApiData()
        isApiOK[3] = true
        popupWindow!!.dismiss()
    }

    override fun onSearchResultEmptyButtonClick() {
        showSearchPopupWindow()
    }

    override fun onSearchCustomViewCancel() {
        popupWindow!!.dismiss()
    }

    /**
     * Only result code 1 from the destination picker is handled. Missing extras become empty
     * strings, and the pick is passed to the shared search view as the destination field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TOUR_SEARCH_TO_DESTINATION_VIEW_CODE && resultCode == 1) {
            val placeName = data?.getStringExtra("placeName_TourDestinationActivity") ?: ""
            val placeKey = data?.getStringExtra("placeKey_TourDestinationActivity") ?: ""
            tourSearchView.onFieldClickResultBack(EditingLocationField.DESTINATION, TourTypeData(placeName, placeKey))
        }
    }

    /**
     * Resets every per-search value so account types, baselines and list statuses from the
     * previous search cannot leak. themeFilterIsOK and dateFilterIsOK are not reset here, so until
     * new filter data arrives the icon follows the old flags: gray and unclickable if they were
     * true, invisible if not.
     */
    private fun getApiData() {
        isApiOK = arrayOf(false, false, false, false)
        themeAccountType = null
        lastThemeListRequest = null
        dateAccountType = null
        lastDateListRequest = null
        themeListStatus = TourGroupListStatus(false, false)
        dateListStatus = TourGroupListStatus(false, false)
        updateFilterIcon()
        // With both account types now null, this hides the customer-service button.
        updateContactCustomerService()
        themeFragment.updateListData(listRequest)
        dateFragment.updateListData(listRequest)
        presenter.getFilterData(listRequest.destinationCode)
    }

    /**
     * Locking the drawer closed stops it from being swiped open; only the openDrawer calls in this
     * class open it.
     */
    private fun setDrawerLayout() {
        // 載入篩選排序UI
        tourGroupListBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setDrawerLayoutClose()
    }

    // 取得排序與篩選資料是否不為空
    private fun getFilterIsOk(sortList: List<SortItem>?, filterResponse: TourGroupFilterResponse): Boolean {
        // Example: no sort items, null conditions, maxPrice 0 and minPrice 0 give false; the same
        // data with maxPrice 20000 gives true.
        return (sortList.isNotNullAndNotEmpty() || filterResponse.conditionList.isNotNullAndNotEmpty() || filterResponse.maxPrice != 0 || filterResponse.minPrice != 0) == true
    }

    // 當滑動viewPager選取頁面時,控制篩選排序顯示相對應的View
    private fun updateFilterCustomView() {
        // Only items 0 and 1 are handled; any other value leaves both filter views unchanged.
        when (tourGroupListBinding.viewPager.currentItem) {
            0 -> {
                tourGroupListBinding.themeFilterCustomView.show()
                tourGroupListBinding.dateFilterCustomView.gone()
            }
            1 -> {
                tourGroupListBinding.themeFilterCustomView.gone()
                tourGroupListBinding.dateFilterCustomView.show()
            }
        }
    }

    /**
     * Decision for the current page: no filter data means invisible; filter data with an empty
     * list means invisible; a loaded non-empty list gives the purple icon with a drawer listener;
     * a list still loading gives the gray icon, which cannot be clicked.
     */
    private fun updateFilterIcon() {
        if (getFilterCheckResult()) {
            if (getEmptyListResult()) tourGroupListBinding.filterClickLayout.invisible()
            else {
                tourGroupListBinding.filterClickLayout.show()
                if (getListResult()) {
                    tourGroupListBinding.filterClickLayout.setImageDrawable(ContextCompat.getDrawable(context(), tw.com.valrovio.core.ui.R.drawable.vc_filter_sort_purple))
                    checkFilterCanOpen()
                } else {
                    tourGroupListBinding.filterClickLayout.setImageDrawable(ContextCompat.getDrawable(context(), R.drawable.vc_filter_sort_gray))
                    // Setting a click listener in setClickFilter makes the view clickable again,
                    // so this only holds until the list reports success.
                    tourGroupListBinding.filterClickLayout.isClickable = false
                }
            }
        } else {
            tourGroupListBinding.filterClickLayout.invisible()
        }
    }

    /**
     * The pager has two pages, so any item other than 0 reads the date page's status; the next two
     * helpers follow the same rule.
     */
    private fun getListResult(): Boolean {
        if (tourGroupListBinding.viewPager.currentItem == 0) return themeListStatus.listIsOK
        return dateListStatus.listIsOK
    }

    private fun getEmptyListResult(): Boolean {
        if (tourGroupListBinding.viewPager.currentItem == 0) return themeListStatus.listIsEmpty
        return dateListStatus.listIsEmpty
    }

    private fun getFilterCheckResult(): Boolean {
        if (tourGroupListBinding.viewPager.currentItem == 0) return themeFilterIsOK
        return dateFilterIsOK
    }

    /**
     * The baseline is built only when missing, from listRequest plus the filter view's values at
     * that moment. A drawer closed without changes therefore compares equal in getFilteredList and
     * triggers no reload.
     */
    private fun initLastListRequest() {
        if (tourGroupListBinding.viewPager.currentItem == 0 && lastThemeListRequest == null) {
            lastThemeListRequest = TourGroupListFilterRequest(
                listRequest.startDate,
                listRequest.endDate,
                listRequest.departureCityCode,
                listRequest.destinationCode,
                listRequest.isCanJoin,
                listRequest.productTypeCode,
                tourGroupListBinding.themeFilterCustomView.getMinPrice(),
                tourGroupListBinding.themeFilterCustomView.getMaxPrice(),
                tourGroupListBinding.themeFilterCustomView.getSortContent(),
                tourGroupListBinding.themeFilterCustomView.getSortKey(),
                tourGroupListBinding.themeFilterCustomView.getConditionList(),
            )
        }
        if (tourGroupListBinding.viewPager.currentItem == 1 && lastDateListRequest == null) {
            lastDateListRequest = TourGroupListFilterRequest(
                listRequest.startDate,
                listRequest.endDate,
                listRequest.departureCityCode,
                listRequest.destinationCode,
                listRequest.isCanJoin,
                listRequest.productTypeCode,
                tourGroupListBinding.dateFilterCustomView.getMinPrice(),
                tourGroupListBinding.dateFilterCustomView.getMaxPrice(),
                tourGroupListBinding.dateFilterCustomView.getSortContent(),
                tourGroupListBinding.dateFilterCustomView.getSortKey(),
                tourGroupListBinding.dateFilterCustomView.getConditionList(),
            )
        }
    }

    /**
     * Uses the first sort group whose type equals the label; with no match the result is empty.
     * Example: a theme group with items a (key true) and b (key false) gives a as TOP and b as
     * INIT. On the date page, a key item gets DEFAULT only when the label equals the literal 日期.
     */
    private fun getSortTypeList(filterResponse: TourGroupFilterResponse, type: String): List<SortItem> {
        val sortTypeList = ArrayList<SortItem>()
        val sort = filterResponse.sortList?.firstOrNull { it.type == type }
        sort?.list?.forEach { sortItem ->
            val sortState = if (sortItem.key) {
                when (type) {
                    "日期" -> SortState.DEFAULT
                    else -> SortState.TOP
                }
            } else {
                SortState.INIT
            }
            sortTypeList.add(SortItem(sortItem.content, sortState, sortItem.key))
        }
        return sortTypeList
    }

    /**
     * Both requests are built, but only the current page's one is used, compared through equals
     * with its baseline. Nothing happens when they match. When they differ, the baseline is
     * replaced, the page's fragment reloads, and its account type and status are reset, so the
     * icon turns gray and the button hides until the fragment reports again.
     */
    private fun getFilteredList() {
        val themeFilter = TourGroupListFilterRequest(
            listRequest.startDate,
            listRequest.endDate,
            listRequest.departureCityCode,
            listRequest.destinationCode,
            listRequest.isCanJoin,
            listRequest.productTypeCode,
            tourGroupListBinding.themeFilterCustomView.getMinPrice(),
            tourGroupListBinding.themeFilterCustomView.getMaxPrice(),
            tourGroupListBinding.themeFilterCustomView.getSortContent(),
            tourGroupListBinding.themeFilterCustomView.getSortKey(),
            tourGroupListBinding.themeFilterCustomView.getConditionList(),
        )
        val dateFilter = TourGroupListFilterRequest(
            listRequest.startDate,
            listRequest.endDate,
            listRequest.departureCityCode,
            listRequest.destinationCode,
            listRequest.isCanJoin,
            listRequest.productTypeCode,
            tourGroupListBinding.dateFilterCustomView.getMinPrice(),
            tourGroupListBinding.dateFilterCustomView.getMaxPrice(),
            tourGroupListBinding.dateFilterCustomView.getSortContent(),
            tourGroupListBinding.dateFilterCustomView.getSortKey(),
            tourGroupListBinding.dateFilterCustomView.getConditionList(),
        )
        when (tourGroupListBinding.viewPager.currentItem) {
            0 -> {
                if (lastThemeListRequest != themeFilter) {
                    lastThemeListRequest = themeFilter
                    tourGroupListBinding.themeFilterCustomView.setIsFiltered()
                    tourGroupListBinding.themeFilterCustomView.updateLastSelected()
                    themeFragment.getFilteredList(themeFilter)
                    themeAccountType = null
                    themeListStatus = TourGroupListStatus(false, false)
                    tourGroupListBinding.contactCustomerService.hide()
                }
            }
            1 -> {
                if (lastDateListRequest != dateFilter) {
                    lastDateListRequest = dateFilter
                    tourGroupListBinding.dateFilterCustomView.setIsFiltered()
                    tourGroupListBinding.dateFilterCustomView.updateLastSelected()
                    dateFragment.getFilteredList(dateFilter)
                    dateAccountType = null
                    dateListStatus = TourGroupListStatus(false, false)
                    tourGroupListBinding.contactCustomerService.hide()
                }
            }
            else -> throw Exception("viewPager current not match")
        }
    }

    /**
     * On every close the current page's filter is applied and then the icon is recomputed. The
     * flag is reset afterwards, so a cancel skips only that one close.
     */
    private fun setDrawerLayoutClose() {
        tourGroupListBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (isNeedUpdateList) {
                    getFilteredList()
                    updateFilterIcon()
                }
                isNeedUpdateList = true
            }
        })
    }

    /**
     * Stores the type for the named page, then recomputes the button, which uses only the current
     * page's type.
     */
    private fun updateAccountType(accountType: String?, isTheme: Boolean) {
        if (isTheme) {
            themeAccountType = accountType
        } else {
            dateAccountType = accountType
        }
        updateContactCustomerService()
    }

    private fun initViewPager() {
        // The adapter returns the existing fragment fields instead of new instances, so the
        // fragments the activity calls are the ones the pager shows.
        tourGroupListBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) themeFragment else dateFragment
        }
        tourGroupListBinding.viewPager.isNestedScrollingEnabled = true
        // Restores the last page the user saw, which onPageSelected below saved.
        tourGroupListBinding.viewPager.currentItem = PreferenceManager.getTourGroupListCurrentPosition()
        // With two pages, a limit of 1 keeps the page that is not shown created as well, so both
        // lists can load and report status.
        tourGroupListBinding.viewPager.offscreenPageLimit = 1
        updateFilterCustomView()
        tourGroupListBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The button is hidden while a swipe is in progress and recomputed for the newly
                // shown page once scrolling stops.
                if (state == ViewPager2.SCROLL_STATE_IDLE) updateContactCustomerService() else tourGroupListBinding.contactCustomerService.hide()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PreferenceManager.saveTourGroupListCurrentPosition(tourGroupListBinding.viewPager.currentItem)
            }
        })
    }

    private fun updateTagViewStatus(isTheme: Boolean, isTagViewOpen: Boolean) {
        if (isTheme) {
            isThemeTagViewOpen = isTagViewOpen
        } else {
            isDateTagViewOpen = isTagViewOpen
        }
    }

    /**
     * Shows the button only when the current page has an account type and its tag view is closed;
     * for example, a theme type with an open theme tag view keeps it hidden. The click listener
     * captures the account type at this moment, so each call refreshes it.
     */
    private fun updateContactCustomerService() {
        val accountType: String?
        val isTagViewOpen: Boolean
        when (tourGroupListBinding.viewPager.currentItem) {
            0 -> {
                accountType = themeAccountType
                isTagViewOpen = isThemeTagViewOpen
            }
            1 -> {
                accountType = dateAccountType
                isTagViewOpen = isDateTagViewOpen
            }
            else -> throw Exception("viewPager current not match")
        }
        if (accountType != null && !isTagViewOpen) {
            tourGroupListBinding.contactCustomerService.show()
            tourGroupListBinding.contactCustomerService.setOnClickListener {
                startActivity(
                    MemberCustomerServiceActivity.getIntent(
                        context(),
                        "",
                        "",
                        accountType,
                        "List",
                        listRequest.destinationCode,
                    ),
                )
            }
        } else {
            tourGroupListBinding.contactCustomerService.hide()
        }
    }

    /**
     * Called after the purple icon is set; the drawer listener is attached only when the current
     * page's list has loaded.
     */
    private fun checkFilterCanOpen() {
        when (tourGroupListBinding.viewPager.currentItem) {
            0 -> {
                if (themeListStatus.listIsOK) setClickFilter()
            }
            1 -> {
                if (dateListStatus.listIsOK) setClickFilter()
            }
        }
    }

    /**
     * Opening the drawer also collapses the tag views of both fragments.
     */
    private fun setClickFilter() {
        tourGroupListBinding.filterClickLayout.setOnClickListener {
            tourGroupListBinding.drawerLayout.openDrawer(GravityCompat.END)
            dateFragment.closeTagExpandView()
            themeFragment.closeTagExpandView()
        }
    }

    /**
     * After recreation the FragmentManager already holds the pager's fragments. They are reused
     * only when the first two are the theme and then the date fragment; otherwise new ones are
     * made. Any exception shows a toast and finishes the activity.
     */
    private fun initFragment() {
        try {
            val isFragmentDataOK = supportFragmentManager.fragments.size >= 2 &&
                    supportFragmentManager.fragments[0] is TourGroupThemeFragment &&
                    supportFragmentManager.fragments[1] is TourGroupDateFragment
            if (isFragmentDataOK) restoreFragment() else createFragment()
        } catch (e: Exception) {
            Toast.makeText(this@TourGroupListActivity, getString(R.string.start_list_fail1) + "，" + getString(R.string.get_data_error), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * The activity registers itself as listener here and in restoreFragment, so callbacks reach
     * the current instance in both paths.
     */
    private fun createFragment() {
        themeFragment = TourGroupThemeFragment()
        dateFragment = TourGroupDateFragment()
        themeFragment.setListener(this)
        dateFragment.setListener(this)
    }

    private fun restoreFragment() {
        themeFragment = supportFragmentManager.fragments[0] as TourGroupThemeFragment
        dateFragment = supportFragmentManager.fragments[1] as TourGroupDateFragment
        themeFragment.setListener(this)
        dateFragment.setListener(this)
    }

    /**
     * isApiOK is checked when the bar is clicked, not when the listener is set, so the bar opens
     * the popup only once all four loads have reported.
     */
    private fun setSearchBar(searchData: List<String>) {
        tourGroupListBinding.searchBar.setData(searchData)
        tourGroupListBinding.searchBar.setOnClickListener {
            if (!isApiOK.contains(false)) showSearchPopupWindow()
        }
    }

    // 開啟搜尋彈窗
    private fun showSearchPopupWindow() {
        // A new popup is built only when none is showing, so popups never stack.
        if (popupWindow == null || !popupWindow!!.isShowing) createSearchPopupWindow()
    }

    // 建立搜尋彈窗
    private fun createSearchPopupWindow() {
        val searchInitData = intent.getParcelableExtra<SearchInit>(TOUR_GROUP_SEARCH_DATA)
        val searchViewData = intent.getStringArrayListExtra(SEARCH_VIEW_DATA)
        // The fifth entry of the launcher's list is used as the search mode; without that list the
        // mode comes from getSearchMode.
        val searchMode = searchViewData?.get(4) ?: getSearchMode()
        val hotSearchName = intent.getStringExtra(HOT_SEARCH_NAME)
        val hotSearchCode = intent.getStringExtra(HOT_SEARCH_CODE)
        val tourSearchView = tourSearchView
        // The hot variant needs both the hot name and the code; with either missing, the plain
        // search data is used.
        if (hotSearchName != null && hotSearchCode != null) tourSearchView.setHotSearchData(searchInitData, hotSearchName, hotSearchCode, searchMode)
        else tourSearchView.setSearchData(searchInitData, searchMode)
        tourSearchView.setListener(this)
        popupWindow = PopupWindow(this).apply {
            contentView = tourSearchView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Shifted up by 55 dp from the bar layout's bottom edge. The window is dimmed to 0.6
            // while the popup is showing and restored to 1 when it is dismissed.
            showAsDropDown(tourGroupListBinding.barLayout, 0, -getDp(55))
            setDarkBackground(0.6f)
            setOnDismissListener {
                setDarkBackground(1f)
            }
        }
    }

    private fun getSearchMode(): String {
        // Either page's account type containing 國內 gives Domestic; for example, both types null
        // give Foreign.
        val isDomestic = themeAccountType?.contains("國內") == true || dateAccountType?.contains("國內") == true
        return if (isDomestic) "Domestic" else "Foreign"
    }

    /**
     * Runs after each list status update but fetches only when the intent has no SearchInit and no
     * request has been made yet. The hot search name, or an empty string when absent, is sent to
     * the presenter.
     */
    private fun requestSearchDataIfNeeded() {
        val searchInit = intent.getParcelableExtra<SearchInit>(TOUR_GROUP_SEARCH_DATA)
        if (searchInit == null && !hasRequestedSearchData) {
            hasRequestedSearchData = true
            val hotSearchName = intent.getStringExtra(HOT_SEARCH_NAME).orEmpty()
            presenter.getTourSearchData(hotSearchName)
        }
    }

    /**
     * Dates come from listRequest unless they are blank, in which case the SearchInit departure
     * range fills them; the departure city is the first one listed, or empty.
     */
    private fun buildSearchBarData(searchInit: SearchInit, hotSearchText: String?): List<String> {
        val startCity = searchInit.departureCityList.firstOrNull()?.departureCity.orEmpty()
        val endCity = resolveDestinationName(searchInit, hotSearchText)
        val startTime = listRequest.startDate.ifBlank { searchInit.departureDateRange?.startDate.orEmpty() }
        val endTime = listRequest.endDate.ifBlank { searchInit.departureDateRange?.endDate.orEmpty() }
        return listOf(startCity, endCity, startTime, endTime)
    }

    /**
     * Priority: non-blank hot search text, then listRequest's destination name, then a lookup by
     * code, then the generic destination string.
     */
    private fun resolveDestinationName(searchInit: SearchInit, hotSearchText: String?): String {
        if (!hotSearchText.isNullOrBlank()) return hotSearchText
        if (listRequest.destinationName.isNotBlank()) return listRequest.destinationName
        return findDestinationNameByCode(searchInit, listRequest.destinationCode) ?: getString(R.string.destination)
    }

    /**
     * The return inside the nested forEach lambdas leaves this function, because forEach is
     * inline; the first matching destination wins.
     */
    private fun findDestinationNameByCode(searchInit: SearchInit, destinationCode: String): String? {
        if (destinationCode.isBlank()) return null
        searchInit.destinationCityList.forEach { tab ->
            tab.region.forEach { region ->
                region.regionList.forEach { destination ->
                    if (destination.destinationCode == destinationCode) return destination.destinationName
                }
            }
        }
        return null
    }

    /**
     * An empty list gives null. Otherwise the match by destination code comes first, then the
     * match by tour type from getSearchMode, then the first entry.
     */
    private fun resolveSearchInit(searchInitList: List<SearchInit>, destinationCode: String): SearchInit? {
        if (searchInitList.isEmpty()) return null
        return findSearchInitByDestination(searchInitList, destinationCode)
            ?: findSearchInitByMode(searchInitList, getSearchMode())
            ?: searchInitList.firstOrNull()
    }

    /**
     * Returns the first SearchInit whose tabs, regions or destinations contain the code; a blank
     * code returns null at once.
     */
    private fun findSearchInitByDestination(searchInitList: List<SearchInit>, destinationCode: String): SearchInit? {
        if (destinationCode.isBlank()) return null
        searchInitList.forEach { searchInit ->
            val found = searchInit.destinationCityList.any { tab ->
                tab.region.any { region ->
                    region.regionList.any { it.destinationCode == destinationCode }
                }
            }
            if (found) return searchInit
        }
        return null
    }

    /**
     * Maps the mode to its tour type label; any mode other than the two known ones returns null
     * from inside the when.
     */
    private fun findSearchInitByMode(searchInitList: List<SearchInit>, searchMode: String): SearchInit? {
        val tourType = when (searchMode) {
            "Domestic" -> "國內"
            "Foreign" -> "國外"
            else -> return null
        }
        return searchInitList.firstOrNull { it.tourType == tourType }
    }

    private fun setSortTypeTabLayout() {
        val tabTitles = listOf(getString(R.string.by_theme), getString(R.string.by_date))
        // Tab titles follow the pager's page order: theme first, then date.
        TabLayoutMediator(tourGroupListBinding.sortTypeTabLayout, tourGroupListBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * Changes the alpha of the whole activity window, not just the area behind the popup.
     */
    private fun setDarkBackground(backgroundColor: Float) {
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.alpha = backgroundColor
        window.attributes = attributes
    }

    companion object {
        private const val TOUR_GROUP_LIST_REQUEST = "TourGroupListRequest_TourGroupListActivity"
        private const val SEARCH_VIEW_DATA = "searchViewData_TourGroupsListActivity"
        private const val TOUR_GROUP_SEARCH_DATA = "searchData_TourGroupListActivity"
        private const val HOT_SEARCH_NAME = "hotSearchName_TourGroupsListActivity"
        private const val HOT_SEARCH_CODE = "hotSearchCode_TourGroupsListActivity"

        /**
         * Only results with this request code are read in onActivityResult.
         */
        private const val TOUR_SEARCH_TO_DESTINATION_VIEW_CODE = 1

        /**
         * Launch with search bar data and SearchInit. onCreate fills the bar from the list and
         * marks search data as ready.
         */
        fun getIntent(context: Context, tourGroupListRequest: TourGroupListRequest, searchDataList: java.util.ArrayList<String>, tourGroupSearchData: SearchInit): Intent {
            val intent = Intent(context, TourGroupListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TOUR_GROUP_LIST_REQUEST, Parcels.wrap(tourGroupListRequest))
            intent.putExtra(SEARCH_VIEW_DATA, searchDataList)
            intent.putExtra(TOUR_GROUP_SEARCH_DATA, tourGroupSearchData)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Launch for a hot search: no SearchInit is passed, so search data is fetched after the
         * first list status arrives, and the hot name becomes the bar's destination label.
         */
        fun getIntent(context: Context, destinationName: String, destinationCode: String, tourGroupListRequest: TourGroupListRequest): Intent {
            val intent = Intent(context, TourGroupListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TOUR_GROUP_LIST_REQUEST, Parcels.wrap(tourGroupListRequest))
            intent.putExtra(HOT_SEARCH_NAME, destinationName)
            intent.putExtra(HOT_SEARCH_CODE, destinationCode)
            intent.putExtras(bundle)
            return intent
        }
    }
}
