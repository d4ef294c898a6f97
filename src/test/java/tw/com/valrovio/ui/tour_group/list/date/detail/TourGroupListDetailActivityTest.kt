/*
 * Each test builds the by-date results for a region, switches the pager to that page, taps the
 * first departure's detail link and builds the detail activity from the intent that tap queued. It
 * then waits for the detail's answer from StubServer and checks the texts, the tabs, the map
 * launch or the back arrow. The server starts afresh before every test, so the request log holds
 * only this test's calls.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.list.TourGroupListActivity
import tw.com.valrovio.ui.tour_group.list.date.TourGroupDateFragment
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map.TourGroupHotelMapActivity

/**
 * Tapping a departure's detail in the results by date loads it (tour-api
 * /Tour/GroupDetail) and shows its prices, flights and hotels, the hotels also on a map; a
 * departure with prices only shows them without tabs.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupListDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    /**
     * This is recomputed on every call, so each wait sees the current texts.
     */
    private fun texts(activity: TourGroupListDetailActivity) = MainTestSupport.viewTexts(activity.window.decorView)

    /** The results by date of [region] from January to July 2027, the first departure's detail tapped. */
    private fun firstDepartureDetail(region: String, name: String): TourGroupListDetailActivity {
        val request = TourGroupListRequest("2027/01/10", "2027/07/10", "", region, name, false, false, "")
        val list = Robolectric.buildActivity(
            TourGroupListActivity::class.java,
            TourGroupListActivity.getIntent(ApplicationProvider.getApplicationContext(), name, region, request)
        ).setup().get()
        // Page 1 is the by-date results; single() on the next line fails unless exactly one such
        // fragment exists.
        list.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val byDate = list.supportFragmentManager.fragments.filterIsInstance<TourGroupDateFragment>().single()
        // The detail link exists only once a departure row is bound, so its presence marks the
        // list as loaded.
        MainTestSupport.waitFor("the departures by date") { byDate.view?.findViewById<View>(R.id.detailClickLayout) != null }
        // A finger on the first departure's detail link: the tap goes to the row that holds it.
        var link: View? = byDate.requireView().requireViewById(R.id.detail)
        // This walks up from the label to the first view with a click listener, as a touch would.
        // If none has one, the loop ends at null and the !! fails the test.
        while (link != null && !link.hasOnClickListeners()) link = link.parent as? View
        link!!.performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        MainTestSupport.waitFor("the departure's detail") { shadowOf(list).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(TourGroupListDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun aDeparturesPricesFlightsAndHotelsShowAndItsHotelsOpenOnTheMap() {
        val detail = firstDepartureDetail("JP-TYO", "東京")
        // The first Tokyo departure is fetched by its code and date, with the date's slashes
        // encoded as %2F.
        assertTrue(StubServer.requestLog().any { it.contains("/Tour/GroupDetail?Tour_Code=JPTYO5D-20270320&Tour_Date=2027%2F03%2F20") })
        MainTestSupport.waitFor("the hotels") { "新宿華盛頓酒店" in texts(detail) }
        val tabs = detail.requireViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("價格明細", "航班明細", "自選飯店列表"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The text list is the failure message, so a miss shows everything that was on screen.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("35900", "28720", "凡羅航空 VR101", "2027/03/24", "上野站前酒店")))

        tabs.getTabAt(2)!!.select()
        // This runs the tab change's queued work before the map view is clicked.
        ShadowLooper.idleMainLooper()
        detail.requireViewById<View>(R.id.map).performClick()
        assertEquals(TourGroupHotelMapActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun aDepartureWithPricesOnlyShowsThemWithoutTabs() {
        val detail = firstDepartureDetail("IT-ROM", "羅馬")
        MainTestSupport.waitFor("the prices") { "99900" in texts(detail) }
        // With prices only, the tab bar is GONE, yet the price section's heading still shows.
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.tabLayout).visibility)
        assertTrue(texts(detail).toString(), "價格明細" in texts(detail))
        assertFalse(texts(detail).toString(), texts(detail).any { "VR101" in it })
        // The bar's back arrow leaves the detail.
        MainTestSupport.layOut(detail)
        // isFinishing is read straight after the tap, because finish() sets it at once, before the
        // activity is torn down.
        MainTestSupport.tap(detail.requireViewById<View>(R.id.bar).requireViewById(R.id.navigationLayout))
        assertTrue(detail.isFinishing)
    }
}
