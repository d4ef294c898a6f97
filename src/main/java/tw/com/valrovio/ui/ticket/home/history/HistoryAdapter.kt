/*
 * Feeds a list of TicketRecentSearch items into a RecyclerView of equally sized cards, in reverse
 * of the order given. bindHistoryList stores the reversed list and refreshes the whole list. Each
 * created HistoryHolder gets this adapter as its listener, and the adapter passes taps on
 * unchanged to the HistoryAdapterListener.
 */
package tw.com.valrovio.ui.ticket.home.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHomeHistoryBinding
import tw.com.valrovio.extension.dp

class HistoryAdapter constructor(
    private val context: Context,
    private val listener: HistoryAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HistoryHolder.HistoryHolderListener {
    private var historyList: List<TicketRecentSearch> = emptyList()
    override fun getItemCount() = historyList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(context)
        // Half of the screen width after subtracting 36.dp plus 0.5, so about two cards fit
        // across; e.g. a 1080 px screen with 36.dp at 108 px gives (1080 - 108.5) / 2 = 485.75,
        // truncated to 485, and a height of 582.
        val imageWidth =
            ((context.resources.displayMetrics.widthPixels - (36.dp + 0.5f)) / 2).toInt()
        val vlp = LinearLayout.LayoutParams(imageWidth, (imageWidth * 1.2).toInt())
        val view = mInflater.inflate(
            R.layout.item_home_history, parent, false
        )
        val v = ItemHomeHistoryBinding.bind(view)
        view.layoutParams = vlp
        return HistoryHolder(v).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryHolder) {
            val historyHolder = holder as HistoryHolder
            historyHolder.setResult(historyList[position])
        } else {
            throw Exception("holder not match:$holder")
        }
    }

    override fun itemClick(linkType: String, linkValue: String) {
        listener.itemClick(linkType, linkValue)
    }

    fun bindHistoryList(historyList: List<TicketRecentSearch>) {
        // Stores a reversed copy, so the last item passed in is shown first.
        this.historyList = historyList.reversed()
        notifyDataSetChanged()
    }

    interface HistoryAdapterListener {
        fun itemClick(linkType: String, linkValue: String)
    }
}
