package tw.com.valrovio.core.analytics

/**
 * What ViewModels log analytics through, so they do not depend on Firebase and tests can pass their
 * own.
 */
interface AnalyticsHelper {
    fun logEvent(event: AnalyticsEvent)
}
