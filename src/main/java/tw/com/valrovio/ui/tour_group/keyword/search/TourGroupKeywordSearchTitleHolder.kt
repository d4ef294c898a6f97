/*
 * Shows a group's title text in a header row, taken from the title entry the adapter creates for
 * that group.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding

class TourGroupKeywordSearchTitleHolder(val v: ItemMpSearchTitleBinding) :
    RecyclerView.ViewHolder(v.root) {
    fun setResult(keyword: NewTourKeyword) {
        v.title.text = keyword.title
    }
}
