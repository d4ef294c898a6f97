/*
 * Uses the decoration's draw pass to track which item sits one sixth of the way down the list and
 * reports each change. It also signals when a draw finds item 0 there more than 1500 ms after it
 * was first seen.
 */
package tw.com.valrovio.ui.schedule

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class PositionProvider(val listener: PositionProviderListener) : RecyclerView.ItemDecoration() {
    /**
     * Starts at 0, so when item 0 appears first, no onScrollTopPosition call is made.
     */
    private var lastTopPosition = 0
    private var lastTimeScrollToTop = 0L
    private var isFirstTimeToTop = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val view = parent.findChildViewUnder(0f, (parent.height / 6).toFloat())
        view?.let {
            val currentPosition = parent.getChildAdapterPosition(it)
            if (currentPosition != lastTopPosition) {
                lastTopPosition = currentPosition
                listener.onScrollTopPosition(currentPosition)
            }

            // The first draw at item 0 arms the timer, and a later draw more than 1500 ms on fires
            // it. For example, armed at t=0, a draw at t=1600 fires and disarms, and the next draw
            // re-arms. Any other item disarms it.
            if (currentPosition == 0 && lastTopPosition == 0) {
                if (!isFirstTimeToTop) {
                    lastTimeScrollToTop = System.currentTimeMillis()
                    isFirstTimeToTop = true
                }

                if (isFirstTimeToTop && System.currentTimeMillis() - lastTimeScrollToTop > 1500) {
                    isFirstTimeToTop = false
                    listener.onViewScrollToTopAndDragDown()
                }
            } else {
                isFirstTimeToTop = false
            }
        }
    }

    interface PositionProviderListener {
        fun onScrollTopPosition(position: Int)
        fun onViewScrollToTopAndDragDown()
    }
}
