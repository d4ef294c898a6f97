/*
 * A RecyclerView decoration that spaces items by rewriting each item's margins instead of filling
 * outRect.
 */
package tw.com.valrovio.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.extension.getDp

/**
 * 以 item 的 margin 設定間距；isEdgeEnable 時左右與首尾外緣也保留間距。
 */
class SpacingItemDecoration(
    private val gapSize: Int,
    private val isEdgeEnable: Boolean,
) : RecyclerView.ItemDecoration() {
    companion object {
        private const val NO_SPACING = 0
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Items without margin params fall back to the default, zero offsets.
        if (view.layoutParams !is ViewGroup.MarginLayoutParams) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val totalItems: Int = state.itemCount
        val currentItem: Int = parent.getChildAdapterPosition(view)

        val isHorizontalFirst: Boolean = currentItem == 0
        val isHorizontalLast: Boolean = currentItem == (totalItems - 1)

        // With gapSize 8 and edge enabled, the sides get 8, the first item's top gets 8 and every
        // bottom gets 8. With edge disabled, the sides get 0, there is no top gap, items are
        // separated by a bottom gap, and the last item's bottom gets 0.
        val gapSizeInPixels = if (isEdgeEnable) getDp(gapSize) else NO_SPACING
        val topGap = if (isHorizontalFirst) gapSizeInPixels else NO_SPACING
        val bottomGap = if (isHorizontalLast) gapSizeInPixels else getDp(gapSize)
        val startGap = gapSizeInPixels
        val endGap = gapSizeInPixels

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = topGap
            bottomMargin = bottomGap
            leftMargin = startGap
            rightMargin = endGap

            // Reassigning the params makes the view pick up the new margins.
            view.layoutParams = this
        }
    }
}
