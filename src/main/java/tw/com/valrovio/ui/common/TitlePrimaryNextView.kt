/*
 * A row showing a text or hint beside a next arrow. android:text and android:hint are read from
 * XML as the view is built, and setIsEnabled switches the background and icon between an enabled
 * and a disabled look.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTitlePrimaryNextBinding

class TitlePrimaryNextView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomViewTitlePrimaryNextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This block follows binding, so binding already exists when setText and setHint run; a
     * missing attribute comes back null and leaves that field empty.
     */
    init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.TitlePrimaryNextView)
    try {
        val text = a.getString(R.styleable.TitlePrimaryNextView_android_text)
        val hint = a.getString(R.styleable.TitlePrimaryNextView_android_hint)
        setText(text)
        setHint(hint)
    } finally {
        a.recycle()
    }
}

    fun setText(text: String?) {
        binding.content.text = text
    }

    fun setHint(hint: String?) {
        binding.content.hint = hint
    }

    /**
     * Only this view's own enabled flag changes. The look is swapped by hand: true gives white and
     * the primary arrow, false gives very light gray and the gray arrow.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (isEnabled) {
            binding.root.setBackgroundResource(R.color.white)
            binding.icon.setImageResource(R.drawable.vc_arrow_next_primary)
        } else {
            binding.root.setBackgroundResource(R.color.gray_very_light)
            binding.icon.setImageResource(R.drawable.vc_arrow_next_gray)
        }
    }
}
