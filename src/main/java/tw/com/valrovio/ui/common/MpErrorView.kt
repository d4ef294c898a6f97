/*
 * Error panel with an image, a message and one button, inflated from its layout when built. Its
 * setters change the shown content, and button() hands out the Button so callers can attach their
 * own click handling.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpErrorViewBinding

class MpErrorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val v: CustomViewMpErrorViewBinding =
        CustomViewMpErrorViewBinding.bind(
            inflate(context, R.layout.custom_view_mp_error_view, this)
        )

    fun button(): Button = v.btn

    fun setMsg(msgText: String) {
        v.msg.text = msgText
    }

    fun setImage(resID: Int) {
        v.image.setImageResource(resID)
    }
    fun setButtonText(btnText: String) {
        v.btn.text = btnText
    }

}
