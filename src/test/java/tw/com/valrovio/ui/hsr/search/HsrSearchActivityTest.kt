package tw.com.valrovio.ui.hsr.search

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath
import tw.com.valrovio.ui.hsr.list.HsrTrainListActivity

/**
 * The rail search form, opened from the introduction's button, loads its journey types,
 * stations, fares and classes from rail.tourapi.example /Train/Search/Init. A round trip 台北 ⇄
 * 左營 for two adults and a child is priced for both legs (/Train/Products/TrailBalance) and opens
 * the outbound train list; a search before the stations are chosen is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HsrSearchActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun roundTripIsPricedForBothLegsAndOpensTheTrainList() {
        val search = HsrPath.search()
        HsrPath.fillRoundTrip(search)
        val price = search.requireViewById<TextView>(R.id.specialPrice)
        // 9 stops x NT$150: NT$1,350 an adult, NT$675 a child, each way.
        MainTestSupport.waitFor("the price") { price.text.toString() == "6,750" }
        assertEquals("2全票 1孩童票 0敬老票 ", search.requireViewById<TextView>(R.id.ticketCount).text.toString())

        search.requireViewById<View>(R.id.search).performClick()
        MainTestSupport.waitFor("the train list to open") { shadowOf(search).peekNextStartedActivity() != null }
        assertEquals(HsrTrainListActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    @Test
    fun oneWayFormTakesItsLimitAndAnIncompleteSearchIsRefused() {
        val search = HsrPath.search()
        search.requireViewById<View>(R.id.oneWay).performClick()
        search.requireViewById<View>(R.id.oneWayBackTrip).performClick()
        search.requireViewById<View>(R.id.ticketClickLayout).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(MainTestSupport.viewTexts(sheet).toString(), "購買 10 張" in MainTestSupport.viewTexts(sheet))
        ShadowDialog.getLatestDialog().dismiss()

        search.requireViewById<View>(R.id.search).performClick()
        MainTestSupport.waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals(search.getString(R.string.options_not_completed_alert), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(search).peekNextStartedActivity())
        assertTrue(StubServer.requestLog().none { it.contains("/Train/Products/TrainQuery") })
    }
}
