/*
 * Checks, resets and reads the notification extras of an intent. markNotificationConsumed stores
 * false instead of removing the flag, so isNotificationReceived then returns false.
 */
@file:JvmName("MainNotificationPayloadKt")

package tw.com.valrovio.ui

import android.content.Intent

fun Intent.isNotificationReceived(): Boolean {
    return getBooleanExtra(MainNotificationIntentExtras.IS_NOTIFICATION_RECEIVED, false)
}

fun Intent.markNotificationConsumed() {
    putExtra(MainNotificationIntentExtras.IS_NOTIFICATION_RECEIVED, false)
}

/**
 * Returns null when there is no type. A missing value becomes an empty string, and a missing text
 * or id stays null.
 */
fun Intent.toMainNotificationPayload(): MainNotificationPayload? {
    val type = getStringExtra(MainNotificationIntentExtras.TYPE) ?: return null
    return MainNotificationPayload(
        value = getStringExtra(MainNotificationIntentExtras.VALUE).orEmpty(),
        text = getStringExtra(MainNotificationIntentExtras.TEXT),
        type = type,
        id = getStringExtra(MainNotificationIntentExtras.ID)
    )
}
