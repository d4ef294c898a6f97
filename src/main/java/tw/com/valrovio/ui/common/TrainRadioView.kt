/*
 * A radio-style row for one train choice: a start text, with an arrow and end text for a time
 * range, plus optional hint and remark sections that stay hidden until set. setText and setTime
 * both toggle the arrow and end text, so whichever runs last decides the layout.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.databinding.CustomViewTrainRadioBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class TrainRadioView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = CustomViewTrainRadioBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Taps never toggle the button directly; its state changes only through setChecked and is
        // read back through isChecked.
        binding.radiobutton.isClickable = false
    }

    /**
     * For example, setTime("08:00", "09:30") then setText("Any") hides the arrow and end text, but
     * the end text still holds "09:30".
     */
    fun setText(text: String) {
        binding.arrowImage.gone()
        binding.endText.gone()
        binding.startText.text = text
    }

    fun setTime(startTime: String, endTime: String) {
        binding.arrowImage.show()
        binding.endText.show()
        binding.startText.text = startTime
        binding.endText.text = endTime
    }

    /**
     * The hint and its line are only ever shown here, so a later call just replaces the text.
     */
    fun setHint(hint: String) {
        binding.hint.show()
        binding.hintSeparateLine.show()
        binding.hint.text = hint
    }

    /**
     * As with the hint, nothing in this class hides the remark parts again once shown.
     */
    fun setRemark(remark: String) {
        binding.remark.show()
        binding.remarkLayout.show()
        binding.remarkSeparateLine.show()
        binding.remark.text = remark
    }

    fun setClockIsShow(isShow: Boolean) {
        binding.timeImage.setIsShow(isShow)
    }

    fun setChecked(isChecked: Boolean) {
        binding.radiobutton.isChecked = isChecked
    }

    fun isChecked(): Boolean {
        return binding.radiobutton.isChecked
    }
}
