/*
 * Extends ScrollView to pass each vertical scroll offset to a registered listener, and to detect
 * when a shortcut-driven scroll settles on a target offset. startShortCutButtonScroll records the
 * target and polls scrollY every 100 ms through a handler bound to the thread that built the view.
 * The listener hears the end once two polls in a row read the target. shortCutScrollEventStop
 * stops any further reposting.
 */
package tw.com.valrovio.ui.hotel.detail

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView : ScrollView {
    private var listener: CustomScrollViewListener? = null
    private val scrollHandler = Handler()
    private var oldY = 0
    private var shortCutButtonTargetY = 0
    private var isShortCutScrollEventRunning = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(t)
    }

    fun shortCutScrollEventStop() {
        isShortCutScrollEventRunning = false
    }

    fun startShortCutButtonScroll(shortCutButtonTargetY: Int) {
        // Drops any poll still queued from an earlier call, so only one polling chain runs at a
        // time.
        scrollHandler.removeCallbacksAndMessages(null)
        isShortCutScrollEventRunning = true
        this.shortCutButtonTargetY = shortCutButtonTargetY
        oldY = scrollY
        scrollHandler.postDelayed({ processScrollEvent() }, 100)
    }

    fun setListener(listener: CustomScrollViewListener) {
        this.listener = listener
    }

    // 每 100ms 檢查一次，捲動停在目標位置時通知結束
    private fun processScrollEvent() {
        val currentY = scrollY
        // Two readings in a row must match the target. For example, with target 800, readings of
        // 760 then 800 keep polling, and a second reading of 800 fires the callback and stops
        // reposting.
        if (oldY == currentY && currentY == shortCutButtonTargetY) {
            listener?.onShortCutButtonScrollEventEnd(currentY)
        } else {
            oldY = scrollY
            //捲動尚未停在目標位置，重新監聽
            if (isShortCutScrollEventRunning) {
                scrollHandler.postDelayed({ processScrollEvent() }, 100)
            }
        }
    }

    interface CustomScrollViewListener {
        fun onScrollChanged(scrollY: Int)
        fun onShortCutButtonScrollEventEnd(scrollY: Int)
    }
}
