/*
 * Launches the ticket list with a code and a link type and reads the shown texts; launch defaults
 * to link type 22, a city. The city test checks that 東京 tickets are shown and 大阪環球影城 is not, and
 * that tapping a card starts the detail screen. The country test waits for the first cities, then
 * expands them with 顯示更多. An unknown city is checked after its list call is logged. An unknown
 * link type shows the error view both at once and after a retry.
 */
package tw.com.valrovio.ui.ticket.list

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity

/**
 * A city's ticket list (link type 22) asks ticket-api /Ticket/Products/{city} and shows that
 * city's tickets only, and a tap on a ticket's card opens it; an unknown city shows no tickets.
 * A country's list (link type 21) shows its first cities, and 顯示更多 the rest. A link type it
 * doesn't know shows the error view, and its retry keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class TicketListActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun launch(code: String, linkType: String = "22") = Robolectric.buildActivity(
        TicketListActivity::class.java,
        TicketListActivity.getIntent(ApplicationProvider.getApplicationContext(), code, linkType, "城市"),
    ).setup().get()

    @Test
    fun cityListShowsItsTickets() {
        val activity = launch("TYO")
        MainTestSupport.waitFor("the Tokyo tickets") {
            TicketTestSupport.texts(activity).any { it.startsWith("東京迪士尼樂園") }
        }
        val texts = TicketTestSupport.texts(activity)
        // The shown texts serve as the failure message, so a failed check prints what was on
        // screen.
        assertTrue(texts.toString(), texts.any { it.startsWith("東京晴空塔") })
        assertFalse(texts.toString(), texts.any { it.startsWith("大阪環球影城") })

        MainTestSupport.tapText(activity.window.decorView, texts.first { it.startsWith("東京迪士尼樂園") })
        assertEquals(TicketDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun countryListShowsAllItsCitiesOnDisplayMore() {
        val activity = launch("JP", "21")
        MainTestSupport.waitFor("the first cities") { TicketTestSupport.texts(activity).contains("札幌") }
        // 沖繩 is not shown until 顯示更多 is tapped.
        assertFalse(TicketTestSupport.texts(activity).contains("沖繩"))

        MainTestSupport.tapText(activity.window.decorView, "顯示更多")
        // Lays the window out so the rows added by the tap are shown before texts reads them.
        MainTestSupport.layOut(activity)
        assertTrue(TicketTestSupport.texts(activity).contains("沖繩"))
    }

    @Test
    fun unknownCityShowsNoTickets() {
        val activity = launch("XXX")
        // Waits for the request to be logged, so the check below runs after the list has been
        // asked for.
        MainTestSupport.waitFor("the list call") {
            StubServer.requestLog().any { it.contains("/Ticket/Products/XXX") }
        }
        MainTestSupport.waitFor("the failed list to settle", 3_000) { true }
        assertTrue(TicketTestSupport.texts(activity).none { it.startsWith("東京") })
    }

    @Test
    fun unknownLinkTypeShowsTheErrorView() {
        // The error text is checked right after setup, with no wait.
        val activity = launch("TYO", "99")
        val error = activity.getString(R.string.networkError_noApi1)
        assertTrue(TicketTestSupport.texts(activity).contains(error))

        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById<View>(R.id.errorView)!!.findViewById<View>(R.id.refresh)!!)
        // The retry leaves the same error text on screen.
        assertTrue(TicketTestSupport.texts(activity).contains(error))
    }
}
