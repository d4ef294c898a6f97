/*
 * Binds one promotion card: name and limit remark as HTML, colours from the promotion's textColor
 * and backColor strings, and a receive button whose look and click depend on whether the promotion
 * was already received. Clicks go to the adapter listener.
 */
package tw.com.valrovio.ui.dm.promotion.detail

import android.content.Context
import android.graphics.Color
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Promotion
import tw.com.valrovio.databinding.ItemPromotionDetailContentBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class PromotionDetailContentViewHolder(
        private val v: ItemPromotionDetailContentBinding,
        private val listener: PromoDetailNewAdapter.PromoDetailNewAdapterListener
) : RecyclerView.ViewHolder(v.root) {

    fun setData(context: Context, promotion: Promotion?) {
        // A null promotion leaves the recycled views showing whatever they last held.
        if (promotion != null) {
            v.promoName.text = Html.fromHtml(promotion.promoName)
            v.promoName.setTextColor(parseColor(promotion.textColor))

            v.limitedRemark.text = Html.fromHtml(promotion.limitedRemark)
            v.limitedRemark.setTextColor(parseColor(promotion.textColor))
            v.promoItem.setCardBackgroundColor(parseColor(promotion.backColor))

            // When received, the button blends into the card with a backColor fill and a textColor
            // label; when not received, the two colours swap so the button stands out.
            if (promotion.receivedMark) {
                v.addPromoButton.isClickable = false
                v.addPromoButton.setCardBackgroundColor(parseColor(promotion.backColor))
                v.addPromoText.text = context.getString(R.string.received)
                v.addPromoText.setTextColor(parseColor(promotion.textColor))
            } else {
                v.addPromoButton.setCardBackgroundColor(parseColor(promotion.textColor))
                v.addPromoButton.setOnClickListener {
                    listener.onItemReceivedClick(promotion.promoCode)
                }
                v.addPromoText.text = context.getString(R.string.receive)
                v.addPromoText.setTextColor(parseColor(promotion.backColor))
            }

            // The listener is always attached, but a click does nothing when itemRemark is null or
            // empty.
            v.itemRemark.setOnClickListener {
                if (promotion.itemRemark.isNotNullAndNotEmpty()) {
                    listener.onItemNoticeClick(promotion.itemRemark)
                }
            }
        }
    }

    // Accepts colors with or without a leading '#'; falls back to the default color on null or invalid input
    private fun parseColor(color: String?) = try {
        // A '#' anywhere keeps the string as is; otherwise one is prefixed, so 'ff0000' becomes
        // '#ff0000'.
        if (color!!.contains("#")) {
            Color.parseColor(color)
        } else {
            Color.parseColor("#$color")
        }
    } catch (e: Exception) {
        Color.parseColor("#84329b")
    }
}
