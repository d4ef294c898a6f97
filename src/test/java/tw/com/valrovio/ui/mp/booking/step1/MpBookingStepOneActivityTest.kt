package tw.com.valrovio.ui.mp.booking.step1

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R

/**
 * E4: starting a booking from a chosen flight (mp-api.travel.example /AirTicket/Order/BookingInit):
 * the itinerary and its price, or the "search again" view when the choice is no longer known.
 */
@RunWith(RobolectricTestRunner::class)
class MpBookingStepOneActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    private fun launch(choice: String): Activity = Robolectric.buildActivity(
        MpBookingStepOneActivity::class.java,
        MpBookingStepOneActivity.getIntent(ApplicationProvider.getApplicationContext(), "page-1", choice),
    ).setup().get()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenFlightIsPricedForItsPassengers() {
        // Two adults on BR160 Taipei-Seoul at NT$9,900 each (data/mp/flights.json).
        val activity = launch("B2-0-0_BR160@20270110")
        waitFor("the price rows") { activity.findViewById<TextView>(R.id.itemTotalPrice) != null }
        assertEquals("19,800", activity.findViewById<TextView>(R.id.itemTotalPrice)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView)!!.visibility)
    }

    @Test
    fun anUnknownChoiceAsksToSearchAgain() {
        val activity = launch("B1-0-0_XX999@20270110")
        val error = activity.findViewById<View>(R.id.errorView)!!
        waitFor("the expired view") { error.visibility == View.VISIBLE }
    }
}
