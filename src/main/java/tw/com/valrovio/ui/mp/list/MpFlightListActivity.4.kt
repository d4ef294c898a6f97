package tw.com.valrovio.ui.mp.list

import android.widget.PopupWindow
import androidx.core.view.GravityCompat
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.MpFlightPredictedFare
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.mp.filter.MpFilterCondition
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

class MpFlightListActivity : BaseActivity(), MpFlightListContract.View, MpFlightListAdapter.MpFlightListAdapterListener,
    MpFilterCustomView.MpFilterCustomViewListener, MpFlightListManager.MpFlightListManagerListener,
    MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener,
    CalendarView.CalendarViewListener, CalendarView.MpCalendarViewListener,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener, MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener,
    MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {

    companion object {
        /**
         * Result codes returned to the caller: 2 when the search cannot be rerun, 1 when it found
         * nothing.
         */
        private const val FAIL_TO_RETURN_CODE = 2
        private const val FAIL_NO_RESULT_CODE = 1
    }

    private lateinit var binding: ActivityMpFlightListBinding

    private lateinit var presenter: MpFlightListContract.Presenter

    private lateinit var flightListPopupWindow: PopupWindow

    // 搜尋條件
    private var searchRequest: MpSearchRequest? = null

    private var calendarMinDate: String = ""
    private var calendarMaxDate: String = ""

    // 日曆儸定
    private lateinit var calendarView: CalendarView

    // 目前使用者在第幾個航段
    private var selectedSegmentCount = 0

    /**
     * Set when a popup update arrives while paused; consumed in onResume.
     */
    private var isBottomSheetUpdateBeenBlock = false

    private var isPausing = false

    private var isReSearching = false

    // 預設汾條件
    private var defaultFilterCondition: String? = null

    private val hotelUtil = HotelUtil()

    /**
     * While paused, only a flag is set, so the popup is dismissed in onResume; the error view and
     * its retry button are not set up in that case.
     */
    override fun onExpired(msg: String) {
        if (isPausing) {
            // 處理在pause回來後跳出彈窗
            isBottomSheetUpdateBeenBlock = true
        } else {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
            show(binding.errorView)
            binding.errorView.setButtonText(getString(R.string.search_again))
            binding.errorView.setMsg(msg)
            binding.errorView.setImage(R.drawable.vc_mp_error_searching_airplance)
            // Retry re-runs the search when a request exists; without one the screen closes with
            // FAIL_TO_RETURN_CODE.
            binding.errorView.button().setOnClickListener {
                searchRequest?.run {
                    onReLoad()
                } ?: run {
                    setResult(FAIL_TO_RETURN_CODE)
                    finish()
                }
            }
            // The loading view is hidden only on the first segment.
            if (selectedSegmentCount == 0) {
                hideLoadingView()
            }
        }
        hideProgressBar()
    }

    override fun onApiFailFromBottomSheet(msg: String) {
        // The fail view is shown even while paused; only the popup dismissal waits for onResume.
        showApiFailView(msg)
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
        } else {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
        }
        hideProgressBar()
    }

    override fun onPause() {
        isPausing = true
        super.onPause()
    }

    override fun onResume() {
        isPausing = false
        // Handles a popup update blocked during pause, then clears the flag so it runs once.
        if (isBottomSheetUpdateBeenBlock) {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
            isBottomSheetUpdateBeenBlock = false
        }
        super.onResume()
    }

    override fun onNetWorkErrorFromBottomSheet() {
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
        } else {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
                // The network error view appears only when the popup was showing.
                showNetworkErrorView()
            }
        }
        hideProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        if (flightListPopupWindow.isShowing == true) {
            flightListPopupWindow.dismiss()
        }
        showApiFailView(alertMsg)
    }

    override fun onNetWorkError() {
        if (flightListPopupWindow.isShowing == true) {
            flightListPopupWindow.dismiss()
        }
        showNetworkErrorView()
    }

    override fun onReLoad() {
        gone(binding.errorView)
        show(binding.loadingAnimationLayout)
        binding.dateSelector.startLoadingAnimation()

        showLoadingView()
        // Requires searchRequest to be set; a null request throws here.
        presenter.getMpSearchResult(searchRequest!!, defaultFilterCondition)
        presenter.getPredictedFareWeekly(searchRequest!!)
    }

    override fun onFilterCancelClick() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun onFilterConditionChange(condition: MpFilterCondition) {
        updateFlightList(false, condition)
    }

    override fun onFilterConfirmClick(condition: MpFilterCondition) {
        updateFlightList(true, condition)
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun onSearchResultEmpty() {
        // 無結果時篩選按鈕不做任何動作
        binding.filterLayout.setOnClickListener { }
        show(binding.errorView)
        binding.errorView.setButtonText(getString(R.string.keep_search))
        binding.errorView.setMsg(getString(R.string.nothing_was_found_for_looking_for))
        binding.errorView.setImage(R.mipmap.searching_none)
        // Closes with FAIL_NO_RESULT_CODE, which the caller can tell apart from
        // FAIL_TO_RETURN_CODE.
        binding.errorView.button().setOnClickListener {
            setResult(FAIL_NO_RESULT_CODE)
            finish()
        }
        hideLoadingView()
    }

    override fun onGetPredictedFareSuccess(response: MpFlightPredictedFareResponse) {
        var searchDate = searchRequest!!.locationList[0].startDate
        // Fare dates use '-', so a start date like yyyy/MM/dd becomes yyyy-MM-dd before matching;
        // if nothing matches, no item is selected.
        if (searchDate.contains('/')) {
            searchDate = searchDate.replace('/', '-')
        }
        val selectedItem = response.fareList.find {
            it.outboundDate == searchDate
        }
        selectedItem?.setSelected(true)
        binding.dateSelector.bind(response.fareList)
    }

    override fun onGetPredictedFareSuccess(response: MpPredictedFareResponse) {
        calendarView.setNoteList(response)
    }

    override fun onGetPredictedFareFailure() {
        gone(binding.dateSelector)
    }

    override fun onItemSelected(item: MpFlightPredictedFare, position: Int) {
        // Taps on the date selector are ignored while a new search is running.
        if (!isReSearching) {
            updateSearchRequest(item.outboundDate, item.inboundDate)
            loadAndFetchNewData()
        }
    }

    override fun showProgressBar() {
        show(binding.progressBarLayout)
    }

    override fun hideProgressBar() {
        gone(binding.progressBarLayout)
    }

    override fun enableButton() {
        show(binding.filterLayout)
        show(binding.sort)
        binding.dateSelector.setCalendarClickable(true)
    }

    override fun disableButton() {
        gone(binding.filterLayout)
        gone(binding.sort)
        binding.dateSelector.setCalendarClickable(false)
    }

    override fun onCalendarClick() {
        searchRequest?.let {
            val startDateString = it.locationList[0].startDate
            // Only a round trip ("來回") has an end date, taken from the second location, so round
            // trips need at least two entries in locationList.
            val endDateString = if (it.journeyType == "來回") {
                it.locationList[1].startDate
            } else null
            showCalendarView(
                calendarMinDate,
                calendarMaxDate,
                startDateString,
                endDateString
            )
            presenter.getPredictedFare(it)
        }
    }

    override fun confirmSelected(startDate: Date, endDate: Date?) {
        closeCalendarView()
        updateSearchRequest(
            hotelUtil.transferDateTimeToString(startDate),
            if (endDate == null) "" else hotelUtil.transferDateTimeToString(endDate)
        )
        loadAndFetchNewData()
    }

    override fun onDateSelected(startDate: Date, endDate: Date?) {
        // No fare request is sent when none can be built from the picked dates.
        getPredictedFareRequest(startDate, endDate)?.let {
            presenter.getPredictedFare(it)
        }
    }
}
