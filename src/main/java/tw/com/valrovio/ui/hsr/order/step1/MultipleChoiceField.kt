/*
 * A checkbox row for one alternative time. setData labels the box with the time and wires its
 * click, so the registered listener hears whether the box became checked or unchecked. The
 * listener also receives the journey type and mark that were given to setData.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOtherTime
import tw.com.valrovio.databinding.MultipleChoiceFieldBinding

class MultipleChoiceField(
    context: Context
) : LinearLayout(context) {

    private val binding = MultipleChoiceFieldBinding.bind(
        inflate(
            context,
            R.layout.multiple_choice_field,
            this
        )
    )

    /**
     * This must be set through setListener before the first click. Because it is lateinit, a click
     * while it is still unset throws.
     */
    private lateinit var listener: MultipleChoiceFieldListener

    interface MultipleChoiceFieldListener {
        fun onTimeCheckBoxClick(
            timeType: HsrOtherTime,
            journeyType:String,
            mark:Int
        )

        fun onTimeCheckBoxCancel(
            timeType: HsrOtherTime,
            journeyType:String,
            mark:Int
        )
    }

    fun setListener(listener: MultipleChoiceFieldListener) {
        this.listener = listener
    }

    fun setData(
        timeType: HsrOtherTime,
        journeyType:String,
        mark:Int
    ) {

        binding.checkBox.text = timeType.time
        // Each setData call replaces the click handler, so only the latest timeType, journeyType
        // and mark are reported.
        binding.checkBox.setOnClickListener {
            // This is read after the click has already toggled the box, so true means the user has
            // just checked it.
            val isChecked = binding.checkBox.isChecked

            if (isChecked) {
                listener.onTimeCheckBoxClick(timeType,journeyType,mark)
            } else {
                listener.onTimeCheckBoxCancel(timeType,journeyType,mark)
            }
        }
    }
}
