/*
 * Checks ETicketListActivity as the logged-in member in two modes. Built from getIntent, it must
 * hold and show three tickets; the test checks two of their titles and taps one to see the detail
 * page started. Built from getIntentFromMemberOrderList with an order number, it must start the
 * detail page without any tap.
 */
package tw.com.valrovio.ui.member.eTicket

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.eTicket.detail.ETicketDetailActivity

/**
 * E-tickets. Member/ETicket lists the member's tickets, and a tap on one opens its detail;
 * opened from an order, the one ticket of that order opens its detail directly.
 */
@RunWith(RobolectricTestRunner::class)
class ETicketListActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun theMembersTicketsAreListed() {
        val activity = Robolectric.buildActivity(
            ETicketListActivity::class.java,
            ETicketListActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Both the adapter count and the laid-out child count must be 3, so every row is bound to
        // a view before its texts are read and tapped.
        MainTestSupport.waitFor("the tickets") { list.adapter?.itemCount == 3 && list.childCount == 3 }
        val shown = MainTestSupport.viewTexts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("台北一日遊 電子票券", "墾丁海洋館 門票")))

        MainTestSupport.tapText(list, "台北一日遊 電子票券")
        assertEquals(ETicketDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun fromAnOrderItsOnlyTicketOpensAtOnce() {
        val activity = Robolectric.buildActivity(
            ETicketListActivity::class.java,
            ETicketListActivity.getIntentFromMemberOrderList(ApplicationProvider.getApplicationContext(), "250115002")
        ).setup().get()
        // Peeking waits without taking the intent, so the next line can still consume it and check
        // its class.
        MainTestSupport.waitFor("the detail") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ETicketDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
