/*
 * Arranges exactly two children: a price view at the top start, and a TextView that fills the
 * remaining width after it. It then adds AlignCenterBaselineHelper so the price is centered on the
 * text. build() runs once after inflation, and it does nothing unless the child checks pass.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class AlignCenterBaselineLayout(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    init {
        // Lets the translated price view draw outside the padding area instead of being clipped.
        clipToPadding = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        build()
    }

    fun build() {
        if (!validateChildViews()) return

        applyConstraints()
        setupAlignBaseline()
    }

    private fun applyConstraints() {
        val priceView = getChildAt(0)
        val currencyTextView = getChildAt(1)
        val set = ConstraintSet().apply {
            // Cloning keeps the existing constraints, so only the connections below change.
            clone(this@AlignCenterBaselineLayout)
            // priceView
            connect(priceView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(priceView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constrainWidth(priceView.id, ConstraintSet.WRAP_CONTENT)
            constrainHeight(priceView.id, ConstraintSet.WRAP_CONTENT)
            // currencyTextView
            connect(currencyTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(currencyTextView.id, ConstraintSet.START, priceView.id, ConstraintSet.END)
            connect(currencyTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // The text stretches between the price's end and the parent's end.
            constrainWidth(currencyTextView.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            constrainHeight(currencyTextView.id, ConstraintSet.WRAP_CONTENT)
        }
        set.applyTo(this)
    }

    private fun setupAlignBaseline() {
        // Once added, the helper makes childCount 3, so a later build() call fails validation and
        // adds no second helper.
        AlignCenterBaselineHelper(context).apply {
            this.referencedIds = intArrayOf(getChildAt(0).id, getChildAt(1).id)
            super@AlignCenterBaselineLayout.addView(this)
        }
    }

    private fun validateChildViews(): Boolean {
        if (childCount != 2) return false
        // The helper reads this child's baseline and paint, so it must be a TextView.
        if (getChildAt(1) !is TextView) return false

        val priceView = getChildAt(0)
        val currencyTextView = getChildAt(1)

        // ConstraintSet and referencedIds address views only by id, so children without one get a
        // generated id.
        if (priceView.id == NO_ID) {
            priceView.id = View.generateViewId()
        }
        if (currencyTextView.id == NO_ID) {
            currencyTextView.id = View.generateViewId()
        }
        return true
    }
}
