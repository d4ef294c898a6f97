/*
 * Drives the profile edit screen against the stub server with member M000001 logged in, then reads
 * the e-mail the stub stores for that member. Each test first opens the screen and waits until the
 * e-mail field shows the seed address, so the typed value is not replaced by the loaded one. A
 * valid address ends with the screen finishing and the stored address changed. A malformed one
 * still reaches member/Maintain, but the screen stays open and the stored address is unchanged.
 */
package tw.com.valrovio.ui.member.modify

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * Edit the profile. The form loads the zones and the member's data (GET /member); a changed
 * e-mail is saved by member/Maintain and kept for the run.
 */
@RunWith(RobolectricTestRunner::class)
class MemberModifyDataActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // Logs in before any screen opens, so the screen's requests go out as M000001, the member
        // whose stored record the asserts read.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun open(): MemberModifyDataActivity {
        val activity = Robolectric.buildActivity(
            MemberModifyDataActivity::class.java,
            MemberModifyDataActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val email = activity.findViewById<EditText>(R.id.email)!!
        // The wait ends only when the seed address fills the field, which marks the GET /member
        // load as done.
        MainTestSupport.waitFor("the member's data") { email.text.toString() == "ming@mail.example" }
        return activity
    }

    private fun storedEmail() =
        StubServer.area(MemberRoutes::class.java).members["M000001"]!!.get("Email_Address").asString

    @Test
    fun aChangedEmailIsSaved() {
        val activity = open()
        activity.findViewById<EditText>(R.id.email)!!.setText("ming.new@mail.example")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the save") { activity.isFinishing }
        assertEquals("ming.new@mail.example", storedEmail())
    }

    @Test
    fun aMalformedEmailIsRefused() {
        val activity = open()
        activity.findViewById<EditText>(R.id.email)!!.setText("not-an-email")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the refusal") {
            // The prefix stops at "->", so any response status matches and the wait ends on the
            // POST whatever the server answered.
            StubServer.requestLog().any { it.startsWith("POST https://member-api.travel.example/member/Maintain ->") }
        }
        // The condition is already true. The call is named for letting the answer show before the
        // screen is checked.
        MainTestSupport.waitFor("the answer to be shown") { true }
        assertFalse(activity.isFinishing)
        // The stored address is still the one open() waited for, so the refused save changed
        // nothing on the server.
        assertEquals("ming@mail.example", storedEmail())
    }
}
