/*
 * Pairs two strings, sending notificationId as Push_No and firebaseToken as Push_Id.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class NotificationPushRequest(
    @SerializedName("Push_No")
    var notificationId: String,
    @SerializedName("Push_Id")
    var firebaseToken: String
)
