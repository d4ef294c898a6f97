/*
 * Stacks a ColaTextField above a full-width 1dp divider in a vertical, match-parent layout.
 */
package tw.com.valrovio.ui.member.customer_service

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.extension.dp
import tw.com.valrovio.ui.common.ColaTextField

class ColaTextFieldWithDivider(context: Context) : LinearLayout(context) {

    val inputField: ColaTextField = ColaTextField(context)
    /**
     * Built during property initialisation, before the init block adds both children.
     */
    val divider: View = createDivider()

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        addView(inputField)
        addView(divider)
    }

    private fun createDivider() = View(context).apply {
        setBackgroundResource(R.color.gray_very_light)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.dp
        )
    }

    /**
     * New layout params replace the old ones, so passing false drops margins from an earlier true
     * call. True gives 16dp of inset at both the start and end.
     */
    fun setIsMarginVisible (isMarginVisible: Boolean) {
        this.divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.dp
        ).apply {
            if (isMarginVisible) {
                val margin = 16.dp
                marginStart = margin
                marginEnd = margin
            }
        }
        this.divider.requestLayout()
    }

}
