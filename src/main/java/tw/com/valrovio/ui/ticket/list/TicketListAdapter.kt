/*
 * Feeds the ticket list screen: row 0 is always the header holder with the hot tickets and titles,
 * and each later row is one ticket result. Data arrives through bindTicketList, setLoading and
 * setTypeTitle; each stores its state and redraws every row. Clicks from both holder types come
 * back through their listener interfaces and are forwarded to the single
 * TicketListAdapterListener. Binding the last result row asks that listener for more, which drives
 * paging.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTicketFirstViewBinding
import tw.com.valrovio.databinding.ItemTicketListResultBinding
import tw.com.valrovio.model.ticket.HotTicket
import tw.com.valrovio.model.ticket.TicketContent

class TicketListAdapter(
    private var context: Context, private val listener: TicketListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TicketListResultHolder.TicketListResultHolderListener,
    TicketFirstHolder.TicketFirstHolderListener {

    /**
     * Stays false until the first bindTicketList, so the no-result view is not toggled before any
     * list has arrived.
     */
    private var isInitTicketList: Boolean = false
    private var isShowLoading: Boolean = false
    private var ticketList: List<TicketContent> = emptyList()
    private var hotList: List<HotTicket> = emptyList()
    private var typeTitle = ""

    companion object {
        const val TICKET_FIRST_ITEM = 0
        const val TICKET_LIST_ITEM = 1
    }

    interface TicketListAdapterListener {
        fun onScrollToLastView()
        fun ticketDetailItemClick(value: String, itemName: String, itemTitle: String, englishName: String)
        fun ticketPicClick(ticketNo: String)
        fun hotTicketItemClick(linkType: String, linkValue: String)
    }

    //TicketContent callBack
    override fun ticketDetailItemClick(value: Int, itemName: String, itemTitle: String, englishName: String) = listener.ticketDetailItemClick(value.toString(), itemName, itemTitle, englishName)

    override fun ticketPicClick(ticketNo: String) = listener.ticketPicClick(ticketNo)

    //HotTicket callBack
    override fun hotTicketItemClick(linkType: String, linkValue: String) {
        listener.hotTicketItemClick(linkType, linkValue)
    }

    /**
     * While loading, only the header row exists. Otherwise there is one header plus one row per
     * ticket, so 10 tickets give 11 rows.
     */
    override fun getItemCount(): Int = if (isShowLoading) 1 else ticketList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TICKET_FIRST_ITEM -> {
                val itemBinding = ItemTicketFirstViewBinding.bind(
                    inflater.inflate(R.layout.item_ticket_first_view, parent, false)
                )
                // The adapter itself is the holder's listener, so the holder's clicks reach
                // hotTicketItemClick above.
                TicketFirstHolder(itemBinding).setResource(context, this)
            }
            TICKET_LIST_ITEM -> {

                val itemBinding = ItemTicketListResultBinding.bind(
                    inflater.inflate(R.layout.item_ticket_list_result, parent, false)
                )

                TicketListResultHolder(itemBinding).setResource(context, this)
            }
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketFirstHolder -> {
                if (isShowLoading) {
                    holder.setLoading()
                } else {
                    holder.setData(hotList, typeTitle)
                    // Before the first list arrives, the empty-result views are left as the layout
                    // defines them.
                    if (isInitTicketList) {
                        holder.setShowEmptyView(ticketList.isEmpty())
                    }
                }
            }
            is TicketListResultHolder -> {
                if (isShowLoading) {
                    holder.setLoading()
                } else {
                    // Positions are shifted by one for the header, so position 1 shows
                    // ticketList[0].
                    holder.setResult(ticketList[position - 1])
                }
                // The last row's position equals ticketList.size, for example 10 with 10 tickets.
                // Binding it reports the end so the caller can fetch the next page.
                if (position == ticketList.size) {
                    listener.onScrollToLastView()
                }
            }
            else -> throw Exception("HolderPositionError position::: $position ")
        }
    }

    /**
     * Only position 0 gets the header type; every other position is a result row.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TICKET_FIRST_ITEM else TICKET_LIST_ITEM

    fun bindTicketList(ticketList: List<TicketContent>, hotList: List<HotTicket>) {
        // Turns loading off and marks the list as received before the redraw, so the header shows
        // real data and the empty check.
        isShowLoading = false
        this.ticketList = ticketList
        this.hotList = hotList
        isInitTicketList = true
        notifyDataSetChanged()
    }

    fun setLoading(isShowLoading: Boolean) {
        this.isShowLoading = isShowLoading
        notifyDataSetChanged()

    }

    fun setTypeTitle(typeTitle: String) {
        this.typeTitle = typeTitle
        notifyDataSetChanged()
    }
}
