package tw.com.valrovio.ui.mp.list

import android.os.Bundle
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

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

    private lateinit var binding: ActivityMpFlightListBinding

    private var searchRequest: MpSearchRequest? = null

    private var flightListPopupWindow: PopupWindow? = null

    private var selectedSegmentCount: Int = 0

    private lateinit var flightListCustomView: MpFlightListCustomView

    private fun showNetworkErrorView() {
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg("${getString(R.string.connection_error_title)}，${getString(R.string.network_error_no_link_4)}")
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener {
            // Retry runs only when a search request exists; without one the screen finishes with
            // result 1.
            searchRequest?.let {
                onReLoad()
            } ?: run {
                setResult(1)
                finish()
            }
        }
        // The loading view is hidden only when no segment is selected.
        if (selectedSegmentCount == 0) {
            hideLoadingView()
        }
    }

    private fun createFlightListCustomView() {
        flightListCustomView = MpFlightListCustomView(this).apply {
            setBackgroundBlackView(binding.blackView)
        }
        flightListPopupWindow = PopupWindow(flightListCustomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(context(), R.color.transparent))
            // The popup takes no focus, and touches outside it do not dismiss it.
            isFocusable = false
            isOutsideTouchable = false
            isTouchable = true
            animationStyle = R.style.pop_show_from_bottom_anim_style
            // Dismissing the popup also fades out the shared black background view.
            setOnDismissListener {
                flightListCustomView.hideBackgroundBlack(300)
            }
        }
    }

    private fun setFirebaseEventFromFlightItemClick(item: MpFlightItem) {
        // departureDateTime must be ISO local date-time text, or parse throws
        // DateTimeParseException; the event gets it as "yyyy/MM/dd".
        val dateTime = LocalDateTime.parse(item.departureDateTime)
            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.TAIWAN))
        val bundle = Bundle()
        bundle.putString("Departure_Date", dateTime)
        bundle.putString("Departure_Name", item.departureLocation)
        bundle.putString("Arrival_Name", item.destinationLocation)
        bundle.putString("AirLine_Name", item.airLine)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_MP_FLIGHT_CLICK)
    }

    private fun showApiFailView(message: String) {
        var msg = message
        // An empty message falls back to the generic API error text.
        if (msg.isEmpty()) msg = "${getString(R.string.networkError_noApi1)}，${getString(R.string.network_error_no_link_5)}"
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg(msg)
        binding.errorView.setImage(R.mipmap.searching_none)
        // Unlike the network error, this button never retries; it always finishes with result 1.
        binding.errorView.button().setOnClickListener {
            setResult(1)
            finish()
        }
        if (selectedSegmentCount == 0) {
            hideLoadingView()
        }
    }

    private fun setLoadingTextDetail(searchRequest: MpSearchRequest, locationText: String) {
        val paxText = getPaxText(this, searchRequest)

        // journeyType is matched against these literal values; any other value leaves the loading
        // texts untouched.
        when (searchRequest.journeyType) {
            "單程" -> {
                setLocationOneWay(locationText, this)
                setDateAndPaxOneWay(searchRequest, this, paxText)
            }

            "來回" -> {
                setLocationRoundTrip(locationText, this)
                setDateRoundTrip(searchRequest, this)
                setPaxRoundTrip(this, paxText)
            }

            "雙程" -> {
                setLocationMultiLeg(locationText, this, searchRequest)
                setDateMultiLeg(searchRequest, this)
                setPaxMultiLeg(this, paxText)
            }
        }
    }

    private fun setLocationOneWay(locationText: String, activity: MpFlightListActivity) {
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            activity.binding.locationTextView1.text =
                if (locationText.contains("-"))
                    // Only the text after the first "-" is shown; "AAA-BBB" gives go_to_add_place
                    // with "BBB".
                    activity.getString(R.string.go_to_add_place, locationText.split("-")[1])
                else locationText
        }
    }

    private fun setDateAndPaxOneWay(searchRequest: MpSearchRequest, activity: MpFlightListActivity, paxText: String) {
        // locationList must hold at least one entry. With no start date, the line shows only the
        // passenger text.
        if (searchRequest.locationList[0].startDate.isEmpty())
            activity.binding.dateTextView.text = paxText
        else activity.binding.dateTextView.text = searchRequest.locationList[0].startDate + ", " + paxText
        // One-way puts the passengers on the date line, so the separate passenger view is hidden.
        activity.binding.paxTextView.gone()
    }

    private fun setLocationRoundTrip(locationText: String, activity: MpFlightListActivity) {
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            // The second location and the arrow are shown only when the text has a "-"; otherwise
            // they keep their current state.
            if (locationText.contains("-")) {
                val locationText01 = locationText.split("-")[0]
                val locationText02 = locationText.split("-")[1]
                activity.binding.locationTextView1.text = locationText01
                activity.binding.locationTextView2.text = locationText02
                activity.binding.loadingDoubleArrow.show()
                activity.binding.locationTextView2.show()
            } else {
                activity.binding.locationTextView1.text = locationText
            }
        }
    }

    private fun setDateRoundTrip(searchRequest: MpSearchRequest, activity: MpFlightListActivity) {
        // With no first start date, the date line is hidden.
        if (searchRequest.locationList[0].startDate.isEmpty())
            activity.binding.dateTextView.gone()
        else {
            // Round trip reads locationList[0] and [1], so the list needs at least two entries
            // when the first date is set.
            val dateText = searchRequest.locationList[0].startDate + " - " + searchRequest.locationList[1].startDate
            activity.binding.dateTextView.text = dateText
        }
    }

    private fun setPaxRoundTrip(activity: MpFlightListActivity, paxText: String) {
        activity.binding.paxTextView.text = paxText
    }

    private fun setLocationMultiLeg(locationText: String, activity: MpFlightListActivity, searchRequest: MpSearchRequest) {
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            var text = ""
            searchRequest.locationList.forEachIndexed { i, mp ->
                var comma = ", "
                // Only the first three legs are listed, joined with ", ", as in "AAA-BBB, BBB-CCC,
                // CCC-DDD".
                if (i < 3) {
                    if (i == 0)
                        comma = ""
                    val locationText01 = mp.departureCode
                    val locationText02 = mp.destinationCode
                    text += "$comma${locationText01}-${locationText02}"
                }
            }

            // A fourth leg or more adds "..." straight after the third pair.
            if (searchRequest.locationList.size > 3)
                text += "..."
            activity.binding.locationTextView1.text = text
        }
    }

    private fun setDateMultiLeg(searchRequest: MpSearchRequest, activity: MpFlightListActivity) {
        var text = ""
        searchRequest.locationList.forEachIndexed { i, mp ->
            var comma = " - "
            if (i < 4) {
                if (i == 0)
                    comma = ""
                // Each startDate must have at least three "/"-separated parts; parts [1] and [2]
                // are kept, so "yyyy/MM/dd" becomes "MM/dd". Only the first four legs are joined
                // with " - ".
                text += "$comma${searchRequest.locationList[i].startDate.split("/")[1]}/${searchRequest.locationList[i].startDate.split("/")[2]}"
            }
        }

        // More than four legs ends with "..." and no separator, as in "MM/dd - MM/dd - MM/dd -
        // MM/dd...".
        if (searchRequest.locationList.size > 4)
            text += "..."
        activity.binding.dateTextView.text = text
    }

    private fun setPaxMultiLeg(activity: MpFlightListActivity, paxText: String) {
        activity.binding.paxTextView.text = paxText
    }

    private fun getPaxText(activity: MpFlightListActivity, searchRequest: MpSearchRequest): String {
        // Adults are always listed; children and infants are added with "、" only when their count
        // is non-zero.
        var paxText = activity.getString(R.string.number_of_adult2, searchRequest.paxNos.adtCount)
        if (searchRequest.paxNos.chdCount != 0)
            paxText += "、" + activity.getString(R.string.number_of_a_kid2, searchRequest.paxNos.chdCount)
        if (searchRequest.paxNos.infCount != 0)
            paxText += "、" + activity.getString(R.string.number_of_a_baby2, searchRequest.paxNos.infCount)
        return paxText
    }

    private fun showReSearchLoadingView() {
        binding.reSearchAnimationView.show()
        binding.reSearchLoadingAnimation.startShimmer()
    }
}
