/*
 * Wraps one Notification, read from the Notification JSON key, as notificationResult.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.notification.Notification

data class NotificationResponse(
        @SerializedName("Notification")
        val notificationResult: Notification
) : BaseResponse()
