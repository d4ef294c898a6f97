package tw.com.valrovio.ui.mp.list

import android.view.Gravity
import android.widget.PopupWindow
import com.google.android.material.appbar.AppBarLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.AnimationImageView
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.mp.filter.MpFilterCondition
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.filter.MpFilterTime
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

class MpFlightListActivity : BaseActivity(), MpFlightListContract.View,
    MpFlightListAdapter.MpFlightListAdapterListener,
    MpFilterCustomView.MpFilterCustomViewListener, MpFlightListManager.MpFlightListManagerListener,
    MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener, CalendarView.CalendarViewListener,
    CalendarView.MpCalendarViewListener, FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener,
    MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {

    private lateinit var binding: ActivityMpFlightListBinding
    private lateinit var adapter: MpFlightListAdapter
    private lateinit var flightListManager: MpFlightListManager
    private lateinit var searchResponse: MpSearchResponse
    private var previousSelectedSegmentList: List<MpFlightItem>? = null
    private lateinit var flightListCustomView: MpFlightListCustomView
    private lateinit var flightListPopupWindow: PopupWindow
    private var title: String? = null
    private var selectedSegmentCount = 0

    private fun hideReSearchLoadingView() {
        gone(binding.reSearchAnimationView)
        binding.reSearchLoadingAnimation.stopShimmer()
    }

    private fun showLoadingView() {
        // There are 24 frames, shown 150 ms apart, so one loop takes 3.6 s.
        val loadingResource = listOf(
            R.mipmap.mp_loading_0,
            R.mipmap.mp_loading_1_1, R.mipmap.mp_loading_1_2, R.mipmap.mp_loading_1_3,
            R.mipmap.mp_loading_1_4, R.mipmap.mp_loading_1_5, R.mipmap.mp_loading_1_6,
            R.mipmap.mp_loading_1_7,
            R.mipmap.mp_loading_2_1, R.mipmap.mp_loading_2_2,
            R.mipmap.mp_loading_2_3, R.mipmap.mp_loading_2_4, R.mipmap.mp_loading_2_5,
            R.mipmap.mp_loading_2_6, R.mipmap.mp_loading_2_7,
            R.mipmap.mp_loading_3_1, R.mipmap.mp_loading_3_2, R.mipmap.mp_loading_3_3,
            R.mipmap.mp_loading_3_4, R.mipmap.mp_loading_3_5, R.mipmap.mp_loading_3_6,
            R.mipmap.mp_loading_3_7, R.mipmap.mp_loading_3_8, R.mipmap.mp_loading_3_9
        )

        binding.loadingImageView.also {
            it.delay = 150L
            it.loopResource = loadingResource
            it.listener = object : AnimationImageView.AnimationImageViewListener {
                override fun onFirstImageDisplayed() {
                    // The loading text is revealed only after the first frame is on screen.
                    show(binding.loadingTextLayout)
                }
            }
        }.start()
    }

    /**
     * Parses "key=value" pairs separated by commas and returns the value of the first pair whose
     * key equals field. For example, "a=1,b=2" with field "b" gives "2". An empty input, or no
     * matching key, gives "".
     */
    private fun getDefaultFilterCondition(filterCondition: String, field: String): String {
        if (filterCondition == "") return ""

        filterCondition.split(",").forEach { condition ->
            val key = condition.split("=")[0]
            if (key == field) {
                return condition.split("=")[1]
            }
        }

        return ""
    }

    private fun hideLoadingView() {
        binding.loadingImageView.stop()
        // The text is made invisible and the whole layout is then removed with gone.
        invisible(binding.loadingTextLayout)
        gone(binding.loadingAnimationLayout)
    }

    private fun enableSearchCustomView() {
        // For the "雙程" journey type, the bar gets no click listener, so the search popup cannot be
        // opened from it.
        if (searchResponse.searchDetail.journeyType != "雙程") {
            binding.bar.setOnCantQuicklyClickListener {
                showSearchViewPopupWindow()
            }
        }
    }

    /**
     * A time range of 0 to 24 counts as unfiltered. Any other range, or any non-empty list, counts
     * as a selected filter and turns on the filter mark.
     */
    private fun isAnyFilterConditionSelected(filterData: MpFilterCondition): Boolean {
        return filterData.commonCondition.isNotEmpty() ||
                filterData.departureStartRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.departureArriveRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.returnTripStartRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.returnTripArriveRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.airline.isNotEmpty() ||
                filterData.departureAirportList.isNotEmpty() ||
                filterData.arrivalAirportList.isNotEmpty()
    }

    private fun bindAllSegmentDetailToFlightListCustomView(response: MpFlightDetailResponse) {
        // The popup is shown at the bottom before its content is filled in. The progress bar is
        // hidden only after setData.
        flightListPopupWindow.showAtLocation(
            flightListCustomView,
            Gravity.BOTTOM,
            0,
            0
        )
        flightListCustomView.showBackgroundBlack(durationMillis = 300)
        // An unknown journey type gives an empty title.
        val titleText = when (searchResponse.searchDetail.journeyType) {
            "單程" -> {
                getString(R.string.flight_detail)
            }
            "雙程" -> {
                getString(R.string.all_flight)
            }
            "來回" -> {
                getString(R.string.go_and_back_flight)
            }
            else -> ""
        }

        val priceInfo = MpBookingPrice(
            totalRetailPrice = response.priceDetail.totalRetailPrice,
            totalRetailPriceOff = response.priceDetail.totalRetailPriceOff,
            totalReceivablePrice = response.priceDetail.totalReceivablePrice,
            priceList = response.priceDetail.priceList,
            null,
            null,
            null,
            null
        )

        flightListCustomView.setData(titleText, response.flightSegmentList, priceInfo)
        hideProgressBar()
    }

    private fun updateFlightList(isRequireUpdating: Boolean, condition: MpFilterCondition) {
        val flightList = flightListManager.getFilteredFlightItemList(condition)
        binding.filterCustomView.updateButtonStatus(flightList.size)

        // The filter button's count is refreshed on every call. The mark, the list and the scroll
        // position change only when isRequireUpdating is true.
        if (!isRequireUpdating) {
            return
        }

        binding.filterLayout.markIsShow = isAnyFilterConditionSelected(condition)

        adapter.apply {
            setMpFlightList(flightList, condition.isAdvanceModeEnable)
        }
        // Jumps back to the top so a new filter result is not shown at the old scroll offset.
        binding.recyclerView.scrollToPosition(0)
    }

    private fun updateFlightListFirstTime(previousSelectedSegmentList: List<MpFlightItem>) {
        // The sort type must be set before updateFlightList, so the first list shown is already
        // sorted by price from low to high.
        flightListManager.sortType = MpFlightSortType.PRICE_LOW_TO_HIGH
        setSortText(flightListManager.selectedSortType)
        updateFlightList(true, binding.filterCustomView.getFilterData())

        // The tax note appears only while no segment has been picked yet. An unknown journey type
        // gives "", which hides the note.
        val taxNote = when (selectedSegmentCount) {
            0 -> {
                when (searchResponse.searchDetail.journeyType) {
                    "單程" -> {
                        getString(R.string.adult_price_included_tax)
                    }
                    "雙程" -> {
                        getString(R.string.adult_full_price_included_tax)
                    }
                    "來回" -> {
                        getString(R.string.adult_round_trip_price_price_included_tax)
                    }
                    else -> ""
                }
            }
            else -> ""
        }

        binding.title.text = getString(R.string.select_add_text2, title)

        if (taxNote.isEmpty()) {
            gone(binding.taxNote)
        } else {
            show(binding.taxNote)
            binding.taxNote.text = taxNote
        }

        val selectedFlightItemList: ArrayList<MpFlightListSelectedFlightItem> = arrayListOf()
        // segmentIndex is the item's position in the previously selected list, starting at 0.
        previousSelectedSegmentList.forEachIndexed { index, flightItem ->
            selectedFlightItemList.add(
                MpFlightListSelectedFlightItem(
                    flightItem,
                    segmentIndex = index
                )
            )
        }
        setSelectedFlightItem(
            MpFlightListSelectedFlight(
                selectedFlightItemList,
                searchResponse.searchDetail.journeyType
            )
        )
        // ENTER_ALWAYS is added only when no flight is selected yet. With a selection, the header
        // reappears only once the list is scrolled back to the top.
        setCollapseLayoutScrollFlag(isEnterWhenScroll = selectedFlightItemList.isEmpty())
    }

    private fun setSelectedFlightItem(selectedFlight: MpFlightListSelectedFlight) {
        // An empty selection hides the card. This method never makes the card visible again.
        if (selectedFlight.selectedFlightItemList.isEmpty()) {
            gone(binding.selectedFlightItem.cardView)
            return
        }

        binding.selectedFlightItem.selectedSegmentLinear.mpFlightListSelectedFlight = selectedFlight
    }

    private fun setCollapseLayoutScrollFlag(isEnterWhenScroll: Boolean) {
        (binding.collapseLayout.layoutParams as AppBarLayout.LayoutParams).also {
            // The flags are reset to the base pair first, so an earlier ENTER_ALWAYS does not
            // carry over.
            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

            if (isEnterWhenScroll) {
                it.scrollFlags =
                    it.scrollFlags or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
        }.also {
            // The params are assigned back to the layout so the changed scroll flags take effect.
            binding.collapseLayout.layoutParams = it
        }
    }
}
