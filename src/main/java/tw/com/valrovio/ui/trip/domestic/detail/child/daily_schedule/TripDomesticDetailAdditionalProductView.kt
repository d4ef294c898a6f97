/*
 * Shows a titled section of add-on products: set clears the container, then inflates one row per
 * product with a colored tag label, name, price note and formatted price, and each row opens that
 * product's details when tapped.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProduct
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailAdditionalProductBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailAdditionalProductBinding
import tw.com.valrovio.extension.addThousandSeparator
import tw.com.valrovio.ui.trip.domestic.detail.additional_product_information.TripDomesticDetailAdditionalProductInformationActivity

class TripDomesticDetailAdditionalProductView(
    context: Context
) : LinearLayout(context) {
    /**
     * Filled in init; inside the loop in set a local binding shadows it, so the container is
     * reached there as this.binding.
     */
    private val binding: CustomViewTripDomesticDetailAdditionalProductBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomViewTripDomesticDetailAdditionalProductBinding.inflate(inflater, this, true)
    }

    fun set(
        title: String,
        productList: List<TripDomesticDetailAdditionalProduct>
    ) {
        binding.title.text = title
        // Clearing first lets repeated calls replace the rows rather than append to them.
        binding.productLayout.removeAllViews()
        for (product in productList) {
            val view = View.inflate(context, R.layout.item_trip_domestic_detail_additional_product, null)
            val binding = ItemTripDomesticDetailAdditionalProductBinding.bind(view)
            // mutate keeps the recolor from tinting other views that share the same background
            // drawable; a background that is not a GradientDrawable ends the loop, so no further
            // rows are added.
            val document = binding.label.background.mutate() as? GradientDrawable ?: break
            // parseColor throws IllegalArgumentException for a color string it cannot parse.
            document.setColor(Color.parseColor(product.tag.backgroundColor))
            binding.label.background = document
            binding.label.setTextColor(Color.parseColor(product.tag.textColor))
            binding.label.text = product.tag.text
            binding.productName.text = product.title
            binding.priceNote.text = product.priceNote
            binding.price.text = product.price.addThousandSeparator()

            binding.productName.paintFlags = binding.productName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Each listener captures its own product and passes the section title and that
            // product's detail list.
            binding.root.setOnClickListener {
                ContextCompat.startActivity(
                    context,
                    TripDomesticDetailAdditionalProductInformationActivity.getIntent(
                        context,
                        title,
                        product.productDetailList
                    ),
                    null
                )
            }
            this.binding.productLayout.addView(binding.root)
        }
    }
}
