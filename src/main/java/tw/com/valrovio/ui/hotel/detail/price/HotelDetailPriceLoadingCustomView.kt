/*
 * Custom LinearLayout used as a loading placeholder for the price section; its init inflates the
 * loading layout into itself and binds it. The two methods set up or clear a shimmer on seven
 * placeholder views. The constructor requires a non-null AttributeSet, so the view is meant to be
 * created from XML inflation.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.facebook.shimmer.Shimmer

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelDetailPriceLoadingBinding

internal class HotelDetailPriceLoadingCustomView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val v: CustomViewHotelDetailPriceLoadingBinding

    init {
        v = CustomViewHotelDetailPriceLoadingBinding.bind(
            View.inflate(context, R.layout.custom_view_hotel_detail_price_loading, this)
        )
    }

    /**
     * Each view gets its own newly built alpha highlight Shimmer rather than sharing one instance.
     */
    fun showShimmer() {
        v.text1Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text2Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text3Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text4Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text5Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text6Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        v.text7Shimmer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
    }

    /**
     * Clears the Shimmer configuration on the same seven views that showShimmer sets.
     */
    fun stopShimmer() {
        v.text1Shimmer.setShimmer(null)
        v.text2Shimmer.setShimmer(null)
        v.text3Shimmer.setShimmer(null)
        v.text4Shimmer.setShimmer(null)
        v.text5Shimmer.setShimmer(null)
        v.text6Shimmer.setShimmer(null)
        v.text7Shimmer.setShimmer(null)
    }

}
