/*
 * Flows child views into rows with no limit on the number of rows. Each child sits to the right of
 * the previous one after an 8-pixel gap and moves to a new row when it would cross the content
 * width inside the padding. onMeasure measures the children and reports the widest row plus
 * horizontal padding, and the summed row heights and gaps plus vertical padding. onLayout repeats
 * the wrap test on those measured sizes to set each child's bounds; the two passes share no
 * fields, so they agree only while their arithmetic stays the same.
 */
package tw.com.valrovio.ui.hotel.list.filter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class WrapLayout : ViewGroup {
    // 子View之間的左、上間距
    private val childViewLeftMargin = 8
    /**
     * Pixel gaps used only between neighbours in a row and between rows, never at the edges.
     */
    private val childViewTopMargin = 8

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets a provisional measured size that setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 取得容器寬度
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        // 取得子View數量
        val childCount = childCount
        // 累積寬高
        var totalHeight = 0 // 內部View總高度
        var realContainerWidth = 0 // 實際 ContainerView 寬度
        var currentRowWidth = 0 // 當前 Row 寬度
        var currentRowHeight = 0 // 當前 Row 高度
        var currentCol = 0 // 當前 Row 中的 Column 數量
        for (childIndex in 0 until childCount) {
            // 取得子View和LayoutParams
            val childView = getChildAt(childIndex)
            // Each child is measured against the whole parent spec minus padding and its own
            // margins, since no space is counted as used.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val layoutParams = childView.layoutParams as MarginLayoutParams
            // 計算子View含邊界的寬高
            val childWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val childHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            // 尚未加上新的View的總寬度
            var totalWidth = currentRowWidth
            // 非該行第一個View時加上間距
            if (currentCol > 0) {
                totalWidth += childViewLeftMargin
            }
            val exceedWidth = totalWidth + childWidth
            // Example: content width 250 with children 120 and 130 wide: 120 + 8 + 130 = 258 >
            // 250, so the second child opens a new row and the measured width becomes 130.
            if (exceedWidth > containerWidth - paddingLeft - paddingRight) {
                // 超過容納寬度則換行，重置行寬高
                realContainerWidth = Math.max(realContainerWidth, currentRowWidth)
                totalHeight += currentRowHeight + childViewTopMargin
                currentRowHeight = childHeight
                currentRowWidth = childWidth
                currentCol = 0
            } else {
                // 未超過容納寬度則累積寬度
                currentRowHeight = Math.max(currentRowHeight, childHeight)
                // The gap is added only after the first child of a row, so a lone child adds just
                // its width with margins.
                currentRowWidth = if (currentCol > 0) {
                    currentRowWidth + childWidth + childViewLeftMargin
                } else currentRowWidth + childWidth
            }
            // 分別在將處理到最後一個View的時候，更新容器的寬和高
            if (childIndex == childCount - 1) {
                // The last row is closed here because no later wrap will close it, and no vertical
                // gap follows it.
                realContainerWidth = Math.max(currentRowWidth, realContainerWidth)
                totalHeight += currentRowHeight
            }
            currentCol ++
        }

        // 設置自身大小
        setMeasuredDimension(
                realContainerWidth + paddingLeft + paddingRight,
                totalHeight + paddingTop + paddingBottom,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 取得容器寬度
        val containerWidth = r - l
        // 設置初始位置為容器左上角
        var currentTop = paddingTop
        var currentLeft = paddingLeft
        var currentRowHeight = 0
        // 布局所有子View
        val childCount = childCount
        var currentCol = 0
        for (childIndex in 0 until childCount) {
            // 取得子View、LayoutParams，計算子View寬度
            val childView = getChildAt(childIndex)
            val layoutParams = childView.layoutParams as MarginLayoutParams
            val childWidth = layoutParams.leftMargin + childView.measuredWidth + layoutParams.rightMargin
            // 檢查是否需要換行
            if (currentLeft + childWidth + paddingRight > containerWidth) {
                // 當加入View會超過容器寬度的時候，重置位置
                currentLeft = paddingLeft
                currentTop += currentRowHeight + childViewTopMargin
                currentRowHeight = 0
                currentCol = 0
            }

            /** 布局子View */
            val childLeft = currentLeft + layoutParams.leftMargin
            val childTop = currentTop + layoutParams.topMargin
            val childRight = childLeft + childView.measuredWidth
            val childBottom = childTop + childView.measuredHeight
            // Bounds use the measured size; margins only offset the child inside its slot.
            childView.layout(childLeft, childTop, childRight, childBottom)
            // 計算並更新當前位置and行高
            currentLeft += childWidth
            val childHeight = layoutParams.topMargin + childView.measuredHeight + layoutParams.bottomMargin
            if(currentCol != childCount - 1){
                // 單行的最後一個View之後不需要加間距
                currentLeft += childViewLeftMargin
            }
            // The tallest child with margins so far sets where the next row begins.
            currentRowHeight = Math.max(currentRowHeight, childHeight)
            currentCol ++
        }
    }

    // 子View的LayoutParams (使用MarginLayoutParams以支持Margin)
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT,
    )

    /**
     * Converts params that fail the layout params check, keeping their width and height with zero
     * margins.
     */
    override fun generateLayoutParams(params: LayoutParams): LayoutParams = MarginLayoutParams(params)
}
