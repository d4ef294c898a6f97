package tw.com.valrovio.ui.schedule.map

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.extension.dp

/**
 * Spacing of the map's horizontal card strip: the first and last card keep the full space to the
 * screen edge, neighbouring cards share it half each, so a snapped card sits in the middle with
 * part of its neighbours showing. One instance is kept and re-initialised on every new list.
 */
class SmallPictureItemDecoration : RecyclerView.ItemDecoration() {
    private var spaceDp = 0
    private var itemCount = 0

    fun setInit(spaceDp: Int, itemCount: Int) {
        this.spaceDp = spaceDp
        this.itemCount = itemCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val space = spaceDp.dp
        outRect.left = if (position == 0) space else space / 2
        outRect.right = if (position == itemCount - 1) space else space / 2
    }
}
