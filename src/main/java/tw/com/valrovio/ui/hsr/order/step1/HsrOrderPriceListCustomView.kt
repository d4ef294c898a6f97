/*
 * A LinearLayout that inflates its own layout when constructed and renders one priced group: a
 * title followed by one row per price-detail entry.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderPriceType
import tw.com.valrovio.databinding.CustomViewHsrOrderPriceListBinding
import tw.com.valrovio.databinding.ItemHsrOrderConfirmPriceDetailBinding

class HsrOrderPriceListCustomView(context: Context) : LinearLayout(context) {
    /**
     * Passing this as root attaches the inflated layout to this view, and the binding is made from
     * the result.
     */
    private val binding: CustomViewHsrOrderPriceListBinding = CustomViewHsrOrderPriceListBinding.bind(
        inflate(context, R.layout.custom_view_hsr_order_price_list, this)
    )

    fun setData(priceData: HsrOrderPriceType) {
        binding.title.text = priceData.title
        // Each entry inflates a fresh row with no parent, fills in its name, calculated price and
        // total, then adds it to listLayout, so three details produce three rows.
        for (data in priceData.priceDetail) {
            val detailLayout = LinearLayout.inflate(
                context,
                R.layout.item_hsr_order_confirm_price_detail, null
            )
            val detailLayoutBinding: ItemHsrOrderConfirmPriceDetailBinding =
                ItemHsrOrderConfirmPriceDetailBinding.bind(detailLayout)
            detailLayoutBinding.ticketTitle.text = data.name
            detailLayoutBinding.priceDetail.text = data.calculatePrice
            detailLayoutBinding.totalPrice.text = data.totalPrice
            binding.listLayout.addView(detailLayout)
        }
    }
}
