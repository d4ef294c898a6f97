/*
 * A compound view that inflates item_exchange into itself and fills its linear container with one
 * item_guest_detail row per OrderDetailExchange, each showing that entry's title and value. All
 * three constructors call init, so exchangeBinding is set before setData can be called. setData
 * clears the container first, so a second call replaces the rows instead of adding to them.
 */
package tw.com.valrovio.ui.member.order.detail.guest

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemExchangeBinding
import tw.com.valrovio.databinding.ItemGuestDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.member.OrderDetailExchange

class ExchangeItemView : ConstraintLayout {
    private lateinit var exchangeBinding: ItemExchangeBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        // View.inflate with this as the root attaches the layout to this view and returns it, and
        // bind finds the child views from that root.
        exchangeBinding = ItemExchangeBinding.bind(View.inflate(context, R.layout.item_exchange, this))
    }

    fun setData(exchangeList: List<OrderDetailExchange>) {
        exchangeBinding.image.setImageResource(R.mipmap.member_order_representor)
        // For exchange data the title is passed to gone(), while GuestHolder fills the same
        // layout's title with a ticket name.
        exchangeBinding.title.gone()
        exchangeBinding.linear.removeAllViews()
        for (exchange in exchangeList) {
            // Each row is inflated with a null root and then added to linear, so an empty list
            // leaves the container with no rows.
            val itemBinding = ItemGuestDetailBinding.bind(View.inflate(context, R.layout.item_guest_detail, null))
            val guestTitle = itemBinding.guestTitle
            val content = itemBinding.content
            guestTitle.text = exchange.exchangeTitle
            content.text = exchange.exchangeValue
            exchangeBinding.linear.addView(itemBinding.root)
        }
    }
}
