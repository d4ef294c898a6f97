/*
 * After each layout, shifts the first referenced view vertically so its center lines up with the
 * middle of the second view's text, judged from its font metrics.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class AlignCenterBaselineHelper(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintHelper(context, attrs) {
    override fun updatePostLayout(container: ConstraintLayout) {
        super.updatePostLayout(container)
        // childViews[0] is priceView
        // childViews[1] is currencyTextView
        val childViews = referencedIds.map { container.findViewById<View>(it) }
        // Does nothing unless at least two views are referenced and the second is a TextView.
        val priceView = childViews.getOrNull(0) ?: return
        val currencyTextView = childViews.getOrNull(1) as? TextView ?: return

        // The midpoint is baseline + (top + bottom) / 2. For example, baseline 40, top -30 and
        // bottom 8 give (10 + 48) / 2 = 29; with a price height of 20 the result is 29 - 10 = 19.
        priceView.translationY = (currencyTextView.run { baseline + paint.fontMetrics.top + baseline + paint.fontMetrics.bottom } / 2) - priceView.height / 2
    }
}
