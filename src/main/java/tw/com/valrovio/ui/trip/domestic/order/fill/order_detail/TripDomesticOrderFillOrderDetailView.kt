/*
 * Custom vertical LinearLayout that shows groups of label and content rows, each group in its own
 * white card with 16dp padding. initialize clears earlier children and adds one card per
 * OrderDetail. Cards are separated by a 4dp divider, and rows inside a card by an 8dp divider.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.order_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillOrderDetailInfoBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone

class TripDomesticOrderFillOrderDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.list_divider_empty_4dp)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun initialize(orderDetailList: List<OrderDetail>) {
        // An empty list hides the view, and removeAllViews still runs, so old cards are cleared.
        if (orderDetailList.isEmpty()) {
            gone()
        }
        removeAllViews()

        orderDetailList.forEach {
            val orderDetailContainer = createSectionContainer()

            // Each row is inflated against the card for its layout params but not attached, then
            // added explicitly. One Info gives one row, in list order.
            it.infoList.forEach { info ->
                val binding = ItemTripDomesticOrderFillOrderDetailInfoBinding.inflate(
                    LayoutInflater.from(context),
                    orderDetailContainer,
                    false
                )
                binding.label.text = info.label
                binding.content.text = info.content

                orderDetailContainer.addView(binding.root)
            }

            addView(orderDetailContainer)
        }
    }

    private fun createSectionContainer(): LinearLayout {
        val container = LinearLayout(context)
        container.orientation = VERTICAL
        container.background = ContextCompat.getDrawable(container.context, R.color.white)
        container.dividerDrawable = AppCompatResources.getDrawable(
            container.context,
            R.drawable.list_divider_empty_8dp
        )
        container.showDividers = SHOW_DIVIDER_MIDDLE
        container.setPadding(16.getDp(), 16.getDp(), 16.getDp(), 16.getDp())
        return container
    }

    /**
     * One OrderDetail becomes one card, and its Info entries become that card's rows.
     */
    data class OrderDetail(val infoList: List<Info>)

    data class Info(val label: String, val content: String)
}
