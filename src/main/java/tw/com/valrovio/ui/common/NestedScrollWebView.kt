/*
 * WebView that shares touch gestures with a scrolling parent. On touch down it stops the parent
 * from intercepting. On each move it compares horizontal and vertical travel from the down point.
 * The parent may then take mostly horizontal drags, while vertical ones stay with the WebView.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.abs

class NestedScrollWebView : WebView {
    private var lastX = 0f
    private var lastY = 0f
    private var deltaX = 0f
    private var deltaY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                // We need to lock the parent scrolling
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                deltaX = abs(x - lastX)
                deltaY = abs(y - lastY)
                // lastX and lastY change only on ACTION_DOWN, so distances are measured from
                // there. A move from (100,100) to (130,110) gives 30 > 10, so the parent may
                // intercept; equal distances keep it locked.
                if (deltaX > deltaY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Lets the down event reach child views but intercepts every later event, including a null
     * one, for the WebView itself. The super result on down is ignored.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev?.action == MotionEvent.ACTION_DOWN) {
            super.onInterceptTouchEvent(ev)
            false
        } else true
    }

}
