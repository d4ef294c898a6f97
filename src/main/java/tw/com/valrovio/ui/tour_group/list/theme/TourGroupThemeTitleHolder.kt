/*
 * RecyclerView row holder for a region heading; setResult sets the region name and fixed text and
 * background colours on the title view.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupThemeTitleRegionBinding

class TourGroupThemeTitleHolder(
    private val v: ItemTourGroupThemeTitleRegionBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(regionName: String) {
        v.title.apply {
            text = regionName
            // Set on every bind, so a recycled row always ends up with these colours whatever was
            // applied to it before.
            setTextColor(Color.parseColor("#6e6e6e"))
            setBackgroundColor(Color.parseColor("#f8f8fa"))
        }
    }
}
