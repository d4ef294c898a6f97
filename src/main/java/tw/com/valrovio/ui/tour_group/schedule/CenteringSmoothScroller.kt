/*
 * Scrolls a RecyclerView so the target item ends up horizontally centred instead of at an edge.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenteringSmoothScroller(
    private val recyclerView: RecyclerView,
    context: Context
) : LinearSmoothScroller(context) {
    //將要移動到的item移動到中央置中
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        // Offset from the start edge that centres the view: with a RecyclerView width of 1000 and
        // a view width of 200 it is 400, so a start-aligned dx of -600 becomes -200.
        val start = recyclerView.width / 2 - view.width / 2
        return super.calculateDxToMakeVisible(view, snapPreference) + start
    }

    //水平方向以起始位置對齊
    override fun getHorizontalSnapPreference(): Int {
        // The centring offset above is added to a start-aligned result, so this preference must
        // stay SNAP_TO_START.
        return SNAP_TO_START
    }
}
