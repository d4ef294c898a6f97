package tw.com.valrovio.ui.mp.list

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date
import kotlin.math.min
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.PaxNos
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

class MpFlightListActivity :
    BaseActivity(),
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

    private lateinit var flightListManager: MpFlightListManager
    private lateinit var peopleCount: String
    private var selectedSegmentCount = 0
    private var sortBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var tapMode: TapMode

    private lateinit var binding: ActivityMpFlightListBinding
    private lateinit var searchResponse: MpSearchResponse
    private var searchRequest: MpSearchRequest? = null
    private var warningInfo: WarningInfo? = null
    private var title = ""
    private var subtitle = ""
    private var nowDepartureName: String? = null
    private var nowDestinationName: String? = null
    private var sortViewMaxWidth = -1
    private val hotelUtil = HotelUtil()

    /**
     * Fills the bar from the response's segment at selectedSegmentCount and throws if that index
     * is outside locationList. The title is "departure-arrival" and the subtitle is "date,
     * passengers".
     */
    private fun setBarTitle() {
        val searchResponse = searchResponse
        var title = ""
        val locationList = searchResponse.searchDetail.locationList[selectedSegmentCount]
        nowDepartureName = locationList.departureName
        nowDestinationName = locationList.arrivalName
        val date = locationList.startDate

        // The child and infant parts appear only when nonzero, each prefixed by ", ". For example,
        // 2 adults, 0 children and 1 infant gives the adult text + ", " + the infant text.
        val adultString = getString(R.string.number_of_adult, searchResponse.searchDetail.paxNos.adtCount)
        val childString = if (searchResponse.searchDetail.paxNos.chdCount == 0) {
            ""
        } else {
            ", " + getString(R.string.number_of_kid, searchResponse.searchDetail.paxNos.chdCount)
        }
        val infantString =
            if (searchResponse.searchDetail.paxNos.infCount == 0) {
                ""
            } else {
                ", " + getString(R.string.number_of_baby, searchResponse.searchDetail.paxNos.infCount)
            }
        peopleCount = adultString + childString + infantString

        title = "$nowDepartureName-$nowDestinationName"
        binding.bar.setTitle(title)
        subtitle = "$date, $peopleCount"
        binding.bar.setSubtitle(subtitle)
        updateDropDownIconVisibility(title.isNotEmpty() && searchResponse.searchDetail.journeyType != "雙程")
    }

    /**
     * Reads from searchRequest instead of the response, always uses the first leg's date, and
     * throws if searchRequest is null.
     */
    private fun setBarTitle(title: String) {
        val locationList = searchRequest!!.locationList
        val date = locationList[0].startDate
        val paxNos = PaxNos(searchRequest!!.paxNos.adtCount, searchRequest!!.paxNos.chdCount, searchRequest!!.paxNos.infCount)
        val adultString = getString(R.string.number_of_adult, paxNos.adtCount)
        val childString = if (paxNos.chdCount == 0) "" else ", " + getString(R.string.number_of_kid, paxNos.chdCount)
        val infantString = if (paxNos.infCount == 0) "" else ", " + getString(R.string.number_of_baby, paxNos.infCount)
        peopleCount = adultString + childString + infantString

        binding.bar.setTitle(title)
        // An empty title clears the subtitle. An empty date leaves only the passenger text, with
        // no leading comma.
        subtitle = if (title.isNotEmpty()) {
            if (date.isEmpty()) {
                "$peopleCount"
            } else {
                "$date, $peopleCount"
            }
        } else {
            ""
        }
        binding.bar.setSubtitle(subtitle)

        updateDropDownIconVisibility(title.isNotEmpty() && searchRequest?.journeyType != "雙程")
    }

    /**
     * replaceBefore swaps everything before the first comma, and dashes become slashes, so
     * "yyyy-MM-dd" turns into "yyyy/MM/dd". If the subtitle has no comma, it is returned
     * unchanged.
     */
    private fun setBarSubTitle(newDate: String) {
        val date = newDate.replace("-", "/")
        val newSubTitle = subtitle.replaceBefore(",", date)
        binding.bar.setSubtitle(newSubTitle)
    }

    private fun updateDropDownIconVisibility(isVisible: Boolean) {
        binding.bar.setTitleIconVisible(isVisible)
    }

    /**
     * The next screen receives the segment index plus one, so each pushed screen handles the
     * following segment.
     */
    private fun getIntentFromSegment(context: Context, segmentPackage: MpFlightListSegmentPackage): Intent {
        val intent = Intent(context, MpFlightListActivity::class.java)
        intent.putExtra("mpFlightListSegmentPackage_MpFlightListActivity", segmentPackage)
        intent.putExtra("selectedSegmentCount_MpFlightListActivity", selectedSegmentCount + 1)
        intent.putExtra("warningInfo_MpFlightListActivity", warningInfo)
        return intent
    }

    /**
     * For "雙程" the title numbers segments from 1. Otherwise index 0 is the departure leg and any
     * other index is the return.
     */
    private fun updateContentTitle() {
        title =
            if (searchResponse.searchDetail.journeyType == "雙程") {
                getString(
                    R.string.number_of_segment,
                    selectedSegmentCount + 1,
                )
            } else {
                when (selectedSegmentCount) {
                    0 -> getString(R.string.departure_way)
                    else -> getString(R.string.return_trip)
                }
            }
    }

    /**
     * Null changes nothing. The layout is only ever shown here, never hidden.
     */
    private fun setWarningInfo(warningInfo: WarningInfo?) {
        warningInfo?.let {
            binding.warningMessage.text = warningInfo.warningMessage
            if (warningInfo.warningDisplay) {
                binding.warningInfoLayout.show()
            }
        }
    }

    private fun updateSearchRequest(
        outboundDate: String,
        inboundDate: String,
    ) {
        // Mutates the shared request in place. The second leg is only set for "來回", which needs at
        // least two locationList entries.
        searchRequest!!.locationList[0].startDate = outboundDate
        // 如果是去回程要再設定第二個start date
        if (searchRequest!!.journeyType == "來回") {
            searchRequest!!.locationList[1].startDate = inboundDate
        }
    }

    /**
     * Returns null when the dates don't fit the tap mode. The new dates are written into
     * searchRequest's own locationList, and the returned request shares that list, so the stored
     * request changes as well.
     */
    private fun getPredictedFareRequest(
        startDate: Date,
        endDate: Date? = null,
    ): MpSearchRequest? {
        val isDateValid = isDateValid(endDate).also { if (!it) return null }
        val locationList = searchRequest!!.locationList
        locationList[0].startDate = hotelUtil.transferDateTimeToString(startDate)

        if (tapMode == TapMode.MULTI && endDate != null) {
            locationList[1].startDate = hotelUtil.transferDateTimeToString(endDate)
        }
        val request = MpSearchRequest(
            searchRequest!!.journeyType,
            locationList,
            searchRequest!!.paxNos,
            searchRequest!!.serviceClass,
        )
        return request
    }

    /**
     * MULTI needs an end date, SINGLE accepts any, and every other mode is rejected.
     */
    private fun isDateValid(endDate: Date?): Boolean {
        return when (tapMode) {
            TapMode.MULTI -> {
                endDate != null
            }

            TapMode.SINGLE -> true

            else -> {
                false
            }
        }
    }

    private fun showSortBottomSheet(sortOptionList: List<MpFlightSortType>) {
        // The first call creates and shows the sheet. Later calls build a new one only when the
        // previous one is not showing, so repeated taps don't stack dialogs.
        sortBottomSheetDialog ?: createSortBottomSheet(sortOptionList).also { return }
        if (sortBottomSheetDialog?.isShowing == false) {
            createSortBottomSheet(sortOptionList)
        }
    }

    private fun createSortBottomSheet(sortOptionList: List<MpFlightSortType>) {
        val fillDocumentBottomSheet = FillDocumentBottomSheet(context())
        fillDocumentBottomSheet.setListener(this)
        fillDocumentBottomSheet.setDocumentDataList(
            sortOptionList,
            "#333333",
            "#84329b",
            flightListManager.selectedSortType,
            fillDocumentBottomSheet.context.getString(R.string.sort),
        ) {
            context().getString(it.resourceId)
        }
        val dialog = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(fillDocumentBottomSheet)
        dialog.show()
        // Kept so the next call can check isShowing.
        sortBottomSheetDialog = dialog
    }

    private fun setSortText(sortType: MpFlightSortType) {
        val text = context().getString(R.string.sort) + "：" + context().getString(sortType.resourceId)
        binding.sort.setText(text)
        animateSortView()
    }

    /**
     * The first call only records the container width, once layout has run, and does not animate.
     * Later calls animate from the current width to the label's natural width, capped at the
     * container width.
     */
    private fun animateSortView() {
        if (sortViewMaxWidth == -1) {
            // The first call only records the available width of the sort label's container
            val parent = binding.sort.parent as ViewGroup
            parent.post { sortViewMaxWidth = parent.width }
        } else {
            val animation =
                ValueAnimator.ofInt(
                    binding.sort.width,
                    binding.sort.measure(0, 0).let {
                        min(binding.sort.measuredWidth, sortViewMaxWidth)
                    },
                )
            animation.addUpdateListener {
                val layoutParams = binding.sort.layoutParams
                // The width is set explicitly on each frame, so the label stays fixed at the final
                // animated width.
                layoutParams.width = it.animatedValue as Int
                binding.sort.requestLayout()
            }
            animation.start()
        }
    }

}
