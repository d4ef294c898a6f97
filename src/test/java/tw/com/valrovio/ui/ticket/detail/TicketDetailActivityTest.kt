package tw.com.valrovio.ui.ticket.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.NumberSelect
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.detail.showPriceCalendar.ShowPriceCalendarActivity
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity

/**
 * A ticket item's page (1002) shows its fares from ticket-api /Ticket/Products/TicketItem, on
 * sale, without a sold-out mark. The date calendar opens from the date row only, back closes it
 * first, and with it closed one back press leaves the page. Its place row lists both its places;
 * an item priced by day (2001) opens a fare's price calendar from 查看價格.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailActivityTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // A phone in Taiwan: the calendar counts its days (midnights in UTC+8) in the phone's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        MainTestSupport.startServer()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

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

    /**
     * 查看價格 on a fare of an item priced by day opens the fare's calendar with a price on each
     * open day; the item's forbidden day has none and takes no tap; a picked day opens the quantity
     * page for that day, and what it adds to the cart comes back to the detail as added.
     */
    @Test
    fun aFaresPriceCalendarAddsThePickedDayToTheCart() {
        TicketTestSupport.login()
        val activity = open(2001, "89樓觀景台門票", "台北101觀景台")
        MainTestSupport.waitFor("the fares") { TicketTestSupport.texts(activity).contains("全票") }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "$ " + activity.getString(R.string.check_price))
        MainTestSupport.waitFor("the price calendar") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        TicketTestSupport.result(activity, ShowPriceCalendarActivity::class.java) { calendar ->
            val days = calendar.findViewById<RecyclerView>(R.id.recyclerView)!!
            fun cell(date: String): View = MainTestSupport.calendarCell(days, date)
            val forbidden = cell("2027/01/20")
            assertEquals("", forbidden.findViewById<TextView>(R.id.note)!!.text.toString())
            assertFalse(forbidden.findViewById<View>(R.id.date)!!.isClickable)
            val open = cell("2027/01/21")
            assertEquals("$600", open.findViewById<TextView>(R.id.note)!!.text.toString())
            MainTestSupport.tap(open.findViewById(R.id.date)!!)
            MainTestSupport.tapText(calendar.window.decorView, calendar.getString(R.string.make_sure))
            TicketTestSupport.result(calendar, TicketSelectNumberActivity::class.java) { quantity ->
                MainTestSupport.waitFor("the fares of the day") { TicketTestSupport.texts(quantity).contains("全票") }
                assertTrue(TicketTestSupport.texts(quantity).contains("2027/01/21"))
                MainTestSupport.layOut(quantity)
                MainTestSupport.tap(TicketTestSupport.find<NumberSelect>(quantity.window.decorView).first().findViewById(R.id.addButton)!!)
                MainTestSupport.tap(quantity.findViewById(R.id.addCart)!!)
            }
        }
        assertEquals(activity.getString(R.string.add_to_cart_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A fare's price calendar of an item sold up to the last day of a month (2001, to 2027/03/31)
     * ends with that month: its last day shown is the 31st, with no month of closed days after it.
     */
    @Test
    fun aPriceCalendarEndsWithItsLastMonth() {
        val activity = open(2001, "89樓觀景台門票", "台北101觀景台")
        MainTestSupport.waitFor("the fares") { TicketTestSupport.texts(activity).contains("全票") }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "$ " + activity.getString(R.string.check_price))
        MainTestSupport.waitFor("the price calendar") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        val calendar = Robolectric.buildActivity(ShowPriceCalendarActivity::class.java, request.intent).setup().get()
        MainTestSupport.layOut(calendar)
        val days = calendar.findViewById<RecyclerView>(R.id.recyclerView)!!
        days.scrollToPosition(days.adapter!!.itemCount - 1)
        MainTestSupport.layOut(calendar)
        val shown = (0 until days.childCount).map { days.getChildAt(it) }
            .sortedBy { days.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.date)!!.text.toString() }
            .filter { it.isNotEmpty() }
        assertEquals("31", shown.last())
    }
}
