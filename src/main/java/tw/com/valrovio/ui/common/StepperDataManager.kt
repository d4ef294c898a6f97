/*
 * Holds a stepper's current number, its bounds and its step size, and tells a listener when the
 * number changes and when the minus or plus availability flips. The init block reports the
 * starting number and both flags once. After that, each setter recomputes the flags, and
 * notifyDataChange compares them with the cached previous values. minus and plus step by unit when
 * allowed, and otherwise call the listener's reach callbacks.
 */
package tw.com.valrovio.ui.common

// 加減按鈕資料管理
class StepperDataManager(
    private val listener: StepperDataManagerListener,
    number: Int,
    minNumber: Int,
    maxNumber: Int,
    private val unit: Int = 1,
) {

    var number: Int = number
        set(value) {
            field = value
            listener.onNumberChange(value)
            notifyDataChange()
        }

    var minNumber: Int = minNumber
        set(value) {
            field = value
            notifyDataChange()
        }

    var maxNumber: Int = maxNumber
        set(value) {
            field = value
            notifyDataChange()
        }

    /**
     * Example with unit 1, min 1 and max 5: at 2, minus is enabled because 1 >= 1, and at 1 it is
     * not. If min exceeds max, minus stays enabled while the result would be at least zero.
     */
    val isMinusEnable: Boolean
        get() = (number - unit >= minNumber) || (isLimitError && number - unit >= 0)

    val isPlusEnable: Boolean
        get() = (number + unit <= maxNumber) || isLimitError

    private val isLimitError: Boolean
        get() = minNumber > maxNumber

    interface StepperDataManagerListener {

        fun onMinusEnableChange(isMinusEnable: Boolean)

        fun onPlusEnableChange(isPlusEnable: Boolean)

        fun onNumberChange(number: Int)

        fun onReachMaxNumber() {}

        fun onReachMinNumber() {}
    }

    private var isPreviousMinusEnable: Boolean = isMinusEnable

    private var isPreviousPlusEnable: Boolean = isPlusEnable

    fun minus() {
        if (isMinusEnable) {
            number -= unit
        } else {
            listener.onReachMinNumber()
        }
    }

    fun plus() {
        if (isPlusEnable) {
            number += unit
        } else {
            listener.onReachMaxNumber()
        }
    }

    init {
        listener.onNumberChange(number)
        listener.onMinusEnableChange(isMinusEnable)
        listener.onPlusEnableChange(isPlusEnable)
    }

    // 按鈕可用狀態有變化時才通知 listener
    private fun notifyDataChange() {
        if (isMinusEnable != isPreviousMinusEnable) {
            isPreviousMinusEnable = isMinusEnable
            listener.onMinusEnableChange(isMinusEnable)
        }
        if (isPlusEnable != isPreviousPlusEnable) {
            isPreviousPlusEnable = isPlusEnable
            listener.onPlusEnableChange(isPlusEnable)
        }
    }
}
