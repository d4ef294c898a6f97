/*
 * Shows an order's price breakdown from an OrderRetail, along with an agree-to-terms checkbox and
 * an underlined terms link. The host calls setListener and setTotalPrice. A tap on the link is
 * forwarded to the listener, and the host reads the checkbox through getAgreeOrderTermsOrNot. Rows
 * for optional discounts are hidden or shown each time setTotalPrice runs, so it can be called
 * again with new data.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.databinding.CustomViewTicketOrderTotalPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TicketOrderTotalPrice : LinearLayout {

    /**
     * Because this is lateinit, tapping the terms link before setListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TotalPriceListener
    private lateinit var binding: CustomViewTicketOrderTotalPriceBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = CustomViewTicketOrderTotalPriceBinding.bind(View.inflate(context, R.layout.custom_view_ticket_order_total_price, this))
        binding.title.setTitleText(context.getString(R.string.all))
    }

    fun setTotalPrice(orderRetail: OrderRetail) {
        // The pattern groups thousands with commas and shows no decimals, so 12345 becomes
        // "12,345" and 0 becomes "0".
        val df = DecimalFormat("#,###")
        val ticketTotal = context.getString(R.string.price_add_dollar_sign, df.format(orderRetail.ticketTotal))
        val mailCost = context.getString(R.string.price_add_dollar_sign, df.format(orderRetail.mailCost))
        binding.ticketRetailPrice.text = context.getString(R.string.price_add_dollar_sign, df.format(orderRetail.orderRetailPrice))
        binding.ticketTotal.text = ticketTotal
        binding.ticketDelivery.text = mailCost

        // A zero promo discount hides its row, and any other value shows it.
        if (orderRetail.promoDiscount == 0) {
            binding.ticketPromoLayout.gone()
        } else {
            binding.ticketPromoLayout.show()
            binding.ticketPromo.text = context.getString(R.string.discount_add_dollar_sign, df.format(orderRetail.promoDiscount))
        }
        // Visibility depends on colaCoinMark, not on the amount, so the row still shows when the
        // flag is true and colaCoinDiscount is 0.
        if (orderRetail.colaCoinMark) {
            binding.ticketColaCoinLayout.show()
            binding.ticketColaCoin.text = context.getString(R.string.discount_add_dollar_sign, df.format(orderRetail.colaCoinDiscount))
        } else {
            binding.ticketColaCoinLayout.gone()
        }

        // The OR adds the underline while keeping the existing paint flags, and repeated calls
        // leave the flag set only once.
        binding.memberAgreeOrderTermsText.paint.flags = binding.memberAgreeOrderTermsText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Each call replaces the previous click listener, so only one handler is ever attached.
        binding.memberAgreeOrderTermsText.setOnClickListener {
            listener.onButtonClick()
        }
    }

    fun setListener(listener: TotalPriceListener) {
        this.listener = listener
    }

    fun getAgreeOrderTermsOrNot(): Boolean {
        return binding.memberAgreeOrderTerms.isChecked
    }

    interface TotalPriceListener {
        fun onButtonClick()
    }
}
