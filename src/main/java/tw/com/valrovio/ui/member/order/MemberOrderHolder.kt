/*
 * Fills one order card from an order list item and turns its clicks into listener calls.
 * setResource must run first, because setData reads the lateinit context and listener; the adapter
 * calls it right after creating the holder. Every optional section is shown or hidden on each
 * bind, and its dynamic rows are cleared before being rebuilt, so a recycled holder carries
 * nothing over from its previous item. Clicks on other-order rows come back through
 * onOtherLinkItemClick and go out through the same listener.
 */
package tw.com.valrovio.ui.member.order

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMemberOrderCardTitleContentHorizontalBinding
import tw.com.valrovio.databinding.ItemMemberOrderCardTitleContentVerticalBinding
import tw.com.valrovio.databinding.ItemMemberOrderLinkBinding
import tw.com.valrovio.databinding.ItemMemberOrderNewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.Order
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.util.Transfer

class MemberOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    MemberOrderOtherProductCustomView.MemberOrderOtherProductCustomViewListener {

    /**
     * Both fields throw if setData or a click runs before setResource.
     */
    private lateinit var context: Context
    private lateinit var listener: MemberOrderAdapterListener
    private val binding = ItemMemberOrderNewBinding.bind(itemView)

    /**
     * Called by each MemberOrderOtherProductCustomView set up in setData, and passed on unchanged.
     */
    override fun onOtherLinkItemClick(linkType: String, linkValue: String) {
        listener.onOtherLinkItemClick(linkType, linkValue)
    }

    interface MemberOrderAdapterListener {
        fun itemClick(orderNo: String, linkType: String)
        fun goToOrder(orderNo: Int)
        fun onLinkItemClick(linkType: String, linkValue: String)
        fun onOtherLinkItemClick(linkType: String, linkValue: String)
    }

    /**
     * Returns the holder itself so the call can be chained.
     */
    fun setResource(context: Context, listener: MemberOrderAdapterListener): MemberOrderHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(orderListItem: Order.OrderListItem) {
        with(binding) {
            orderNo.title.text = context.getString(R.string.order_no)
            orderNo.content.text = orderListItem.orderNo.toString()
            paymentStatus.title.text = context.getString(R.string.payment_status)
            setStatusColor(orderListItem.payStatus, paymentStatus.content)
            setStatusTextStyle(paymentStatus)
            // An empty status string hides the whole row; show() in the other branch undoes a hide
            // left over from an earlier item.
            if (orderListItem.status.isEmpty()) {
                orderStatus.root.gone()
            } else {
                orderStatus.root.show()
                orderStatus.title.text = context.getString(R.string.order_status)
                setStatusColor(orderListItem.status, orderStatus.content)
                setStatusTextStyle(orderStatus)
            }
            orderRemark.text = orderListItem.remark
            if (orderListItem.infoList.isEmpty()) {
                infoLayout.gone()
            } else {
                infoLayout.show()
                // Clearing first keeps the rows of a previously bound item from piling up; one
                // horizontal title/content row is then added per info entry.
                infoLayout.removeAllViews()
                orderListItem.infoList.forEach {
                    val infoBinding = ItemMemberOrderCardTitleContentHorizontalBinding.inflate(
                        LayoutInflater.from(context), infoLayout, false
                    )
                    infoBinding.title.text = it.title
                    infoBinding.content.text = it.content
                    infoLayout.addView(infoBinding.root)
                }
            }
            price.title.text = context.getString(R.string.order_price)
            // Receivable is formatted as money only when the whole string parses as an Int; text
            // such as a decimal or a word is shown as it is, and an empty string also fails the
            // parse and is shown empty.
            price.content.text = if (orderListItem.receivable.toIntOrNull() != null) {
                Transfer().setDollarText(orderListItem.receivable.toInt())
            } else {
                orderListItem.receivable
            }
            price.content.typeface = Typeface.DEFAULT_BOLD
            // The payment block appears only for items with payMark set, and inside it the
            // deadline line appears only when a deadline string is present.
            if (orderListItem.payMark) {
                paymentLayout.show()
                if (orderListItem.paymentDeadline.isNotEmpty()) {
                    deadline.show()
                    deadline.text = context.getString(
                        R.string.payment_deadline_add_time, orderListItem.paymentDeadline
                    )
                } else {
                    deadline.gone()
                }
            } else {
                paymentLayout.gone()
            }
            if (orderListItem.linkList.isEmpty()) {
                otherLinkLayout.gone()
            } else {
                otherLinkLayout.show()
                // Each link gets a freshly inflated row with its own Glide request and click
                // handler.
                otherLinkLayout.removeAllViews()
                orderListItem.linkList.forEach {
                    val linkBinding = ItemMemberOrderLinkBinding.inflate(
                        LayoutInflater.from(context), otherLinkLayout, false
                    )
                    // Hide the icon when it cannot be loaded
                    Glide.with(context).load(it.icon)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                linkBinding.icon.gone()
                                // Returning false leaves Glide to finish the request itself, so
                                // its usual failure handling on the target still runs after the
                                // icon is hidden.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the drawable into the icon view
                                // as usual.
                                linkBinding.icon.show()
                                return false
                            }
                        }).into(linkBinding.icon)
                    linkBinding.linkText.text = it.linkName
                    // The view parameter is ignored so that it still names this loop pass's link
                    // item, whose type and value are sent.
                    linkBinding.root.setOnClickListener { _ ->
                        listener.onLinkItemClick(it.linkType, it.linkValue)
                    }
                    otherLinkLayout.addView(linkBinding.root)
                }
            }
            if (orderListItem.otherOrderLinkList.isEmpty()) {
                otherOrderLayout.gone()
            } else {
                otherOrderLayout.show()
                otherOrderLayout.removeAllViews()
                orderListItem.otherOrderLinkList.forEach {
                    val otherProductView = MemberOrderOtherProductCustomView(context)
                    otherProductView.setData(it)
                    // The holder, not the adapter listener, is registered, so these clicks pass
                    // through onOtherLinkItemClick above.
                    otherProductView.setListener(this@MemberOrderHolder)
                    otherOrderLayout.addView(otherProductView)
                }
            }
            // Click handlers are set again on every bind, replacing those of the item this holder
            // showed before; the card passes the order number as text, the pay button as an Int.
            root.setOnClickListener {
                listener.itemClick(orderListItem.orderNo.toString(), orderListItem.linkType)
            }
            pay.setOnClickListener {
                listener.goToOrder(orderListItem.orderNo)
            }
        }
    }

    /**
     * Hands the status string and the text view to a new HotelUtil instance on each call.
     */
    private fun setStatusColor(payStatus: String, payStatusText: TextView) {
        HotelUtil().setOrderStatusColor(payStatus, payStatusText)
    }

    /**
     * Right-aligns the row and bolds its content text; used for both status rows.
     */
    private fun setStatusTextStyle(view: ItemMemberOrderCardTitleContentVerticalBinding) {
        view.root.gravity = Gravity.END
        view.content.typeface = Typeface.DEFAULT_BOLD
    }
}
