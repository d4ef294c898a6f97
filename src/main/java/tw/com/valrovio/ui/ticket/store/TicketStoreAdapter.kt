/*
 * Shows ticket items in a RecyclerView, one TicketStoreHolder per row. The owner calls
 * bindTicketStore to replace the list and ticket name, which redraws every row. Each holder
 * reports clicks back to this adapter, which passes the link type and parameters on to the
 * supplied listener.
 */
package tw.com.valrovio.ui.ticket.store

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTicketListResultBinding
import tw.com.valrovio.model.ticket.Item

class TicketStoreAdapter(private var context: Context,
                         private val listener: TicketStoreAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TicketStoreHolder.TicketStoreHolderListener {

    interface TicketStoreAdapterListener {
        fun itemClick(linkType: String, linkParams: String)
    }

    private var ticketStore: List<Item> = listOf()
    private var isInit = false
    private var ticketName :String =""

    fun bindTicketStore(ticketStore: List<Item>, ticketName :String) {
        this.ticketStore=ticketStore
        this.isInit = true
        this.ticketName = ticketName
        // Redraws all rows, because the whole list is swapped at once rather than compared item by
        // item.
        notifyDataSetChanged()
    }

    // region TicketStoreHolderListener
    override fun itemClick(linkType: String, linkParams: String) {
        listener.itemClick(linkType, linkParams)
    }
    // endregion

    // region override functions
    override fun getItemCount(): Int {
        // The row count equals the bound list size, so it is zero until bindTicketStore is first
        // called.
        return ticketStore.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTicketListResultBinding.inflate(LayoutInflater.from(context), parent, false)
        // setResource gives the holder the context and this adapter as its click listener;
        // RecyclerView receives the holder that setResource returns.
        return TicketStoreHolder(binding).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketStoreHolder -> holder.setResult(ticketStore[position],ticketName)
            else -> {
                // Every holder is built as a TicketStoreHolder in onCreateViewHolder, so this
                // branch runs only if some other holder type is passed in.
                throw Exception("HolderPositionError position::: $position ")
            }
        }
    }
    // endregion
}
