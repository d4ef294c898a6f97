/*
 * Binds a title row: an empty title calls gone(), otherwise it calls show(), applies fixed
 * background and text colours, and sets the text.
 */
package tw.com.valrovio.ui.tour_group.search.destination

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupDestinationSearchTitleHolder(private val v: ItemMpSearchTitleBinding) : RecyclerView.ViewHolder(v.root) {
    fun setResult(title: String) {
        if (title.isEmpty()) {
            v.root.gone()
        } else {
            v.root.show()
            // The colours are reapplied on each bind, so recycled holders stay consistent.
            v.root.setBackgroundColor(Color.parseColor("#ebe3ff"))
            v.title.setTextColor(Color.parseColor("#84329b"))
            v.title.text = title
        }
    }
}
