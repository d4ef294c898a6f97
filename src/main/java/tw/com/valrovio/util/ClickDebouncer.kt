/*
 * Limits clicks to one per interval: tryClick accepts a click and records its time only when at
 * least debounceIntervalMillis (600 ms by default) have passed since the last accepted click.
 */
package tw.com.valrovio.util

import android.os.SystemClock

/**
 * Prevents repeated clicks from triggering duplicate actions within a time window.
 */
class ClickDebouncer(
    private val debounceIntervalMillis: Long = DEFAULT_INTERVAL
) {
    /**
     * Starts at 0, so the first call passes once elapsed realtime since boot reaches the interval.
     */
    private var lastClickTimestamp: Long = 0

    fun tryClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return if (now - lastClickTimestamp >= debounceIntervalMillis) {
            lastClickTimestamp = now
            true
        } else {
            false
        }
    }

    companion object {
        private const val DEFAULT_INTERVAL = 600L
    }
}
