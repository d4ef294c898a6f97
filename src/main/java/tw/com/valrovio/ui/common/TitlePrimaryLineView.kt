/*
 * A one-text title view whose layout root is the text view, filled from the XML android:text
 * attribute at construction or later through setTitle.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTitlePrimaryLineBinding

class TitlePrimaryLineView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomViewTitlePrimaryLineBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This runs after binding is set because Kotlin runs initialisers in declaration order; a view
     * built from code without attrs starts with no text.
     */
    init {
        attrs?.let { initView(it) }
    }

    fun setTitle(title: String?) {
        binding.root.text = title
    }

    private fun initView(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitlePrimaryLineView)
        try {
            a.getString(R.styleable.TitlePrimaryLineView_android_text)?.let { setTitle(it) }
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            a.recycle()
        }
    }
}
