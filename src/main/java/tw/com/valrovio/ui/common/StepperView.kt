/*
 * A minus/number/plus control that only displays state and forwards button clicks to a listener.
 * Callers push the shown text with setNumber and each button's enabled look with the two
 * set...IsEnable methods. The view keeps no number of its own.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewStepperBinding

class StepperView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val v = CustomViewStepperBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The click lambdas read listener at click time, so a listener set later is picked up; while
     * none is set, clicks do nothing.
     */
    init {
        v.minus.setOnClickListener {
            listener?.onMinusClick()
        }
        v.plus.setOnClickListener {
            listener?.onPlusClick()
        }
    }

    private var listener: StepperViewListener? = null

    fun setNumber(number: String) {
        v.number.text = number
    }

    /**
     * Only the purple or gray icon changes; clicks still reach the listener, so any limit check
     * belongs to the listener.
     */
    fun setPlusIsEnable(isEnable: Boolean) {
        if (isEnable) {
            v.plus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.vc_add_round_square_purple)
            )
        } else {
            v.plus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.vc_add_round_square_gray)
            )
        }
    }

    fun setMinusIsEnable(isEnable: Boolean) {
        if (isEnable) {
            v.minus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.vc_reduce_round_square_purple)
            )
        } else {
            v.minus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.vc_reduce_round_square_gray)
            )
        }
    }

    fun setListener(listener: StepperViewListener) {
        this.listener = listener
    }

    interface StepperViewListener {
        fun onMinusClick()
        fun onPlusClick()
    }
}
