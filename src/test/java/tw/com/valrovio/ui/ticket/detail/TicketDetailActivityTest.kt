package tw.com.valrovio.ui.ticket.detail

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
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * D6: a ticket item's page (1002) shows its fares from ticket-api /Ticket/Products/TicketItem, on
 * sale, without a sold-out mark. The date calendar opens from the date row only, back closes it
 * first, and with it closed one back press leaves the page. Its place row lists both its places.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun open(itemNo: Int, itemName: String, ticketName: String) = Robolectric.buildActivity(
        TicketDetailActivity::class.java,
        TicketDetailActivity.getIntentByTicketDetail(
            ApplicationProvider.getApplicationContext(), itemNo, itemName, ticketName, "", false, false, null,
        ),
    ).setup().get()

    @Test
    fun detailShowsTheFares() {
        val activity = open(1002, "一日護照", "東京迪士尼樂園")
        MainTestSupport.waitFor("the fares") {
            TicketTestSupport.texts(activity).containsAll(listOf("成人", "兒童"))
        }
        assertTrue(TicketTestSupport.texts(activity).any { it.contains("東京迪士尼樂園") })
        assertFalse(TicketTestSupport.texts(activity).contains(activity.getString(R.string.date_sold_out_text)))

        val calendar = activity.findViewById<View>(R.id.calendarView)!!
        assertFalse(calendar.isShown)
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById(R.id.selectDateLayout)!!)
        MainTestSupport.waitFor("the calendar") { calendar.isShown }
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(calendar.isShown)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlaceRowListsBothPlaces() {
        val activity = open(1002, "一日護照", "東京迪士尼樂園")
        MainTestSupport.waitFor("the fares") { TicketTestSupport.texts(activity).contains("成人") }
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById(R.id.mapTitleLayout)!!)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceListActivity::class.java.name, request.intent.component?.className)
        val places = Robolectric.buildActivity(PlaceListActivity::class.java, request.intent).setup().get()
        assertTrue(TicketTestSupport.texts(places).containsAll(listOf("東京迪士尼樂園", "東京迪士尼海洋")))
    }
}
