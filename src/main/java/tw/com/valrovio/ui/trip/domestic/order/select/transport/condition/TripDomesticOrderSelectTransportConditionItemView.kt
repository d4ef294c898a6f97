/*
 * Shows one condition row: a title plus either fixed text or a dropdown selector, and passes
 * dropdown clicks to a caller-supplied listener.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectTransportConditionBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSelectTransportConditionItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ItemTripDomesticOrderSelectTransportConditionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reading this before it is assigned throws. The parent view sets it right after creating the
     * row and later matches rows by it.
     */
    lateinit var itemKey: String

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setSingleContent(content: String) {
        binding.content.show()
        binding.dropdownSelectorView.gone()
        binding.content.text = content
    }

    /**
     * Switches the row to dropdown mode, so calling this on a row first filled by setSingleContent
     * turns that row into a selector.
     */
    fun setSelectedContent(content: String) {
        binding.content.gone()
        binding.dropdownSelectorView.show()
        binding.dropdownSelectorView.setText(content)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.dropdownSelectorView.setOnClickListener(listener)
    }
}
