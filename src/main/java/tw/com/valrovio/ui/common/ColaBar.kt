/*
 * Builds a toolbar-like bar from an inflated binding with a navigation area, a title block (icon,
 * title, subtitle) and an action area. The init block reads XML attributes and passes each one
 * through the same public setters that callers use later, so XML and code set the bar up the same
 * way. ColaBarIcon children declared inside the bar are moved into the action area instead of
 * being added to the bar itself. After every measure pass the title's horizontal constraint bias
 * is recomputed and applied through a ConstraintSet, but only when its value changed.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaBarBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.expandTouchArea
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class ColaBar(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the binding root becomes this FrameLayout's child.
     * That root is not a ColaBarIcon, so the overridden addView sends it to super before v is
     * assigned. Every setter below works on this binding's views.
     */
    private val v = CustomViewColaBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last bias applied to the title, starting at 0.5. setBias compares against it to skip
     * redundant constraint updates.
     */
    private var bias = 0.5f

    init {
        // use recycles the TypedArray once the block ends.
        context.obtainStyledAttributes(attrs, R.styleable.ColaBar).use {
            val backgroundColor = it.getColor(
                R.styleable.ColaBar_backgroundColor,
                ContextCompat.getColor(context, R.color.white_500)
            )
            val title = it.getString(R.styleable.ColaBar_title)
            val titleColor = it.getColor(
                R.styleable.ColaBar_titleColor,
                ContextCompat.getColor(context, R.color.gray_800)
            )
            val titleIcon = it.getDrawable(R.styleable.ColaBar_titleIconSrc)
            // Transparent is the "no tint" value; setTitleIconTint ignores it, so the drawable
            // keeps its own colors.
            val titleIconTint = it.getColor(R.styleable.ColaBar_titleIconTint, Color.TRANSPARENT)
            val subtitle = it.getString(R.styleable.ColaBar_subtitle)
            val subtitleColor = it.getColor(
                R.styleable.ColaBar_subtitleColor,
                ContextCompat.getColor(context, R.color.gray_800)
            )
            // Read as an int and mapped by ordinal in toNavigationMode; a missing attribute gives
            // EMPTY.
            val navigationMode = it.getInt(
                R.styleable.ColaBar_navigationIconMode,
                NavigationMode.EMPTY.ordinal
            )
            val navigationIconTint = it.getColor(
                R.styleable.ColaBar_navigationIconTint,
                Color.TRANSPARENT
            )
            val actionLabel = it.getString(R.styleable.ColaBar_actionText)
            val actionTextColor = it.getColor(
                R.styleable.ColaBar_actionTextColor,
                ContextCompat.getColor(context, R.color.purple_500)
            )

            // Title, subtitle and action setters hide their views when the attribute is null, so
            // unset attributes leave those parts hidden.
            setBackgroundColor(backgroundColor)
            setNavigationMode(navigationMode.toNavigationMode())
            setNavigationIconTint(navigationIconTint)
            setTitle(title)
            setTitleColor(titleColor)
            setTitleIcon(titleIcon)
            setTitleIconTint(titleIconTint)
            setSubtitle(subtitle)
            setSubtitleColor(subtitleColor)
            setActionText(actionLabel)
            setActionTextColor(actionTextColor)
        }

        v.actionText.expandTouchArea(8.dp)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // ColaBarIcon children go into actionLayout; the given index and params are ignored and
        // replaced with wrap-content width and match-parent height.
        if (child is ColaBarIcon) {
            // Clears the padding of the current last item in actionLayout, so only the newest icon
            // keeps the 8dp end inset. It expects actionLayout to already hold at least one child.
            v.actionLayout.getChildAt(v.actionLayout.childCount - 1).setPadding(0, 0, 0, 0)
            child.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            child.setPadding(0, 0, 8.dp, 0)
            // Appended without an index, so icons keep their XML declaration order.
            v.actionLayout.addView(child)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // calculateBias reads measured widths, which are valid only after super.onMeasure has run.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setBias(calculateBias())
    }

    fun setNavigationMode(mode: NavigationMode) {
        when (mode) {
            NavigationMode.EMPTY -> {
                v.navigationLayout.gone()
            }
            NavigationMode.BACK -> {
                v.navigationLayout.show()
                v.navigationIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        tw.com.valrovio.core.ui.R.drawable.vc_arrow_back_purple
                    )
                )
                // Each visible mode also sets a content description for accessibility, alongside
                // the icon.
                v.navigationIcon.contentDescription = context.getString(R.string.back)
            }
            NavigationMode.CLOSE -> {
                v.navigationLayout.show()
                v.navigationIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.vc_close_primary
                    )
                )
                v.navigationIcon.contentDescription = context.getString(R.string.close)
            }
        }
    }

    fun setNavigationIconTint(@ColorInt color: Int) {
        // Returns early on transparent, so an earlier color filter stays in place; this method
        // cannot clear a tint.
        if (color == Color.TRANSPARENT) return
        v.navigationIcon.setColorFilter(color)
    }

    fun setTitle(title: String?) {
        v.barTitle.text = title
        // Only null hides the title; an empty string keeps it shown.
        v.barTitle.setIsShow(title != null)
    }

    fun setTitleColor(@ColorInt color: Int) {
        v.barTitle.setTextColor(color)
    }

    fun setTitleIcon(iconDrawable: Drawable?) {
        v.titleIcon.setImageDrawable(iconDrawable)
        v.titleIcon.setIsShow(iconDrawable != null)
    }

    fun setTitleIcon(@DrawableRes iconDrawableRes: Int) {
        // Resolves the resource and delegates, so visibility follows whether a drawable was found.
        setTitleIcon(ContextCompat.getDrawable(context, iconDrawableRes))
    }

    fun setTitleIconVisible(visible: Boolean) {
        // Changes only visibility; a later setTitleIcon call resets it from whether its drawable
        // is null.
        v.titleIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleIconTint(@ColorInt color: Int) {
        if (color == Color.TRANSPARENT) return
        v.titleIcon.setColorFilter(color)
    }

    fun setSubtitle(subtitle: String?) {
        v.barSubtitle.text = subtitle
        v.barSubtitle.setIsShow(subtitle != null)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        v.barSubtitle.setTextColor(color)
    }

    fun setActionText(text: String?) {
        v.actionText.text = text
        v.actionText.setIsShow(text != null)
    }

    fun setActionTextColor(@ColorInt color: Int) {
        v.actionText.setTextColor(color)
    }

    fun setOnTitleClickListener(listener: ((View) -> Unit)?) {
        v.titleLayout.setOnClickListener(listener)
    }

    fun setOnNavigationClickListener(listener: ((View) -> Unit)?) {
        v.navigationLayout.setOnClickListener(listener)
    }

    fun setOnActionTextClickListener(listener: ((View) -> Unit)?) {
        v.actionText.setOnClickListener(listener)
    }

    private fun Int.toNavigationMode(): NavigationMode {
        var navigationMode: NavigationMode? = null
        // Linear search by ordinal; any value with no matching ordinal, such as 7, falls back to
        // EMPTY. The attribute's int values must therefore follow the enum declaration order.
        NavigationMode.values().forEach { if (it.ordinal == this) navigationMode = it }
        return navigationMode ?: NavigationMode.EMPTY
    }

    // Horizontal bias that centers the title within the whole bar despite uneven side widths
    private fun calculateBias(): Float {
        // Slack that ConstraintLayout shares out by bias between the navigation and action areas.
        // Example: root 360, navigation 48, action 0, title 120 gives 192.
        val emptySpaceWidth = v.root.measuredWidth -
                v.navigationLayout.measuredWidth -
                v.actionLayout.measuredWidth -
                v.titleLayout.measuredWidth
        // Left gap needed to center the title in the whole root, minus the navigation width
        // because the slack starts after it. With the numbers above, (360-120)/2-48 = 72, so the
        // bias is 72/192 = 0.375. When one side is wider than the centering allows, the result
        // falls outside 0..1.
        val emptySpaceLeftWidth =
            (v.root.measuredWidth - v.titleLayout.measuredWidth) / 2f - v.navigationLayout.measuredWidth
        // 72 / 96 = 0.75. When the title fills all free space the divisor is 0, any bias gives
        // the same position, and the current bias is kept.
        if (emptySpaceWidth == 0) return bias
        return emptySpaceLeftWidth / emptySpaceWidth
    }

    private fun setBias(newBias: Float) {
        // Exact equality check; without it, every measure pass would rebuild and reapply the
        // constraint set.
        if (newBias == bias) return

        bias = newBias
        val set = ConstraintSet()
        // Cloning copies all of the root's current constraints, so only the title's bias changes.
        set.clone(v.root)
        set.setHorizontalBias(v.titleLayout.id, bias)
        // The layout preview applies the set at once. At runtime it is posted to run after the
        // current measure pass. bias is stored before that, so repeated measures with the same
        // result skip this.
        if (this.isInEditMode) {
            set.applyTo(v.root)
        } else {
            post { set.applyTo(v.root) }
        }
    }
}
