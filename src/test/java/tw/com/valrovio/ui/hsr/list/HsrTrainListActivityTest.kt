package tw.com.valrovio.ui.hsr.list

import android.view.View
import android.view.ViewGroup
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath
import tw.com.valrovio.ui.hsr.order.step1.HsrOrderConfirmDetailActivity

/**
 * The round trip searched on the form (rail.tourapi.example /Train/Products/TrainQuery) lists
 * the southbound trains 台北 → 左營 leaving after 08:00 on the outbound date; once one is chosen, the
 * second list shows it and lists the northbound trains 左營 → 台北 after 13:00 on the return date;
 * choosing one opens the confirm page with both.
 */
@RunWith(RobolectricTestRunner::class)
class HsrTrainListActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun roundTripListsTheOutboundThenTheReturnTrains() {
        val outbound = HsrPath.outboundList()
        val there = MainTestSupport.viewTexts(outbound.window.decorView)
        assertTrue(there.toString(), there.containsAll(listOf("0803", "1205", "台北", "左營", HsrPath.OUTBOUND_DATE)))
        assertFalse(there.toString(), there.any { it == "0601" || it == "1304" })

        val back = HsrPath.returnList(outbound)
        val home = MainTestSupport.viewTexts(back.window.decorView)
        assertTrue(home.toString(), home.containsAll(listOf("1304", "1906", HsrPath.RETURN_DATE, "去程")))
        assertTrue(home.toString(), home.any { it.contains("0803") && it.contains("台北 08:00") })
        assertFalse(home.toString(), home.any { it == "0702" || it == "1205" })

        HsrPath.open(back.also { HsrPath.chooseTrain(it, "1304") }, HsrOrderConfirmDetailActivity::class.java)

        // The bar's back arrow leaves the return list.
        MainTestSupport.layOut(back)
        MainTestSupport.tap(back.findViewById<View>(R.id.bar)!!.findViewById<View>(R.id.navigationLayout)!!)
        assertTrue(back.isFinishing)
    }

    @Test
    fun theSearchButtonWaitsForTheTrains() {
        val search = HsrPath.search().also { HsrPath.fillRoundTrip(it) }
        search.requireViewById<View>(R.id.search).performClick()
        MainTestSupport.waitFor("the train list to open") { shadowOf(search).peekNextStartedActivity() != null }

        // The list's own search button, tapped while its trains are still on the way (the
        // stand-in holds its answers meanwhile), does nothing.
        @Suppress("UNCHECKED_CAST")
        val slot = System.getProperties()["stubs.server.handler"] as AtomicReference<HttpHandler>
        val server = slot.get()
        val gate = CountDownLatch(1)
        slot.set(HttpHandler { exchange -> gate.await(10, TimeUnit.SECONDS); server.handle(exchange) })
        val list = try {
            HsrPath.open(search, HsrTrainListActivity::class.java).also { it.requireViewById<View>(R.id.search).performClick() }
        } finally {
            slot.set(server)
            gate.countDown()
        }
        assertFalse(shadowOf(list.application).latestPopupWindow?.isShowing == true)

        // Once the trains are listed it opens the search form over the list.
        MainTestSupport.waitFor("the trains") { list.requireViewById<ViewGroup>(R.id.searchSuccessfulLayout).childCount > 0 }
        list.requireViewById<View>(R.id.search).performClick()
        assertTrue(shadowOf(list.application).latestPopupWindow?.isShowing == true)
    }
}
