/*
 * Covers the share flow from the item list to the mail screen. openMailScreen waits for the rows
 * and unchecks the flight by tapping its title. It then presses confirm and builds the mail screen
 * from the intent the list started, after checking which screen that intent names. The send test
 * reads the server's outbox for the mail's recipient and item numbers. The malformed-address test
 * checks the error text and that neither the Send call nor a mail happened. A last test reads the
 * flight row's arrival time.
 */
package tw.com.valrovio.ui.schedule.share

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.schedule.ScheduleTestSupport
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity

/**
 * The share screen lists the member's items all selected; the member leaves one out, goes on
 * to the mail screen and sends: POST /Member/Schedule/Send gives the share url, GET on it sends
 * the mail (the stand-in's outbox). A malformed address is caught before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleShareActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        ScheduleTestSupport.login()
    }

    private fun openMailScreen(): ScheduleShareSendMailActivity {
        val share = Robolectric.buildActivity(
            ScheduleShareActivity::class.java, ScheduleShareActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.scheduleShareRecyclerView)!!
        // Rows load asynchronously; with the flight left out four items must remain, so at least
        // five rows have to be shown before the tap.
        MainTestSupport.waitFor("the member's items") { (list.adapter?.itemCount ?: 0) >= 5 }
        // Leave the flight out.
        ScheduleTestSupport.tap(ScheduleTestSupport.textView(ScheduleTestSupport.rowWithText(list, "桃園機場 → 成田機場"), "桃園機場 → 成田機場"))
        share.findViewById<View>(R.id.confirm)!!.performClick()
        // nextStartedActivity takes the intent off the queue, so it is read once and kept for both
        // the check and the build.
        val next = shadowOf(share).nextStartedActivity
        assertEquals(ScheduleShareSendMailActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ScheduleShareSendMailActivity::class.java, next).setup().get()
    }

    @Test
    fun sendsTheChosenItemsByMail() {
        val mail = openMailScreen()
        mail.findViewById<EditText>(R.id.mail)!!.setText("friend@example.com")
        mail.findViewById<View>(R.id.send)!!.performClick()
        MainTestSupport.waitFor("the mail to be sent") { mail.isFinishing }

        // single() fails if the outbox holds no mail or more than one, so exactly one send is
        // asserted.
        val sent = ScheduleTestSupport.routes().outbox.single()
        assertEquals("friend@example.com", sent.getAsJsonArray("To")[0].asString)
        // The set comparison ignores order, and the flight's number must be missing from it.
        assertEquals(
            setOf("S1002", "S1003", "S1004", "C2001"),
            sent.getAsJsonArray("Schedule_No_List").map { it.asString }.toSet()
        )
    }

    @Test
    fun aMalformedAddressIsNotSent() {
        val mail = openMailScreen()
        mail.findViewById<EditText>(R.id.mail)!!.setText("friend.example.com")
        mail.findViewById<View>(R.id.send)!!.performClick()
        // Nothing finishes on this path, so the main looper is run once instead of waiting on a
        // condition.
        ShadowLooper.idleMainLooper()
        val error = mail.findViewById<TextView>(R.id.errorText)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(mail.getString(R.string.email_address_error), error.text.toString())
        // The request log is checked as well as the outbox, so a Send call that produced no mail
        // would still fail the test.
        assertFalse(ScheduleTestSupport.requested("POST https://member.api.example/Member/Schedule/Send"))
        assertEquals(0, ScheduleTestSupport.routes().outbox.size)
    }

    @Test
    fun aFlightRowShowsItsArrivalTime() {
        val share = Robolectric.buildActivity(
            ScheduleShareActivity::class.java, ScheduleShareActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val list = share.findViewById<RecyclerView>(R.id.scheduleShareRecyclerView)!!
        MainTestSupport.waitFor("the member's items") { (list.adapter?.itemCount ?: 0) >= 5 }
        // The flight leaves at 08:20 and lands at 12:35.
        val flight = ScheduleTestSupport.rowWithText(list, "桃園機場 → 成田機場")
        assertEquals("12:35", flight.findViewById<TextView>(R.id.arriveTime)!!.text.toString())
    }
}
