/*
 * Notification calls on the member host: the unread count, a paged list, sending a push and
 * changing a notification's status. Each is a suspend call returning a Response.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.NotificationPushRequest
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.api.response.NotificationPushResponse
import tw.com.valrovio.api.response.NotificationResponse
import tw.com.valrovio.api.response.NotificationSetReadResponse
import tw.com.valrovio.api.response.NotificationUnreadResponse

interface NotificationApi {
    @GET("https://member-api.travel.example/Notification/Unread")
    suspend fun getUnreadCount(): Response<NotificationUnreadResponse>

    /**
     * NotificationCode fills the entire path after the host, so the caller chooses the endpoint
     * and Retrofit URL-encodes the value. PageIndex, PageSize and PushType are all non-null, so
     * every request carries all three query parameters.
     */
    @GET("https://member-api.travel.example/{NotificationCode}")
    suspend fun getNotificationList(
        @Path("NotificationCode") notificationCode: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
        @Query("PushType") pushType: String,
    ): Response<NotificationResponse>

    @POST("https://member-api.travel.example/Notification/Push")
    suspend fun pushNotification(@Body notificationPushRequest: NotificationPushRequest): Response<NotificationPushResponse>

    /**
     * The reply is always parsed as NotificationSetReadResponse, whatever status the request sets.
     */
    @POST("https://member-api.travel.example/Notification/Modify/Status")
    suspend fun setNotificationStatus(@Body notificationStatusRequest: NotificationStatusRequest): Response<NotificationSetReadResponse>
}
