/*
 * Binds one PaxListItem to a row, showing its paxName and wiring the remove and modify buttons to
 * a listener. setResource must run before a button is tapped, because listener is lateinit and
 * reading it unset throws.
 */
package tw.com.valrovio.ui.member.pax

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMemberPaxBinding
import tw.com.valrovio.model.member.Pax.PaxListItem

class MemberPaxHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemMemberPaxBinding.bind(itemView)
    private lateinit var context: Context
    private lateinit var listener: MemberPaxAdapterListener

    fun setResource(
        context: Context, listener: MemberPaxAdapterListener
    ): MemberPaxHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(paxListItem: PaxListItem) {
        binding.paxName.text = paxListItem.paxName
        // Handlers are set again on each bind, so a recycled row reports the item it currently
        // shows.
        binding.remove.setOnClickListener {
            listener.onPaxDeleteClick(paxListItem)
        }
        binding.modify.setOnClickListener {
            listener.onPaxModifyClick(paxListItem)
        }
    }

    interface MemberPaxAdapterListener {
        fun onPaxDeleteClick(paxListItem: PaxListItem)
        fun onPaxModifyClick(paxListItem: PaxListItem)
    }
}
