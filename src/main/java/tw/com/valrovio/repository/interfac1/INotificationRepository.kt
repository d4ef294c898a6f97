/*
 * Declares a paged suspending query: a notification code and push type select the list, while
 * pageIndex and pageSize choose the page.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.model.notification.Notification

interface INotificationRepository {
    suspend fun getNotificationList(
        notificationCode: String,
        pageIndex: Int,
        pageSize: Int,
        pushType: String
    ): Notification
}
