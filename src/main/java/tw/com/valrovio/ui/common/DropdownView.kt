/*
 * Shows a dropdown row whose content view gets its text and hint from XML attributes or from the
 * setters. setIsEnabled switches the row between an enabled look and a disabled look by changing
 * its background color and arrow image.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewDropdownBinding

/** @noinspection unused*/
class DropdownView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Initialized before the init block runs, because property initializers and init blocks run in
     * declaration order; initView depends on this.
     */
    private val binding = CustomViewDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without attributes, for example when built in code, the layout's own defaults stay until
        // the setters are called.
        if (attrs != null) {
            initView(attrs)
        }
    }

    fun setText(text: String) {
        binding.content.text = text
    }

    fun setHint(hint: String) {
        binding.content.hint = hint
    }

    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.DropdownView).apply {
            try {
                // Unlike DropdownSelectorView, a missing attribute is skipped here, so the
                // layout's default text or hint is kept rather than cleared.
                getString(R.styleable.DropdownView_android_text)?.also {
                    setText(it)
                }
                getString(R.styleable.DropdownView_android_hint)?.also {
                    setHint(it)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only this view's enabled flag is changed, and its children keep their own flags. Passing
     * true picks the white background and the purple down-triangle, and false picks the very light
     * gray background and the gray arrow.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (isEnabled) {
            binding.root.setBackgroundResource(R.color.white)
            binding.dropDownImage.setImageResource(R.drawable.vc_tour_group_purple_triangle_down)
        } else {
            binding.root.setBackgroundResource(R.color.gray_very_light)
            binding.dropDownImage.setImageResource(R.drawable.vc_drop_down_gray)
        }
    }
}
