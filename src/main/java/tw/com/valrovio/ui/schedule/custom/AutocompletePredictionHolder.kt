/*
 * Binds one autocomplete prediction to a search-result row. The primary text is shown bold and
 * coloured, the address line is hidden when empty, and a tap reports the place id, address and
 * location to a listener. setResource must be called first, because setData reads both lateinit
 * fields.
 */
package tw.com.valrovio.ui.schedule.custom

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemSearchLocationResultBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.BoldColorSpan

class AutocompletePredictionHolder(
    private val binding: ItemSearchLocationResultBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    private lateinit var context: Context
    private lateinit var listener: AutocompletePredictionHolderListener

    fun setResource(
        context: Context,
        listener: AutocompletePredictionHolderListener
    ): AutocompletePredictionHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(predictionItem: AutocompletePrediction) {
        // The styled span is used only for display. The plain strings below come from the same
        // prediction with a null style, so they carry no formatting.
        binding.locationText.text =
            predictionItem.getPrimaryText(
                BoldColorSpan(
                    context,
                    R.color.gray_800
                )
            )

        val address =
            predictionItem.getSecondaryText(null).toString()

        val location =
            predictionItem.getPrimaryText(null).toString()

        // Holders are recycled, so the address view has to be shown again explicitly after an
        // earlier bind may have hidden it.
        if (address.isNotEmpty()) {
            binding.addressText.show()

            binding.addressText.text = address
        } else {
            binding.addressText.gone()
        }

        // The click listener is replaced on every bind, so a recycled row reports its current
        // prediction rather than an earlier one.
        binding.itemLayout.setOnClickListener {
            listener.itemClick(
                predictionItem.placeId,
                address,
                location
            )
        }
    }

    interface AutocompletePredictionHolderListener {

        fun itemClick(
            placeId: String,
            address: String,
            location: String
        )
    }
}
