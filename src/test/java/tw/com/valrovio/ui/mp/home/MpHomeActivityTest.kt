package tw.com.valrovio.ui.mp.home

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mp.list.MpFlightListActivity
import java.util.Calendar

/**
 * The flight search form. The places and dates come from mp-api.travel.example
 * /AirTicket/Search/RegionListInit, and the company footer closes the home; a complete one-way form
 * opens the results with the request the user filled in, an incomplete one opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MpHomeActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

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
}
