/*
 * Shows a trip search summary of departure city, destination city and a time range, filled from a
 * positional string list. The getters read the text back from the same TextViews, so they return
 * whatever setData or updateDestinationName last wrote.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTourGroupBarSearchBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class TourGroupBarSearchCustomView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Inflates the layout with this view as its parent and binds to the result, so the bound
     * children are attached to this LinearLayout.
     */
    private val viewBinding: CustomViewTourGroupBarSearchBinding =
        CustomViewTourGroupBarSearchBinding.bind(
            View.inflate(
                context,
                R.layout.custom_view_tour_group_bar_search,
                this,
            )
        )
    /**
     * Reads entries 0 to 3 by position: departure, destination, start time and end time, so the
     * list is expected to hold at least four entries. Nothing changes when the list fails the
     * isNotNullAndNotEmpty check.
     */
    fun setData(data: List<String>) {
        if (data.isNotNullAndNotEmpty()) {
            viewBinding.departureCityText.text = data[0]
            viewBinding.destinationCityText.text = data[1]
            // Keeps only the last five characters, which is the time part at the end of a longer
            // value such as "... 08:30".
            val startHour = data[2].takeLast(5)
            val endHour = data[3].takeLast(5)
            // Equal times collapse to one value, so "08:30" and "08:30" give "08:30", while
            // "08:30" and "17:00" give "08:30-17:00".
            val hourRange = when (startHour) {
                endHour -> {
                    startHour
                }

                else -> {
                    "$startHour-$endHour"
                }
            }
            viewBinding.timeRangeText.text = hourRange
        }
    }

    fun getDepartureCity(): String = viewBinding.departureCityText.text.toString()

    fun getDestinationCity(): String = viewBinding.destinationCityText.text.toString()

    fun getRangeTime(): String = viewBinding.timeRangeText.text.toString()

    fun updateDestinationName(destination: String) {
        viewBinding.destinationCityText.text = destination
    }
}
