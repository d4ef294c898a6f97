/*
 * Each test resets the stub server and launches step one with a page id and a choice string naming
 * a flight and date. The first two tests check the priced itinerary and, for a flight the server
 * doesn't know, the error view. The third logs a member in, follows the next-step button into the
 * seat hold, resets the server so the hold is refused, and checks that the back-to-home result
 * code passes from the hold through step one.
 */
package tw.com.valrovio.ui.mp.booking.step1

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mp.booking.reserve.MpBookingReserveSeatsActivity

/**
 * Starting a booking from a chosen flight (mp-api.travel.example /AirTicket/Order/BookingInit):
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

    /**
     * idleMainLooper() runs only tasks already due and doesn't move the looper clock, so delayed
     * work never fires here.
     */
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
        // The price row view exists only once the booking data has been bound, so its presence is
        // what this waits for.
        waitFor("the price rows") { activity.findViewById<TextView>(R.id.itemTotalPrice) != null }
        // 2 × 9,900 = 19,800, shown with a thousands separator.
        assertEquals("19,800", activity.findViewById<TextView>(R.id.itemTotalPrice)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView)!!.visibility)
    }

    @Test
    fun anUnknownChoiceAsksToSearchAgain() {
        // XX999 is not in the flight data, so the server can't resolve this choice.
        val activity = launch("B1-0-0_XX999@20270110")
        val error = activity.findViewById<View>(R.id.errorView)!!
        waitFor("the expired view") { error.visibility == View.VISIBLE }
    }

    @Test
    fun backFromAFailedSeatHoldReturnsToTheFlightHome() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        // The seat hold runs a looping animation; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The finally block unpauses the Choreographer even when an assertion fails, because the
        // paused state is static and would carry over into later tests.
        try {
            val stepOne = launch("B1-0-0_BR160@20270110")
            val next = stepOne.findViewById<View>(R.id.nextStep)!!
            // The button gets its listener only after the itinerary loads.
            MainTestSupport.waitWithClock("the itinerary") { next.hasOnClickListeners() }
            next.performClick()
            var request: ShadowActivity.IntentForResult? = null
            // The request is kept so its intent can start a real seat-hold activity.
            MainTestSupport.waitWithClock("the seat hold") { request = shadowOf(stepOne).nextStartedActivityForResult; request != null }
            // Meanwhile the server has forgotten the booking (its seed reloaded): the hold is refused.
            StubServer.reset()
            val hold = Robolectric.buildActivity(MpBookingReserveSeatsActivity::class.java, request!!.intent).setup().get()
            MainTestSupport.waitWithClock("the failed hold") { "機位保留失敗，請重新搜尋" in MainTestSupport.viewTexts(hold.window.decorView) }

            hold.onBackPressedDispatcher.onBackPressed()
            assertTrue(hold.isFinishing)
            assertEquals(MpBookingReserveSeatsActivity.BACK_TO_HOME_RESULT_CODE, shadowOf(hold).resultCode)
            // Activities are not linked here, so the hold's result is handed back to step one with
            // the original request intent.
            shadowOf(stepOne).receiveResult(request!!.intent, shadowOf(hold).resultCode, null)
            assertTrue(stepOne.isFinishing)
            // Step one finishes with the same code, passing it on to its own caller.
            assertEquals(MpBookingReserveSeatsActivity.BACK_TO_HOME_RESULT_CODE, shadowOf(stepOne).resultCode)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
