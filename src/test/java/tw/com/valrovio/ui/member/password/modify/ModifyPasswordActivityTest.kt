/*
 * Checks the password change screen against the stub member M000001, whose stored password is the
 * original one typed in the success test. change fills all three fields, with the confirmation
 * equal to the new password, and taps the confirm button by its text. On success the screen
 * finishes, the stored token differs from the one set in setUp, and the kept GUID equals the
 * seed's. A wrong original password brings up a dialog and leaves the stored password as it was.
 */
package tw.com.valrovio.ui.member.password.modify

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * Change the password. member/Maintain/Password checks the original password, stores the new
 * one and issues a new member token, which the app keeps with the member's GUID (asked again from
 * auth/MemberLoginDataForApp).
 */
@RunWith(RobolectricTestRunner::class)
class ModifyPasswordActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The GUID is read from the stub's seed, so the final check compares the kept GUID with
        // the member's real one.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), seedGuid())
    }

    private fun change(original: String, new: String): ModifyPasswordActivity {
        val activity = Robolectric.buildActivity(
            ModifyPasswordActivity::class.java,
            ModifyPasswordActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        activity.findViewById<EditText>(R.id.originalPasswordText)!!.setText(original)
        activity.findViewById<EditText>(R.id.newPasswordText)!!.setText(new)
        // The confirmation equals the new password, so only the original password can make the
        // server refuse.
        activity.findViewById<EditText>(R.id.confirmPasswordText)!!.setText(new)
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.confirm_modify))
        return activity
    }

    private fun storedPassword() =
        StubServer.area(MemberRoutes::class.java).members["M000001"]!!.get("Password").asString

    private fun seedGuid() =
        StubServer.area(MemberRoutes::class.java).members["M000001"]!!.get("Member_Guid").asString

    @Test
    fun theNewPasswordIsStored() {
        // Read before the change, so a new token issued by the server shows up as a difference.
        val before = PreferenceManager.memberToken
        val activity = change("test1234", "newpass55")
        MainTestSupport.waitFor("the change") { activity.isFinishing }
        assertEquals("newpass55", storedPassword())
        assertFalse(before == PreferenceManager.memberToken)
        assertEquals(seedGuid(), PreferenceManager.memberGuid)
    }

    @Test
    fun aWrongOriginalPasswordIsRefused() {
        val activity = change("wrong000", "newpass55")
        MainTestSupport.waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)
        // The stored password is still the original that the success test types, so the refused
        // request stored nothing.
        assertEquals("test1234", storedPassword())
    }
}
