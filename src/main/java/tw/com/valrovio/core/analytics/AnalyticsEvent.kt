package tw.com.valrovio.core.analytics

/**
 * One analytics event; [type] is the event name as the analytics backend shows it.
 */
data class AnalyticsEvent(
    val type: String,
)
