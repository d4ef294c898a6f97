/*
 * Builds one day's route as a sequence of spot items. set() clears the spot container, inflates
 * one item per spot with its title, heritage star, connector arrow and optional icon, and appends
 * it. Each spot is looked up in the flat point list by day title and place name. A match turns the
 * item purple and underlined, and a click on it reports the matched position to the listener.
 * Because the container is cleared first, calling set() again replaces the items rather than
 * adding to them.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailSpotContent
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailMainRouteBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailSingleSpotBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.schedule.child.all_point_view.OneDayViewPoint

class TripDomesticDetailMainRouteView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    private val binding = CustomViewTripDomesticDetailMainRouteBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The index passed here is a position in the flat point list, not the spot's position within
     * the day.
     */
    interface TripDomesticDetailMainRouteViewListener {
        fun onSingleSpotClick(selectedIndex: Int)
    }

    fun set(
        dayTitle: String,
        spotByDayList: List<TripDomesticDetailSpotContent>?,
        flatSpotList: List<OneDayViewPoint>,
        listener: TripDomesticDetailMainRouteViewListener,
    ) {
        binding.dayNumber.text = dayTitle
        binding.spotLayout.removeAllViews()
        // A null day list leaves the container empty after the clear above.
        spotByDayList?.forEachIndexed { spotIndex, spot ->
            val singleSpotBinding = ItemTripDomesticDetailSingleSpotBinding.bind(inflate(context, R.layout.item_trip_domestic_detail_single_spot, null))
            singleSpotBinding.spot.text = spot.title
            singleSpotBinding.star.setIsShow(spot.isHeritage)
            // The arrow is hidden only on the last spot; with three spots, items 0 and 1 show it
            // and item 2 does not.
            singleSpotBinding.next.setIsShow(spotIndex != spotByDayList.lastIndex)
            loadIcon(spot.iconUrl, singleSpotBinding.icon)

            // The first match wins, so if two points share the same day and place name, the
            // earlier index is reported.
            flatSpotList.indexOfFirst { it.day == dayTitle && it.view?.placeName == spot.title }
                .takeIf { it != -1 }
                ?.let { index ->
                    with(singleSpotBinding) {
                        this.spot.setTextColor(context.getColor(R.color.purple_400))
                        this.spot.paintFlags = this.spot.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        this.root.setOnClickListener { listener.onSingleSpotClick(index) }
                    }
                } ?: run {
                // Unmatched spots stay gray and get no click listener.
                singleSpotBinding.spot.setTextColor(context.getColor(R.color.gray_800))
            }

            binding.spotLayout.addView(singleSpotBinding.root)
        }
    }

    private fun loadIcon(url: String, imageView: ImageView) {
        // An empty URL hides the icon instead of loading it. The show() call below makes the icon
        // visible again for a non-empty URL.
        if (url.isEmpty()) {
            imageView.gone()
            return
        }
        imageView.show()
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(this)
            .load(url)
            .apply(options)
            .into(imageView)
    }
}
