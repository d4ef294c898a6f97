/*
 * Binds one travel zone into a row, with its name as the title and one chip for each option in its
 * zone list. Tapping a chip passes that option to the adapter's listener, which the destination
 * screen uses to return the pick.
 */
package tw.com.valrovio.ui.trip.domestic.search

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticTravelZone
import tw.com.valrovio.databinding.CustomViewTripDomesticTitleChipGroupBinding
import tw.com.valrovio.databinding.ItemTripDomesticChipBinding

class TripDomesticDestinationViewHolder(
    private val v: CustomViewTripDomesticTitleChipGroupBinding,
    private val listener: TripDomesticDestinationAdapter.Listener
) : RecyclerView.ViewHolder(v.root) {

    fun setDestination(city: TripDomesticTravelZone) {
        setTitle(city.travelZone)
        setChips(city.zoneList)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.root.setPadding(left, top, right, bottom)
    }

    private fun setTitle(title: String) {
        v.title.text = title
    }

    private fun setChips(items: List<TripDomesticOption>) = with(v) {
        // Holders are reused, so without this clear a recycled row would keep the previous zone's
        // chips next to the new ones.
        chipGroup.removeAllViews()
        for (option in items) {
            // Passing true for the attach flag adds the chip to the group, so no separate addView
            // is needed.
            val chip = ItemTripDomesticChipBinding.inflate(
                LayoutInflater.from(root.context), chipGroup, true
            ).root
            chip.text = option.optionText
            chip.setOnClickListener {
                listener.onItemClick(option)
            }
        }
    }
}
