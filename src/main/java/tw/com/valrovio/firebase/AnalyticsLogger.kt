/*
 * Abstraction for logging an OtherEvent with optional parameters that default to an empty map.
 */
package tw.com.valrovio.firebase

import tw.com.valrovio.firebase.event.OtherEvent

interface AnalyticsLogger {
    fun logEvent(
        event: OtherEvent,
        params: Map<String, Any?> = emptyMap()
    )
}
