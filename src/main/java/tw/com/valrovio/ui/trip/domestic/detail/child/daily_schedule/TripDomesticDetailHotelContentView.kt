/*
 * Shows one hotel entry of a daily schedule. set() renders the entry's HTML text into the
 * description, loads its icon into the inflated layout, then resets the root's layout params so it
 * wraps its content.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child.daily_schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailHotel
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailHotelContentBinding
import tw.com.valrovio.extension.setHtml

class TripDomesticDetailHotelContentView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private val binding = CustomViewTripDomesticDetailHotelContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun set(hotelContent: TripDomesticDetailHotel, isLast: Boolean) {
        with(binding) {
            description.setHtml(hotelContent.text)
            // Glide is tied to this view's lifecycle. Skipping the disk cache means the icon is
            // fetched again on each load, and a failed load shows the purple info drawable
            // instead.
            Glide.with(this@TripDomesticDetailHotelContentView)
                .load(hotelContent.icon)
                .error(R.drawable.vc_purple_info)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(icon)
        }
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).let {
            binding.root.layoutParams = it
        }
    }
}
