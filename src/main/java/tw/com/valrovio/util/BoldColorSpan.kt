/*
 * Span that draws text bold in a resource color; the color is resolved once at construction, and
 * the bold face is derived from the paint's current typeface, keeping its family.
 */
package tw.com.valrovio.util

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.core.content.ContextCompat

class BoldColorSpan(
    context: Context,
    colorResId: Int,
) : CharacterStyle(), UpdateAppearance {
    private val color = ContextCompat.getColor(context, colorResId)

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
    }
}
