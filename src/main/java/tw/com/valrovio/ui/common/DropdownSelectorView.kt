/*
 * Wraps an inflated dropdown-selector layout in a FrameLayout. At construction it copies the
 * android:text and android:hint XML attributes onto the layout's content view, and setText and
 * setHint write the same two properties later.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewDropdownSelectorBinding

/** @noinspection unused*/
class DropdownSelectorView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: CustomViewDropdownSelectorBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomViewDropdownSelectorBinding.inflate(inflater, this, true)

        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws. An attribute missing from XML reads as null and is still passed on, which leaves
        // the content text or hint empty.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DropdownSelectorView)
        try {
            attributes.apply {
                val text = getString(R.styleable.DropdownSelectorView_android_text)
                val hint = getString(R.styleable.DropdownSelectorView_android_hint)
                setText(text)
                setHint(hint)
            }
        } finally {
            attributes.recycle()
        }
    }

    fun setText(text: String?) {
        binding.content.text = text
    }

    fun setHint(hint: String?) {
        binding.content.hint = hint
    }
}
