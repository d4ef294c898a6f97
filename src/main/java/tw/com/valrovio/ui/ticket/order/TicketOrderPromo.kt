/*
 * Custom row for the promo code on the ticket order screen, which inflates its own layout into
 * itself. The host registers a PromoListener, and clicks on the row or the clear button are passed
 * to it. The host also pushes state in: the selected code, an error message, or a cleared
 * selection.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTicketOrderPromoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TicketOrderPromo : LinearLayout {

    /**
     * Set only by setListener, which must be called before any click arrives. Otherwise reading
     * this lateinit field throws.
     */
    private lateinit var listener: PromoListener
    private lateinit var binding: CustomViewTicketOrderPromoBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * All constructors end in the same init.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated layout directly to this LinearLayout.
        val view = inflate(context, R.layout.custom_view_ticket_order_promo, this)
        binding = CustomViewTicketOrderPromoBinding.bind(view)
        binding.title.setTitleText(context.getString(R.string.promo_discount))
    }

    /**
     * This only wires the row click. The listener is read when the click happens, not when this is
     * called.
     */
    fun setPromo() {
        binding.promoLayout.setOnClickListener {
            listener.onButtonClick()
        }
    }

    /**
     * The error text is hidden because a new selection replaces any earlier error.
     */
    fun setSelectedPromo(promoCodeText: String) {
        binding.promoErrorText.gone()
        binding.clearPromoCode.show()
        binding.promoCodeTextView.text = promoCodeText
        binding.clearPromoCode.setOnClickListener {
            listener.onCleanClick()
        }
    }

    fun setErrorText(errorMsg: String) {
        binding.promoErrorText.text = errorMsg
        binding.promoErrorText.show()
    }

    /**
     * The error text is left as it is, so a shown error stays visible after clearing.
     */
    fun cleanSelected() {
        binding.promoCodeTextView.text = ""
        binding.clearPromoCode.gone()
    }

    fun setListener(listener: PromoListener) {
        this.listener = listener
    }

    interface PromoListener {
        fun onButtonClick()
        fun onCleanClick()
    }
}
