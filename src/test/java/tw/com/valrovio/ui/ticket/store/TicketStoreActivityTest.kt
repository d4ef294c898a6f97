package tw.com.valrovio.ui.ticket.store

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/** D5: a ticket's store page (Ticket_Seq 502) shows the ticket and its items. */
@RunWith(RobolectricTestRunner::class)
class TicketStoreActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun storeShowsItsItems() {
        val activity = Robolectric.buildActivity(
            TicketStoreActivity::class.java,
            TicketStoreActivity.getIntent(ApplicationProvider.getApplicationContext(), "502"),
        ).setup().get()
        MainTestSupport.waitFor("the store's item") {
            TicketTestSupport.texts(activity).any { it.contains("一日護照") }
        }
        assertTrue(TicketTestSupport.texts(activity).any { it.contains("東京迪士尼樂園") })
    }
}
