package tw.com.valrovio.ui.tour_group.order.step2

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
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.order.success.TourGroupOrderSuccessActivity

/**
 * TG9: booking step 2 fills the buyer with the member's data (tour-api /TourOrder/OrderInformation)
 * and submitting books the departure (/TourOrder/SendOrder), opening the success page.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupOrderFillDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("G0001", StubServer.issueMemberToken("G0001"), "guid-G0001")
    }

    @Test
    fun theMembersBuyerDataIsFilledAndSubmittingBooksTheDeparture() {
        val request = TourGroupFillDetailRequest(
            "JPTYO5D-20270320", "2027/03/20", listOf(PaxNumber("大人", 2)), emptyList(), emptyList(), emptyList(),
            null, null, null, null, "", "", "", 0, ""
        )
        val activity = Robolectric.buildActivity(
            TourGroupOrderFillDetailActivity::class.java,
            TourGroupOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
        ).setup().get()
        MainTestSupport.waitFor("the member's buyer data") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("林小美")
        }
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the success page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TourGroupOrderSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/SendOrder") })
    }
}
