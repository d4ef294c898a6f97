/*
 * Holds a region title row and shows the entry's title text, which is refreshed on every bind.
 */
package tw.com.valrovio.ui.mp.search

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding

class MpSearchTitleHolder(
    private val v: ItemMpSearchTitleBinding,
) : RecyclerView.ViewHolder(v.root) {
    fun setResult(mpSearch: MpSearch) {
        v.title.text = mpSearch.title
    }
}
