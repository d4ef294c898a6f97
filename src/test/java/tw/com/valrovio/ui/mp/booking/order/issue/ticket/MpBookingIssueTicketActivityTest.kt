package tw.com.valrovio.ui.mp.booking.order.issue.ticket

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubs.server.MpRoutes
import stubs.server.StubServer
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity
import java.time.Duration

/**
 * Waiting for ticket issuing. The screen polls mp-api.travel.example
 * /AirTicket/Order/CheckOrderStatus every 3 s; the stand-in reports the order issued from the
 * second query on, so the status screen opens after one more poll.
 */
@RunWith(RobolectricTestRunner::class)
class MpBookingIssueTicketActivityTest {

    /** The paused Choreographer is a static of Robolectric's shadow: later tests need their frames. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // The waiting screen's luggage animation loops until the screen stops; with frames that
        // advance the clock by themselves the looper would never become idle.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun theStatusScreenOpensOnceTheTicketIsIssued() {
        val orderNo = StubServer.area(MpRoutes::class.java).seedOrder("CI100", "2027/01/10", "buyer@example.com", "WANG", "DAMING")
        val activity: Activity = Robolectric.buildActivity(
            MpBookingIssueTicketActivity::class.java,
            MpBookingIssueTicketActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo),
        ).setup().get()

        var started: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (started == null) {
            // Lets the 3 s wait between polls pass on the paused main looper.
            ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            started = shadowOf(activity).nextStartedActivity
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the issuing result")
            Thread.sleep(20)
        }
        assertEquals(MpBookingStatusActivity::class.java.name, started.component!!.className)
        assertEquals(2, StubServer.area(MpRoutes::class.java).orders[orderNo]!!.get("Status_Queries").asInt)
    }
}
