/*
 * Opens TicketStoreActivity for Ticket_Seq 502 and waits for its item 一日護照 before checking or
 * tapping the page. The place test takes the activity started for a result from the 適用地點 row and
 * builds PlaceListActivity from that intent to read its list.
 */
package tw.com.valrovio.ui.ticket.store

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.detail.PlaceListActivity

/** A ticket's store page (Ticket_Seq 502) shows the ticket and its items; its 適用地點 lists both its places. */
@RunWith(RobolectricTestRunner::class)
class TicketStoreActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun open() = Robolectric.buildActivity(
        TicketStoreActivity::class.java,
        TicketStoreActivity.getIntent(ApplicationProvider.getApplicationContext(), "502"),
    ).setup().get()

    @Test
    fun storeShowsItsItems() {
        val activity = open()
        MainTestSupport.waitFor("the store's item") {
            TicketTestSupport.texts(activity).any { it.contains("一日護照") }
        }
        assertTrue(TicketTestSupport.texts(activity).any { it.contains("東京迪士尼樂園") })
    }

    @Test
    fun thePlaceRowListsBothPlaces() {
        val activity = open()
        MainTestSupport.waitFor("the store's item") { TicketTestSupport.texts(activity).any { it.contains("一日護照") } }
        // The page is laid out before the row's text is tapped.
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.applicable_place))
        // The place list is started for a result, so its intent is read from that queue; the class
        // check fails early if some other screen opened.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceListActivity::class.java.name, request.intent.component?.className)
        val places = Robolectric.buildActivity(PlaceListActivity::class.java, request.intent).setup().get()
        assertTrue(TicketTestSupport.texts(places).containsAll(listOf("東京迪士尼樂園", "東京迪士尼海洋")))
    }
}
