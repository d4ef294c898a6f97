package tw.com.valrovio.ui.tour_group.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.list.common.TourGroupFilterCustomView

/**
 * The results of a destination search load by theme and by date (tour-api /Tour/GetDataByTheme
 * and /Tour/GetDataByDate) and list that region's tours within the dates, not another region's;
 * the filter drawer offers the sorts and criteria of /Tour/GetFilterData, and applying them asks
 * for the filtered list (GetDataByThemeFilter, GetDataByDateFilter).
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupListActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    private fun open(code: String, name: String): TourGroupListActivity {
        val request = TourGroupListRequest(
            startDate = "2027/01/10",
            endDate = "2027/07/10",
            departureCityCode = "",
            destinationCode = code,
            destinationName = name,
            isCanJoin = false,
            isTourGuaranteed = false,
            productTypeCode = ""
        )
        return Robolectric.buildActivity(
            TourGroupListActivity::class.java,
            TourGroupListActivity.getIntent(ApplicationProvider.getApplicationContext(), name, code, request)
        ).setup().get().also { window = it.window.decorView }
    }

    /** The page's window, drawn while waiting. */
    private var window: View? = null

    /**
     * Runs the main looper, its clock moving on (the lists ask 300 ms after a change), until [done];
     * draws the window each time, as frames would, so the drawer's slide moves on.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            window?.let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The texts of a list, scrolled through from top to bottom as a user reads it, in order. */
    private fun listTexts(page: View): List<String> {
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        val out = mutableListOf<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.layoutManager!!.findViewByPosition(i)?.let { out += MainTestSupport.viewTexts(it) }
        }
        return out
    }

    private fun View.clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // A chip's and a sort item's click lie on the row that holds the label.
        var v: View? = find(this)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Opens the drawer by its icon once the page's list has loaded, chooses in it and confirms. */
    private fun filter(activity: TourGroupListActivity, drawer: TourGroupFilterCustomView, choose: (TourGroupFilterCustomView) -> Unit) {
        val icon = activity.requireViewById<View>(R.id.filterClickLayout)
        waitFor("the filter icon") { icon.visibility == View.VISIBLE && icon.hasOnClickListeners() }
        icon.performClick()
        val drawerLayout = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        waitFor("the open drawer") { drawerLayout.isDrawerOpen(GravityCompat.END) }
        choose(drawer)
        drawer.requireViewById<View>(R.id.confirm).performClick()
        waitFor("the closed drawer") { !drawerLayout.isDrawerVisible(GravityCompat.END) }
    }

    @Test
    fun theRegionsToursWithinTheDatesAreListed() {
        val activity = open("JP-TYO", "東京")
        MainTestSupport.waitFor("the Tokyo tour") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        val log = StubServer.requestLog()
        assertTrue(log.any { it.contains("/Tour/GetDataByTheme") })
        assertTrue(log.any { it.contains("/Tour/GetDataByDate") })
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("義大利羅馬十日"))
    }

    @Test
    fun aCountryChosenInTheDrawerAndThePriceSortNarrowAndOrderTheThemes() {
        val activity = open("", "不限")
        val themes = activity.themeFragment.requireView()
        waitFor("every region's tours") { listTexts(themes).containsAll(listOf("東京賞櫻五日", "義大利羅馬十日")) }

        filter(activity, activity.requireViewById(R.id.themeFilterCustomView)) { drawer ->
            assertTrue(MainTestSupport.viewTexts(drawer).containsAll(listOf("價格", "天數", "國家", "日本", "義大利", "旅遊主題", "賞櫻")))
            drawer.requireViewById<View>(R.id.conditionFilterLayout).clickText("日本")
            // 價格 starts ascending; a tap turns it.
            drawer.requireViewById<View>(R.id.sortFilter).clickText("價格")
        }
        waitFor("the filtered themes") { "義大利羅馬十日" !in listTexts(themes) }
        assertTrue(StubServer.requestLog().any { it.contains("/Tour/GetDataByThemeFilter") })
        val tours = listTexts(themes).filter { it in listOf("東京賞櫻五日", "大阪京都溫泉六日") }
        assertEquals(listOf("大阪京都溫泉六日", "東京賞櫻五日"), tours)
    }

    @Test
    fun thePriceRangeOfTheDateTabLeavesOutTheDeparturesAboveIt() {
        val activity = open("", "不限")
        activity.requireViewById<TabLayout>(R.id.sortTypeTabLayout).getTabAt(1)!!.select()
        val dates = activity.dateFragment.requireView()
        waitFor("the departures by date") { "義大利羅馬十日" in listTexts(dates) }

        filter(activity, activity.requireViewById(R.id.dateFilterCustomView)) { drawer ->
            val slider = drawer.requireViewById<View>(R.id.priceSlider).requireViewById<RangeSlider>(R.id.rangeSlider)
            assertEquals(listOf(18900f, 99900f), slider.values)
            slider.setValues(35900f, 50000f)
        }
        waitFor("the departures up to 50,000") { "義大利羅馬十日" !in listTexts(dates) }
        assertTrue(StubServer.requestLog().any { it.contains("/Tour/GetDataByDateFilter") })
        assertTrue(listTexts(dates).containsAll(listOf("大阪京都溫泉六日", "東京賞櫻五日")))
    }
}
