package tw.com.valrovio.ui.mp.home

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mp.list.MpFlightListActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The flight search form. The places and dates come from mp-api.travel.example
 * /AirTicket/Search/RegionListInit, and the company footer closes the home; a complete one-way form
 * opens the results with the request the user filled in, an incomplete one opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MpHomeActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun launch(): Pair<MpHomeActivity, MpHomeViewModel> {
        val activity = Robolectric.buildActivity(MpHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MpHomeViewModel::class.java]
        waitFor("the search form to load") { !viewModel.state.value.isInitialLoading }
        return activity to viewModel
    }

    /**
     * A finger on the search form's 出發日期 row dragged [fraction] of the screen's width to the
     * left in slow steps and, if [lift], lifted there after a pause, so the pages settle with no
     * fling.
     */
    private fun swipeForm(activity: Activity, fraction: Float, lift: Boolean = true) {
        MainTestSupport.layOut(activity)
        var y = -1f
        fun find(node: SemanticsNode) {
            if (y < 0 && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "出發日期" } == true) y = node.boundsInWindow.center.y
            node.children.forEach(::find)
        }
        MainTestSupport.forEachComposeRoot(activity.window.decorView) { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        val root = activity.window.decorView
        val from = root.width * 0.9f
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..15) touch(MotionEvent.ACTION_MOVE, from - root.width * fraction * step / 15)
        if (!lift) return
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        touch(MotionEvent.ACTION_UP, from - root.width * fraction)
    }

    private fun departureDay(): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 30)
    }

    @Test
    fun aFilledOneWayFormOpensTheResultsWithThatRequest() {
        val (activity, viewModel) = launch()
        // The footer closes the list, below the form: the user scrolls down to it.
        waitFor("the 機票 company footer") {
            MainTestSupport.drag(activity, -300f)
            MainTestSupport.composeTexts(activity).any { "機票服務專線" in it }
        }
        viewModel.handleIntent(MpHomeContract.Intent.UpdateSearchTabType(MpSearchType.ONE_WAY))
        viewModel.handleIntent(MpHomeContract.Intent.SelectedDeparture(Location("TPE", "台北", "City", "台北 TPE")))
        viewModel.handleIntent(MpHomeContract.Intent.SelectedDestination(Location("SEL", "首爾", "City", "首爾 SEL")))
        viewModel.handleIntent(MpHomeContract.Intent.SelectDate)
        ShadowLooper.idleMainLooper()
        activity.confirmSelected(departureDay().time, null)
        viewModel.handleIntent(MpHomeContract.Intent.Search)

        var started: android.content.Intent? = null
        waitFor("the results screen") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(MpFlightListActivity::class.java.name, started!!.component!!.className)
        val request = started!!.getParcelableExtra<MpSearchRequest>("searchRequest_MpFlightListActivity")!!
        assertEquals(MpSearchType.ONE_WAY.journeyType, request.journeyType)
        assertEquals(1, request.locationList.size)
        assertEquals("TPE", request.locationList[0].departureLocationCode)
        assertEquals("SEL", request.locationList[0].arrivalLocationCode)
        assertEquals(1, request.paxNos.adtCount)
    }

    @Test
    fun aFormWithoutADestinationOpensNothing() {
        val (activity, viewModel) = launch()
        viewModel.handleIntent(MpHomeContract.Intent.UpdateSearchTabType(MpSearchType.ONE_WAY))
        viewModel.handleIntent(MpHomeContract.Intent.SelectedDeparture(Location("TPE", "台北", "City", "台北 TPE")))
        viewModel.handleIntent(MpHomeContract.Intent.Search)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aMultiCitySegmentLeftWithoutADepartureAsksForItsDeparture() {
        val (activity, viewModel) = launch()
        waitFor("the search tabs") {
            MainTestSupport.layOut(activity)
            "多段行程" in MainTestSupport.composeTexts(activity)
        }
        MainTestSupport.clickComposeText(activity, "多段行程")
        // Segment 1: 台北 (the default) to 首爾 on a date; 首爾 becomes segment 2's departure.
        viewModel.handleIntent(MpHomeContract.Intent.SelectMultiDestination(0))
        viewModel.handleIntent(MpHomeContract.Intent.SelectedDestination(Location("SEL", "首爾", "City", "首爾 SEL")))
        viewModel.handleIntent(MpHomeContract.Intent.SelectMultiDate(0))
        ShadowLooper.idleMainLooper()
        activity.confirmSelected(departureDay().time, null)
        ShadowLooper.idleMainLooper()
        // A third segment starts from segment 2's destination, still empty; then segment 2 is
        // deleted, so the new segment 2 has no departure.
        waitFor("the multi-city form") {
            MainTestSupport.layOut(activity)
            "新增目的地" in MainTestSupport.composeTexts(activity)
        }
        MainTestSupport.clickComposeText(activity, "新增目的地")
        viewModel.handleIntent(MpHomeContract.Intent.DeleteMultiSegment(1))
        ShadowLooper.idleMainLooper()
        shadowOf(activity).clearNextStartedActivities() // the place picker the destination opened
        MainTestSupport.clickComposeText(activity, "搜尋")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("第 2 段請輸入出發地", ShadowToast.getTextOfLatestToast())
    }

    /** A swipe from 來回 to the next page selects 單程: its tab, the type searched, and one date. */
    @Test
    fun swipingToTheOneWayPageSelectsOneWay() {
        val (activity, viewModel) = launch()
        swipeForm(activity, 0.7f)
        MainTestSupport.waitWithClock("the one-way page", 16) { viewModel.state.value.searchType == MpSearchType.ONE_WAY }
        MainTestSupport.layOut(activity)
        assertFalse("回程日期" in MainTestSupport.composeTexts(activity))
    }

    /** Half-way through a swipe both pages show, each with its own dates: only 來回 has 回程日期. */
    @Test
    fun halfWayThroughASwipeOnlyTheRoundTripPageShowsAReturnDate() {
        val (activity, _) = launch()
        swipeForm(activity, 0.4f, lift = false)
        MainTestSupport.layOut(activity)
        assertEquals(1, MainTestSupport.composeTexts(activity).count { it == "回程日期" })
    }
}
