/*
 * Displays a booking's price summary, with a per-passenger breakdown that the user can open and
 * close by tapping the expand control. The init block wires that toggle. setPriceDetail fills in
 * the totals, the optional note, the discount rows and the coin-discount rows, then rebuilds the
 * breakdown rows from the price list. The toggle state lives only inside the click listener. The
 * breakdown therefore starts with whatever visibility the layout declares, and later
 * setPriceDetail calls never reset the arrow or the open state.
 */
package tw.com.valrovio.ui.mp.booking.step2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.databinding.CustomViewMpBookingStepTwoPriceBinding
import tw.com.valrovio.databinding.ItemMpBookingPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

@SuppressLint("SetTextI18n", "InflateParams", "InvalidR2Usage")
class MpBookingStepTwoPriceCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * View.inflate with this as the root attaches the layout's children to this LinearLayout and
     * returns this view, so bind finds the child views beneath it.
     */
    private val binding: CustomViewMpBookingStepTwoPriceBinding = CustomViewMpBookingStepTwoPriceBinding.bind(View.inflate(context, R.layout.custom_view_mp_booking_step_two_price, this))

    init {
        // The click listener captures this flag. It starts false, so the first tap shows the
        // breakdown and switches to the collapse arrow. The flag is flipped only after the views
        // are updated.
        var expand = false
        binding.expand.setOnClickListener {
            if (expand) {
                binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vc_expand_more))
                binding.detailLinear.gone()
            } else {
                binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vc_expand_less))
                binding.detailLinear.show()
            }
            expand = !expand
        }
    }

    /**
     * Safe to call repeatedly in the sense that each call sets the visibility of every optional
     * section again and rebuilds the breakdown. A null or empty priceNote hides the note.
     */
    fun setPriceDetail(priceDetail: MpBookingPrice, priceNote: String?) {
        binding.totalRetailPrice.text = priceDetail.totalPrice
        binding.totalReceivablePrice.text = priceDetail.payablePrice

        if (!priceNote.isNullOrEmpty()) {
            binding.priceNoteTextView.show()
            binding.priceNoteTextView.text = priceNote
        } else {
            binding.priceNoteTextView.gone()
        }

        // Only an empty discount string hides the row. Any other text, even blanks, shows it.
        if (priceDetail.discount.isEmpty()) {
            binding.disCountLayout.gone()
        } else {
            binding.disCountLayout.show()
            binding.discount.text = priceDetail.discount
        }

        // Comparing with true makes a null colaCoinMark count as false, which hides the coin
        // discount row.
        if (priceDetail.colaCoinMark == true) {
            binding.colaCoinsDisCountLayout.show()
            binding.colaCoinsDiscount.text = priceDetail.colaCoinDiscount
            binding.colaCoinsMode.text = getRedeemModeResult(priceDetail.coinsRedeemMode)
        } else {
            binding.colaCoinsDisCountLayout.gone()
        }

        // Without this clear, each call would append a second set of rows after the previous ones.
        binding.detailLinear.removeAllViews()
        priceDetail.priceList.forEach {
            // Inflating with a null root means the item layout's root is not attached here;
            // addView attaches it afterwards.
            val itemBinding = ItemMpBookingPriceBinding.bind(View.inflate(context, R.layout.item_mp_booking_price, null))
            // For example, paxType "Adult" and taxIncludedPrice "1000" give "Adult 1000".
            itemBinding.price.text = "${it.paxType} ${it.taxIncludedPrice}"
            itemBinding.count.text = context.getString(R.string.number_of_travelers_add_x, it.paxCount)
            itemBinding.paxDetail.text = context.getString(R.string.fare_and_taxes_add_price, it.originalPrice, it.tax)
            itemBinding.itemTotalPrice.text = it.retailPrice
            // The discount gets a leading space. When it is empty, the freshly inflated view keeps
            // the text from its layout.
            if (it.discount.isNotEmpty()) itemBinding.itemDiscount.text = " " + it.discount
            binding.detailLinear.addView(itemBinding.root)
        }
    }

    /**
     * Maps the two literal mode values to localized strings. Null or any other value gives an
     * empty string, which leaves the mode label blank.
     */
    private fun getRedeemModeResult(mode: String?): String {
        return when (mode) {
            "均分" -> context.getString(R.string.cola_coins_redeem_mode_divide)
            "首位" -> context.getString(R.string.cola_coins_redeem_mode_all_for_one)
            else -> ""
        }
    }
}
