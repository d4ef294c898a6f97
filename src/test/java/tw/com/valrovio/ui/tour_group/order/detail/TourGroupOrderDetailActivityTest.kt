/*
 * Books a departure against StubServer as member G0001. Step 2 is built from a fill-detail request
 * and confirmed, and the order is unwrapped from the intent it starts. The order detail screen is
 * opened with that order number. The same test then sends a question from the customer-service
 * sheet and reads back what MemberRoutes stored. Last, it builds the departure notes from the
 * intent the detail screen starts. The login is stored in setUp, before any screen is built.
 */
package tw.com.valrovio.ui.tour_group.order.detail

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.response.tour_group.OrderOk
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.order.instruction.TourGroupInstructionActivity
import tw.com.valrovio.ui.tour_group.order.step2.TourGroupOrderFillDetailActivity

/**
 * A tour just booked shows in the member's order (member-api /member/Maintain/OrderDetailNew)
 * with its tour and buyer, a question sent on it from 聯絡我們, and its departure notes.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The token is issued for G0001, the same member number the stored question is later
        // checked against.
        PreferenceManager.login("G0001", StubServer.issueMemberToken("G0001"), "guid-G0001")
    }

    @Test
    fun theBookedTourShowsInMyOrder() {
        // One adult on the 2027/03/27 departure; the other lists are empty and the remaining
        // fields are null, empty or 0.
        val request = TourGroupFillDetailRequest(
            "JPTYO5D-20270327", "2027/03/27", listOf(PaxNumber("大人", 1)), emptyList(), emptyList(), emptyList(),
            null, null, null, null, "", "", "", 0, ""
        )
        val fill = Robolectric.buildActivity(
            TourGroupOrderFillDetailActivity::class.java,
            TourGroupOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
        ).setup().get()
        // The buyer's name showing means the member's data has loaded before step 2 is confirmed.
        MainTestSupport.waitFor("the buyer data") { MainTestSupport.viewTexts(fill.window.decorView).contains("林小美") }
        fill.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the booking") { shadowOf(fill).peekNextStartedActivity() != null }
        // The success screen is never built; its order data is unwrapped straight from the queued
        // intent's extra.
        val booked = Parcels.unwrap<OrderOk>(
            shadowOf(fill).nextStartedActivity.getParcelableExtra("orderSuccessData_tourGroupOrderSuccessActivity")
        )

        // The order number goes to the intent factory as a string; the last argument is null.
        val detail = Robolectric.buildActivity(
            TourGroupOrderDetailActivity::class.java,
            TourGroupOrderDetailActivity.getIntent(
                ApplicationProvider.getApplicationContext(), booked.product.orderNo.toString(), null
            )
        ).setup().get()
        MainTestSupport.waitFor("the booked tour") {
            MainTestSupport.viewTexts(detail.window.decorView).contains("東京賞櫻五日")
        }
        assertTrue(MainTestSupport.viewTexts(detail.window.decorView).any { it.contains("林小美") })
        assertTrue(StubServer.requestLog().any { it.contains("/member/Maintain/OrderDetailNew") })
        // Contact us asks about this order in the customer-service sheet; the question is kept on it.
        MainTestSupport.tapText(detail.window.decorView, "聯絡我們")
        // The sheet is found by its fragment tag, and a non-null view means it has been created,
        // not just committed.
        MainTestSupport.waitFor("the question sheet") {
            (detail.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet") as? MemberOrderDetailCustomerServiceBottomSheetFragment)?.view != null
        }
        val sheet = detail.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.message)!!.setText("集合地點在哪裡？")
        MainTestSupport.tapText(sheet, "送出")
        MainTestSupport.waitFor("the answer") {
            // The reply is matched by its opening words in the most recent dialog.
            ShadowDialog.getLatestDialog()?.let { MainTestSupport.dialogTexts(it).any { t -> t.startsWith("已收到您的問題") } } == true
        }
        // single() fails if the question was stored twice or not at all. The three JSON fields
        // must hold the order number, the member and the message as typed.
        val asked = StubServer.area(MemberRoutes::class.java).orderQuestions.single()
        assertEquals(listOf(booked.product.orderNo.toString(), "G0001", "集合地點在哪裡？"), listOf("Order_No", "Member_No", "Consult_Content").map { asked.get(it).asString })

        // Its departure notes (tour-api /TourOrder/MyHotel): each day's hotel, dated from the departure.
        detail.requireViewById<View>(R.id.instructionBtn).performClick()
        MainTestSupport.waitFor("the departure notes") { shadowOf(detail).peekNextStartedActivity() != null }
        // The notes are checked right after setup: the departure date, the date four days after
        // it, and a hotel line.
        val notes = Robolectric.buildActivity(TourGroupInstructionActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val texts = MainTestSupport.viewTexts(notes.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("2027/03/27", "2027/03/31", "新宿華盛頓酒店或同級")))
    }
}
