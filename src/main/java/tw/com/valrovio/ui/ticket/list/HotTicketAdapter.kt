/*
 * Shows HotTicket items in a RecyclerView, or one placeholder row while loading, with every row
 * drawn by a HotTicketHolder. Taps reach this adapter through the holder's itemClick and are
 * passed on unchanged to the HotTicketAdapterListener. bindHotList replaces the data and ends
 * loading, setLoading switches the placeholder on or off, and both redraw the whole list.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTicketHotListBinding
import tw.com.valrovio.model.ticket.HotTicket

class HotTicketAdapter(
    private val context: Context,
    private val listener: HotTicketAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotTicketHolder.HotTicketHolderListener {
    private var hotList = listOf<HotTicket>()
    private var isShowLoading = false

    interface HotTicketAdapterListener {
        fun itemClick(linkType: String, linkValue: String)
    }

    override fun itemClick(linkType: String, linkValue: String) {
        listener.itemClick(linkType, linkValue)
    }

    /**
     * While loading, exactly one row is reported whatever hotList holds, so the placeholder shows
     * even when the list is empty.
     */
    override fun getItemCount(): Int = if (isShowLoading) 1 else hotList.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = ItemTicketHotListBinding.bind(
            layoutInflater.inflate(
                R.layout.item_ticket_hot_list,
                parent,
                false
            )
        )
        return HotTicketHolder(view).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotTicketHolder) {
            // Card size depends on how many items hotList holds, even while loading; an empty list
            // while loading gets the only-one size.
            if (hotList.count() > 1) {
                holder.setMoreCardSize()
            } else {
                holder.setOnlyOneCardSize()
            }

            if (isShowLoading) {
                holder.setLoading()
                return
            }

            // With three items, position 0 gets the first margin, 2 the last and 1 the middle one;
            // a single item gets the only-one margin.
            if (position == 0) {
                if (hotList.count() > 1) {
                    holder.setFirstItemMargin()
                } else {
                    holder.setOnlyOneItemMargin()
                }
            } else if (position == hotList.count() - 1) {
                holder.setLastItemMargin()
            } else {
                holder.setItemMargin()
            }

            holder.setData(hotList[position])
        } else {
            throw Exception("HolderPositionError position::: $position ")
        }
    }

    fun bindHotList(hotList: List<HotTicket>) {
        // Loading is cleared here so the new list is drawn instead of the placeholder.
        isShowLoading = false
        this.hotList = hotList
        notifyDataSetChanged()
    }

    fun setLoading(isShowLoading: Boolean) {
        this.isShowLoading = isShowLoading
        notifyDataSetChanged()
    }
}
