/*
 * Routes touches on a parent view to child views with enlarged touch areas, picking one child
 * where those areas overlap. Each entry holds the child's enlarged rectangle, its real hit
 * rectangle and a platform TouchDelegate. onTouchEvent filters entries by the enlarged rectangle
 * and breaks overlaps by distance to the real one. It then keeps the child chosen on the down
 * event for the rest of that gesture.
 */
package tw.com.valrovio.util

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import kotlin.math.hypot
import kotlin.math.max

class TouchDelegateGroup(context: Context) : TouchDelegate(Rect(), View(context)) {
    data class Data(
        val originalHitRect: Rect,
        val expandedHitRect: Rect,
        val touchDelegate: TouchDelegate
    )

    private val delegates: MutableMap<Int, Data> = mutableMapOf()

    /**
     * The entry that received the current gesture's down event; later events of that gesture go to it.
     */
    private var activeDelegate: Data? = null

    fun addOrUpdateDelegate(rect: Rect, delegateView: View) {
        val delegate = TouchDelegate(rect, delegateView)
        val initialRect = Rect()
        delegateView.getHitRect(initialRect)
        // Keyed by the view's hashCode, so adding the same view again replaces its entry; the real
        // hit rect is a snapshot taken at this moment.
        delegates[delegateView.hashCode()] = Data(initialRect, rect, delegate)
    }

    fun removeDelegate(delegateView: View) {
        delegates.remove(delegateView.hashCode())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()

        val active = activeDelegate
        // A down event always falls through to a fresh scan, so a gesture whose up never arrived
        // cannot stay pinned; moves that leave the enlarged area still reach the pinned child.
        if (active != null && event.actionMasked != MotionEvent.ACTION_DOWN) {
            if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                activeDelegate = null
            }
            return active.touchDelegate.onTouchEvent(event)
        }

        val containingDelegates = delegates.values.filter {
            it.expandedHitRect.contains(touchX, touchY)
        }

        if (containingDelegates.isEmpty()) {
            activeDelegate = null
            return false
        }

        if (containingDelegates.size == 1) {
            val single = containingDelegates.first()
            if (event.actionMasked == MotionEvent.ACTION_DOWN) activeDelegate = single
            return single.touchDelegate.onTouchEvent(event)
        }

        val nearestRect = findNearestRect(containingDelegates, event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) activeDelegate = nearestRect
        return nearestRect.touchDelegate.onTouchEvent(event)
    }

    private fun findNearestRect(list: List<Data>, event: MotionEvent): Data {
        val xPosition = event.x
        val yPosition = event.y

        return list.reduceOrNull { closest, current ->
            val closestDistance = closest.originalHitRect.distanceFromPoint(xPosition, yPosition)
            val currentDistance = current.originalHitRect.distanceFromPoint(xPosition, yPosition)
            // Ties keep the earlier entry, which is registration order, because mutableMapOf keeps
            // insertion order.
            if (closestDistance <= currentDistance) closest else current
        } ?: throw IllegalStateException("List is empty, cannot find nearest Rect")
    }

    private fun Rect.distanceFromPoint(x: Float, y: Float): Float {
        // Zero inside the span; with left 10 and right 20, x 25 gives 5, x 5 gives 5 and x 15
        // gives 0.
        val dx = max(left - x, max(0F, x - right))
        val dy = max(top - y, max(0F, y - bottom))
        return hypot(dx, dy)
    }
}
