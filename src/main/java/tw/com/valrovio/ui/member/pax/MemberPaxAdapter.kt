/*
 * Shows a list of PaxListItem rows in a RecyclerView, each drawn by a MemberPaxHolder. The adapter
 * is the listener for every holder it creates and forwards each delete or modify click to the
 * listener passed in its constructor. The list stays empty, with no rows shown, until bindPaxList
 * supplies items.
 */
package tw.com.valrovio.ui.member.pax

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.model.member.Pax.PaxListItem

/**
 * Holders report clicks to this adapter rather than to the outer listener, so the outer listener
 * is only reached through the two overrides below.
 */
class MemberPaxAdapter(
    private val context: Context,
    private val listener: MemberPaxAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MemberPaxHolder.MemberPaxAdapterListener {

    /**
     * Starts empty, so getItemCount returns 0 until bindPaxList is called.
     */
    private var paxList: List<PaxListItem> = listOf()

    override fun onPaxDeleteClick(paxListItem: PaxListItem) {
        listener.onPaxDeleteClick(paxListItem)
    }

    override fun onPaxModifyClick(paxListItem: PaxListItem) {
        listener.onPaxModifyClick(paxListItem)
    }

    override fun getItemCount(): Int {
        return paxList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_member_pax, parent, false)
        // setResource returns the same holder, which allows this chained call and hands it the
        // adapter as its click listener.
        return MemberPaxHolder(itemView).setResource(
            context = context,
            listener = this
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // onCreateViewHolder only ever creates MemberPaxHolder, so the exception below fires only
        // if another holder type is passed in.
        if (holder is MemberPaxHolder) {
            holder.setData(paxList[position])
        } else {
            throw Exception("holder not match:$holder")
        }
    }

    fun bindPaxList(paxList: List<PaxListItem>) {
        this.paxList = paxList
        // Replaces the whole list and redraws every row.
        notifyDataSetChanged()
    }

    interface MemberPaxAdapterListener {
        fun onPaxDeleteClick(paxListItem: PaxListItem)
        fun onPaxModifyClick(paxListItem: PaxListItem)
    }

}
