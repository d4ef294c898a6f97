/*
 * A horizontal bar for a tour day's spots, with an optional clickable text label and a row of
 * icon-and-text items. `setData` shows or hides the label and rebuilds the icon row from the list.
 * Each icon is loaded by Glide, falling back to a pin drawable if loading fails. Label clicks are
 * forwarded to `listener`.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailDailyDetailMarkIcon
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailSpotBarBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailSpotBarIconTextBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticDetailSpotBar(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val v: CustomViewTripDomesticDetailSpotBarBinding =
        CustomViewTripDomesticDetailSpotBarBinding.inflate(LayoutInflater.from(context), this, true)

    interface Listener {
        fun onSpotBarClick()
    }

    /**
     * Left null, label clicks do nothing.
     */
    var listener: Listener? = null

    fun setData(
        iconList: List<TripDomesticDetailDailyDetailMarkIcon>?,
        barText: String,
        isAllSpotShowing: Boolean
    ) {
        if (isAllSpotShowing) {
            v.barText.show()
            v.barText.text = barText
            // `listener` is read at click time, so it can be assigned after `setData`.
            v.barText.setOnClickListener {
                listener?.onSpotBarClick()
            }
        } else {
            v.barText.gone()
        }

        // Old icons are cleared only inside this branch. For example, a call with three icons
        // followed by a call with an empty list leaves those three icons showing.
        if (!iconList.isNullOrEmpty()) {
            v.iconLayout.removeAllViews()
            for (item in iconList) {
                // Inflated with `attachToRoot` false and then added to `iconLayout` explicitly, so
                // each item ends up in the icon row rather than in this bar.
                val iconTextBinding = ItemTripDomesticDetailSpotBarIconTextBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false
                )

                Glide.with(context)
                    .load(item.icon)
                    .error(R.drawable.vc_tour_schedule_pin)
                    .into(iconTextBinding.icon)

                iconTextBinding.description.text = item.text

                // add to v
                v.iconLayout.addView(iconTextBinding.root)
            }
        }
    }
}
