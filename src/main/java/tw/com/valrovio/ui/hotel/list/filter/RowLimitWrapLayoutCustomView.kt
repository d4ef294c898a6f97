/*
 * Arranges child views left to right in rows and moves a child to a new row when it, its margins
 * and an 8-pixel gap would pass the content width, but measures no more than three rows. onMeasure
 * measures every child and adds up row widths and heights to size the container. It sets
 * isRowOverRange when a child would need a fourth row. onLayout then runs the same wrap test on
 * the measured sizes to place each child, so both passes must keep identical gap and padding
 * arithmetic or the placed rows will not match the reported size.
 */
package tw.com.valrovio.ui.hotel.list.filter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class RowLimitWrapLayoutCustomView : ViewGroup {

    // 記錄是否超出最大行數
    var isRowOverRange = false
    // 最大 row 數量
    private val rowLimit = 3
    // 子View之間的左、上間距
    private val childViewLeftMargin = 8
    /**
     * Both gaps are plain pixel counts placed only between neighbours in a row and between rows,
     * never at the outer edges, where only padding applies.
     */
    private val childViewTopMargin = 8

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cleared first so an overflow from an earlier pass does not stick after the children or
        // the width change.
        isRowOverRange = false
        // 取得容器寬度
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        // 取得子View數量
        val childCount = childCount
        // 累積寬高
        var totalHeight = 0 // 內部View總高度
        var realContainerWidth = 0 // 實際 ContainerView 寬度
        var currentRowWidth = 0 // 當前 Row 寬度
        var currentRowHeight = 0 // 當前 Row 高度
        var currentRow = 0 // 當前 Row 數量
        var currentCol = 0 // 當前 Row 中的 Column 數量
        for (childIndex in 0 until childCount) {
            // 取得子View和LayoutParams
            val childView = getChildAt(childIndex)
            // Nothing is marked as used yet, so each child measures against the full parent spec
            // minus padding and its own margins.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // The cast relies on children carrying MarginLayoutParams, which the
            // generateLayoutParams overrides below supply.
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
            var exceedWidth = totalWidth + childWidth
            // Example: content width 300 and children 100 wide each: the row grows to 100, then
            // 100 + 8 + 100 = 208, and the third gives 208 + 8 + 100 = 316 > 300, so that child
            // wraps.
            if (exceedWidth > containerWidth - paddingLeft - paddingRight) {
                // 超過容納寬度則換行，重置行寬高
                currentRow += 1
                // Below the limit the wrap is taken; once currentRow reaches 3 the child joins no
                // row and only the flag is set.
                if (currentRow < rowLimit) {
                    realContainerWidth = Math.max(realContainerWidth, currentRowWidth)
                    // The finished row adds its tallest child plus the vertical gap, and the new
                    // row starts with this child alone.
                    totalHeight += currentRowHeight + childViewTopMargin
                    currentRowHeight = childHeight
                    currentRowWidth = childWidth
                    currentCol = 0
                } else {
                    isRowOverRange = true
                }
            } else {
                // 未超過容納寬度則累積寬度
                currentRowHeight = Math.max(currentRowHeight, childHeight)
                currentRowWidth = if (currentCol > 0) {
                    currentRowWidth + childWidth + childViewLeftMargin
                } else currentRowWidth + childWidth
            }
            // 分別在將處理到最後一個View的時候，更新容器的寬和高
            if (childIndex == childCount - 1) {
                realContainerWidth = Math.max(currentRowWidth, realContainerWidth)
                // The last row adds its height with no gap after it; with no children the size is
                // padding only.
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

    /**
     * Unlike onMeasure, this pass has no row limit and positions every child, taking the available
     * width from the right edge minus the left edge.
     */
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
                // The new row starts below the tallest child of the previous row plus the vertical
                // gap.
                currentTop += currentRowHeight + childViewTopMargin
                currentRowHeight = 0
                currentCol = 0
            }

            /** 布局子View */
            val childLeft = currentLeft + layoutParams.leftMargin
            val childTop = currentTop + layoutParams.topMargin
            val childRight = childLeft + childView.measuredWidth
            val childBottom = childTop + childView.measuredHeight
            // Children keep their measured size; the margins only shift the child inside its slot
            // of width childWidth.
            childView.layout(childLeft, childTop, childRight, childBottom)
            // 計算並更新當前位置and行高
            currentLeft += childWidth
            val childHeight = layoutParams.topMargin + childView.measuredHeight + layoutParams.bottomMargin
            if(currentCol != childCount - 1){
                // 單行的最後一個View之後不需要加間距
                currentLeft += childViewLeftMargin
            }
            currentRowHeight = Math.max(currentRowHeight, childHeight)
            currentCol ++
        }
    }

    // 子View的LayoutParams (使用MarginLayoutParams以支持Margin)
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * Used for a child added without params: both dimensions are WRAP_CONTENT and the margins are
     * zero.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT,
    )

    /**
     * Turns params that fail the layout params check into MarginLayoutParams, copying width and
     * height.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)
}
