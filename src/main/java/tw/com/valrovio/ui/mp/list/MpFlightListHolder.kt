/*
 * Binds one flight card in a RecyclerView list and forwards its taps to a host listener.
 * setFlightItem fills the times, places, price, date-variation badge, label chips and airline logo
 * from an MpFlightItem. It can also show a nested return-trip view, which reports picks back
 * through onReturnTripFlightItemClick. Because holders are recycled, each conditional part is set
 * both ways on every bind so nothing from a previously bound item carries over.
 */
package tw.com.valrovio.ui.mp.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.databinding.ItemMpFlightListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.LabelTextView
import tw.com.valrovio.ui.mp.list.return_trip.MpFlightListReturnTripCustomView
import tw.com.valrovio.util.FlightUtils

class MpFlightListHolder(
    private val v: ItemMpFlightListBinding,
    private val context: Context,
    private val listener: MpFlightListHolderListener,
) :
    RecyclerView.ViewHolder(v.root), MpFlightListReturnTripCustomView.MpFlightListReturnTripCustomViewListener {

    interface MpFlightListHolderListener {
        fun onItemClick(item: MpFlightItem)
        fun onFlightDetailClick(segmentIndex: String)
        fun onAdvanceModeItemClick(flightItem: MpFlightItem)

    }

    /**
     * Picks from the nested return-trip view go to onAdvanceModeItemClick rather than onItemClick,
     * so the host can tell them apart from taps on the card itself.
     */
    override fun onReturnTripFlightItemClick(flightItem: MpFlightItem) {
        listener.onAdvanceModeItemClick(flightItem)
    }

    fun setFlightItem(mpFlightItem: MpFlightItem, isNeedToShowNextFlightItemList: Boolean, isNeedToShowPriceDiffer: Boolean) {

        if (isNeedToShowNextFlightItemList) {
            // The holder passes itself as the nested view's listener, which is how those clicks
            // reach onReturnTripFlightItemClick.
            v.returnCustomView.setFlightList(mpFlightItem, this)
            v.returnCustomView.show()
        } else {
            v.returnCustomView.gone()
        }
        v.departureTime.text = mpFlightItem.departureTime
        v.destinationTime.text = mpFlightItem.destinationTime
        v.departureLocation.text = mpFlightItem.departureLocation
        v.destinationLocation.text = mpFlightItem.destinationLocation
        // The trailing " | " separates the duration from the transfer text beside it, so a
        // duration "2h30m" shows as "2h30m | ".
        v.flightDuration.text = "${mpFlightItem.durationTime} | "
        v.flightType.text = mpFlightItem.transfer

        v.airline.text = mpFlightItem.airLine

        // The price string is not parsed; a plus is simply prefixed, so "1200" shows as "+1200".
        if(isNeedToShowPriceDiffer){
            v.price.text = "+" + mpFlightItem.price
        } else {
            v.price.text = mpFlightItem.price
        }

        // A null result from formatDateVariation hides the badge instead of leaving the previous
        // item's text.
        val dateDiffLabel = FlightUtils.formatDateVariation(mpFlightItem.dateVariation)
        if (dateDiffLabel != null) {
            v.dateVariation.text = dateDiffLabel
            v.dateVariation.show()
        } else {
            v.dateVariation.gone()
        }

        // Direct flights disable the layout, clear its listener and hide the info icon. Connecting
        // flights get a throttled click that reports this item's segmentIndex.
        if (mpFlightItem.isDirectFlight) {
            v.flightType.setTextColor(Color.parseColor("#333333"))
            v.flightTypeLayout.isEnabled = false
            v.flightTypeLayout.setOnClickListener(null)
            v.flightTypeInfoImage.gone()
        } else {
            v.flightType.setTextColor(Color.parseColor("#84329b"))
            v.flightTypeLayout.isEnabled = true
            v.flightTypeLayout.setOnCantQuicklyClickListener {
                listener.onFlightDetailClick(mpFlightItem.segmentIndex)
            }
            v.flightTypeInfoImage.show()
        }

        if (mpFlightItem.labelList.isEmpty()) {
            v.labelFlexboxLayout.gone()
        } else {
            // Old chips are removed before adding new ones so rebinding does not stack labels;
            // null entries in labelList are skipped.
            v.labelFlexboxLayout.removeAllViews()
            mpFlightItem.labelList.forEach {
                it?.let {
                    val labelEntity = it.convertToLabel()

                    val labelView = LabelTextView(context)
                    labelView.setLabelData(labelEntity, LabelTextView.Shape.ROUND)

                    v.labelFlexboxLayout.addView(labelView)
                }
            }
            v.labelFlexboxLayout.show()
        }

        //航空圖示
        v.airlinePic.visibility = View.VISIBLE
        // The logo is made visible before each load because a failed load leaves it INVISIBLE,
        // which keeps its space in the layout. Both callbacks return false, so Glide still handles
        // the result itself.
        Glide.with(context)
            .load(mpFlightItem.airLineImageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean,
                ): Boolean {
                    v.airlinePic.visibility = View.INVISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    return false
                }

            })
            .into(v.airlinePic)

        // The card's throttled click captures this bind's item and replaces the listener set by
        // the previous bind.
        v.cardView.setOnCantQuicklyClickListener {
            listener.onItemClick(mpFlightItem)
        }
    }

    /**
     * The padding stays on rootLayout across rebinds until this is called again.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.rootLayout.setPadding(left, top, right, bottom)
    }

}
