/*
 * Draws one group of related orders: a label and one clickable row per link, with each click going
 * to the listener. The holder creates it, calls setData, then setListener. The listener is read
 * only when a row is clicked, so it must be set before any click, or the lateinit field throws.
 */
package tw.com.valrovio.ui.member.order

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMemberOrderOtherProductBinding
import tw.com.valrovio.databinding.ItemMemberOrderOtherProductBinding
import tw.com.valrovio.model.member.MemberOtherOrderLinkItem

class MemberOrderOtherProductCustomView(context: Context) : LinearLayout(context) {

    companion object {
        /**
         * Rows whose link type equals this string get the hsrDrawable icon.
         */
        private const val LINK_TYPE_HSR = "44"
    }

    private lateinit var listener: MemberOrderOtherProductCustomViewListener
    /**
     * Loaded once per view and shared by all its rows; if it is null, those rows simply show no
     * icon.
     */
    private val hsrDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.vc_line_ff6f00_4dp)
    /**
     * Inflating with this view as root attaches the layout to it, and the binding is bound to the
     * returned view.
     */
    private val binding =
        CustomViewMemberOrderOtherProductBinding.bind(
            View.inflate(
                context,
                R.layout.custom_view_member_order_other_product,
                this
            )
        )

    interface MemberOrderOtherProductCustomViewListener {
        fun onOtherLinkItemClick(linkType: String, linkValue: String)
    }

    fun setData(otherOrderLinkItem: MemberOtherOrderLinkItem) {
        binding.label.text = otherOrderLinkItem.orderLinkName
        // Clearing keeps a repeated setData from doubling the rows.
        binding.orderLayout.removeAllViews()
        otherOrderLinkItem.linkList.forEach {
            val itemBinding = ItemMemberOrderOtherProductBinding.inflate(
                LayoutInflater.from(context), binding.orderLayout, false
            )
            itemBinding.title.text = it.linkName
            itemBinding.content.text = it.linkValue
            if (it.linkType == LINK_TYPE_HSR) {
                itemBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                    hsrDrawable, null, null, null
                )
            } else {
                // Other rows have their left drawable cleared explicitly.
                itemBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            itemBinding.root.setOnClickListener { _ ->
                listener.onOtherLinkItemClick(it.linkType, it.linkValue)
            }
            binding.orderLayout.addView(itemBinding.root)
        }
    }

    fun setListener(listener: MemberOrderOtherProductCustomViewListener) {
        this.listener = listener
    }
}
