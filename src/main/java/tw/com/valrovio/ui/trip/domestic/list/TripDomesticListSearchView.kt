package tw.com.valrovio.ui.trip.domestic.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticListSearchBinding
import tw.com.valrovio.extension.setIsShow

/**
 * The re-search form shown over the results: departure, destination, date, days and (for
 * high-speed-rail trips) the trip type. It only shows choices and reports taps; the activity's
 * research data manager holds the choices.
 */
class TripDomesticListSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Listener {
        fun onBackClick()
        fun onDepartureClick()
        fun onDestinationClick()
        fun onDepartureDateClick()
        fun onTravelDayClick()
        fun onHSRTypeClick()
        fun onSearchClick()
    }

    private val binding = CustomViewTripDomesticListSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun setListener(listener: Listener) = with(binding) {
        bar.setOnNavigationClickListener { listener.onBackClick() }
        departureClickLayout.setOnClickListener { listener.onDepartureClick() }
        destinationClickLayout.setOnClickListener { listener.onDestinationClick() }
        departureDateClickLayout.setOnClickListener { listener.onDepartureDateClick() }
        travelDayClickLayout.setOnClickListener { listener.onTravelDayClick() }
        hsrTypeClickLayout.setOnClickListener { listener.onHSRTypeClick() }
        searchTrip.setOnClickListener { listener.onSearchClick() }
    }

    /** While loading, the form's options are not known yet, so its inputs are hidden. */
    fun setLoading(isLoading: Boolean) {
        binding.progressBar.setIsShow(isLoading)
        binding.inputLayout.setIsShow(!isLoading)
        binding.searchTrip.isEnabled = !isLoading
    }

    fun updateSearchView(searchData: TripDomesticListResearchData) = with(binding) {
        departure.text = searchData.departure?.optionText.orEmpty()
        destination.text = searchData.destination?.optionText.orEmpty()
        departureDate.text = searchData.departureDate.orEmpty()
        travelDay.text = searchData.travelDay?.optionText.orEmpty()
        hsrType.text = searchData.hsrAttribute?.optionText.orEmpty()
        hsrTypeLayout.setIsShow(TripSearchMode.from(searchData.searchValue.orEmpty()) == TripSearchMode.THSR)
    }
}
