/*
 * Lists member orders in a RecyclerView and relays every click from the order cards to one outer
 * listener. Items are diffed by order number, so a refreshed list with the same numbers updates
 * rows in place. Each holder is created with the context and this adapter as its listener, and
 * binding only passes the current item to the holder.
 */
package tw.com.valrovio.ui.member.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import tw.com.valrovio.R
import tw.com.valrovio.model.member.Order

class MemberOrderAdapter(
    private val context: Context, private val listener: MemberOrderAdapter.MemberOrderAdapterListener
) : ListAdapter<Order.OrderListItem, MemberOrderHolder>(DiffCallback),
    MemberOrderHolder.MemberOrderAdapterListener {

    interface MemberOrderAdapterListener {
        fun goToOrder(orderNo: Int)
        fun itemClick(orderNo: String, linkType: String)
        fun onLinkItemClick(linkType: String, linkValue: String)
    }

    override fun onLinkItemClick(linkType: String, linkValue: String) {
        listener.onLinkItemClick(linkType, linkValue)
    }

    /**
     * Links from the other-order section end in the same outer callback as card links, so the
     * outer listener cannot tell the two sources apart.
     */
    override fun onOtherLinkItemClick(linkType: String, linkValue: String) {
        listener.onLinkItemClick(linkType, linkValue)
    }

    override fun itemClick(orderNo: String, linkType: String) {
        listener.itemClick(orderNo, linkType)
    }

    override fun goToOrder(orderNo: Int) {
        listener.goToOrder(orderNo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberOrderHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_member_order_new, parent, false)
        val holder = MemberOrderHolder(view)
        // The holder needs its context and listener before setData runs, since both are lateinit
        // there.
        holder.setResource(context, this)
        return holder
    }

    override fun onBindViewHolder(holder: MemberOrderHolder, position: Int) {
        val data: Order.OrderListItem = getItem(position)
        holder.setData(data)
    }

    private object DiffCallback : DiffUtil.ItemCallback<Order.OrderListItem>() {
        override fun areItemsTheSame(oldItem: Order.OrderListItem, newItem: Order.OrderListItem) =
            oldItem.orderNo == newItem.orderNo

        override fun areContentsTheSame(oldItem: Order.OrderListItem, newItem: Order.OrderListItem) =
            oldItem == newItem
    }
}
