/*
 * Builds one product section: a subheader followed by one item view for each entry of the
 * UiState's item list. A click on an item goes up to this view's listener together with that
 * item's position. setPaxList later finds the item view by the same position, so initialize must
 * run before setPaxList.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoProductBinding

class TripDomesticOrderFillPaxInfoProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class UiState(
        val title: String,
        val itemList: List<TripDomesticOrderFillPaxInfoProductItemView.UiState>
    )

    interface Listener {
        fun onFillPaxInfoClick(index: Int)
    }

    private var listener: Listener? = null
    private val binding = CustomViewTripDomesticOrderFillPaxInfoProductBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Rebuilds the section from scratch. removeAllViews drops the item views from an earlier call,
     * so calling this again does not stack duplicates. The subheader visibility flag is also
     * passed down to each item.
     */
    fun initialize(uiState: UiState, isSubheaderVisible: Boolean) {
        binding.run {
            subheader.setTitle(uiState.title)
            subheader.isVisible = isSubheaderVisible
            contentLayout.removeAllViews()
            uiState.itemList.forEachIndexed { index, item ->
                val itemView = TripDomesticOrderFillPaxInfoProductItemView(context).apply {
                    initialize(item, isSubheaderVisible)
                    setListener(object : TripDomesticOrderFillPaxInfoProductItemView.Listener {
                        override fun onFillPaxInfoClick() {
                            // index is captured for each item. The outer listener field is read at
                            // click time, so a listener set after initialize is still used.
                            listener?.onFillPaxInfoClick(index)
                        }
                    })
                }
                contentLayout.addView(itemView)
            }
        }
    }

    /**
     * index is a child position in contentLayout, which matches the itemList order used in
     * initialize. A position outside the children makes the get extension throw.
     */
    fun setPaxList(index: Int, paxList: List<TripDomesticOrderFillPaxInfoProductItemView.PaxUiState>) {
        (binding.contentLayout[index] as TripDomesticOrderFillPaxInfoProductItemView).setPaxList(paxList)
    }
}
