/*
 * Binds a promotion group header row, showing the group's tag and a receive-all button whose state
 * depends on whether everything was already received.
 */
package tw.com.valrovio.ui.dm.promotion.detail

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemPromotionDetailTitleBinding
import tw.com.valrovio.ui.dm.promotion.PromotionActivity

class PromotionDetailTitleViewHolder(
    private val binding: ItemPromotionDetailTitleBinding,
    private val listener: PromoDetailNewAdapter.PromoDetailNewAdapterListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once at construction, before setData can overwrite it, so a recycled row that last
     * showed the received label gets its layout text back.
     */
    private val defaultReceiveAllText: CharSequence = binding.receiveAllText.text

    fun setData(context: Context, data: PromotionActivity.PromoItemTag?) {
        data?.apply {
            binding.title.text = itemTag
            // Each branch sets enabled state, color and label, because a recycled holder still
            // carries the previous row's values.
            if (data.isReceivedAll) {
                binding.receiveAllButton.isEnabled = false
                binding.receiveAllButton.setCardBackgroundColor(Color.parseColor("#19000000"))
                binding.receiveAllText.text = context.getString(R.string.received)
            } else {
                binding.receiveAllButton.isEnabled = true
                binding.receiveAllText.text = defaultReceiveAllText
                // receiveAllColor must be a string Color.parseColor accepts, such as "#RRGGBB";
                // anything else throws IllegalArgumentException.
                binding.receiveAllButton.setCardBackgroundColor(Color.parseColor(data.receiveAllColor))
                // The two lists are read from the bound item when the click happens.
                binding.receiveAllButton.setOnClickListener {
                    listener.onTitleButtonClick(promoCodeList, randomPromoNoList)
                }
            }
        }
    }
}
