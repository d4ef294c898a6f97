/*
 * A subheader row with a title, an optional clickable trailing text and a divider. When an
 * AttributeSet is given, the title and trailing text come from XML. The divider is controlled only
 * in code, through isDividerVisible.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewSubheaderBinding
import tw.com.valrovio.extension.show

class SubheaderView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val v = CustomViewSubheaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { initView(it) }
    }

    fun setTitle(title: String) {
        v.subheaderTitle.text = title
    }

    /**
     * Setting trailing text also shows it; when the trailing attribute is absent from XML, the
     * text keeps its layout-default visibility.
     */
    fun setTrailingText(text: String) {
        v.trailingText.text = text
        v.trailingText.show()
    }

    fun setTrailingClickListener(listener: () -> Unit) {
        v.trailingText.setOnClickListener { listener() }
    }

    /**
     * Reads true only for VISIBLE, so an INVISIBLE divider reads false; writing false uses GONE.
     */
    var isDividerVisible: Boolean
        get() = v.divider.visibility == View.VISIBLE
        set(value) {
            v.divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SubheaderView).run {
            try {
                val title: String? = getString(R.styleable.SubheaderView_title)
                if (title != null) setTitle(title)

                val actionText: String? = getString(R.styleable.SubheaderView_trailingText)
                if (actionText != null) setTrailingText(actionText)
            } finally {
                recycle()
            }
        }
    }
}
