/*
 * A list-row view that fills a title, optional details, hint and icon, and a bottom divider from
 * XML attributes or from setters. The constructor inflates the binding, then reads attributes only
 * when an AttributeSet is given. Without one, rows made in code keep the layout's defaults until a
 * setter runs. Each setter for details, hint and icon calls show on its view before setting
 * content, so giving a value is what makes that part appear.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewRowSelectorsBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class RowSelectorsCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this LinearLayout at construction; the setters all write through
     * this binding.
     */
    private val v = CustomViewRowSelectorsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { initView(it) }
    }

    fun setTitleText(text: String) {
        v.title.text = text
    }

    fun setDetailsText(text: String) {
        v.details.show()
        v.details.text = text
    }

    fun setHintText(text: String) {
        v.hint.show()
        v.hint.text = text
    }

    fun setIconSrc(drawable: Drawable) {
        v.icon.show()
        v.icon.setImageDrawable(drawable)
    }

    fun setIconSrc(resId: Int) {
        v.icon.show()
        v.icon.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    fun setDividerIsShow(isShow: Boolean) {
        if (isShow) {
            v.divider.show()
        } else {
            // Hidden with invisible, not gone, unlike the preview hiding done in initView.
            v.divider.invisible()
        }
    }

    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.RowSelectorsCustomView).run {
            try {
                val titleText: String? = getString(R.styleable.RowSelectorsCustomView_titleText)
                val detailsText: String? = getString(R.styleable.RowSelectorsCustomView_detailsText)
                val hintText: String? = getString(R.styleable.RowSelectorsCustomView_hintText)
                val icon: Drawable? = getDrawable(R.styleable.RowSelectorsCustomView_iconSrc)
                // A missing attribute counts as true, so the divider shows unless XML turns it
                // off.
                val showBottomDivider: Boolean =
                    getBoolean(R.styleable.RowSelectorsCustomView_showBottomDivider, true)

                // In the layout preview, details, hint and icon start hidden; the setters below
                // show again only the parts whose attributes are set.
                if (isInEditMode) {
                    v.details.gone()
                    v.hint.gone()
                    v.icon.gone()
                }

                if (titleText != null) {
                    setTitleText(titleText)
                }
                if (detailsText != null) {
                    setDetailsText(detailsText)
                }
                if (hintText != null) {
                    setHintText(hintText)
                }
                if (icon != null) {
                    setIconSrc(icon)
                }
                setDividerIsShow(showBottomDivider)
            } finally {
                recycle()
            }
        }
    }
}
