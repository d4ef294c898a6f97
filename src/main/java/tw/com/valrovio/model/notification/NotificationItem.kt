package tw.com.valrovio.model.notification

import com.google.gson.annotations.SerializedName

/**
 * One notification of the list. An empty linkType (or "05") opens the in-app detail page; any
 * other linkType goes through Navigator with linkParams. unreadMark is the server's read state and
 * is cleared in place once the member opens the notification.
 */
data class NotificationItem(
    @SerializedName("Noti_Id")
    val notificationId: String,
    @SerializedName("Push_Type")
    val pushType: String,
    @SerializedName("Push_Title")
    val pushTitle: String,
    @SerializedName("Push_Content")
    val pushContent: String,
    @SerializedName("Input_Time")
    val inputTime: String,
    @SerializedName("Link_Type")
    val linkType: String = "",
    @SerializedName("Link_Params")
    val linkParams: String = "",
    @SerializedName("Unread_Mark")
    val unreadMark: Boolean = false,
)
