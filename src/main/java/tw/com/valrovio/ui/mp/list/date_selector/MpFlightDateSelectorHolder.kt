/*
 * Fills one date-selector row from a fare: date and price text, a tap handler, selection styling
 * and the trailing divider. set must be called on each bind. Its two helpers set every styled view
 * in both branches, so a recycled holder carries no look over from its previous fare. Colours are
 * resolved once per holder, not on every bind.
 */
package tw.com.valrovio.ui.mp.list.date_selector

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpFlightPredictedFare
import tw.com.valrovio.databinding.ItemMpFlightDateSelectorBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpFlightDateSelectorHolder(
    val v: ItemMpFlightDateSelectorBinding,
    val context: Context,
    val listener: MpFlightDateSelectorHolderListener
) : RecyclerView.ViewHolder(v.root) {

    /**
     * Looked up once when the holder is built, from the adapter's context.
     */
    private val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val unselectedColor = ContextCompat.getColor(context, R.color.gray_text_date_selector)

    interface MpFlightDateSelectorHolderListener {
        fun onItemSelected(item: MpFlightPredictedFare, position: Int)
    }

    fun set(item: MpFlightPredictedFare, position: Int, isLast: Boolean) {
        v.date.text = item.dateForDisplay
        v.price.text = item.price
        // The lambda captures this bind's item and position, which is what the tap reports.
        v.root.setOnCantQuicklyClickListener {
            listener.onItemSelected(item, position)
        }
        // Selection comes from the fare's own flag. The holder stores none, so the highlight only
        // changes when a fare with a different flag is bound.
        setStatus(item.isSelected)
        setDividerVisibility(isLast)
    }

    private fun setStatus(isSelected: Boolean) {
        if (isSelected) {
            v.date.setTextColor(selectedColor)
            v.price.setTextColor(selectedColor)
            v.underline.show()
        } else {
            v.date.setTextColor(unselectedColor)
            v.price.setTextColor(unselectedColor)
            v.underline.invisible()
        }
    }

    private fun setDividerVisibility(isLastItem: Boolean) {
        // Only the final row hides its divider, so no line trails the last date.
        if (isLastItem) {
            v.line.gone()
        } else {
            v.line.show()
        }
    }
}
