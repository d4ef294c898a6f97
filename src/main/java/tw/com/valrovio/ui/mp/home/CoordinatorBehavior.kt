/*
 * Keeps a fling moving the app bar in the same direction as the last drag. Touch pre-scrolls
 * record their dy. Non-touch pre-scrolls whose dy sign disagrees with that record are passed on
 * negated.
 */
package tw.com.valrovio.ui.mp.home

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

/**
 * 「防掙扎」滾動行為。非觸控（慣性）滾動時，維持與最後一次觸控滾動相同的方向。
 */
class CoordinatorBehavior: AppBarLayout.Behavior() {

    /**
     * Only the sign is used, and 0 counts as positive.
     */
    var lastScrollY = 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (type == ViewCompat.TYPE_TOUCH) {
            lastScrollY = dy
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        } else {
            // Example: last touch dy 12, fling dy -5 → super gets 5.
            if (lastScrollY >= 0){
                if (dy >= 0) {
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
                } else {
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, -dy, consumed, type)
                }
            } else {
                if (dy < 0) {
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
                } else {
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, -dy, consumed, type)
                }
            }
        }
    }
}
