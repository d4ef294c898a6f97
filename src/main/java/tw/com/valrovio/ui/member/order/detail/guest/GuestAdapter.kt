/*
 * A RecyclerView adapter that shows one row per TicketPax, each row an item_exchange layout bound
 * by a GuestHolder. The list arrives through onBindPaxList, which stores it and refreshes every
 * row.
 */
package tw.com.valrovio.ui.member.order.detail.guest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemExchangeBinding
import tw.com.valrovio.model.member.TicketPax

internal class GuestAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be set through onBindPaxList before getItemCount runs, because reading an unset
     * lateinit throws.
     */
    private lateinit var paxList: List<TicketPax>

    override fun getItemCount(): Int {
        return paxList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemExchangeBinding.inflate(LayoutInflater.from(context), parent, false)
        // setResource gives the holder the context it needs to inflate inner rows, and it returns
        // the holder so the call can be chained.
        return GuestHolder(itemBinding).setResource(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GuestHolder) {
            holder.setResult(paxList[position])
        } else {
            // onCreateViewHolder creates only GuestHolder, so this branch runs only if another
            // holder type is passed in.
            throw Exception("holder not match:$holder")
        }
    }

    fun onBindPaxList(paxList: List<TicketPax>) {
        this.paxList = paxList
        // All rows are rebound, because no finer change information is kept.
        notifyDataSetChanged()
    }
}
