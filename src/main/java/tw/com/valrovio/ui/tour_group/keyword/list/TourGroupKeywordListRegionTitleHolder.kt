/*
 * Displays a region heading row in the keyword list, binding only the title text.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemTourGroupKeywordListTitleBinding

class TourGroupKeywordListRegionTitleHolder(private val v: ItemTourGroupKeywordListTitleBinding) :
    RecyclerView.ViewHolder(v.root) {
    fun setResult(title: String) {
        v.title.text = title
    }
}
