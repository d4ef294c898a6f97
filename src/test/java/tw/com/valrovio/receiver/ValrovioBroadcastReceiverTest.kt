/*
 * Drives the real start to MainActivity, opens the notification tab and watches its
 * NotificationViewModel while sending the two in-app broadcasts the receiver reacts to. The login
 * broadcast is sent only after PreferenceManager.login has stored a member token, so the reload it
 * triggers loads that member's list. The push broadcast is then checked by counting Notification
 * list requests in StubServer's log, because the list it reloads has the same size as before.
 */
package tw.com.valrovio.receiver

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.fcm.FirebaseMessagingServiceReceive
import tw.com.valrovio.fcm.MyFirebaseMessagingService
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mainTabs
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.ui.notification.NotificationFragment
import tw.com.valrovio.ui.notification.NotificationViewModel

/**
 * The login broadcast makes the notification tab load the member's list, and a push broadcast
 * makes it load again.
 */
@RunWith(RobolectricTestRunner::class)
class ValrovioBroadcastReceiverTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // With no auto bulletin, no dialog lies over the tabs, so the click on the notification
        // tab reaches the bar.
        StubServer.setAutoBulletin(false)
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
    }

    @Test
    fun loginAndPushBroadcastsReloadTheNotificationTab() {
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.NOTICE].titleRes))
        MainTestSupport.waitFor("the notification fragment") {
            main.supportFragmentManager.fragments.any { it is NotificationFragment && it.view != null }
        }
        val fragment = main.supportFragmentManager.fragments.first { it is NotificationFragment }
        // ViewModelProvider on the fragment returns the view model already in the fragment's
        // store, the one its screen uses, not a new one.
        val viewModel = ViewModelProvider(fragment)[NotificationViewModel::class.java]
        // Before login the tab shows its login prompt, so no member list has been loaded yet.
        MainTestSupport.waitFor("the login prompt") { viewModel.state.value.isLoginRequired }

        // The token comes from StubServer for M000001, so the list request that follows is
        // answered for that member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        // The receiver reads LoginState.LOGIN under the key loginState_MemberFragment; setPackage
        // limits the broadcast to this app.
        main.sendBroadcast(
            Intent(ValrovioBroadcastReceiver.VALROVIO_BROADCAST_RECEIVER_LOGIN_STATE)
                .putExtra("loginState_MemberFragment", LoginState.LOGIN)
                .setPackage(main.packageName)
        )
        // StubServer's seed holds 5 notifications for M000001.
        MainTestSupport.waitFor("the member's list") { viewModel.state.value.notifications.size == 5 }
        // The count taken here is the baseline, so the push reload shows up as exactly one more
        // list request.
        val lists = StubServer.requestLog().count { it.contains("member-api.travel.example/Notification?") }

        main.sendBroadcast(
            Intent(ValrovioBroadcastReceiver.VALROVIO_BROADCAST_RECEIVER_FCM_RECEIVE)
                .putExtra(MyFirebaseMessagingService.ON_MESSAGE_RECEIVED, FirebaseMessagingServiceReceive.FCM_RECEIVE)
                .setPackage(main.packageName)
        )
        MainTestSupport.waitFor("the reload") {
            StubServer.requestLog().count { it.contains("member-api.travel.example/Notification?") } == lists + 1
        }
        // The reload returns the same 5 entries, which is why the request count, not the list
        // size, proves the reload happened.
        assertEquals(5, viewModel.state.value.notifications.size)
    }
}
