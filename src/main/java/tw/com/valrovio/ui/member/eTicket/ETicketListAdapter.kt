/*
 * Shows e-ticket list items in a RecyclerView, inflating one row layout per item and filling it
 * through ETicketListHolder. Row taps travel from the holder to this adapter, which passes them on
 * to the listener given at construction.
 */
package tw.com.valrovio.ui.member.eTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.model.member.ETicketListItem

class ETicketListAdapter(
    private val context: Context,
    private val listener: ETicketListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ETicketListHolder.ETicketListHolderListener {
    /**
     * Starts empty, so no rows are shown until bindETicketList is called.
     */
    private var eTicketList: List<ETicketListItem> = emptyList()

    override fun itemClick(eTicketListItem: ETicketListItem) {
        listener.itemClick(eTicketListItem)
    }

    override fun getItemCount(): Int = eTicketList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_member_electronic_ticket, parent, false)
        // The adapter registers itself as each holder's click listener, which is how holder taps
        // reach itemClick above.
        return ETicketListHolder(view).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ETicketListHolder)
            holder.setData(eTicketList[position])
        else
            throw Exception("holder not match:$holder")
    }

    fun bindETicketList(eTicketList: List<ETicketListItem>){
        this.eTicketList = eTicketList
        // Redraws every row, because the whole list is replaced in one step.
        notifyDataSetChanged()
    }

    interface ETicketListAdapterListener {
        fun itemClick(eTicketListItem: ETicketListItem)
    }
}
