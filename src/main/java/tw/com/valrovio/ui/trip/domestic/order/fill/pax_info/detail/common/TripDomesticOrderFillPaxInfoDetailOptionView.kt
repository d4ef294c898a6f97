/*
 * Wraps a dropdown component with a remark line below it. Label, hint, content, icon visibility
 * and error text are all forwarded unchanged to the dropdown. The view holds no state of its own,
 * so each setter overwrites what the previous call set.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding
import tw.com.valrovio.extension.setIsShow

class TripDomesticOrderFillPaxInfoDetailOptionView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = CustomViewTripDomesticOrderFillPaxInfoDetailOptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setLabel(text: String) {
        binding.dropdown.setTitle(text)
    }

    fun setHint(text: String) {
        binding.dropdown.setHint(text)
    }

    fun setContent(text: String) {
        binding.dropdown.setContent(text)
    }

    fun setDropdownIconIsVisible(isVisible: Boolean) {
        binding.dropdown.setDropdownIconIsVisible(isVisible)
    }

    fun setErrorText(text: String) {
        binding.dropdown.setError(text)
    }

    fun setRemark(text: String) {
        binding.remark.run {
            // Inside run the parameter text shadows the TextView's text property, so this.text is
            // needed to write to the view.
            this.text = text
            // Unlike the checkbox view, this takes a non-null String, and an empty string passes
            // false to setIsShow.
            this.setIsShow(text.isNotEmpty())
        }
    }

}
