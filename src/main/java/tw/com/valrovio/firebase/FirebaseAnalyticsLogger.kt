/*
 * Implements AnalyticsLogger by converting the parameter map to a Bundle and passing it to
 * FirebaseAnalyticManager.setLogEvent with the injected application context, so every event also
 * gets the device and member fields added there.
 */
package tw.com.valrovio.firebase

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tw.com.valrovio.firebase.event.OtherEvent

class FirebaseAnalyticsLogger @Inject constructor(
    @ApplicationContext private val context: Context
) : AnalyticsLogger {

    override fun logEvent(
        event: OtherEvent,
        params: Map<String, Any?>
    ) {
        FirebaseAnalyticManager.setLogEvent(
            context = context,
            bundle = params.toBundle(),
            eventName = event
        )
    }

    private fun Map<String, Any?>.toBundle(): Bundle {
        return Bundle().apply {
            forEach { (key, value) ->
                putAnalyticsValue(key, value)
            }
        }
    }

    /**
     * Numbers keep their type. A null becomes a null string entry, so the key still exists.
     * Boolean and any other type are stored via toString: true becomes "true" and listOf(1, 2)
     * becomes "[1, 2]".
     */
    private fun Bundle.putAnalyticsValue(key: String, value: Any?) {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putString(key, value.toString())
            else -> putString(key, value.toString())
        }
    }
}
