/*
 * Renders the domestic trip search form, with one tab for domestic tours and one for high-speed
 * rail, and forwards each tap to a single Listener. The host registers the listener with
 * setListener and then pushes a TripDomesticSearchData into updateSearchView after each change.
 * The view keeps no search state of its own, so the data object is the source of truth. The
 * searchValue string decides which tab looks selected and whether the rail type row is visible.
 */
package tw.com.valrovio.ui.trip.domestic.search

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticSearchCustomView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val v =
        CustomViewTripDomesticSearchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setListener is called, and the safe calls in init drop any taps made before that.
     */
    private var listener: Listener? = null

    init {
        v.domesticTab.setOnClickListener {
            listener?.onDomesticTabClick()
        }
        v.hsrTab.setOnClickListener {
            listener?.onHSRTabClick()
        }
        v.departureClickLayout.setOnClickListener {
            listener?.onDepartureClick()
        }
        v.destinationClickLayout.setOnClickListener {
            listener?.onDestinationClick()
        }
        v.departureDateClickLayout.setOnClickListener {
            listener?.onDepartureDateClick()
        }
        v.travelDayClickLayout.setOnClickListener {
            listener?.onTravelDayClick()
        }
        v.hsrTypeClickLayout.setOnClickListener {
            listener?.onHSRTypeClick()
        }
        v.searchTrip.setOnClickListener {
            listener?.onSearchClick()
        }
    }

    /**
     * Replaces any earlier listener, so only one receives events.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateSearchView(searchData: TripDomesticSearchData): Unit =
        with(v) {
            departure.text = searchData.departure.optionText
            // A null destination leaves the field's text and visibility untouched, so an earlier
            // value stays on screen.
            searchData.destination?.apply {
                destination.text = optionText
                destination.show()
            }
            departureDate.text = searchData.departureDate
            travelDay.text = searchData.travelDay.optionText
            hsrType.text = searchData.hsrAttribute.optionText
            // Example: "THSR" bolds the rail tab, switches to right-side backgrounds and shows the
            // rail type row, while "DomTour" does the reverse and hides that row. Any other value
            // leaves the previous tab styling as it was.
            when (searchData.searchValue) {
                "THSR" -> {

                    domesticTab
                        .setBackgroundResource(R.drawable.special_tab_layout_left_unselected_bg)
                    hsrTab.setBackgroundResource(R.drawable.special_tab_layout_right_selected_bg)
                    inputLayout.setBackgroundResource(R.drawable.special_search_custom_view_right_bg)
                    domesticTab
                        .setTextColor(ContextCompat.getColor(context, R.color.gray_light))
                    hsrTab.setTextColor(ContextCompat.getColor(context, R.color.purple_dark))
                    domesticTab.typeface = Typeface.DEFAULT
                    hsrTab.typeface = Typeface.DEFAULT_BOLD
                    hsrTypeLayout.show()
                }
                "DomTour" -> {
                    domesticTab
                        .setBackgroundResource(R.drawable.special_tab_layout_left_selected_bg)
                    hsrTab.setBackgroundResource(R.drawable.special_tab_layout_right_unselected_bg)
                    inputLayout.setBackgroundResource(R.drawable.special_search_custom_view_left_bg)
                    domesticTab
                        .setTextColor(ContextCompat.getColor(context, R.color.purple_dark))
                    hsrTab.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
                    domesticTab.typeface = Typeface.DEFAULT_BOLD
                    hsrTab.typeface = Typeface.DEFAULT
                    hsrTypeLayout.gone()
                }
                else -> {
                }
            }
        }

    /**
     * Implemented by the host screen, and each method matches exactly one clickable area wired in
     * init.
     */
    interface Listener {
        fun onDomesticTabClick()
        fun onHSRTabClick()
        fun onDepartureClick()
        fun onDestinationClick()
        fun onDepartureDateClick()
        fun onTravelDayClick()
        fun onHSRTypeClick()
        fun onSearchClick()
    }
}
