/*
 * Wraps a single id string as JSON under the Noti_Id key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class NotificationId(
    @SerializedName("Noti_Id")
    var notificationId: String
)
