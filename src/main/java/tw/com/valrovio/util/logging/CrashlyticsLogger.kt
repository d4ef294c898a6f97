/*
 * Injectable singleton that forwards the user id, log messages and non-fatal exceptions to the
 * injected FirebaseCrashlytics instance.
 */
package tw.com.valrovio.util.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CrashlyticsLogger @Inject constructor(
    private val crashlytics: FirebaseCrashlytics
) {
    fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    fun log(message: String) {
        crashlytics.log(message)
    }

    /**
     * Recorded as non-fatal; the app keeps running.
     */
    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
