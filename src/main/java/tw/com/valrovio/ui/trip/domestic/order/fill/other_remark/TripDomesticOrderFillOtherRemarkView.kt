/*
 * Composite view that pairs a text field with a read-only block of remarks. Each edit in the text
 * field is forwarded to one optional listener. The remark list is shown as newline-joined lines,
 * and the block is hidden when the list is empty.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.other_remark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillOtherRemarkBinding
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.ui.common.TextFieldView

class TripDomesticOrderFillOtherRemarkView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onInputTextChange(text: String)
    }

    private val binding = CustomViewTripDomesticOrderFillOtherRemarkBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var listener: Listener? = null

    /**
     * Sets the field hint and fills the remark block; for example ["A", "B"] shows as two lines,
     * and an empty list hides the block.
     */
    fun initialize(hint: String, remarkList: List<String>) {
        binding.textField.setHint(hint)
        setRemarkList(remarkList)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun setRemarkList(remarkList: List<String>) {
        binding.remark.setIsShow(remarkList.isNotEmpty())
        binding.remark.text = remarkList.joinToString("\n")
    }

    init {
        // The field's listener is hooked once at construction. Edits made before setListener are
        // not forwarded because listener is still null, and a later setListener call replaces the
        // earlier one.
        binding.textField.setListener(object : TextFieldView.Listener {
            override fun onInputTextChange(text: String) {
                listener?.onInputTextChange(text)
            }
        })
    }

}
