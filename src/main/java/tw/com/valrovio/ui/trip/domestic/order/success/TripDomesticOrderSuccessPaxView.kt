/*
 * Shows one passenger block: a title, an optional remark and a list of labelled fields. Each
 * detail entry becomes its own field display view styled COMPACT, so these rows use the smaller
 * text sizes.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessPaxBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSuccessPaxView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class Pax(
        val paxTitle: String,
        val remark: String,
        val detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
    )

    private val viewBinding =
        CustomViewTripDomesticOrderSuccessPaxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun set(pax: Pax) {
        viewBinding.paxTitle.text = pax.paxTitle

        if (pax.remark.isEmpty()) {
            viewBinding.remark.gone()
        } else {
            viewBinding.remark.show()
            viewBinding.remark.text = pax.remark
        }

        /**
         * Clearing first makes a later set call replace the rows rather than add to them; three
         * details followed by two leaves two rows.
         */
        viewBinding.infoLayout.removeAllViews()

        pax.detailList.forEach { data ->
            viewBinding.infoLayout.addView(
                TripDomesticOrderSuccessFieldDisplayView(context).apply {
                    // Style is applied before content, but either order gives the same result
                    // because the two touch different properties.
                    setStyle(TripDomesticOrderSuccessFieldStyle.COMPACT)
                    set(data)
                }
            )
        }
    }
}
