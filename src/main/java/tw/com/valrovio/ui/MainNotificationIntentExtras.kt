/*
 * Intent extra keys for a notification launch: a received flag, plus the type, value, text and id
 * strings.
 */
package tw.com.valrovio.ui

object MainNotificationIntentExtras {
    // 是否為點擊通知進入
    const val IS_NOTIFICATION_RECEIVED = "isNotificationReceived_MainActivity"

    // 通知參數
    const val TYPE = "NOTIFICATION_TYPE"
    const val VALUE = "NOTIFICATION_VALUE"
    const val TEXT = "NOTIFICATION_TEXT"
    const val ID = "NOTIFICATION_ID"
}
