/*
 * Renders a small one-line tag from a CommonLabel: a rounded GradientDrawable background, text and
 * text colour parsed from colour strings, and an optional start icon loaded by Glide. Both
 * constructors apply the same fixed text size, vertical centring, end ellipsis and icon spacing.
 * setLabelData can be called again on a reused view, and the Shape sets the corner radius and
 * horizontal padding.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class LabelTextView : AppCompatTextView {

    companion object {
        /**
         * Padding and radius values go through getDp. TEXT_SIZE is assigned to textSize, which
         * treats it as sp. STROKE_WIDTH is passed straight to setStroke, so it is in pixels.
         */
        private const val TEXT_SIZE = 10f
        private const val MAX_LINES = 1
        private const val STROKE_WIDTH = 1
        private const val DRAWABLE_PADDING = 4
        private const val PADDING_HORIZONTAL_FOR_ROUND = 8
        private const val PADDING_HORIZONTAL_FOR_SQUIRCLE = 4
        private const val PADDING_VERTICAL = 2
    }

    /**
     * Holds the Glide target for the latest setLabelData call. Results delivered to any other
     * target are ignored, so a slow load for an earlier label cannot overwrite a newer one.
     */
    private var iconTarget: CustomTarget<Drawable>? = null

    constructor(context: Context) : super(context) {
        textSize = TEXT_SIZE
        gravity = Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        maxLines = MAX_LINES
        compoundDrawablePadding = getDp(DRAWABLE_PADDING)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        textSize = TEXT_SIZE
        gravity = Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        maxLines = MAX_LINES
        compoundDrawablePadding = getDp(DRAWABLE_PADDING)
    }

    fun setLabelData(label: CommonLabel, shape: Shape = Shape.SQUIRCLE) {
        setPadding(shape)
        background = GradientDrawable().also { gradientDrawable ->
            gradientDrawable.cornerRadius = getDp(shape.radius).toFloat()
            // Colours must be strings Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB",
            // or it throws IllegalArgumentException. Only null or empty values are skipped.
            if (label.backgroundColor.isNotNullAndNotEmpty()) gradientDrawable.setColor(Color.parseColor(label.backgroundColor))
            if (label.strokeColor.isNotNullAndNotEmpty()) gradientDrawable.setStroke(STROKE_WIDTH, Color.parseColor(label.strokeColor))
        }
        // With null or empty text, the current text is kept.
        if (label.text.isNotNullAndNotEmpty()) {
            text = label.text
        }
        if (label.textColor.isNotNullAndNotEmpty()) {
            setTextColor(Color.parseColor(label.textColor))
        }
        // Clearing the target first means a pending load from an earlier call no longer matches
        // and is dropped when it arrives.
        iconTarget = null
        if (label.iconUrl.isNotNullAndNotEmpty()) {
            val target = object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (iconTarget !== this) return
                        // The icon goes into the start slot, so it appears on the right in
                        // right-to-left layouts.
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this@LabelTextView, resource, null, null, null
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            iconTarget = target
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context)
                .load(label.iconUrl)
                .into(target)
        }
    }

    private fun setPadding(shape: Shape) {
        // SQUIRCLE pads 4 on each side and ROUND pads 8, both with 2 top and bottom, all passed
        // through getDp.
        if (shape == Shape.SQUIRCLE) {
            setPaddingRelative(
                getDp(PADDING_HORIZONTAL_FOR_SQUIRCLE),
                getDp(PADDING_VERTICAL),
                getDp(PADDING_HORIZONTAL_FOR_SQUIRCLE),
                getDp(PADDING_VERTICAL)
            )
        } else {
            setPaddingRelative(
                getDp(PADDING_HORIZONTAL_FOR_ROUND),
                getDp(PADDING_VERTICAL),
                getDp(PADDING_HORIZONTAL_FOR_ROUND),
                getDp(PADDING_VERTICAL)
            )
        }
    }

    /**
     * The radius goes through getDp to become the background's corner radius: 1 gives almost
     * square corners, and 16 is large enough to round the ends of this short one-line tag.
     */
    enum class Shape(val radius: Int) {
        SQUIRCLE(1),
        ROUND(16)
    }
}
