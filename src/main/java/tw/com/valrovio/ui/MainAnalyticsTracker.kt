/*
 * Logs a navbar event through the injected AnalyticsLogger, with the given content under
 * TD_content.
 */
package tw.com.valrovio.ui

import javax.inject.Inject
import tw.com.valrovio.firebase.AnalyticsLogger
import tw.com.valrovio.firebase.event.OtherEvent

class MainAnalyticsTracker @Inject constructor(
    private val logger: AnalyticsLogger
) {
    fun logNavbar(content: String) {
        logger.logEvent(
            OtherEvent.APP_NAVBAR,
            mapOf(
                "TD_content" to content
            )
        )
    }
}
