/*
 * Each test seeds one order on the stub server and opens the e-ticket forward screen for it with a
 * single ticket entry. setUp starts and resets the server before every test, so sentETickets
 * begins empty and orderNo belongs to the current seed. The first test adds a second address row
 * and expects one stored request per address, in row order. The second expects a malformed address
 * to be flagged with nothing sent, and the bar's back arrow to finish the activity.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.MpRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport

/**
 * Forwarding e-tickets of a flight order by e-mail (mp-api.travel.example
 * /AirTicket/Order/ElectronicTicket), to a second address added with 新增 Email.
 */
@RunWith(RobolectricTestRunner::class)
class MpETicketForwardActivityTest {

    private lateinit var orderNo: String

    @Before
    fun setUp() {
        StubServer.start()
        // Reset after start, so that requests left by an earlier test don't count toward the sizes
        // asserted here.
        StubServer.reset()
        orderNo = StubServer.area(MpRoutes::class.java).seedOrder("BR160", "2027/01/10", "buyer@example.com", "WANG", "DAMING")
    }

    /**
     * setup() creates, starts and resumes the activity before any view is touched.
     */
    private fun launch(): Activity = Robolectric.buildActivity(
        MpETicketForwardActivity::class.java,
        MpETicketForwardActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, listOf("1"), ""),
    ).setup().get()

    /**
     * Polls for up to 15 s of wall time, running the main looper's due tasks before each check, so
     * results posted to the main thread can land between checks.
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
    fun theTicketIsSentToEachAddressEntered() {
        val activity = launch()
        MainTestSupport.tapText(activity.window.decorView, "新增 Email")
        val rows = activity.findViewById<ViewGroup>(R.id.eMailLinear)!!
        // One row comes from the layout and one from the tap, so 2 shows the tap added exactly
        // one.
        assertEquals(2, rows.childCount)
        rows.getChildAt(0).findViewById<EditText>(R.id.email)!!.setText("friend@example.com")
        rows.getChildAt(1).findViewById<EditText>(R.id.email)!!.setText("family@example.com")
        activity.findViewById<android.view.View>(R.id.send)!!.performClick()

        // Finishing marks the end of the send; the result code and stored requests are read only
        // after it.
        waitFor("the ticket to be sent") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = StubServer.area(MpRoutes::class.java).sentETickets
        // The list order shows that the top row's request reached the server first.
        assertEquals(listOf("friend@example.com", "family@example.com"), sent.map { it.get("Email").asString })
        assertEquals(orderNo, sent[0].get("Order_No").asString)
    }

    @Test
    fun aMalformedAddressIsMarkedAndNothingIsSent() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.email)!!.setText("friend-at-example")
        activity.findViewById<android.view.View>(R.id.send)!!.performClick()
        // A fixed number of passes instead of waitFor, because the expected outcome is that
        // nothing happens.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

        assertNotNull(activity.findViewById<TextInputLayout>(R.id.errorText)!!.error)
        assertFalse(activity.isFinishing)
        assertEquals(0, StubServer.area(MpRoutes::class.java).sentETickets.size)

        // The bar's back arrow leaves the form.
        MainTestSupport.layOut(activity)
        // The layOut call before this gives the views sizes, so the tap can land on the back
        // arrow.
        MainTestSupport.tap(activity.findViewById<android.view.View>(R.id.bar)!!.findViewById<android.view.View>(R.id.navigationLayout)!!)
        assertTrue(activity.isFinishing)
    }
}
