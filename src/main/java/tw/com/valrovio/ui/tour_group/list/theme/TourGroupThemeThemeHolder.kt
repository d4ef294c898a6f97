/*
 * RecyclerView row holder that shows a theme title; setResult writes the given string into the
 * bound theme text view.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupThemeTitleThemeBinding

class TourGroupThemeThemeHolder(
    private val v: ItemTourGroupThemeTitleThemeBinding
) : RecyclerView.ViewHolder(v.root) {
    fun setResult(title: String) {
        v.theme.text = title
    }
}
