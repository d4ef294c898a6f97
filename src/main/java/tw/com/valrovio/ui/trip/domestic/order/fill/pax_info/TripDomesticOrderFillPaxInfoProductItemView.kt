/*
 * Custom view for one product item. It shows a subheader with the item title and one inflated row
 * per pax, each with a title and content. A tap on the subheader's trailing action goes to an
 * optional listener, and taps before setListener do nothing. setPaxList rebuilds all rows, so it
 * can be called again to refresh them.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoItemBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillPaxInfoBinding

class TripDomesticOrderFillPaxInfoProductItemView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class UiState(
        val title: String,
        val paxList: List<PaxUiState>
    )

    data class PaxUiState(
        val title: String,
        val content: String
    )

    private val binding = CustomViewTripDomesticOrderFillPaxInfoItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface Listener {
        fun onFillPaxInfoClick()
    }

    private var listener: Listener? = null

    fun initialize(uiState: UiState, isSubheaderVisible: Boolean) {
        binding.subheader.setTitle(uiState.title)
        // The title is set even when the subheader is hidden.
        binding.subheader.isVisible = isSubheaderVisible
        setPaxList(uiState.paxList)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPaxList(paxList: List<PaxUiState>) {
        // Clearing first keeps rows from piling up on repeated calls; an empty list leaves
        // contentLayout empty.
        binding.contentLayout.removeAllViews()

        paxList.forEach { paxUiState ->
            ItemTripDomesticOrderFillPaxInfoBinding.inflate(
                LayoutInflater.from(context),
                binding.contentLayout,
                true
            ).apply {
                title.text = paxUiState.title
                content.text = paxUiState.content
            }
        }
    }

    init {
        // The click is registered once here; the listener is read at tap time, so a listener set
        // later still receives taps.
        binding.subheader.setTrailingClickListener {
            listener?.onFillPaxInfoClick()
        }
    }

}
