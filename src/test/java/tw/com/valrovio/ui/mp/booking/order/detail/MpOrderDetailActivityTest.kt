package tw.com.valrovio.ui.mp.booking.order.detail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MpRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity

/**
 * From the booking status page the order button opens the flight order detail, which shows
 * the order number and the booked flight from mp-api.travel.example
 * /AirTicket/Order/DisplayAirTicketOrder, and whose 聯絡我們 opens the customer-service sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MpOrderDetailActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun theStatusPageOpensTheOrderWithItsFlight() {
        val orderNo = StubServer.area(MpRoutes::class.java).seedOrder("BR160", "2027/01/10", "buyer@example.com", "WANG", "DAMING")
        val status = Robolectric.buildActivity(
            MpBookingStatusActivity::class.java,
            MpBookingStatusActivity.getIntent(
                ApplicationProvider.getApplicationContext(), "開票完成", "", orderNo, MpBookingOrderResultType.ISSUE_SUCCESS
            ),
        ).setup().get()
        status.findViewById<android.view.View>(R.id.bottomButton)!!.performClick()
        val next = shadowOf(status).nextStartedActivity
        assertEquals(MpOrderDetailActivity::class.java.name, next.component?.className)

        val detail = Robolectric.buildActivity(MpOrderDetailActivity::class.java, next).setup().get()
        MainTestSupport.waitFor("the order detail") {
            MainTestSupport.viewTexts(detail.window.decorView).contains("訂單編號：$orderNo")
        }
        val texts = MainTestSupport.viewTexts(detail.window.decorView)
        assertTrue(texts.toString(), texts.contains("長榮航空 BR160"))
        assertTrue(texts.toString(), texts.contains("2027/01/10"))
        assertTrue(texts.toString(), texts.contains("08:20"))

        MainTestSupport.tapText(detail.window.decorView, "聯絡我們")
        assertTrue(detail.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")?.isAdded == true)
    }

    @Test
    fun anOrderLoadedOnReturnIsNotHiddenByAnEarlierError() {
        val orderNo = StubServer.area(MpRoutes::class.java).seedOrder("BR160", "2027/01/10", "buyer@example.com", "WANG", "DAMING")
        // No connection: the first load reaches no server and the error view comes up.
        StubServer.stop()
        val controller = Robolectric.buildActivity(
            MpOrderDetailActivity::class.java,
            MpOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null, true),
        ).setup()
        val detail = controller.get()
        val error = detail.findViewById<View>(R.id.errorView)!!
        MainTestSupport.waitFor("the connection error") { error.visibility == View.VISIBLE }

        // The connection is back (the server starts again from its seed, the same order stored
        // again); the user leaves the app and returns, and the order loads.
        StubServer.start()
        assertEquals(orderNo, StubServer.area(MpRoutes::class.java).seedOrder("BR160", "2027/01/10", "buyer@example.com", "WANG", "DAMING"))
        controller.pause().stop().restart().start().resume()
        MainTestSupport.waitFor("the order detail") {
            MainTestSupport.viewTexts(detail.window.decorView).contains("訂單編號：$orderNo")
        }
        assertEquals(View.GONE, error.visibility)
    }
}
