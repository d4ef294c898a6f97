/*
 * Compound LinearLayout that inflates a tab row with a title, an icon and a mark, which can be set
 * from XML attributes or from code. initView reads the titleText and iconSrc attributes only when
 * an AttributeSet is given, so views built in code start without them.
 */
package tw.com.valrovio.ui.member

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMemberTabsBinding
import tw.com.valrovio.extension.setIsShow

class MemberTabsCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated row becomes this layout's child.
     */
    private val v = CustomViewMemberTabsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { initView(it) }
    }

    fun setTitleText(text: String) {
        v.title.text = text
    }

    fun setIconSrc(drawable: Drawable) {
        v.icon.setImageDrawable(drawable)
    }

    fun setIconSrc(resId: Int) {
        v.icon.apply {
            setImageDrawable(ContextCompat.getDrawable(this@MemberTabsCustomView.context, resId))
        }
    }

    fun setMarkIsShow(isShow: Boolean) {
        v.mark.apply {
            setIsShow(isShow)
        }
    }

    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MemberTabsCustomView).apply {
            try {
                val titleText = getString(R.styleable.MemberTabsCustomView_titleText)
                val iconSrc = getDrawable(R.styleable.MemberTabsCustomView_iconSrc)

                // Missing attributes come back null and leave the current view content unchanged.
                titleText?.let {
                    setTitleText(titleText)
                }

                iconSrc?.let {
                    setIconSrc(iconSrc)
                }
            } finally {
                // The TypedArray is recycled in finally so it is released even when reading an
                // attribute throws.
                recycle()
            }
        }
    }
}
