/*
 * Runs the member order detail screen against the stub. It covers the order's own data, the
 * question sheet and its answer dialog, a refused order of another member, an other-product row,
 * and a ticket order's traveller and exchanger pages. open builds the screen straight from its
 * intent with an order number and a ticket flag. The ticket test first places an order through the
 * repository, so the number it opens exists in the stub. Each check waits on something the
 * server's answer produces, lays the window out before tapping by text, and reads the stub's
 * stored state to confirm what was sent.
 */
package tw.com.valrovio.ui.member.order.detail

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import stubs.server.TicketRoutes
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ExchangeKeyValue
import tw.com.valrovio.api.request.PaxInfoKeyValue
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.request.TicketOrderTravelersRequest
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.order.detail.guest.GuestActivity

/**
 * Order detail and questions on it. member/Maintain/OrderDetailNew shows the member's order;
 * "contact us" opens the question sheet, whose question Consult/OrderConsultInsert stores on the
 * order, and the server's answer is shown. A row of the order's other products opens its contents;
 * a ticket order's 旅客名單 and exchanger rows open the people the order was placed with.
 */
@RunWith(RobolectricTestRunner::class)
class MemberOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    /**
     * The null argument and the ticket flag go to getIntent as given; only the traveller test
     * passes true.
     */
    private fun open(orderNo: String, ticket: Boolean = false) = Robolectric.buildActivity(
        MemberOrderDetailActivity::class.java,
        MemberOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null, ticket)
    ).setup().get()

    @Test
    fun theOrderIsShownAndAQuestionOnItIsSent() {
        val activity = open("250301001")
        // A name from the order's data appearing in the window marks the order as loaded.
        MainTestSupport.waitFor("the order") {
            MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("陳業務") }
        }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.contact_us))
        // show() commits the sheet on the next pass of the main looper.
        MainTestSupport.waitFor("the sheet to be added") {
            activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet") != null
        }
        // This is looked up by the same tag the wait used, so it is non-null here. The cast fails
        // if some other fragment holds the tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")
            as MemberOrderDetailCustomerServiceBottomSheetFragment
        // The fragment can be added before its view exists, so the fields are read only once view
        // is set.
        MainTestSupport.waitFor("the question sheet") { sheet.view != null }
        sheet.requireView().findViewById<EditText>(R.id.message)!!.setText("可以改出發日嗎？")
        sheet.requireView().findViewById<View>(R.id.submit)!!.performClick()
        MainTestSupport.waitFor("the answer") {
            // The answer is matched by its opening words in the latest dialog. A null dialog makes
            // the condition false rather than throwing.
            ShadowDialog.getLatestDialog()?.let {
                MainTestSupport.dialogTexts(it).any { t -> t.startsWith("已收到您的問題") }
            } == true
        }
        // single() also asserts that the sheet sent exactly one question.
        val asked = StubServer.area(MemberRoutes::class.java).orderQuestions.single()
        assertEquals("250301001", asked.get("Order_No").asString)
        assertEquals("可以改出發日嗎？", asked.get("Consult_Content").asString)
    }

    @Test
    fun anotherMembersOrderIsNotShown() {
        // This order number belongs to another member in the stub, and the detail request for it
        // gets 404.
        val activity = open("250220004")
        MainTestSupport.waitFor("the refusal") {
            StubServer.requestLog().any { it.contains("/member/Maintain/OrderDetailNew -> 404") }
        }
        MainTestSupport.waitFor("the screen to settle") { true }
        // A name from that order's data never reaches the screen, so nothing of the refused order
        // was shown.
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).none { it.contains("王業務") })
    }

    /** A row of the order's other products opens its page with the row's contents. */
    @Test
    fun anOtherProductOpensItsContents() {
        val activity = open("250301001")
        MainTestSupport.waitFor("the order") { "機場接送" in MainTestSupport.viewTexts(activity.window.decorView) }
        MainTestSupport.layOut(activity)
        // The row is found by its product title and tapped after the layout pass above.
        MainTestSupport.tapText(activity.window.decorView, "機場接送")
        val page = MemberTestSupport.startedNext(activity, MemberOrderDetailOtherProductActivity::class.java)
        MainTestSupport.layOut(page)
        // The new page lists the row's title and its label and value pairs, which shows that the
        // row's contents were handed to it.
        assertTrue(MainTestSupport.viewTexts(page.window.decorView).containsAll(listOf("桃園機場接送 單程", "接送時間", "2025-03-20 07:30", "上車地點", "台北車站東三門")))
    }

    /**
     * A ticket order of a Disney pass (one traveller) and a Universal ticket (an exchanger), placed
     * as the ticket order form sends it; its number.
     */
    private fun bookTicketsWithPeople(): String {
        // Built like the ticket form's send: two fare lines, a contact, one traveller tied to
        // product 10021 (the first line), and two exchanger fields.
        val request = TicketOrderSendOrderRequest().apply {
            shoppingCartMode = "OB"
            shoppingCartList = listOf(
                TicketOrderRequestFareItem("10021", "2027/01/12", "", "1", null, null),
                TicketOrderRequestFareItem("10031", "2027/01/12", "", "1", null, null),
            )
            mobileNo = "0912345678"
            emailAddress = "ming@mail.example"
            paxList = listOf(TicketOrderTravelersRequest(1, 1002, 10021, "2027-01-12T00:00:00", "", listOf(
                PaxInfoKeyValue("Pax_Name", "王小明", "中文姓名"),
                PaxInfoKeyValue("Passport_Sure_Name", "WANG", "護照英文姓"),
                PaxInfoKeyValue("Passport_Given_Name", "HSIAO MING", "護照英文名"),
                PaxInfoKeyValue("Pax_Birthday", "1990/05/01", "出生日期"),
            )))
            exchangeList = listOf(ExchangeKeyValue("Exchange_Name", "兌換人姓名", "王大明"), ExchangeKeyValue("Exchange_Mobile", "兌換人手機", "0987654321"))
        }
        // Sent through the repository and not a screen, so the test fixes exactly which people the
        // order carries.
        runBlocking { TicketOrderRepository(NetworkService.ticketOrderApi).sendOrder(request) }
        // The stub now holds one ticket order. single() reads its number and fails if there is any
        // other.
        return StubServer.area(TicketRoutes::class.java).orders.keys.single().toString()
    }

    /** 旅客名單 and the exchanger's row of a ticket order open the order's traveller and exchanger. */
    @Test
    fun theTravellersAndTheExchangerOfATicketOrderOpen() {
        // ticket = true opens the detail as a ticket order, the case with the 旅客名單 and exchanger
        // rows.
        val activity = open(bookTicketsWithPeople(), ticket = true)
        val paxRow = activity.findViewById<View>(R.id.paxDetailLayout)!!
        // The traveller row turns visible only once the order is loaded, so the wait ends on data
        // and not on the screen's start.
        MainTestSupport.waitFor("the order") { paxRow.visibility == View.VISIBLE }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "旅客名單")
        val travellers = MemberTestSupport.startedNext(activity, GuestActivity::class.java)
        MainTestSupport.layOut(travellers)
        // Each label sent with the traveller shows beside its value on the page.
        assertTrue(MainTestSupport.viewTexts(travellers.window.decorView).containsAll(listOf("旅客名單", "中文姓名", "王小明", "HSIAO MING", "1990/05/01")))
        // Taps go to the detail screen's window again. startedNext then returns the second
        // GuestActivity it started.
        MainTestSupport.tapText(activity.window.decorView, "兌換人")
        val exchanger = MemberTestSupport.startedNext(activity, GuestActivity::class.java)
        MainTestSupport.layOut(exchanger)
        assertTrue(MainTestSupport.viewTexts(exchanger.window.decorView).containsAll(listOf("兌換人", "兌換人姓名", "王大明", "0987654321")))
    }
}
