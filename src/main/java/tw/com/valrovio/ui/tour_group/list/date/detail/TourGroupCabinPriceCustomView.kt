/*
 * Custom frame layout that inflates its cabin-price layout into itself and lets callers set a top
 * title, bottom title and price text; only setTopTitle also calls show on its view, so that title
 * is shown once set.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTourGroupCabinPriceBinding
import tw.com.valrovio.extension.show

class TourGroupCabinPriceCustomView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout is added as this view's child at
     * construction.
     */
    private val binding = CustomViewTourGroupCabinPriceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTopTitle(title: String) {
        binding.topTitle.text = title
        binding.topTitle.show()
    }

    fun setBottomTitle(title: String) {
        binding.bottomTitle.text = title
    }

    fun setPrice(price: String) {
        binding.price.text = price
    }
}
