package tw.com.valrovio.model.notification

import com.google.gson.annotations.SerializedName

/**
 * One page of the member's notifications (the Notification object of NotificationResponse),
 * with the push types the member's notifications can be filtered by. The filter list comes with
 * every page, so the filter panel always offers what the server offers now.
 */
data class Notification(
    @SerializedName("Notification_List")
    val notificationList: List<NotificationItem> = emptyList(),
    @SerializedName("PushType_List")
    val pushTypeList: List<NotificationPushType> = emptyList(),
)

/**
 * A push type the list can be filtered by: pushText is shown, pushValue is sent back as PushType.
 */
data class NotificationPushType(
    @SerializedName("Push_Text")
    val pushText: String,
    @SerializedName("Push_Value")
    val pushValue: String,
)
