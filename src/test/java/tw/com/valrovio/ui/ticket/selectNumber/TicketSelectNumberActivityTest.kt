/*
 * Opens TicketSelectNumberActivity for item 1001 on 2027/02/01 as a logged-in member and waits for
 * its fares. Each test then either adds a quantity or adds none, and checks the member's cart
 * afterwards through TicketCartRepository. The cart is read from the stub server, so the check
 * covers what the screen sent and not only what it shows.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.NumberSelect
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * Choosing two adult tickets of item 1003 for a date and adding them puts a line in the
 * member's cart (ticket-api /Ticket/ShoppingCart/Maintain) and returns "added" to the caller;
 * adding with no quantity is refused on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TicketSelectNumberActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    private fun launch() = Robolectric.buildActivity(
        TicketSelectNumberActivity::class.java,
        TicketSelectNumberActivity.getIntentByTicketDetail(
            ApplicationProvider.getApplicationContext(), false, "1001", "天望甲板門票", "東京晴空塔", "2027/02/01", "", "",
        ),
    ).setup().get()

    @Test
    fun quantitiesGoIntoTheCart() {
        val activity = launch()
        MainTestSupport.waitFor("the fares") { TicketTestSupport.texts(activity).contains("成人") }
        // The first NumberSelect found is taken as the adult fare; two taps on its add button set
        // it to 2.
        val adult = TicketTestSupport.find<NumberSelect>(activity.window.decorView).first()
        adult.findViewById<android.view.View>(R.id.addButton)!!.performClick()
        adult.findViewById<android.view.View>(R.id.addButton)!!.performClick()
        activity.findViewById<android.view.View>(R.id.addCart)!!.performClick()

        // After a successful add the screen closes itself and sets RESULT_ADDED_TO_CART for its
        // caller.
        MainTestSupport.waitFor("the screen to close") { activity.isFinishing }
        assertEquals(TicketSelectNumberActivity.RESULT_ADDED_TO_CART, shadowOf(activity).resultCode)
        val cart = runBlocking { TicketCartRepository(NetworkService.ticketCartApi).getTicketCart() }
        // first throws when no cart line of item 1001 has that date.
        val line = cart.foreignCart?.itemList.orEmpty().first { it.itemNo == 1001 && it.useDate == "2027/02/01" }
        assertEquals(2, line.fareList.first { it.fareName == "成人" }.itemCount)
    }

    @Test
    fun noQuantityIsRefused() {
        val activity = launch()
        MainTestSupport.waitFor("the fares") { TicketTestSupport.texts(activity).contains("成人") }
        activity.findViewById<android.view.View>(R.id.addCart)!!.performClick()
        // The refusal is a dialog; the screen must stay open and nothing may be added for that
        // date.
        MainTestSupport.waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)
        // No line of any item may carry 2027/02/01.
        assertTrue(runBlocking { TicketCartRepository(NetworkService.ticketCartApi).getTicketCart() }
            .foreignCart?.itemList.orEmpty().none { it.useDate == "2027/02/01" })
    }
}
