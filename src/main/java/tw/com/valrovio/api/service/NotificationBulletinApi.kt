/*
 * Fetches one bulletin by its number. bulletinNo fills the BulletinNo path segment under
 * MODULE_URL, and Retrofit URL-encodes it.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import tw.com.valrovio.api.response.NotificationBulletinResponse

interface NotificationBulletinApi {
    @GET("$MODULE_URL/Bulletin/{BulletinNo}")
    suspend fun getNotificationBulletinDetail(@Path("BulletinNo") bulletinNo: String):
            Response<NotificationBulletinResponse>
}
