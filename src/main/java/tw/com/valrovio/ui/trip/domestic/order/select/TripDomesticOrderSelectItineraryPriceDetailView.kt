/*
 * Custom view that lists price details. Each PriceDetail becomes an inflated row with an optional
 * room type and note, plus a nested list of guest lines that show a count and a price.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.api.response.trip.domestic.PriceDetail
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectItineraryPriceDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectItineraryPriceDetailGuestBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSelectItineraryPriceDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private val binding = CustomViewTripDomesticOrderSelectItineraryPriceDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * setPriceDetailList only appends, so callers must clear first or the rows are duplicated.
     */
    fun clearPriceDetail() {
        binding.priceDetailContentView.removeAllViews()
    }

    fun setPriceDetailList(priceDetails: List<PriceDetail>) {
        for (priceDetail in priceDetails) {
            // The row is inflated without a parent, and its root is added to the container
            // afterwards.
            ItemTripDomesticOrderSelectItineraryPriceDetailBinding.inflate(LayoutInflater.from(context)).apply {
                if (priceDetail.roomType.isNotEmpty()) {
                    type.show()
                    type.text = priceDetail.roomType

                } else {
                    // An empty room type hides the type label entirely.
                    type.gone()
                }

                // The note is shown here but never hidden, so a null or empty note keeps the
                // visibility the item layout defines.
                if (!priceDetail.roomNote.isNullOrEmpty()) {
                    note.show()
                    note.text = priceDetail.roomNote
                }

                for (pax in priceDetail.paxList) {
                    ItemTripDomesticOrderSelectItineraryPriceDetailGuestBinding.inflate(LayoutInflater.from(context)).apply {
                        // For example, titleName "Adult" with paxNos 2 displays "Adult x2".
                        // paxPrice goes into the remark text unchanged.
                        content.text = "${pax.titleName} x${pax.paxNos}"
                        remark.text = pax.paxPrice
                    }.let {
                        guestList.addView(it.root)
                    }
                }

            }.let {
                binding.priceDetailContentView.addView(it.root)
            }
        }
    }
}
