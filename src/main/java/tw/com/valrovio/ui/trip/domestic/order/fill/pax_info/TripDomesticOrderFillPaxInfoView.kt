/*
 * Builds the whole passenger-info block, with one product view for each product. It turns nested
 * clicks into a (productIndex, itemIndex) pair for its listener. When the only content is a single
 * untitled item, the header gets a trailing text link that opens that item, and the subheaders are
 * hidden. setPaxList routes passenger lists down by the same two positions, and setErrorText shows
 * or hides the error line.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoBinding

class TripDomesticOrderFillPaxInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onFillPaxInfoClick(productIndex: Int, itemIndex: Int)
    }

    private var listener: Listener? = null
    private val binding = CustomViewTripDomesticOrderFillPaxInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun initialize(productList: List<TripDomesticOrderFillPaxInfoProductView.UiState>) {
        val isTrailingTextVisible = checkIsTrailingTextVisible(productList)
        if (isTrailingTextVisible) {
            binding.header.setTrailingText(resources.getString(R.string.type_traveler_information))
            binding.header.setTrailingClickListener {
                // This branch runs only when exactly one item exists in total. indexOfFirst
                // therefore finds the product that holds it, and the item index is 0. For example,
                // products with item counts [0, 1] give (1, 0).
                listener?.onFillPaxInfoClick(productList.indexOfFirst { it.itemList.isNotEmpty() }, 0)
            }
        }
        binding.contentLayout.removeAllViews()
        productList.forEachIndexed { productIndex, product ->
            val productView = TripDomesticOrderFillPaxInfoProductView(context).apply {
                // Subheaders are shown only when the header link is not.
                initialize(product, !isTrailingTextVisible)
                setListener(object : TripDomesticOrderFillPaxInfoProductView.Listener {
                    override fun onFillPaxInfoClick(index: Int) {
                        listener?.onFillPaxInfoClick(productIndex, index)
                    }
                })
            }
            binding.contentLayout.addView(productView)
        }
    }

    /**
     * Both indexes follow the order of the lists passed to initialize.
     */
    fun setPaxList(productIndex: Int, itemIndex: Int, paxList: List<TripDomesticOrderFillPaxInfoProductItemView.PaxUiState>) {
        (binding.contentLayout[productIndex] as TripDomesticOrderFillPaxInfoProductView).setPaxList(itemIndex, paxList)
    }

    fun setErrorText(errorText: String?) {
        binding.paxInfoErrorText.text = errorText
        // null hides the line. An empty string keeps it visible but blank.
        binding.paxInfoErrorText.isVisible = errorText != null
    }

    private fun checkIsTrailingTextVisible(
        productList: List<TripDomesticOrderFillPaxInfoProductView.UiState>
    ): Boolean {
        // This is true only if every product title and every item title is empty. An empty product
        // list also counts as true here.
        val isTitleEmpty =
            productList.all { productItem -> productItem.title.isEmpty() && productItem.itemList.all { orderItem -> orderItem.title.isEmpty() } }
        val itemCount = productList.sumOf { productItem -> productItem.itemList.size }
        // Example: two untitled products with one and zero untitled items give true. A second
        // item, or any non-empty title, gives false.
        return isTitleEmpty && itemCount == 1
    }
}
