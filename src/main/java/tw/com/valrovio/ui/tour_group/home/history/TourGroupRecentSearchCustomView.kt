/*
 * Shows up to two recent tour-group searches in fixed rows, with a clear button. setListener must
 * come before any tap, because both the clear button and the rows call the lateinit listener.
 * setData fills a row's texts and wires its click. A tap rebuilds a TourGroupListRequest whose
 * start date is moved no earlier than tomorrow, passes it to the listener with the stored entry,
 * then logs an analytics event.
 */
package tw.com.valrovio.ui.tour_group.home.history

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.databinding.CustomViewTourGroupRecentSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

class TourGroupRecentSearchCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Assigned only through setListener; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupRecentSearchCustomViewListener
    private val binding: CustomViewTourGroupRecentSearchBinding = CustomViewTourGroupRecentSearchBinding.inflate(LayoutInflater.from(context),this, true)

    interface TourGroupRecentSearchCustomViewListener {
        fun historyItemClick(tourSearchRequest: TourGroupListRequest, tourRecentSearch: TourRecentSearch,tourSearchMode:String?)
        fun onClearRecordClick()
    }

    init {
        // Clearing is left entirely to the listener; this view does not hide its own rows here.
        binding.clear.setOnClickListener {
            listener.onClearRecordClick()
        }
    }

    fun setListener(listener: TourGroupRecentSearchCustomViewListener) {
        this.listener = listener
    }

    fun setData(recentSearchList: List<TourRecentSearch>) {
        // Only indices 0 and 1 are handled, so entries beyond the second are ignored. An empty
        // list changes nothing, and the rows keep their previous state. With two entries, pass 0
        // hides history2 and pass 1 shows it again, so both rows end up visible. With one entry,
        // only history1 shows.
        recentSearchList.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    binding.history1.show()
                    binding.history2.gone()
                    // A departure containing the "不限" marker uses the fixed no_departure_limit
                    // text; any other departure is placed into departure_add_place.
                    val locationString = if (recentSearchList[0].departure.contains("不限")) context.getString(R.string.no_departure_limit) else context.getString(R.string.departure_add_place, recentSearchList[0].departure)
                    // When the start and end dates are equal, a single date is shown; otherwise
                    // the row reads start, " - ", end.
                    binding.date1.text = if (recentSearchList[0].startDate == recentSearchList[0].endDate) {
                        recentSearchList[0].startDate
                    } else {
                        recentSearchList[0].startDate + " - " + recentSearchList[0].endDate
                    }
                    binding.location1.text = context.getString(R.string.departure_and_go_to_add_place, locationString, recentSearchList[0].destination)
                    binding.type1.text = recentSearchList[0].productType
                    binding.onlyCanJoin1.visibility = if (recentSearchList[0].isCanJoin) View.VISIBLE else View.GONE
                    binding.history1.setOnClickListener {
                        // Only the start date is adjusted; endDate is sent as stored. Besides the
                        // request, the listener also receives the raw entry and its
                        // tourSearchMode.
                        listener.historyItemClick(TourGroupListRequest(getValidStartDate(recentSearchList[0].startDate),
                                                                       recentSearchList[0].endDate,
                                                                       recentSearchList[0].departureCode,
                                                                       recentSearchList[0].destinationCode,
                                                                       recentSearchList[0].destination,
                                                                       recentSearchList[0].isCanJoin,
                                                                       productTypeCode = recentSearchList[0].productTypeCode),
                                                                       recentSearchList[0],
                                                                       recentSearchList[0].tourSearchMode
                                                                       )
                        // Logged after the listener call, so it still runs if the listener
                        // navigates away, unless that call throws.
                        setFirebaseEvent(recentSearchList[0])
                    }
                }
                1 -> {
                    binding.history1.show()
                    binding.history2.show()
                    // Same text and click wiring as row 0, but it writes the second set of views
                    // from the entry at index 1.
                    val locationString = if (recentSearchList[1].departure.contains("不限")) context.getString(R.string.no_departure_limit) else context.getString(R.string.departure_add_place, recentSearchList[1].departure)
                    binding.date2.text = if (recentSearchList[1].startDate == recentSearchList[1].endDate) {
                        recentSearchList[1].startDate
                    } else {
                        recentSearchList[1].startDate + " - " + recentSearchList[1].endDate
                    }
                    binding.location2.text = context.getString(R.string.departure_and_go_to_add_place, locationString, recentSearchList[1].destination)
                    binding.type2.text = recentSearchList[1].productType
                    binding.onlyCanJoin2.visibility = if (recentSearchList[1].isCanJoin) View.VISIBLE else View.GONE
                    binding.history2.setOnClickListener {
                        listener.historyItemClick(TourGroupListRequest(getValidStartDate(recentSearchList[1].startDate),
                                                                       recentSearchList[1].endDate,
                                                                       recentSearchList[1].departureCode,
                                                                       recentSearchList[1].destinationCode,
                                                                       recentSearchList[1].destination,
                                                                       recentSearchList[1].isCanJoin,
                                                                       productTypeCode = recentSearchList[1].productTypeCode),
                                                                       recentSearchList[1],
                                                                       recentSearchList[1].tourSearchMode
                        )
                        setFirebaseEvent(recentSearchList[1])
                    }
                }
            }
        }
    }

    // A start date earlier than tomorrow is moved to tomorrow
    private fun getValidStartDate(startDate: String): String {
        // Stored dates must match this pattern exactly, or parse throws DateTimeParseException.
        // The result is written back in the same pattern.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val selectDate = LocalDate.parse(startDate, formatter)
        // Uses the device's default time zone, so the meaning of tomorrow follows the local clock.
        val today = LocalDate.now()
        val validDate = today.plusDays(1)
        // If today is the 10th, a stored start on the 9th or 10th becomes the 11th, while one on
        // the 11th or 12th stays as it is.
        val date = if (selectDate.isBefore(validDate)) {
            validDate
        } else {
            selectDate
        }
        return date.format(formatter)
    }

    private fun setFirebaseEvent(recentSearch: TourRecentSearch) {

        // The event records a fixed item_type together with the tapped entry's destination as
        // item_name.
        val bundle = Bundle().apply {
            putString("item_type", "首頁")
            putString("item_name", recentSearch.destination)
        }
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_RECENT_SEARCH)
    }
}
