/*
 * Exercises the member's order list: loading a year's orders, switching years through the year
 * sheet, filtering by status chips, the empty state, and opening each booked order's detail page.
 * Tests that choose a year go through openYear. It waits for the first member/Maintain/OrderNew
 * request, then pickYear taps the shown year and picks from the latest dialog. The booking test
 * first places a hotel, a ticket and a tour order against the stub, so the list has rows whose
 * numbers exist only in this run. It then taps each row and checks which activity it starts.
 */
package tw.com.valrovio.ui.member.order

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.TicketRoutes
import stubs.server.TourGroupRoutes
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.order.detail.HotelOrderDetailActivity
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity
import tw.com.valrovio.ui.tour_group.order.detail.TourGroupOrderDetailActivity
import tw.com.valrovio.ui.tour_group.order.step2.TourGroupOrderFillDetailActivity

/**
 * My orders. The list loads member/Maintain/OrderNew for the chosen year (the year sheet) and
 * the status chips filter the loaded orders. Orders booked in the run are listed under this year
 * with the seed's, and a tap on a row opens its area's own order page with that order.
 */
@RunWith(RobolectricTestRunner::class)
class MemberOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    /**
     * Searches depth first for the first shown TextView whose text equals the given text. It then
     * climbs to the nearest ancestor with a click listener and clicks that. For example, a year
     * label inside a clickable row clicks the row.
     */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // A missing text fails at once, with the text in the message, instead of as a null error
        // further on.
        var v: View? = find(root) ?: throw AssertionError("no '$text' on screen")
        // If no view up to the root has a listener, v ends as null and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        MainTestSupport.waitFor("the click") { true }
    }

    private fun openYear(year: String): MemberOrderActivity {
        val activity = Robolectric.buildActivity(
            MemberOrderActivity::class.java,
            MemberOrderActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        // The screen requests a first year by itself on opening. Waiting for that request keeps
        // the pick below from racing the first load.
        MainTestSupport.waitFor("the first year") {
            StubServer.requestLog().any { it.contains("/member/Maintain/OrderNew") }
        }
        pickYear(activity, year)
        return activity
    }

    private fun pickYear(activity: MemberOrderActivity, year: String) {
        // The year filter shows once the first year's orders are in; a tap on its year opens the sheet.
        val shownYear = activity.findViewById<TextView>(R.id.year)!!
        MainTestSupport.waitFor("the year filter") { shownYear.isShown }
        MainTestSupport.tapText(activity.window.decorView, shownYear.text.toString())
        // The latest dialog is taken to be the sheet that the tap on the year just opened.
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, year)
    }

    /**
     * Texts of every view in the window. All the list checks below test membership in this list.
     */
    private fun MemberOrderActivity.shown() = MainTestSupport.viewTexts(window.decorView)

    @Test
    fun theYearsOrdersAreListedAndTheStatusChipsFilterThem() {
        val activity = openYear("2025")
        MainTestSupport.waitFor("the 2025 orders") {
            // Both numbers are in the chosen year's answer. The number asserted absent next is
            // not, so the list holds only the picked year's orders.
            activity.shown().containsAll(listOf("250301001", "250115002"))
        }
        assertFalse(activity.shown().contains("241201003"))
        // Checking the chip labelled 已完成 drives the filter. The list then drops the order that is
        // not completed and keeps the one that is.
        activity.findViewById<ViewGroup>(R.id.statusFilterGroup)!!.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == "已完成" }.isChecked = true
        }
        MainTestSupport.waitFor("the completed orders only") { !activity.shown().contains("250301001") }
        assertTrue(activity.shown().contains("250115002"))
        // The bar's back arrow leaves my orders.
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.requireViewById<View>(R.id.bar).requireViewById(R.id.navigationLayout))
        assertTrue(activity.isFinishing)
    }

    /** A ticket order of one adult ticket, placed from the ticket order form as checkout opens it. */
    private fun bookTicket(): String {
        // One fare line, the single adult ticket of the doc comment. The same list goes into both
        // the form load and the intent's request.
        val lines = listOf(TicketOrderRequestFareItem("10011", "2027/01/10", "", "1", null, null))
        // The form data is fetched straight through the repository, and runBlocking makes the test
        // wait for it before the screen is built.
        val form = runBlocking { TicketOrderRepository(NetworkService.ticketOrderApi).getTicketOrderInitialData("OB", lines) }
        val activity = Robolectric.buildActivity(
            TicketOrderActivity::class.java,
            TicketOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, TicketOrderRequest("OB", lines)),
        ).setup().get()
        activity.findViewById<EditText>(R.id.customerEmail)!!.setText("ming@mail.example")
        activity.findViewById<EditText>(R.id.customerMobileNo)!!.setText("0912345678")
        activity.findViewById<EditText>(R.id.deliveryEmail)!!.setText("ming@mail.example")
        activity.findViewById<CheckBox>(R.id.memberAgreeOrderTerms)!!.performClick()
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "確認送出")
        // The stub's ticket order map fills only once the screen's send reaches the server.
        MainTestSupport.waitFor("the ticket order") { StubServer.area(TicketRoutes::class.java).orders.isNotEmpty() }
        // single() both reads the order number and asserts that the stub holds exactly one ticket
        // order.
        return StubServer.area(TicketRoutes::class.java).orders.keys.single().toString()
    }

    /** A tour order of one adult (the member's traveller 王大明), sent from booking step 2 as step 1 hands it on. */
    private fun bookTour(): String {
        // One adult in PaxNumber and blank or empty values elsewhere. The step-2 screen receives
        // this as step 1 would hand it over.
        val request = TourGroupFillDetailRequest(
            "JPTYO5D-20270320", "2027/03/20", listOf(PaxNumber("大人", 1)), emptyList(), emptyList(), emptyList(),
            "", null, null, null, "", "", "", 0, ""
        )
        val step2 = Robolectric.buildActivity(
            TourGroupOrderFillDetailActivity::class.java,
            TourGroupOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
        ).setup().get()
        // The member's name appearing in the window marks the form as loaded, before a traveller
        // is picked.
        MainTestSupport.waitFor("the order form") { "王小明" in MainTestSupport.viewTexts(step2.window.decorView) }
        MainTestSupport.layOut(step2)
        MainTestSupport.tapText(step2.window.decorView, "常用旅客")
        // The dialog row's text is the Chinese and English names separated by spaces, matched as a
        // whole string.
        val traveller = "王大明         TA MING WANG"
        MainTestSupport.tapText(MainTestSupport.shownDialogWith(traveller)!!.window!!.decorView, traveller)
        MainTestSupport.tapText(step2.window.decorView, "確認送出")
        MainTestSupport.waitFor("the tour order") { StubServer.area(TourGroupRoutes::class.java).orders.isNotEmpty() }
        // Tour orders are held as a list of JSON objects, so the number is read from Order_No
        // rather than from a map key.
        return StubServer.area(TourGroupRoutes::class.java).orders.single().get("Order_No").asString
    }

    @Test
    fun ordersBookedInTheRunOpenTheirOwnPages() {
        // All three orders are booked before the member tab opens, so the list's load for this
        // year includes them alongside the seed orders.
        val hotelNo = MemberTestSupport.bookHotelRoom()
        val ticketNo = bookTicket()
        val tourNo = bookTour()
        val (main, fragment) = MemberTestSupport.openMemberTab()
        MainTestSupport.waitFor("the member page's rows") { "我的訂單" in MainTestSupport.viewTexts(fragment.requireView()) }
        MainTestSupport.layOut(main)
        MainTestSupport.tapText(fragment.requireView(), "我的訂單")
        val list = MemberTestSupport.startedNext(main, MemberOrderActivity::class.java)
        // The numbers come from the stub during the run, so the wait is on these rows and not on
        // seed numbers.
        MainTestSupport.waitFor("this year's booked orders") { list.shown().containsAll(listOf(hotelNo, ticketNo, tourNo)) }
        // A hotel row shows its product line and its unpaid status.
        assertTrue(list.shown().containsAll(listOf("台北信義晴空飯店 豪華雙人房 2 晚", "尚未付款")))

        MainTestSupport.layOut(list)
        // Every tap is on the same list. startedNext takes the activity the list started next, so
        // each check pairs with the tap just before it.
        MainTestSupport.tapText(list.window.decorView, hotelNo)
        val hotel = MemberTestSupport.startedNext(list, HotelOrderDetailActivity::class.java)
        MainTestSupport.waitFor("the hotel order") { MainTestSupport.viewTexts(hotel.window.decorView).any { it.contains(hotelNo) } }
        MainTestSupport.tapText(list.window.decorView, ticketNo)
        val ticket = MemberTestSupport.startedNext(list, MemberOrderDetailActivity::class.java)
        // The ticket detail must show both the order number and the product name, so its content
        // has loaded and not only the number.
        MainTestSupport.waitFor("the ticket order") {
            MainTestSupport.viewTexts(ticket.window.decorView).let { shown -> shown.any { it.contains(ticketNo) } && shown.any { it.contains("東京晴空塔") } }
        }
        MainTestSupport.tapText(list.window.decorView, tourNo)
        val tour = MemberTestSupport.startedNext(list, TourGroupOrderDetailActivity::class.java)
        MainTestSupport.waitFor("the tour order") { MainTestSupport.viewTexts(tour.window.decorView).any { it.contains(tourNo) } }
    }

    @Test
    fun aYearWithoutOrdersShowsTheEmptyView() {
        val activity = openYear("2023")
        // This year has no orders either, so the empty view may show before 2023's answer: wait for its text.
        MainTestSupport.waitFor("the empty view of 2023") {
            activity.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE && activity.shown().contains("2023 年沒有訂單")
        }
    }

    /** A year with orders, picked after one without, lists them and no longer says the earlier year has none. */
    @Test
    fun aYearWithOrdersAfterAnEmptyYearListsThem() {
        val activity = openYear("2023")
        MainTestSupport.waitFor("the empty view of 2023") { activity.shown().contains("2023 年沒有訂單") }
        // A second pick goes through the same sheet path as the first, on the screen that still
        // shows the empty year.
        pickYear(activity, "2025")
        MainTestSupport.waitFor("the 2025 orders") { activity.shown().containsAll(listOf("250301001", "250115002")) }
        // Once the new year's rows are there, the earlier year's empty message is gone from the
        // window's texts.
        assertFalse(activity.shown().contains("2023 年沒有訂單"))
    }
}
