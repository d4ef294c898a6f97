/*
 * Header row for the recent records that shows no entry data. Its only job is to pass the clear
 * button's click to the listener the adapter sets on each bind.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpSearchRecentRecordTitleBinding

class TourGroupKeywordSearchRecordTitleHolder(
    private val v: ItemMpSearchRecentRecordTitleBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setListener(listener: KeywordSearchTourRecordTitleHolderListener) {
        // setOnClickListener replaces the previous click listener, so binding again does not stack
        // handlers.
        v.clear.setOnClickListener {
            listener.onClearClick()
        }
    }

    interface KeywordSearchTourRecordTitleHolderListener {
        fun onClearClick()
    }
}
