/*
 * A search bar that inflates its own layout and offers setters for two search texts, a short date
 * label and two click areas. Each text setter shows its view before setting the text, so callers
 * can fill the bar in any order. setCalendarText switches between the calendar icon and the date
 * label.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Destination
import tw.com.valrovio.databinding.CustomViewTourGroupSearchBarBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class TourGroupSearchBarCustomView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var binding = CustomViewTourGroupSearchBarBinding
        .bind(inflate(context, R.layout.custom_view_tour_group_search_bar, this))

    fun setSearchTextOne(text: String) {
        binding.searchTextOne.show()
        binding.searchTextOne.text = text
    }

    /**
     * Besides the second text, this also shows toIcon, which setSearchTextOne leaves alone.
     */
    fun setSearchTextTwo(text: String) {
        binding.searchTextTwo.show()
        binding.toIcon.show()
        binding.searchTextTwo.text = text
    }

    fun setCalendarText(startDate: String?, endDate: String?) {
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            binding.calendarIcon.gone()
            binding.calendarText.show()

            // Only the last five characters of each string are compared and shown, so longer
            // strings are cut from the front and shorter ones are used whole.
            val endDateString = if (startDate.takeLast(5) == endDate.takeLast(5)) {
                // 開始日期與結束日期的後五碼相同時，只顯示一個日期
                startDate.takeLast(5)
            } else {
                // 否則顯示「開始-結束」
                "${startDate.takeLast(5)}-${endDate.takeLast(5)}"
            }

            binding.calendarText.text = endDateString
        } else {
            // Missing or empty dates hide the text but keep its space. The calendar icon is shown
            // again here.
            binding.calendarText.invisible()
            // If the icon was hidden by an earlier call with both dates, it comes back here.
            binding.calendarIcon.show()
        }
    }

    fun setOnSearchTextClick(listener: OnClickListener) {
        binding.searchTextLayout.setOnClickListener(listener)
    }

    fun setOnCalendarClick(listener: OnClickListener) {
        binding.calenderClickLayout.setOnClickListener(listener)
    }

    /**
     * Changes only the text, not the visibility, unlike setSearchTextOne. A hidden searchTextOne
     * stays hidden.
     */
    fun updateDestinationName(selectedRegion: Destination) {
        binding.searchTextOne.text = selectedRegion.destinationName
    }
}
