/*
 * Books a rail round trip as a logged-in member through the shared HsrPath steps, then opens the
 * order detail screen on the order number the stub server recorded. It checks that the screen
 * loads that order exactly once, lists its trains and passengers, and opens the customer-service
 * sheet by its fragment tag.
 */
package tw.com.valrovio.ui.hsr.order.detail

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.HsrRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath

/**
 * The round trip booked from the introduction is the member's rail order; its page
 * (member.tourapi.example /member/Maintain/OrderDetailNew) shows its trains and passengers, and its
 * 聯絡我們 opens the customer-service sheet.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // Logs in with a token issued by the stub server, so the booking and detail requests are
        // made as member M000001.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun aBookedRoundTripShowsItsTrainsAndPassengers() {
        val fill = HsrPath.fill()
        HsrPath.fillPassengers(fill)
        HsrPath.placeOrder(fill)
        // single() fails the test unless placing the order stored exactly one order, so this
        // number is the one just booked.
        val orderNo = StubServer.area(HsrRoutes::class.java).orders.keys.single()

        val activity = Robolectric.buildActivity(
            HsrOrderDetailActivity::class.java,
            HsrOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null),
        ).setup().get()
        // The page loads asynchronously, so the test waits until each of the four names appears
        // inside some shown text, not only as a whole text.
        MainTestSupport.waitFor("the rail order") {
            MainTestSupport.viewTexts(activity.window.decorView).let { shown ->
                listOf("王小明", "王小寶", "0803", "1304").all { name -> shown.any { it.contains(name) } }
            }
        }
        // A second load or a failed one would break this count of one successful detail request.
        assertEquals(1, StubServer.requestLog().count { it.contains("/member/Maintain/OrderDetailNew") && it.endsWith("200") })

        MainTestSupport.tapText(activity.window.decorView, "聯絡我們")
        // isAdded == true is also false when no fragment has this tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")?.isAdded == true)
    }
}
