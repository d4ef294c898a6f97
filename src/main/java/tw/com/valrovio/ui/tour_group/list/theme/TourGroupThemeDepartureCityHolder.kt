/*
 * Holds one departure-city title row and writes the given city name into its label.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemTourGroupKeywordListDepartureTitleBinding

class TourGroupThemeDepartureCityHolder(private val v: ItemTourGroupKeywordListDepartureTitleBinding) :
    RecyclerView.ViewHolder(v.root) {

    fun setResult(departureCity: String) {
        v.departureLocation.text = departureCity
    }
}
