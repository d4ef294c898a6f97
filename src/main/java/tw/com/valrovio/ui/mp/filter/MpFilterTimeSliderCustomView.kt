/*
 * Lets the user pick an hour range from 0 to 24 by dragging two handles along a track, shows the
 * range as text and reports changes to a listener. init must run first: it stores the listener,
 * measures the track once the root layout is laid out and attaches the touch handlers. A drag
 * turns the finger position into a handle margin and then into an hour, and select turns hours
 * back into margins. Every accepted hour change goes through updateTime, which refreshes the label
 * and restarts a 500 ms timer, so onFilterChange fires once after the changes stop.
 */
package tw.com.valrovio.ui.mp.filter

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpFilterTimeSliderBinding
import tw.com.valrovio.extension.getDp

class MpFilterTimeSliderCustomView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Set only by init. The touch handlers and the delayed callback in filterChangeDelay call it,
     * so it must be set before a handle is dragged or a posted change runs.
     */
    private lateinit var listener: MpTimeFilterCustomViewListener

    /**
     * onSliderMoving and onSliderStopMoving bracket each drag, from down to up or cancel.
     * onFilterChange arrives once per burst of hour changes, 500 ms after the last one.
     */
    interface MpTimeFilterCustomViewListener {
        fun onFilterChange()

        fun onSliderMoving()

        fun onSliderStopMoving()
    }

    /**
     * The current selection in whole hours. It changes only through updateTime, which keeps
     * startTime at least 0, endTime at most 24 and the two unequal.
     */
    var startTime = 0
        private set
    var endTime = 24
        private set

    private var rootLayoutWidth = 0f
    private var startTimeRangeLimit = 0
    private val endTimeRangeLimit = 24
    private val startTimeSliderWidth = getDp(15)
    private val endTimeSliderWidth = getDp(15)
    private val startTimeSliderTouchAreaWidth = getDp(30)
    private val endTimeSliderTouchAreaWidth = getDp(30)
    private var isStartTimeSliderMoving = false
    private var isEndTimeSliderMoving = false
    private var isStartTimeSliderEnable = true
    private var isEndTimeSliderEnable = true
    private var isFilterChangeWait = false
    /**
     * Current handle offsets inside the track in pixels. They are kept equal to the handles'
     * layout margins so that each handle's drag can work out how much room the other one leaves.
     */
    private var startTimeSliderMarginLeft = 0f
    private var endTimeSliderMarginRight = 0f
    private var screenWidth = 0f
    private val marginBetweenRootViewAndSlider = getDp(16)
    /**
     * The pixel length the hours are spread over. A value of 0 means the layout has not been
     * measured yet, and setSliderPosition treats that as a signal to defer.
     */
    private var totalCanMoveDistance = 0f
    /**
     * A range given to select before measurement. onGlobalLayout applies it once
     * totalCanMoveDistance is known.
     */
    private var pendingRange: MpFilterTime? = null
    private var delayHandler: Handler = Handler()
    private val binding: CustomViewMpFilterTimeSliderBinding

    init {
        val rootView = View.inflate(context, R.layout.custom_view_mp_filter_time_slider, this)
        this.binding = CustomViewMpFilterTimeSliderBinding.bind(rootView)
    }

    /**
     * Used while one handle is dragged, to lock the other. A locked handle still consumes its
     * touches but ignores them.
     */
    fun disableIdleSlider() {
        if (!isStartTimeSliderMoving) {
            isStartTimeSliderEnable = false
        }
        if (!isEndTimeSliderMoving) {
            isEndTimeSliderEnable = false
        }
    }

    fun enableAllSlider() {
        isStartTimeSliderEnable = true
        isEndTimeSliderEnable = true
    }

    fun init(title: String, listener: MpTimeFilterCustomViewListener) {
        binding.titleTextView.text = title
        this.listener = listener
        calculateLayout()
        setupMovingListener()
    }

    /**
     * clear runs first because setSliderPosition adds to the current margins rather than setting
     * them. If clear schedules a change, the following updateTime reposts it, so the listener gets
     * only one onFilterChange.
     */
    fun select(range: MpFilterTime) {
        clear()
        updateTime(range.startTime, range.endTime)
        setSliderPosition(range)
    }

    private fun setSliderPosition(range: MpFilterTime) {
        // Before the first layout pass there is nothing to scale against, so the range is parked
        // and applied again from onGlobalLayout.
        if (totalCanMoveDistance == 0f) {
            pendingRange = range
            return
        }
        pendingRange = null
        // Pixels per hour over 24 hours. With totalCanMoveDistance 480, each hour is 20 px, so
        // startTime 6 adds a 120 px left margin and endTime 18 adds a 120 px right margin.
        val distanceRate = totalCanMoveDistance / (endTimeRangeLimit - startTimeRangeLimit)
        if (range.startTime != startTimeRangeLimit) {
            val newStartTimeLayoutParams = binding.startTimeSlider.layoutParams as LayoutParams
            newStartTimeLayoutParams.leftMargin += ((range.startTime - startTimeRangeLimit) * distanceRate).toInt()
            startTimeSliderMarginLeft = newStartTimeLayoutParams.leftMargin.toFloat()
            binding.startTimeSlider.layoutParams = newStartTimeLayoutParams
        }
        if (range.endTime != endTimeRangeLimit) {
            val newEndTimeLayoutParams = binding.endTimeSlider.layoutParams as LayoutParams
            newEndTimeLayoutParams.rightMargin += (distanceRate * (endTimeRangeLimit - range.endTime)).toInt()
            endTimeSliderMarginRight = newEndTimeLayoutParams.rightMargin.toFloat()
            binding.endTimeSlider.layoutParams = newEndTimeLayoutParams
        }
    }

    /**
     * Moves both handles to the track ends and resets the range to 0–24. The label and listener
     * update only if the range was different.
     */
    fun clear() {
        val startTimeLayoutParams = binding.startTimeSlider.layoutParams as LayoutParams
        startTimeLayoutParams.leftMargin = 0
        binding.startTimeSlider.layoutParams = startTimeLayoutParams
        startTimeSliderMarginLeft = 0f

        val endTimeLayoutParams = binding.endTimeSlider.layoutParams as LayoutParams
        endTimeLayoutParams.rightMargin = 0
        binding.endTimeSlider.layoutParams = endTimeLayoutParams
        endTimeSliderMarginRight = 0f
        // Dropped so that a parked range cannot overwrite the cleared position when layout
        // finishes.
        pendingRange = null
        updateTime(0, 24)
    }

    private fun calculateLayout() {
        screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        // 計算 parent layout 的寬度並存起來
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once, so the measurement and the pending range are applied only on
                // the first layout pass.
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                rootLayoutWidth = binding.rootLayout.width.toFloat()
                // With a 1000 px root, 40 px handles and a 40 px side margin, this leaves 1000 -
                // 20 - 20 - 80 = 880 px for the hours.
                totalCanMoveDistance = rootLayoutWidth - startTimeSliderWidth / 2 - endTimeSliderWidth / 2 - 2 * marginBetweenRootViewAndSlider
                pendingRange?.let { setSliderPosition(it) }
            }
        })
    }

    /**
     * Each call within 500 ms drops the waiting callback and posts a new one. A drag that changes
     * the hour many times therefore triggers one onFilterChange, 500 ms after the last change.
     */
    private fun filterChangeDelay() {
        if (isFilterChangeWait) {
            delayHandler.removeCallbacksAndMessages(null)
        } else {
            isFilterChangeWait = true
        }
        delayHandler.postDelayed({
            isFilterChangeWait = false
            listener.onFilterChange()
        }, 500)
    }

    private fun setupMovingListener() {
        // Returning true consumes every event, including ignored ones, so this handle keeps
        // receiving the MOVE and UP events of its gesture.
        binding.startTimeSlider.setOnTouchListener { v: View, event: MotionEvent ->
            if (isStartTimeSliderEnable) {
                val x = event.rawX
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        isStartTimeSliderMoving = true
                        listener.onSliderMoving()
                    }
                    MotionEvent.ACTION_UP -> {
                        isStartTimeSliderMoving = false
                        listener.onSliderStopMoving()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val child = v.layoutParams as LayoutParams
                        // Converts the raw screen x into a left margin. It takes the root layout's
                        // left edge as screenWidth - rootLayoutWidth, removes the side margin and
                        // centres the touch area under the finger. A negative result clamps to 0
                        // and snaps the hour to the start limit.
                        val isMarginLeftZero =
                            x - (screenWidth - rootLayoutWidth) - marginBetweenRootViewAndSlider - startTimeSliderTouchAreaWidth / 2 < 0
                        startTimeSliderMarginLeft = if (isMarginLeftZero) 0f else x - (screenWidth - rootLayoutWidth) - marginBetweenRootViewAndSlider - startTimeSliderTouchAreaWidth / 2
                        // The free track left between the two handles after this move. Zero or
                        // less means the start handle has reached the end handle.
                        val remainingDistance =
                            rootLayoutWidth - 2 * marginBetweenRootViewAndSlider - startTimeSliderMarginLeft - endTimeSliderMarginRight - startTimeSliderTouchAreaWidth / 2 - endTimeSliderTouchAreaWidth / 2 - startTimeSliderWidth / 2 - endTimeSliderWidth / 2
                        // The pinned margin reduces to rootLayoutWidth - endTimeSliderMarginRight
                        // - both touch-area widths - the side margin. That places the start
                        // handle's touch area right beside the end handle's.
                        if (remainingDistance <= 0f) {
                            //對齊右側
                            startTimeSliderMarginLeft = screenWidth - endTimeSliderMarginRight - endTimeSliderTouchAreaWidth - startTimeSliderTouchAreaWidth - (screenWidth - rootLayoutWidth) - marginBetweenRootViewAndSlider
                        }
                        val newStartTime = if (remainingDistance <= 0f) {
                            //對齊右側 start time 位置為結束時間的前一個
                            endTime - 1
                        } else if (isMarginLeftZero) {
                            //對齊左側 start time 位置為 0
                            startTimeRangeLimit
                        } else {
                            // The track is split into 25 buckets with 1 subtracted, e.g. 860 / 25
                            // = 34.4 and position 100 gives 2 - 1 = 1. The position uses the
                            // margin computed for this move event.
                            val distanceRate = totalCanMoveDistance / (endTimeRangeLimit - startTimeRangeLimit + 1)
                            val position = startTimeSliderMarginLeft + startTimeSliderTouchAreaWidth / 2
                            (position / distanceRate).toInt() - 1
                        }
                        // The handle follows the finger even when updateTime keeps the old hour.
                        child.leftMargin = startTimeSliderMarginLeft.toInt()
                        updateTime(newStartTime, endTime)
                        v.layoutParams = child
                    }
                    // Cancel is handled like up so that the moving flag is cleared. Otherwise
                    // disableIdleSlider would never lock this handle again.
                    MotionEvent.ACTION_CANCEL -> {
                        isStartTimeSliderMoving = false
                        listener.onSliderStopMoving()
                    }
                }
            }
            true
        }

        binding.endTimeSlider.setOnTouchListener { v: View, event: MotionEvent ->
            if (isEndTimeSliderEnable) {
                val x = event.rawX
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        isEndTimeSliderMoving = true
                        listener.onSliderMoving()
                    }
                    MotionEvent.ACTION_UP -> {
                        isEndTimeSliderMoving = false
                        listener.onSliderStopMoving()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val child = v.layoutParams as LayoutParams
                        // Measured from the screen's right edge: the margin is the distance from
                        // the finger to that edge, less the side margin and half the touch area.
                        // At or beyond that point the margin clamps to 0 and the hour snaps to 24.
                        val isMarginRightZero = screenWidth - marginBetweenRootViewAndSlider - endTimeSliderTouchAreaWidth / 2 <= x
                        endTimeSliderMarginRight = if (isMarginRightZero) 0f else screenWidth - marginBetweenRootViewAndSlider - x - endTimeSliderTouchAreaWidth / 2
                        val remainingDistance =
                            rootLayoutWidth - 2 * marginBetweenRootViewAndSlider - startTimeSliderMarginLeft - endTimeSliderMarginRight - startTimeSliderTouchAreaWidth / 2 - endTimeSliderTouchAreaWidth / 2 - startTimeSliderWidth / 2 - endTimeSliderWidth / 2
                        // A pinned margin puts the end handle directly after the start handle's
                        // touch area.
                        if (remainingDistance <= 0f) {
                            //對齊左側
                            endTimeSliderMarginRight = rootLayoutWidth - marginBetweenRootViewAndSlider - startTimeSliderMarginLeft - startTimeSliderTouchAreaWidth - endTimeSliderTouchAreaWidth
                        }
                        val newEndTime = if (remainingDistance <= 0f) {
                            //對齊左側 end time 位置為開始時間的後一個
                            startTime + 1
                        } else if (isMarginRightZero) {
                            //對齊右側 end time 位置為最大值
                            endTimeRangeLimit
                        } else {
                            // With totalCanMoveDistance 480, each hour is 20 px. A 100 px right
                            // margin and a 40 px handle give position 120, so the end time is 24 -
                            // 6 - 1 = 17.
                            val distanceRate = totalCanMoveDistance / (endTimeRangeLimit - startTimeRangeLimit)
                            val position = endTimeSliderMarginRight + endTimeSliderWidth / 2
                            endTimeRangeLimit - (position / distanceRate).toInt() - 1
                        }
                        child.rightMargin = endTimeSliderMarginRight.toInt()
                        updateTime(startTime, newEndTime)
                        v.layoutParams = child
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        isEndTimeSliderMoving = false
                        listener.onSliderStopMoving()
                    }
                }
            }
            true
        }
    }

    /**
     * Every hour change passes through here. A change is accepted only if both values lie within
     * 0..24, the two differ and at least one is new. Otherwise the state, the label and the
     * listener are left untouched.
     */
    private fun updateTime(newStartTime: Int, newEndTime: Int) {
        val isMoveStartTime = newStartTime >= startTimeRangeLimit && newEndTime <= endTimeRangeLimit
        val isStartTimeEndSame = newStartTime == newEndTime
        val isFilterSegmentChange = newStartTime != startTime || newEndTime != endTime
        if (isMoveStartTime && !isStartTimeEndSame && isFilterSegmentChange) {
            startTime = newStartTime
            endTime = newEndTime

            val startTimeStr = String.format("%02d:00", newStartTime)
            val endTimeStr = String.format("%02d:00", newEndTime)
            // With 0 and 24 the label shows the no_time_limit text. With 0 and 18 it uses
            // mp_before_time_add_time with 18:00, with 6 and 24 it uses mp_after_time_add_time
            // with 06:00, and with 6 and 18 it uses the between form with both times.
            binding.timeTextView.text = if (startTimeStr == "00:00" && endTimeStr == "24:00") {
                context.getString(R.string.no_time_limit)
            } else if (startTimeStr == "00:00") {
                context.getString(R.string.mp_before_time_add_time, endTimeStr)
            } else if (endTimeStr == "24:00") {
                context.getString(R.string.mp_after_time_add_time, startTimeStr)
            } else {
                context.getString(R.string.mp_between_time_add_time, startTimeStr, endTimeStr)
            }
            // Reached only when the range actually changed, so a drag that stays within the same
            // hour never restarts the timer.
            filterChangeDelay()
        }
    }
}
