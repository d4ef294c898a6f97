/*
 * Launches MainActivity through MainTestSupport, switches to the notice tab, and then drives
 * NotificationViewModel directly with contract intents, reading its state instead of tapping rows.
 * openTab returns the view model kept for the shown NotificationFragment, so the test's intents
 * and the fragment's UI share a single instance. The member test goes through the steps in a set
 * order: list, filter, clear the filter, open one, then select and delete another. The deletion is
 * checked against the server's own data as well as the view model's state. The guest test checks
 * both the login flag and that no list request was ever logged.
 */
package tw.com.valrovio.ui.notification

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.NotificationRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mainTabs
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity

/**
 * The notification tab lists the member's notifications of member-api /Notification, filters
 * them by push type, opens and reads one, and deletes the selected ones; a guest is asked to log in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
    }

    /**
     * Waits for MainActivity to finish starting, clicks the notice tab's title, and waits until
     * the fragment has a view before taking its view model.
     */
    private fun openTab(main: MainActivity): NotificationViewModel {
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.NOTICE].titleRes))
        MainTestSupport.waitFor("the notification fragment") {
            main.supportFragmentManager.fragments.any { it is NotificationFragment && it.view != null }
        }
        val fragment = main.supportFragmentManager.fragments.first { it is NotificationFragment }
        // ViewModelProvider hands back the view model already stored for this fragment, not a new
        // one, so state changes made through it are the ones the screen shows.
        return ViewModelProvider(fragment)[NotificationViewModel::class.java]
    }

    @Test
    fun listFilterReadAndDelete() {
        // The login is stored before launch, with a token the server issued for the same member,
        // so the tab starts out logged in as that member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val main = MainTestSupport.launchToMain().get()
        val viewModel = openTab(main)

        // This member has five notifications, and N20250306001 comes first in the list.
        MainTestSupport.waitFor("the list") { viewModel.state.value.notifications.size == 5 }
        assertEquals("N20250306001", viewModel.state.value.notifications.first().notificationId)
        // "全部通知" leads the filters, followed by one filter for each push type.
        assertEquals(listOf("全部通知", "會員提醒", "好康活動", "系統公告"), viewModel.state.value.availableFilters.map { it.title })

        val deals = viewModel.state.value.availableFilters.first { it.title == "好康活動" }
        viewModel.handleIntent(NotificationContract.Intent.ChangeFilter(deals))
        MainTestSupport.waitFor("the filtered list") { viewModel.state.value.notifications.size == 2 }
        assertTrue(viewModel.state.value.notifications.all { it.pushType == "好康活動" })

        // A null filter goes back to the whole list of five.
        viewModel.handleIntent(NotificationContract.Intent.ChangeFilter(null))
        MainTestSupport.waitFor("the whole list") { viewModel.state.value.notifications.size == 5 }
        viewModel.handleIntent(NotificationContract.Intent.NotificationClicked("N20250305001"))
        // The screen's effects reach the fragment through the composition's frame clock, so the
        // clock moves on while waiting.
        MainTestSupport.waitWithClock("the bulletin to open") {
            // generateSequence keeps taking started activities until none are left or the bulletin
            // is found, so activities started earlier do not hide it.
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == BulletinActivity::class.java.name }
        }
        MainTestSupport.waitFor("the read mark") {
            // Opening a notification also clears its unread mark.
            viewModel.state.value.notifications.first { it.notificationId == "N20250305001" }.unreadMark.not()
        }

        // While editing, a click selects the notification instead of opening it.
        viewModel.handleIntent(NotificationContract.Intent.ToggleEditing(true))
        viewModel.handleIntent(NotificationContract.Intent.NotificationClicked("N20250301001"))
        MainTestSupport.waitFor("the selection") { "N20250301001" in viewModel.state.value.selectedNotificationIds }
        viewModel.handleIntent(NotificationContract.Intent.DeleteNotification(true))
        MainTestSupport.waitFor("the deletion") { viewModel.state.value.notifications.size == 4 }
        // The deleted id must be gone from the server's notification data as well as from the view
        // model's list.
        assertFalse(StubServer.area(NotificationRoutes::class.java).notifications.any { it.get("Noti_Id").asString == "N20250301001" })
        assertFalse(viewModel.state.value.isEditing)
    }

    @Test
    fun aGuestIsAskedToLogIn() {
        val main = MainTestSupport.launchToMain().get()
        val viewModel = openTab(main)
        MainTestSupport.waitFor("the login prompt") { viewModel.state.value.isLoginRequired }
        assertTrue(viewModel.state.value.notifications.isEmpty())
        // A guest never gets a /Notification list request, so the empty list comes from the login
        // check and not from an empty answer.
        assertFalse(StubServer.requestLog().any { it.contains("/Notification?") })
    }
}
