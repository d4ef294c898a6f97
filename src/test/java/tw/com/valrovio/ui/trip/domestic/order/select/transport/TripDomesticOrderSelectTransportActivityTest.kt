/*
 * Drives the booking flow under Robolectric by building each page from the intent its caller
 * recorded, then handing that page's result code and result intent back with receiveResult. The
 * first test opens the transport page directly from a request. The second goes from the itinerary
 * through the car, train and plan pages, the order form and the traveller page, to the order
 * detail page built from the number in the success page's intent. The private helpers find views
 * by exact text, climb to rows, and pick dialogs from ShadowDialog's lists. Pages and sheets are
 * laid out with MainTestSupport.layOut before their views are tapped.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.order.detail.TripDomesticOrderDetailActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.TripDomesticOrderFillActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.TripDomesticOrderFillPaxInfoDetailActivity
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryActivity
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanActivity
import tw.com.valrovio.util.AppPageProfile

/**
 * On the high-speed-rail package (tour 73002) the outbound train is changed to a
 * later one than the two listed first: 較晚車次 asks the stand-in for the next trains
 * (/ChooseOptions/UpdateTrain), and the later train is chosen as the trip's. On the train-and-car
 * trip (73001) the itinerary's 租車 row opens the car page: a car is chosen, then 新城鄉, whose
 * station opens at none of 花蓮市's times, so the time is cleared and a station is refused until a
 * time is chosen; the car, time and station go back to the itinerary. With the trains and a room
 * the order is filled in and sent, and the member's stored order lists the car with its time and
 * station.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderSelectTransportActivityTest {

    /**
     * Runs before each test, so the pages' requests go to the server that MainTestSupport starts.
     */
    @Before
    fun setUp() {
        // Started again for every test, so neither test relies on what the other left behind.
        MainTestSupport.startServer()
    }

    @Test
    fun aLaterTrainIsAskedForAndChosen() {
        // The page is built straight from this request for tour 73002 on 2027/01/15 from TPE with
        // 交通, with null as getIntent's third argument, rather than being opened from the
        // itinerary.
        val request = TripDomesticOrderSelectTransportRequest(73002, "2027/01/15", "TPE", "交通")
        val intent = TripDomesticOrderSelectTransportActivity.getIntent(ApplicationProvider.getApplicationContext(), request, null)
        val transport = Robolectric.buildActivity(TripDomesticOrderSelectTransportActivity::class.java, intent).setup().get()
        // A lambda, so each call reads the view tree again and sees trains that arrived after the
        // last read.
        val texts = { MainTestSupport.viewTexts(transport.window.decorView) }
        MainTestSupport.waitFor("the trains") { "高鐵 615" in texts() }
        // 621 is absent from the first listing, so it can only show up through the later-train
        // request.
        assertFalse(texts().toString(), "高鐵 621" in texts())

        MainTestSupport.layOut(transport)
        // Tapping 較晚車次 asks for the next trains, and the wait below holds until 621 shows up.
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.later_train))
        MainTestSupport.waitFor("the later train") { "高鐵 621" in texts() }
        // 611 is gone once 621 appears, so the later listing takes the place of the first one
        // rather than being added to it.
        assertFalse(texts().toString(), "高鐵 611" in texts())
        MainTestSupport.layOut(transport)
        MainTestSupport.tapText(transport.window.decorView, "高鐵 621")
        // Confirming sets the activity's result, which is read back from the shadow's resultIntent
        // without finishing any caller.
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.confirm))

        val result = shadowOf(transport).resultIntent
            .getParcelableExtra<TripDomesticOrderSelectTransportPresenter.TransportResult>(TripDomesticOrderSelectTransportActivity.RESULT_DATA)!!
        // The whole list is compared, so both the sector rate numbers and their order must match.
        assertEquals(listOf("S304", "S302"), result.trainInfoList!!.map { it.sectorRateNo })
    }

    @Test
    fun aCarATimeAndAStationAreChosenForTheRentalTrip() {
        // The itinerary for tour 73001 on 2027/01/15 from TPE, with null as getIntent's last
        // argument.
        val intent = TripDomesticOrderSelectItineraryActivity.getIntent(ApplicationProvider.getApplicationContext(), 73001, "2027/01/15", "TPE", null)
        val itinerary = Robolectric.buildActivity(TripDomesticOrderSelectItineraryActivity::class.java, intent).setup().get()
        // The tour's title showing means the itinerary's data has arrived.
        MainTestSupport.waitFor("the itinerary") { "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(itinerary.window.decorView) }
        MainTestSupport.layOut(itinerary)
        MainTestSupport.tap(itinerary.requireViewById(R.id.selectCarRental))
        // The recorded request is kept because its intent must be given back to receiveResult so
        // the itinerary can match the result to what it asked for.
        val request = shadowOf(itinerary).nextStartedActivityForResult
        val transport = Robolectric.buildActivity(TripDomesticOrderSelectTransportActivity::class.java, request.intent).setup().get()
        val texts = { MainTestSupport.viewTexts(transport.window.decorView) }
        // The 車型 label appears once the car options are loaded.
        MainTestSupport.waitFor("the car") { "車型" in texts() }

        choose(transport, "車型", "Toyota Vios 五人座")
        choose(transport, "取車城市", "新城鄉")
        // The station field is tapped before any time is chosen.
        tapOption(transport, "取車站點")
        // The refusal is a toast made from please_select_first with 取車時間 filled in, and no sheet
        // opens.
        assertEquals(transport.getString(R.string.please_select_first, "取車時間"), ShadowToast.getTextOfLatestToast())
        choose(transport, "取車時間", "13:00")
        // With a time chosen, the same tap now opens the station sheet.
        tapOption(transport, "取車站點")
        // The sheet is found by its fragment tag, and requireDialog fails the test if the fragment
        // has no dialog.
        val stations = (transport.supportFragmentManager.findFragmentByTag(STATION_SHEET) as DialogFragment).requireDialog()
        MainTestSupport.layOut(stations)
        MainTestSupport.tapText(stations.window!!.decorView, "新城太魯閣店")
        MainTestSupport.tapText(stations.window!!.decorView, transport.getString(R.string.confirm))
        // All three choices must show on the transport page before it is confirmed.
        assertTrue(texts().toString(), listOf("Toyota Vios 五人座", "13:00", "新城太魯閣店").all { it in texts() })
        MainTestSupport.layOut(transport)
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.confirm))

        // Hands the transport page's result to the itinerary as if the page had finished.
        shadowOf(itinerary).receiveResult(request.intent, shadowOf(transport).resultCode, shadowOf(transport).resultIntent)
        val shown = MainTestSupport.viewTexts(itinerary.requireViewById(R.id.carRentalView))
        // One line of the car row must hold the date, the station and the time together.
        assertTrue(shown.toString(), shown.any { "2027/01/15" in it && "新城太魯閣店" in it && "13:00" in it })

        // On through the trains and a room to the order form; the sent order keeps the car.
        val (trainsRequest, trains) = openRow(itinerary, "選擇交通", TripDomesticOrderSelectTransportActivity::class.java)
        // 自強 408 showing means the train listing has loaded.
        MainTestSupport.waitFor("the trains") { "自強 408" in MainTestSupport.viewTexts(trains.window.decorView) }
        MainTestSupport.layOut(trains)
        // Confirms without tapping any train, so the trains already listed are what is sent back.
        MainTestSupport.tapText(trains.window.decorView, trains.getString(R.string.confirm))
        shadowOf(itinerary).receiveResult(trainsRequest.intent, shadowOf(trains).resultCode, shadowOf(trains).resultIntent)
        val (planRequest, plan) = openRow(itinerary, "選擇方案", TripDomesticOrderSelectPlanActivity::class.java)
        MainTestSupport.waitFor("the room types") { "雙人房" in MainTestSupport.viewTexts(plan.window.decorView) }
        MainTestSupport.layOut(plan)
        // The plus is tapped first, and then the dropdown opens the people sheet.
        MainTestSupport.tap(plan.requireViewById<View>(R.id.multiSelector).requireViewById(R.id.plus))
        MainTestSupport.tap(plan.requireViewById<View>(R.id.multiSelector).requireViewById(R.id.dropDownSelector))
        // single() fails the test unless exactly one DialogFragment is attached to the plan page.
        val people = plan.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        MainTestSupport.layOut(people)
        // Goes from the 大人 label up to its row and taps that row's own plus, not the first plus in
        // the sheet.
        MainTestSupport.tap(findText(people.window!!.decorView, "大人")!!.rowWith(R.id.plus).requireViewById(R.id.plus))
        MainTestSupport.tapText(people.window!!.decorView, plan.getString(R.string.confirm))
        MainTestSupport.tapText(plan.window.decorView, plan.getString(R.string.next_step))
        // The plan page finishes only after its check passes, so a waited-for isFinishing means
        // the check passed.
        MainTestSupport.waitFor("the plan's check") { plan.isFinishing }
        shadowOf(itinerary).receiveResult(planRequest.intent, shadowOf(plan).resultCode, shadowOf(plan).resultIntent)
        val priceBar = itinerary.requireViewById<View>(R.id.priceBar)
        // The itinerary's confirm button turns on once a price has come back for the chosen
        // options.
        MainTestSupport.waitFor("the price") { priceBar.requireViewById<View>(R.id.confirm).isEnabled }
        MainTestSupport.layOut(itinerary)
        MainTestSupport.tapText(priceBar, itinerary.getString(R.string.next_step))

        // Logs the member in with a token issued for M000001 before the order form is built from
        // the recorded intent.
        PreferenceManager.login(MEMBER, StubServer.issueMemberToken(MEMBER), "guid-$MEMBER")
        val fillIntent = shadowOf(itinerary).nextStartedActivity
        shadowOf(itinerary).clearNextStartedActivities()
        val fill = Robolectric.buildActivity(TripDomesticOrderFillActivity::class.java, fillIntent).setup().get()
        // isInitialized marks that the form's first load has finished.
        MainTestSupport.waitFor("the order form") { fill.isInitialized }
        MainTestSupport.layOut(fill)
        // The product's trailing text opens the traveller page for a result.
        MainTestSupport.tap(fill.requireViewById<View>(R.id.paxInfoProductView).requireViewById(R.id.trailingText))
        val paxRequest = shadowOf(fill).nextStartedActivityForResult
        val pax = Robolectric.buildActivity(TripDomesticOrderFillPaxInfoDetailActivity::class.java, paxRequest.intent).setup().get()
        MainTestSupport.layOut(pax)
        MainTestSupport.tapText(pax.window.decorView, pax.getString(R.string.member_pax))
        // member_pax shows a sheet of the member's travellers, and 王大明 is tapped there.
        tapInSheet("王大明")
        MainTestSupport.tap(pax.requireViewById(R.id.confirm))
        // The traveller page finishes only once its check passes.
        MainTestSupport.waitFor("the traveller's check") { pax.isFinishing }
        shadowOf(fill).receiveResult(paxRequest.intent, shadowOf(pax).resultCode, shadowOf(pax).resultIntent)
        MainTestSupport.layOut(fill)
        MainTestSupport.tap(fill.requireViewById(R.id.company))
        tapInSheet("台北總公司")
        // The staff list is loaded after an agency is picked, so the customer-service field is
        // tapped only after the loading cover is down.
        MainTestSupport.waitFor("the agency's staff") { !loading(fill.window.decorView) }
        MainTestSupport.tap(fill.requireViewById(R.id.customerService))
        // Waits until a showing sheet lists 王業務 before tapping in it.
        MainTestSupport.waitFor("the staff") { shownSheetWith("王業務") != null }
        tapInSheet("王業務")
        MainTestSupport.layOut(fill)
        MainTestSupport.tapText(fill.requireViewById(R.id.pickupView), "出發當日現場取票")
        MainTestSupport.tapText(fill.window.decorView, "我已閱讀並同意旅遊契約內容")
        // Agreeing to the contract starts the contract page for a result, so the test waits for
        // that request.
        MainTestSupport.waitFor("the contract") { shadowOf(fill).peekNextStartedActivityForResult() != null }
        val contract = shadowOf(fill).nextStartedActivityForResult
        // The contract page is not run; the form gets result code 1 and isAllAgree set to true
        // instead.
        shadowOf(fill).receiveResult(contract.intent, 1, Intent().putExtra("TripDomesticOrderFillContractActivity_isAllAgree", true))
        // Clears the form's started activities, so the peek below waits for the page started by
        // sending and not for the contract page.
        shadowOf(fill).clearNextStartedActivities()
        MainTestSupport.tapText(fill.requireViewById(R.id.priceBar), fill.getString(R.string.confirm_send))
        MainTestSupport.waitFor("the order") { shadowOf(fill).peekNextStartedActivity() != null }
        // The success page's intent carries the created order, whose number opens the detail page.
        val order = shadowOf(fill).nextStartedActivity.getParcelableExtra<TripDomesticOrderSuccessData>("TripDomesticOrderSuccessActivity_order")!!

        // The member's order page, from the stand-in's store, lists the car with its time and station.
        val extras = Bundle().apply { putString("extra_value_1", order.orderNo) }
        // The order number goes under extra_value_1, which is the key this profile's createIntent
        // is given, and !! fails the test if no intent is made.
        val detailIntent = AppPageProfile.MEMBER_TRIP_DOMESTIC_ORDER_DETAIL.createIntent(ApplicationProvider.getApplicationContext(), extras)!!
        val detail = Robolectric.buildActivity(TripDomesticOrderDetailActivity::class.java, detailIntent).setup().get()
        MainTestSupport.waitFor("the stored order") { detail.isInitialized }
        val lines = MainTestSupport.viewTexts(detail.requireViewById(R.id.orderDetailView))
        // The stored order must have one line holding the car, its time and its station.
        assertTrue(lines.toString(), lines.any { "Toyota Vios 五人座" in it && "13:00" in it && "新城太魯閣店" in it })
    }

    /** Taps the itinerary's row by its [word] and starts the page it asks for. */
    private fun <T : Activity> openRow(itinerary: Activity, word: String, page: Class<T>): Pair<ShadowActivity.IntentForResult, T> {
        MainTestSupport.layOut(itinerary)
        MainTestSupport.tapText(itinerary.window.decorView, word)
        val request = shadowOf(itinerary).nextStartedActivityForResult
        assertEquals(page.name, request.intent.component?.className)
        return request to Robolectric.buildActivity(page, request.intent).setup().get()
    }

    /**
     * Takes the latest dialog that is still showing and holds [text]; isShowing leaves out dialogs
     * that were shown once and then closed.
     */
    private fun shownSheetWith(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in MainTestSupport.dialogTexts(it) }

    /** Taps [text] on the laid-out sheet that shows it. */
    private fun tapInSheet(text: String) {
        // Fails the test at once if no showing sheet holds [text].
        val sheet = shownSheetWith(text)!!
        MainTestSupport.layOut(sheet)
        MainTestSupport.tapText(sheet.window!!.decorView, text)
    }

    /** Whether the page's loading cover (shown while a request runs) is up. */
    private fun loading(view: View): Boolean =
        (view.javaClass.simpleName == "LoadingView" && view.isShown) ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { loading(view.getChildAt(it)) })

    /** The nearest view up the tree that holds a view of [id] (a people row holds its stepper). */
    private fun View.rowWith(id: Int): View {
        // The caller must start under a row that holds [id]; when the search passes the root, the
        // parent is not a View and the cast throws.
        var v: View = this
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v
    }

    /** A finger on the car's option field titled [title] (its row's dropdown) on the laid-out page. */
    private fun tapOption(transport: Activity, title: String) {
        MainTestSupport.layOut(transport)
        // The title's TextView sits directly in the row that holds the dropdownSelector.
        val row = findText(transport.window.decorView, title)!!.parent as View
        MainTestSupport.tap(row.requireViewById(R.id.dropdownSelector))
    }

    /** Opens the option's sheet and taps [item] on the laid-out sheet. */
    private fun choose(transport: Activity, title: String, item: String) {
        tapOption(transport, title)
        // Takes the newest dialog, which is taken to be the sheet the tap just opened.
        val sheet = ShadowDialog.getLatestDialog()
        MainTestSupport.layOut(sheet)
        MainTestSupport.tapText(sheet.window!!.decorView, item)
    }

    private fun findText(view: View, text: String): View? {
        // Matches only a TextView whose whole text equals [text].
        if (view is TextView && view.text.toString() == text) return view
        // Searches children depth first in index order and returns the first match.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    companion object {
        /**
         * The member used both for login and for the guid string.
         */
        const val MEMBER = "M000001"
        /**
         * The tag the station sheet is found by in the fragment manager.
         */
        const val STATION_SHEET = "TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment"
    }
}
