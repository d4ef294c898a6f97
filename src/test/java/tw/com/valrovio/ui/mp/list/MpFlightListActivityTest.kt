package tw.com.valrovio.ui.mp.list

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.databinding.ItemMpFlightListBinding
import tw.com.valrovio.databinding.ItemMpFlightListSelectedBinding
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mp.booking.step1.MpBookingStepOneActivity
import tw.com.valrovio.ui.mp.home.MpSearchPeopleCountBottomSheetFragment
import tw.com.valrovio.ui.mp.home.MpSelectBottomSheetFragment
import tw.com.valrovio.ui.mp.list.fare.rule.MpFlightFareRuleActivity

/**
 * The results of a flight search (mp-api.travel.example /AirTicket/Products/ChooseLowFare),
 * which lists only the flights that fly the asked route; choosing a flight goes on to the booking.
 * The results' calendar shows each day's lowest fare (/AirTicket/Products/CalendarPrice). A chosen
 * flight's popup opens on /AirTicket/Products/BookingDetail, and its 票價規則 row on the rules
 * of /AirTicket/Products/FareRule, which is asked with it.
 */
@RunWith(RobolectricTestRunner::class)
class MpFlightListActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    private fun request(from: String, to: String) = MpSearchRequest(
        "單程",
        listOf(MpSearchLocation(to, "City", from, "City", "2027/01/10")),
        PaxNos(1, 0, 0),
        "",
    )

    private fun launch(request: MpSearchRequest): Activity = launchController(request).get()

    private fun launchController(request: MpSearchRequest): ActivityController<MpFlightListActivity> = Robolectric.buildActivity(
        MpFlightListActivity::class.java,
        MpFlightListActivity.getIntent(ApplicationProvider.getApplicationContext(), request, false, "", ""),
    ).setup()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun aOneWaySearchListsTheFlightsOfThatRoute() {
        val activity = launch(request("TPE", "SEL"))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // data/mp/flights.json has two flights from Taipei to Seoul.
        waitFor("the results") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView)!!.visibility)

        // A tap on a card's airline opens the flight's fares; its next step starts the booking.
        waitFor("the cards") { list.childCount > 0 }
        val card = ItemMpFlightListBinding.bind(list.getChildAt(0))
        MainTestSupport.tapText(card.root, card.airline.text.toString())
        var sheet: View? = null
        waitFor("the flight's fares") {
            sheet = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            sheet?.findViewById<View>(R.id.nextStep)?.hasOnClickListeners() == true
        }
        MainTestSupport.tapText(sheet!!, activity.getString(R.string.next_step))
        assertEquals(MpBookingStepOneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A tap on the route in the results' bar opens the search over them; it is returned once it shows the cabin. */
    private fun openSearch(activity: Activity): View {
        waitFor("the results") { (activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount ?: 0) > 0 }
        MainTestSupport.layOut(activity)
        val bar = activity.findViewById<View>(R.id.bar)!!
        MainTestSupport.tapText(bar, bar.findViewById<TextView>(R.id.barTitle)!!.text.toString())
        val search = shadowOf(activity.application).latestPopupWindow!!.contentView
        waitFor("the search's cabin") { search.findViewById<TextView>(R.id.cabin)!!.text.isNotEmpty() }
        return search
    }

    /**
     * With the cabin sheet (艙等) open from the search over the results, the page is rebuilt from
     * its saved state: the sheet closes, and the new page opens it again and takes the cabin picked.
     */
    @Test
    fun theCabinSheetClosesOnATurnAndOpensAgain() {
        val controller = launchController(request("TPE", "SEL"))
        val search = openSearch(controller.get())
        MainTestSupport.tapText(search, search.findViewById<TextView>(R.id.cabin)!!.text.toString())
        waitFor("the cabins") { MainTestSupport.shownDialogWith("商務艙") != null }

        val activity = MainTestSupport.rebuild(controller)
        waitFor("the sheet to close") { activity.supportFragmentManager.fragments.none { it is MpSelectBottomSheetFragment } }
        val again = openSearch(activity)
        MainTestSupport.tapText(again, again.findViewById<TextView>(R.id.cabin)!!.text.toString())
        waitFor("the cabins again") { MainTestSupport.shownDialogWith("商務艙") != null }
        MainTestSupport.tapText(MainTestSupport.shownDialogWith("商務艙")!!.window!!.decorView, "商務艙")
        assertEquals("商務艙", again.findViewById<TextView>(R.id.cabin)!!.text.toString())
    }

    /**
     * With the sheet of traveller counts open from the search over the results, the page is
     * rebuilt from its saved state: the sheet, which would have no page to give the counts to, closes.
     */
    @Test
    fun theTravellerCountSheetClosesOnATurn() {
        val controller = launchController(request("TPE", "SEL"))
        val search = openSearch(controller.get())
        MainTestSupport.tapText(search, search.findViewById<TextView>(R.id.passengerCount)!!.text.toString())
        waitFor("the count sheet") { controller.get().supportFragmentManager.fragments.any { it is MpSearchPeopleCountBottomSheetFragment } }

        val activity = MainTestSupport.rebuild(controller)
        waitFor("the sheet to close") { activity.supportFragmentManager.fragments.none { it is MpSearchPeopleCountBottomSheetFragment } }
    }

    /**
     * The main dispatcher, on the main looper, with BookingDetail's answer held back until
     * FareRule's has come: the two are asked together, and either may answer first (the stand-in
     * in this JVM answers both before a tap's frame is over, so the looper alone can't order them).
     */
    private class FareRuleFirst : MainCoroutineDispatcher() {
        private val looper = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
        private var detail: Runnable? = null
        private var ruleIn = false
        override val immediate get() = this
        override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

        @Synchronized
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            if (!ruleIn && "getAllSegmentDetail" in "$block") {
                detail = block
                return
            }
            looper.dispatch(context, block)
            if ("getFareRule" in "$block") {
                ruleIn = true
                detail?.let { looper.dispatch(context, it) }
            }
        }
    }

    @Test
    fun theFareRulesReachThePopupWhenFareRuleAnswersFirst() {
        Dispatchers.setMain(FareRuleFirst())
        try {
            val activity = launch(request("TPE", "SEL"))
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor("the cards") { list.childCount > 0 }
            val card = ItemMpFlightListBinding.bind(list.getChildAt(0))
            MainTestSupport.tapText(card.root, card.airline.text.toString())
            var sheet: View? = null
            waitFor("the flight's fares") {
                sheet = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView
                sheet != null
            }
            // The rules FareRule gave before the popup opened are its 票價規則 row's.
            MainTestSupport.tapText(sheet!!, activity.getString(R.string.fare_rules))
            val rules = Robolectric.buildActivity(MpFlightFareRuleActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            MainTestSupport.layOut(rules)
            assertTrue(MainTestSupport.viewTexts(rules.window.decorView).containsAll(listOf("CI160 TPE-SEL", "退票規定")))
        } finally {
            Dispatchers.resetMain()
        }
    }

    @Test
    fun aRouteNoFlightServesShowsTheNothingFoundView() {
        val activity = launch(request("KHH", "SEL"))
        val error = activity.findViewById<View>(R.id.errorView)!!
        waitFor("the empty result") { error.visibility == View.VISIBLE }
        assertTrue((activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount ?: 0) == 0)
    }

    @Test
    fun theResultsCalendarShowsEachDaysLowestFare() {
        val activity = launch(request("TPE", "SEL"))
        val calendar = activity.findViewById<View>(R.id.dateSelector)!!.findViewById<View>(R.id.calendar)!!
        waitFor("the results") { calendar.isEnabled && (activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount ?: 0) > 0 }
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(calendar)
        // data/mp/flights.json: CI160 flies daily at 9,500, IT600 on Fridays and Saturdays at 5,200.
        waitFor("the prices by day") {
            ShadowDialog.getShownDialogs().any { it.isShowing && MainTestSupport.dialogTexts(it).containsAll(listOf("$9,500", "$5,200")) }
        }
    }

    /**
     * In a round trip's results calendar, one day tapped twice (out and back that day) shows the
     * fares of such a one-day trip by day, as any other picked range does.
     */
    @Test
    fun aOneDayRoundTripPickedInTheCalendarShowsItsFares() {
        val zone = java.util.TimeZone.getDefault()
        // A phone in Taiwan: the calendar counts its days (midnights in UTC+8) in the phone's zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Taipei"))
        try {
            val activity = launch(MpSearchRequest(
                "來回",
                listOf(MpSearchLocation("SEL", "City", "TPE", "City", "2027/01/10"), MpSearchLocation("TPE", "City", "SEL", "City", "2027/01/14")),
                PaxNos(1, 0, 0),
                "",
            ))
            val calendar = activity.findViewById<View>(R.id.dateSelector)!!.findViewById<View>(R.id.calendar)!!
            waitFor("the results") { calendar.isEnabled && (activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount ?: 0) > 0 }
            MainTestSupport.layOut(activity)
            MainTestSupport.tap(calendar)
            fun sheet() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<RecyclerView>(R.id.recyclerView) != null }
            fun prices() = sheet()?.let { MainTestSupport.dialogTexts(it) }.orEmpty().filter { it.startsWith("$") }
            waitFor("the prices by day") { prices().isNotEmpty() }

            val days = sheet()!!.findViewById<RecyclerView>(R.id.recyclerView)!!
            MainTestSupport.tap(MainTestSupport.calendarCell(days, "2027/01/15").findViewById(R.id.date)!!)
            MainTestSupport.layOut(sheet()!!)
            assertTrue(prices().isEmpty())
            MainTestSupport.tap(MainTestSupport.calendarCell(days, "2027/01/15").findViewById(R.id.date)!!)
            waitFor("the one-day trip's prices by day") {
                MainTestSupport.layOut(sheet()!!)
                prices().isNotEmpty()
            }
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /**
     * The card of chosen flights tells a round trip's two legs apart: 去程, then 回程. The results
     * show it with the legs before the one being chosen, so it is bound here with both.
     */
    @Test
    fun theChosenCardLabelsARoundTripsLegsOutAndBack() {
        val card = MpFlightListSelectedCustomView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme),
            Robolectric.buildAttributeSet().build(),
        )
        fun leg(index: Int, from: String, to: String) = MpFlightListSelectedFlightItem(
            MpFlightItem("08:00", "11:30", from, to, "2h30m", "", true, "", "中華航空", "CI", "9,500", "S$index-0",
                "2027-01-1${index}T08:00:00", "", 9500, null, "B", emptyList(), emptyList(), emptyList()),
            index,
        )
        card.setMpFlightListSelectedFlight(MpFlightListSelectedFlight(listOf(leg(0, "TPE", "SEL"), leg(1, "SEL", "TPE")), "來回"))
        val rows = card.findViewById<LinearLayout>(R.id.segmentDetailLinear)!!
        assertEquals(listOf("去程", "回程"), (0 until rows.childCount).map { ItemMpFlightListSelectedBinding.bind(rows.getChildAt(it)).indexTextView.text.toString() })
    }
}
