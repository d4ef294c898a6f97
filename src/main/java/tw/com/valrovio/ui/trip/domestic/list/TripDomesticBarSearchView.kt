package tw.com.valrovio.ui.trip.domestic.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomviewTripDomesticBarSearchBinding
import tw.com.valrovio.extension.setIsShow

/**
 * The results' search bar: "departure > destination" and the date for a place search, or the
 * keyword and its trip type for a keyword search. Tapping it is handled by the activity.
 */
class TripDomesticBarSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = CustomviewTripDomesticBarSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(mode: TripSearchMode, data: TripDomesticListActivity.TripSearchData) = with(binding) {
        val isKeyword = mode == TripSearchMode.KEYWORD
        searchIcon.setIsShow(isKeyword)
        arrowRight.setIsShow(!isKeyword)
        destination.setIsShow(!isKeyword)
        if (isKeyword) {
            departure.text = data.keyword
            type.text = data.type
        } else {
            departure.text = data.departureCity
            destination.text = data.travelCity
            type.text = data.date
        }
        type.setIsShow(type.text.isNotEmpty())
    }
}
