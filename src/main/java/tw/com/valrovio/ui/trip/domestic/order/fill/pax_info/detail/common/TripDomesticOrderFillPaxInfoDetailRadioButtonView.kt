/*
 * Pairs a radio button with a separate content label and has no click handling or grouping. If
 * several of these views are shown together, the caller must keep only one checked through
 * setIsChecked.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding

class TripDomesticOrderFillPaxInfoDetailRadioButtonView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
        CustomViewTripDomesticOrderFillPaxInfoDetailRadioButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setText(text: String) {
        binding.content.text = text
    }

    fun setIsChecked(isChecked: Boolean) {
        binding.radioButton.isChecked = isChecked
    }

}
