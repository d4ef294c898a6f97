/*
 * Fetches the detail of one notification bulletin by its number from NotificationBulletinApi,
 * running the call inside the inherited withIO block and returning the response after
 * isApiSuccess.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.NotificationBulletinResponse
import tw.com.valrovio.api.service.NotificationBulletinApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository

class NotificationBulletinRepository(
    private val notificationBulletinApi: NotificationBulletinApi
) : BaseRepository(), INotificationBulletinRepository {

    override suspend fun getNotificationBulletinDetail(bulletinNo: String): NotificationBulletinResponse =
        withIO {
            notificationBulletinApi.getNotificationBulletinDetail(bulletinNo).isApiSuccess()
        }
}
