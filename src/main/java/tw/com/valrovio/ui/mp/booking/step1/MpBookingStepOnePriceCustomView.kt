/*
 * A custom LinearLayout that shows a booking price breakdown. setPriceDetail clears and rebuilds
 * one inflated row per price entry, sets the total, and then shows or hides the optional note.
 */
package tw.com.valrovio.ui.mp.booking.step1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.databinding.CustomViewMpBookingPriceBinding
import tw.com.valrovio.databinding.ItemMpBookingPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpBookingStepOnePriceCustomView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    /**
     * Inflated into this view at construction, and only an XML-style two-argument constructor
     * exists.
     */
    private val v: CustomViewMpBookingPriceBinding =
        CustomViewMpBookingPriceBinding.bind(
            inflate(
                context,
                R.layout.custom_view_mp_booking_price, this
            )
        )

    fun setPriceDetail(priceDetail: MpBookingPrice, priceNote: String?) {
        v.priceDetailLinear.removeAllViews()
        for (detail in priceDetail.priceList) {
            val price =
                ItemMpBookingPriceBinding
                    .bind(inflate(context, R.layout.item_mp_booking_price, null))
            // For example, paxType "Adult" and taxIncludedPrice "1000" give "Adult 1000".
            price.price.text = detail.paxType + " " + detail.taxIncludedPrice
            price.count.text = context.getString(R.string.number_of_travelers_add_x, detail.paxCount)
            price.paxDetail.text = context.getString(R.string.fare_and_taxes_add_price, detail.originalPrice, detail.tax)
            price.itemTotalPrice.text = detail.retailPrice
            // The discount text is set only when it is non-empty, so otherwise the row keeps its
            // layout default.
            if (detail.discount.isNotEmpty()) {
                price.itemDiscount.text = " - " + detail.discount
            }
            v.priceDetailLinear.addView(price.root)
        }

        v.totalPrice.text = priceDetail.totalPrice

        // A null or empty note hides the text view with gone, which also frees its space.
        if (priceNote.isNullOrEmpty()) {
            v.priceNoteTextView.gone()
        } else {
            v.priceNoteTextView.show()
            v.priceNoteTextView.text = priceNote
        }
    }
}
