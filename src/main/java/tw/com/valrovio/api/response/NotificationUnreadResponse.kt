/*
 * Holds the Unread_Count value that Gson parses as a single integer.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class NotificationUnreadResponse(
        @SerializedName("Unread_Count")
        val unreadCount: Int
) : BaseResponse()
