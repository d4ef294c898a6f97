/*
 * A small icon view with a dot mark and a numeric badge, inflated from its own binding, with XML
 * attributes applied in init through its public setters. ColaBar moves instances of it into its
 * action area and pads them there.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaBarIconBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import android.widget.FrameLayout

class ColaBarIcon(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val v = CustomViewColaBarIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ColaBarIcon).use {
            val iconSrc = it.getDrawable(
                R.styleable.ColaBarIcon_iconSrc
            )
            val hasMark = it.getBoolean(
                R.styleable.ColaBarIcon_badge,
                false
            )
            // Transparent means "no tint"; setIconTint returns early, so the drawable keeps its
            // own colors.
            val iconTint = it.getColor(R.styleable.ColaBarIcon_iconTint, Color.TRANSPARENT)
            setIconDrawable(iconSrc)
            setMarkIsShow(hasMark)
            setIconTint(iconTint)
        }
    }

    fun setIconDrawable(@DrawableRes drawableRes: Int) {
        v.icon.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setIconDrawable(drawable: Drawable?) {
        v.icon.setImageDrawable(drawable)
    }

    fun setIconTint(@ColorInt color: Int) {
        if (color == Color.TRANSPARENT) return
        v.icon.setColorFilter(color)
    }

    fun setMarkIsShow(isShow: Boolean) {
        // The dot mark is separate from the number badge set by setBadgeNumber.
        v.mark.setIsShow(isShow)
    }

    fun setBadgeNumber(number: Int) {
        // Zero hides the badge, and any other number shows it. Values above 99 are capped at "99",
        // so 150 shows "99", while negatives such as -3 show as "-3".
        if (number == 0) v.barCartNumber.gone()
        else {
            v.barCartNumber.show()
            val showNum = if (number > 99) "99" else "$number"
            v.barCartNumber.text = showNum
        }
    }
}
