/*
 * Wraps a single NotificationBulletin read from the Bulletin JSON key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class NotificationBulletinResponse(
        @SerializedName("Bulletin")
        val bulletin: NotificationBulletin
) : BaseResponse()
