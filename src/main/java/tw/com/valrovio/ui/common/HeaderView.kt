/*
 * Shows a header row with a title and an optional trailing icon or text, inflated into this linear
 * layout through its view binding. The trailing views are revealed with show() only when they are
 * given content. That content comes from the setters or from XML attributes read once at
 * construction. One click listener covers the whole trailing area.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHeaderBinding
import tw.com.valrovio.extension.show

class HeaderView : LinearLayout {

    private val binding: CustomViewHeaderBinding =
        CustomViewHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Attributes are read only when attrs is non-null; otherwise the layout's default state
        // stays.
        attrs?.let { initView(it) }
    }

    fun setTrailingClickListener(listener: View.OnClickListener) {
        binding.trailingLayout.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        binding.headerTitle.text = title
    }

    fun setTrailingIcon(iconDrawable: Drawable?) {
        binding.trailingIcon.apply {
            // show() runs even for a null drawable, so the icon view can be visible but empty.
            setImageDrawable(iconDrawable)
            show()
        }
    }

    fun setTrailingText(text: String) {
        binding.trailingText.apply {
            this.text = text
            show()
        }
    }

    private fun initView(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView)
        typedArray.apply {
            try {
                getString(R.styleable.HeaderView_title)?.let { setTitle(it) }
                getDrawable(R.styleable.HeaderView_trailingIcon)?.let { setTrailingIcon(it) }
                getString(R.styleable.HeaderView_trailingText)?.let { setTrailingText(it) }
            } finally {
                // recycle runs in the finally block, so the TypedArray is released even if a
                // setter throws.
                recycle()
            }
        }
    }
}
