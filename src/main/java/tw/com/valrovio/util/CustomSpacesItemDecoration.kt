package tw.com.valrovio.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal row of cards: every item gets [space] pixels on its left, and the last
 * of [itemCount] items also on its right, so the row starts and ends with the same gap as between
 * cards. itemCount is passed in because the decoration is added before the adapter is filled.
 */
class CustomSpacesItemDecoration(
    private val space: Int,
    private val itemCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = space
        outRect.right = if (position == itemCount - 1) space else 0
    }
}
