/*
 * Row holder for a day heading; setResult puts the given text into its title.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewDayPurpleTitleBinding

class TourGroupAllPointViewTitleHolder(private val v: CustomViewDayPurpleTitleBinding) :
    RecyclerView.ViewHolder(v.root) {

    fun setResult(day: String) {
        v.dayTitle.text = day
    }
}
