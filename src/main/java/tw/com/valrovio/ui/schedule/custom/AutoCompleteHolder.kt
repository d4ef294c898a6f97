/*
 * Fills one search-result row from a PredictionItem: the location title, an address line that
 * shows only when there is text, and a click that reports the item. Context and listener are set
 * after construction through setResource, which must come before any click.
 */
package tw.com.valrovio.ui.schedule.custom

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.PredictionItem
import tw.com.valrovio.databinding.ItemSearchLocationResultBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class AutoCompleteHolder constructor(private val v: ItemSearchLocationResultBinding) :
    RecyclerView.ViewHolder(v.root) {

    interface AutoCompleteHolderListener {
        fun itemClick(placeId: String, address: String, location: String)
    }

    private lateinit var context: Context
    private lateinit var listener: AutoCompleteHolderListener

    fun setResource(
        context: Context,
        listener: AutoCompleteHolderListener
    ): AutoCompleteHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(predictionItem: PredictionItem) {
        v.locationText.text = predictionItem.structuredFormatting.locationText
        val addressText = predictionItem.structuredFormatting.addressText ?: ""
        // Null values become empty strings, so the click always passes non-null text.
        val locationText = predictionItem.structuredFormatting.locationText ?: ""

        if (addressText.isNotEmpty()) {
            // Holders are recycled, so a row hidden for an earlier item must be shown again here.
            v.addressText.show()
            v.addressText.text = addressText
        } else {
            v.addressText.gone()
        }

        // The listener is set again on each bind, so a click reports the item now bound to the
        // row, not an earlier one.
        v.itemLayout.setOnClickListener {
            listener.itemClick(predictionItem.placeId, addressText, locationText)
        }
    }
}
