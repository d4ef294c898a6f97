/*
 * Shows a departure-city heading row: setResult writes the given title into departureLocation,
 * replacing any text left from a reused row.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupKeywordListDepartureTitleBinding

class TourGroupKeywordListDepartureTitleHolder(
    private val v: ItemTourGroupKeywordListDepartureTitleBinding
) :
    RecyclerView.ViewHolder(v.root) {
    fun setResult(title: String) {
        v.departureLocation.text = title
    }
}
