/*
 * Shows a labeled dropdown field with a title, a content value or hint, an optional error line and
 * a dropdown icon. The title, android:hint and contentText XML attributes are applied at
 * construction. Setting the content clears any error. A touch filter lets a gesture start only
 * near clickableLayout.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewFieldDropdownBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.setIsShow

class FieldDropdownView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val fieldDropdownBinding = CustomViewFieldDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after fieldDropdownBinding is initialized, because it is declared first.
     */
    init {
        if (attrs != null) {
            initView(attrs)
        }
    }

    /**
     * A touch is handled only inside clickableLayout's hit rect grown by 12dp above and below and
     * 16dp to the right. A touch that starts elsewhere returns false without reaching the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Rect().also {
            fieldDropdownBinding.clickableLayout.getHitRect(it)
            it.top -= getDp(12)
            it.bottom += getDp(12)
            it.right += getDp(16)
            // Only ACTION_DOWN is tested. Later events of a gesture that started inside the area
            // pass through even after the finger leaves it. A rejected down also stops the rest of
            // that gesture from reaching this view. For example, if the hit rect spans top 100 to
            // bottom 148, a down is accepted from 100 minus getDp(12) up to 148 plus getDp(12).
            if (ev.actionMasked != MotionEvent.ACTION_DOWN || it.contains(ev.x.toInt(), ev.y.toInt())) {
                return super.dispatchTouchEvent(ev)
            }
        }

        return false
    }

    fun setDropdownIconIsVisible(isVisible: Boolean) {
        fieldDropdownBinding.dropDownImage.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setTitle(title: String) {
        fieldDropdownBinding.fieldTitle.text = title
    }

    fun setContent(content: String) {
        fieldDropdownBinding.content.text = content
        // Showing a chosen value also clears any earlier error message.
        setError("")
    }

    fun setHint(hint: String) {
        fieldDropdownBinding.content.hint = hint
    }

    fun setError(error: String) {
        fieldDropdownBinding.errorText.text = error
        // An empty string hides the error line by passing false to setIsShow.
        fieldDropdownBinding.errorText.setIsShow(error.isNotEmpty())
    }

    /**
     * This pads the inflated root, not this FrameLayout. The argument order is vertical then
     * horizontal, unlike View.setPadding, which takes left, top, right, bottom.
     */
    fun setPadding(verticalPadding: Int, horizontalPadding: Int) {
        fieldDropdownBinding.root.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    /**
     * Only attributes that are present are applied. contentText goes through setContent, so it
     * also clears the error line.
     */
    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.FieldDropdownView).apply {
            try {
                getString(R.styleable.FieldDropdownView_title)?.also {
                    setTitle(it)
                }

                getString(R.styleable.FieldDropdownView_android_hint)?.also {
                    setHint(it)
                }

                getString(R.styleable.FieldDropdownView_contentText)?.also {
                    setContent(it)
                }
            } finally {
                recycle()
            }
        }
    }
}
