/*
 * Notification data read from an intent. Type and value are non-null, while text and id may be
 * null.
 */
package tw.com.valrovio.ui

data class MainNotificationPayload(
    val value: String,
    val text: String?,
    val type: String,
    val id: String?
)
