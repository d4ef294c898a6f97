/*
 * Compound view that inflates its layout into itself and offers setters for a checkbox, its label
 * and an optional remark line. Callers drive it only through these setters. It keeps no state
 * besides the binding, and the checked state is written here but never read back.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setIsShow

class TripDomesticOrderFillPaxInfoDetailCheckBoxView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout, and the
     * binding exists before any setter runs.
     */
    private val binding =
        CustomViewTripDomesticOrderFillPaxInfoDetailCheckBoxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setText(text: String) {
        binding.content.text = text
    }

    fun setRemark(remark: String?) {
        // Visibility is set from the null-or-empty check before the text is assigned, so a null
        // remark also clears any earlier text.
        binding.remark.setIsShow(remark.isNotNullAndNotEmpty())
        binding.remark.text = remark
    }

    fun setIsEnable(isEnable: Boolean) {
        binding.checkBox.isEnabled = isEnable
        // Disabling only turns off the checkbox and dims the label from gray_800 to gray_700; the
        // checked state is left as it was.
        if (isEnable) binding.content.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
        else binding.content.setTextColor(ContextCompat.getColor(context, R.color.gray_700))
    }

    fun setIsChecked(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
    }

}
