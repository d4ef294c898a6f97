/*
 * Holds the recent-record header row; its clear view reports taps to the listener that setListener
 * last installed, which the adapter sets on every bind.
 */
package tw.com.valrovio.ui.mp.search

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpSearchRecentRecordTitleBinding

class MpSearchRecordTitleHolder(
    private val v: ItemMpSearchRecentRecordTitleBinding,
) : RecyclerView.ViewHolder(v.root) {

    interface MpSearchRecordTitleHolderListener {
        fun onClearClick()
    }

    fun setListener(listener: MpSearchRecordTitleHolderListener) {
        v.clear.setOnClickListener {
                listener.onClearClick()
        }
    }
}
