/*
 * Puts one e-ticket item's title and description into its row and reports taps on the row through
 * a listener. setResource must run before the first tap, since the click handler set in setData
 * reads the lateinit listener.
 */
package tw.com.valrovio.ui.member.eTicket

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMemberElectronicTicketBinding
import tw.com.valrovio.model.member.ETicketListItem

class ETicketListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemMemberElectronicTicketBinding.bind(itemView)

    private var context: Context? = null
    private lateinit var listener: ETicketListHolderListener

    fun setResource(context: Context, listener: ETicketListHolderListener): ETicketListHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(eTicketListItem: ETicketListItem) {
        binding.title.text = eTicketListItem.title
        binding.description.text = eTicketListItem.description
        // The handler is replaced on every bind, so a recycled row reports the item it shows now.
        binding.clickLayout.setOnClickListener {
            listener.itemClick(eTicketListItem)
        }
    }

    interface ETicketListHolderListener {
        fun itemClick(eTicketListItem: ETicketListItem)
    }
}
