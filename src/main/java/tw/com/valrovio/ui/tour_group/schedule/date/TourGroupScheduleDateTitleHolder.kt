/*
 * Binds a month heading row. A null or empty month skips the assignment, so a recycled view keeps
 * the text it last showed.
 */
package tw.com.valrovio.ui.tour_group.schedule.date

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemTourGroupScheduleDateTitleBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class TourGroupScheduleDateTitleHolder(private val v: ItemTourGroupScheduleDateTitleBinding) :
    RecyclerView.ViewHolder(v.root) {

    fun setResult(month: String?) {
        if (month.isNotNullAndNotEmpty()) {
            v.month.text = month
        }
    }
}
