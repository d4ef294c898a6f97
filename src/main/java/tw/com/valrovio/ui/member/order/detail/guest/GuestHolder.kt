/*
 * Binds one TicketPax into an item_exchange layout: a fixed icon, the ticket name as the title,
 * and one item_guest_detail row per pax entry in the linear container. setResource must be called
 * before setResult, because setResult inflates rows with the stored context.
 */
package tw.com.valrovio.ui.member.order.detail.guest

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemExchangeBinding
import tw.com.valrovio.databinding.ItemGuestDetailBinding
import tw.com.valrovio.model.member.TicketPax

internal class GuestHolder(private val v: ItemExchangeBinding) : RecyclerView.ViewHolder(v.root) {
    /**
     * GuestAdapter sets this through setResource right after it creates the holder.
     */
    private lateinit var context: Context

    fun setResource(context: Context): GuestHolder {
        this.context = context
        return this
    }

    fun setResult(ticketPax: TicketPax) {
        v.image.setImageResource(R.mipmap.member_order_customername)
        v.title.text = ticketPax.ticketName
        // Holders are recycled, so without this clear the rows of the previous ticket would stay
        // under the new one.
        v.linear.removeAllViews()
        for (pax in ticketPax.paxList) {
            // Each row is inflated with a null root and then added to linear, and an empty paxList
            // leaves only the title and icon.
            val itemBinding = ItemGuestDetailBinding.bind(View.inflate(context, R.layout.item_guest_detail, null))
            val guestTitle = itemBinding.guestTitle
            val content = itemBinding.content
            guestTitle.text = pax.paxTitle
            content.text = pax.paxValue
            v.linear.addView(itemBinding.root)
        }
    }
}
