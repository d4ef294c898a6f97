/*
 * Turns the server's last send time into a one-second countdown and reports the whole seconds left
 * to its Listener, then calls onFinish. Each start cancels the running timer, so only one counts
 * at a time, and onDestroy stops it along with its owner.
 */
package tw.com.valrovio.ui.member.reset.password

import android.os.CountDownTimer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts down the wait before the temporary password may be sent again: [RESEND_INTERVAL_SECONDS]
 * from the server's Last_Send_Time. A time that can't be read counts as "sent now".
 */
class MemberResetPasswordCountDownTimer(private val listener: Listener) {

    interface Listener {
        fun onTick(secondsUntilFinished: Int)

        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun startCountDown(lastSendTime: String) {
        timer?.cancel()
        val sentAt = try {
            // Parsed in the device's default time zone; a parse failure falls back to now, giving
            // the full interval.
            SimpleDateFormat(TIME_FORMAT, Locale.TAIWAN).parse(lastSendTime)?.time
        } catch (e: Exception) {
            null
        } ?: Date().time
        val millisLeft = sentAt + RESEND_INTERVAL_SECONDS * 1000L - Date().time
        if (millisLeft <= 0) {
            listener.onFinish()
            return
        }
        // Seconds round up: 40001 ms left shows 41, 40000 shows 40, and 1 ms still shows 1.
        listener.onTick(((millisLeft + 999) / 1000).toInt())
        timer = object : CountDownTimer(millisLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                listener.onFinish()
            }
        }.start()
    }

    fun onDestroy() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val RESEND_INTERVAL_SECONDS = 60
    }
}
