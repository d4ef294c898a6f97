/*
 * Declares one suspending lookup that fetches a single bulletin's detail by its bulletinNo string.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.NotificationBulletinResponse

interface INotificationBulletinRepository {
    suspend fun getNotificationBulletinDetail(
        bulletinNo: String
    ): NotificationBulletinResponse
}
