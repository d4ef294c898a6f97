package tw.com.valrovio.repository

import tw.com.valrovio.api.request.NotificationPushRequest
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.api.response.NotificationPushResponse
import tw.com.valrovio.api.response.NotificationSetReadResponse
import tw.com.valrovio.api.response.NotificationUnreadResponse
import tw.com.valrovio.api.service.NotificationApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.notification.Notification
import tw.com.valrovio.repository.interfac1.INotificationRepository

/**
 * The member's notifications (member-api /Notification): the unread badge of the main screen,
 * the notification tab's pages, read/delete marks and the acknowledgement of an opened push.
 * Every call needs a logged-in member; a failure comes back as the exception isApiSuccess throws.
 */
class NotificationRepository(
    private val notificationApi: NotificationApi
) : BaseRepository(), INotificationRepository {

    suspend fun getUnreadCount(): NotificationUnreadResponse = withIO {
        isApiSuccess(notificationApi.getUnreadCount())
    }

    override suspend fun getNotificationList(
        notificationCode: String,
        pageIndex: Int,
        pageSize: Int,
        pushType: String
    ): Notification = withIO {
        isApiSuccess(
            notificationApi.getNotificationList(notificationCode, pageIndex, pageSize, pushType)
        ).notificationResult
    }

    suspend fun pushNotification(request: NotificationPushRequest): NotificationPushResponse = withIO {
        isApiSuccess(notificationApi.pushNotification(request))
    }

    suspend fun setNotificationStatus(request: NotificationStatusRequest): NotificationSetReadResponse = withIO {
        isApiSuccess(notificationApi.setNotificationStatus(request))
    }
}
