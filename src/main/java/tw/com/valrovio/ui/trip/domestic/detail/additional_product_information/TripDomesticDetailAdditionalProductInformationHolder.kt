/*
 * Binds one additional-product item: the title goes to the title view, and the content is rendered
 * as HTML in a WebView that is configured once per holder.
 */
package tw.com.valrovio.ui.trip.domestic.detail.additional_product_information

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTripDomesticDetailAdditionalProductInformationBinding

class TripDomesticDetailAdditionalProductInformationHolder(
    private val binding: ItemTripDomesticDetailAdditionalProductInformationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.webView.settings.apply {
            setDefaultFontSize(14)
            setSupportZoom(false)
            builtInZoomControls = false
        }
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        binding.webView.setOnLongClickListener {
            true
        }
    }

    fun bind(item: AdditionalProductItemUiState) {
        binding.title.setTitle(item.title)
        // trimIndent removes the shared indentation and any blank first or last line before the
        // HTML is loaded as UTF-8 text.
        binding.webView.loadDataWithBaseURL(null, item.content.trimIndent(), "text/html", "UTF-8", null)
    }
}
