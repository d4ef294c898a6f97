/*
 * Binds a month title to a date-list header row. A null or empty title hides the title view with
 * gone; any other title is shown with that text.
 */
package tw.com.valrovio.ui.tour_group.list.date

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupDateTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class TourGroupDateTitleHolder(private val v: ItemTourGroupDateTitleBinding) :
    RecyclerView.ViewHolder(v.root) {

    fun setResult(monthTitle: String?) {
        if (monthTitle.isNotNullAndNotEmpty()) {
            v.title.show()
            v.title.text = monthTitle
        } else {
            v.title.gone()
        }
    }
}
