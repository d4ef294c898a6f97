/*
 * Gson request body holding a list of notification ids and one status string under fixed JSON
 * keys.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class NotificationStatusRequest {
    @SerializedName("NotiId_List")
    var notificationIdList: List<NotificationId> = emptyList()

    @SerializedName("Noti_Status")
    lateinit var notificationStatus: String
}
