/*
 * Shows one labelled field for order success sections: a label, its content and an optional
 * remark. setStyle changes only text sizes, and set changes only text and remark visibility. The
 * two can therefore be called in either order, and restyling keeps the current content.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessFieldDisplayBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSuccessFieldDisplayView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Remark may be empty, in which case set calls gone() on its view instead of showing a blank
     * line.
     */
    data class LabeledContent(
        val label: String,
        val content: String,
        val remark: String
    )

    private val viewBinding =
        CustomViewTripDomesticOrderSuccessFieldDisplayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Sizes are in sp. COMPACT shrinks every text by 2sp: the label goes from 12 to 10, and
     * content and remark go from 14 to 12.
     */
    fun setStyle(style: TripDomesticOrderSuccessFieldStyle) {
        when (style) {
            TripDomesticOrderSuccessFieldStyle.DEFAULT -> {
                viewBinding.label.textSize = 12f
                viewBinding.content.textSize = 14f
                viewBinding.remark.textSize = 14f
            }

            TripDomesticOrderSuccessFieldStyle.COMPACT -> {
                viewBinding.label.textSize = 10f
                viewBinding.content.textSize = 12f
                viewBinding.remark.textSize = 12f
            }
        }
    }

    fun set(data: LabeledContent) {
        viewBinding.label.text = data.label
        viewBinding.content.text = data.content

        if (data.remark.isEmpty()) {
            viewBinding.remark.gone()
        } else {
            viewBinding.remark.show()
            viewBinding.remark.text = data.remark
        }
    }

}
