/*
 * Feeds RemoteMessage objects straight into onMessageReceived of a Robolectric-built service, then
 * reads the effects back through Robolectric shadows: the broadcasts recorded on the Application
 * and the notifications posted to NotificationManager. Each notification's content PendingIntent
 * is unwrapped to its saved Intent, to check that it targets MainActivity and that the data fields
 * LINK_TYPE, LINK_PARAMS and NOTIFICATION_ID arrive as the extras NOTIFICATION_TYPE,
 * NOTIFICATION_VALUE and NOTIFICATION_ID. The second test posts two pushes and checks that the
 * later one does not overwrite the earlier one's link.
 */
package tw.com.valrovio.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTestSupport

/**
 * A push message handed to the messaging service is broadcast inside the app and shown as a
 * notification whose tap opens MainActivity with the message's link.
 */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /**
     * Resets StubServer and redelivers pending Compose work, the same setup the screen tests use
     * before each test.
     */
    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun aPushIsBroadcastAndShownWithItsLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setupService creates the service and runs its onCreate, so it has a context to post
        // notifications from.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage(
                mapOf(
                    MyFirebaseMessagingService.LINK_TYPE to "01",
                    MyFirebaseMessagingService.LINK_PARAMS to "1024",
                    MyFirebaseMessagingService.LINK_TEXT to "公告",
                    MyFirebaseMessagingService.NOTIFICATION_ID to "N20250305001",
                ),
                RemoteMessage.Notification("系統維護公告", "3/10 系統維護", null)
            )
        )

        // Robolectric records every broadcast sent in the app on the Application's shadow, so the
        // in-app broadcast can be checked without registering a receiver.
        val broadcasts = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).broadcastIntents
        assertTrue(broadcasts.any { it.action == "tw.com.valrovio.fcm" })

        val manager = context.getSystemService(NotificationManager::class.java)
        // single() also fails unless exactly one notification was posted for the one message.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("系統維護公告", shadowOf(shown).contentTitle.toString())
        // savedIntent is the Intent the PendingIntent was built from, so its target and extras can
        // be read without firing the tap.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("01", tap.getStringExtra("NOTIFICATION_TYPE"))
        assertEquals("1024", tap.getStringExtra("NOTIFICATION_VALUE"))
        assertEquals("N20250305001", tap.getStringExtra("NOTIFICATION_ID"))
    }

    @Test
    fun twoPushesEachOpenTheirOwnLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        fun push(params: String, id: String, title: String) = service.onMessageReceived(
            RemoteMessage(
                mapOf(
                    MyFirebaseMessagingService.LINK_TYPE to "01",
                    MyFirebaseMessagingService.LINK_PARAMS to params,
                    MyFirebaseMessagingService.LINK_TEXT to "公告",
                    MyFirebaseMessagingService.NOTIFICATION_ID to id,
                ),
                RemoteMessage.Notification(title, title, null)
            )
        )
        push("1024", "N20250305001", "系統維護公告")
        Thread.sleep(20) // messages arrive apart
        push("2048", "N20250305002", "春節客服公告")

        val manager = context.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications
        // Two entries: the second push was posted beside the first, not in its place.
        assertEquals(2, shown.size)
        // Tapping the older one still opens its own link.
        val older = shown.single { shadowOf(it).contentTitle.toString() == "系統維護公告" }
        // Reading 1024 and N20250305001 here, not the second push's 2048 and N20250305002, shows
        // that posting the second notification left the first intent's extras untouched.
        val tap = shadowOf(older.contentIntent).savedIntent
        assertEquals("1024", tap.getStringExtra("NOTIFICATION_VALUE"))
        assertEquals("N20250305001", tap.getStringExtra("NOTIFICATION_ID"))
    }
}
