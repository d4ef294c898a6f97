/*
 * Lays children out left to right and moves a child to a new row when it no longer fits the width,
 * like a flow layout. onMeasure walks the children with the same fit rule that onLayout later
 * applies. It adds an 8-pixel gap between neighbours in a row and between rows, and reports the
 * widest row and the summed row heights, plus padding, as its size. Children must carry
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

// 類似Flowlayout功能
class WrapLayout : ViewGroup {
    // 子View之間的水平與垂直間距
    private val childViewLeftMargin = 8
    /**
     * Both gaps are raw pixels, added directly to measured sizes with no density scaling.
     */
    private val childViewTopMargin = 8

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set by super is replaced by setMeasuredDimension at the end; with no children,
        // both dimensions come out as padding only.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val specWidth: Int = MeasureSpec.getSize(widthMeasureSpec)
        var max_rowWidth = 0
        var max_rowHeight = 0
        var rowWidth = 0
        var rowHeight = 0
        var rowIndex = 0
        for (i in 0 until childCount) {
            val subView: View = getChildAt(i)
            // Each child is measured against the full parent spec minus padding and its own
            // margins.
            measureChildWithMargins(subView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val marginLayoutParams = subView.layoutParams as MarginLayoutParams
            val marginSum_width = (marginLayoutParams.leftMargin
                    + marginLayoutParams.rightMargin
                    + subView.measuredWidth)
            val marginSum_height = (marginLayoutParams.topMargin
                    + marginLayoutParams.bottomMargin
                    + subView.measuredHeight)
            // The gap is needed only before a child that is not first in its row; rowIndex is
            // reset to 0 on a wrap and incremented just after, so the next child gets it.
            val leftRightGap_SubView =
                if (rowIndex > 0) childViewLeftMargin else 0
            // With 300 px available and 100 px children: the first fits (0+100 ≤ 300, width 100),
            // the second fits (100+100 ≤ 292, width 208), and the third fails (208+100 > 292) and
            // starts a new row.
            if (rowWidth + marginSum_width <= specWidth - paddingLeft - paddingRight - leftRightGap_SubView) {
                rowHeight = Math.max(rowHeight, marginSum_height)
                rowWidth += marginSum_width + leftRightGap_SubView
            } else { //排新行
                max_rowWidth = Math.max(max_rowWidth, rowWidth)
                // Closing a row adds its height plus the vertical gap to the total.
                max_rowHeight += rowHeight + childViewTopMargin
                rowHeight = marginSum_height
                rowWidth = marginSum_width
                rowIndex = 0
            }
            // The last row is never closed by a wrap, so its width and height are added here, with
            // no trailing gap.
            if (i == childCount - 1) { //排最後一行
                max_rowWidth = Math.max(rowWidth, max_rowWidth)
                max_rowHeight += rowHeight
            }
            rowIndex++
        }
        setMeasuredDimension(
            max_rowWidth + paddingLeft + paddingRight,
            max_rowHeight + paddingTop + paddingBottom
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var left = paddingLeft
        var top = paddingTop
        var maxHeight_row = 0
        var rowIndex = 0
        for (i in 0 until childCount) {
            val subView: View = getChildAt(i)
            val mlp = subView.layoutParams as MarginLayoutParams
            val marginSum_width =
                (mlp.leftMargin + subView.measuredWidth + mlp.rightMargin)
            // The fit test matches onMeasure, so in the 300 px example the third child wraps when
            // left has reached 216.
            if (left + marginSum_width + paddingRight > width) { // 排新行
                left = paddingLeft
                // The next row starts below this row's tallest child plus the vertical gap.
                top += maxHeight_row + childViewTopMargin
                maxHeight_row = 0
                rowIndex = 0
            }
            // The child sits inside its margins; its slot spans both margins plus its measured
            // size.
            subView.layout(
                mlp.leftMargin + left, mlp.topMargin + top, mlp.leftMargin + left + subView
                    .measuredWidth, mlp.topMargin + top + subView.measuredHeight
            )
            left += marginSum_width
            val marginSum_height =
                mlp.topMargin + subView.measuredHeight + mlp.bottomMargin
            // The horizontal gap is added after a child unless its in-row index equals the index
            // of the last child.
            if (rowIndex != childCount - 1) left += childViewLeftMargin
            maxHeight_row = Math.max(maxHeight_row, marginSum_height)
            rowIndex++
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(params: LayoutParams): LayoutParams {
        return MarginLayoutParams(params)
    }
}
