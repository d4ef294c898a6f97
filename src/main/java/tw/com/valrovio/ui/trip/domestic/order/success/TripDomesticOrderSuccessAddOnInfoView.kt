/*
 * Renders the add-on section of a domestic trip order success page. It shows a header, a total
 * price, an optional remark and one block per product. Every set call rebuilds productLayout from
 * the Info it is given.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.divider.MaterialDivider

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessAddOnInfoBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSuccessAddOnProductBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayoutHeaderType

class TripDomesticOrderSuccessAddOnInfoView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class Product(
        val name: String,
        val useDate: String,
        val detailList: List<String>
    )

    data class Info(
        val totalPrice: String,
        val remark: String,
        val productList: List<Product>
    )

    private val viewBinding =
        CustomViewTripDomesticOrderSuccessAddOnInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Header, price and remark are overwritten, so the view can be refilled with new data at any
     * time.
     */
    fun set(
        info: Info,
        header: String,
        headerType: TripDomesticOrderSectionLayoutHeaderType
    ) {
        viewBinding.root.setupHeader(header, headerType)

        viewBinding.totalPrice.text = info.totalPrice

        /**
         * When the remark is empty, gone() is called on the remark view, and its text is written
         * only in the non-empty branch.
         */
        if (info.remark.isEmpty()) {
            viewBinding.remark.gone()
        } else {
            viewBinding.remark.show()
            viewBinding.remark.text = info.remark
        }

        /**
         * Clearing first keeps repeated set calls from stacking old product rows under new ones.
         */
        viewBinding.productLayout.removeAllViews()
        info.productList.forEach { product ->
            ItemTripDomesticOrderSuccessAddOnProductBinding.inflate(
                LayoutInflater.from(context),
                viewBinding.productLayout,
                false
            ).apply {
                name.text = product.name
                date.text = product.useDate
                detailLayout.removeAllViews()
                product.detailList.forEach { detail ->
                    detailLayout.addView(TextView(context).apply {
                        text = detail
                        // A plain float textSize is read as sp.
                        textSize = 14f
                        setTextColor(context.getColor(R.color.gray_700))
                    })
                }
                // The row was inflated with attachToParent false, so it joins productLayout only
                // through this explicit addView.
                viewBinding.productLayout.addView(root)
            }
            // A divider follows every product, including the last, so two products give four
            // children: row, divider, row, divider.
            viewBinding.productLayout.addView(createDivider())
        }
    }

    /**
     * Builds a new divider on each call, because a view that already has a parent cannot be added
     * to another.
     */
    private fun createDivider(): MaterialDivider {
        return MaterialDivider(context).apply {
            setDividerColor(context.getColor(R.color.gray_400))
        }
    }
}
