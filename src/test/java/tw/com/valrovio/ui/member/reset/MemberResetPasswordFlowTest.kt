/*
 * Tests that drive the reset flow page by page, building each activity with start() from the
 * intent its predecessor fired, as read by next(). openSearch() goes from the login page to the
 * search page, and search() fills its two fields and presses next step. Outcomes are checked
 * against the stub server's stored member, the shown dialog and the page's remark text. Each test
 * starts the stub server first.
 */
package tw.com.valrovio.ui.member.reset

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.reset.verification.MemberResetVerificationActivity
import tw.com.valrovio.ui.member.reset.verify_birthday.success.MemberResetVerifyBirthdaySuccessActivity

/**
 * Reset a forgotten password. From the login page's "forgot password": the search finds
 * M000001 by ID and mobile (QueryPWMemberData), the next page has a temporary password sent
 * (QueryPWSendCode), and the last page sets the new password with it (QueryPWReset).
 */
@RunWith(RobolectricTestRunner::class)
class MemberResetPasswordFlowTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    /**
     * Builds the activity from the given intent, runs it through setup() and returns it; nothing
     * checks that the intent's component matches type.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Polls until this activity has started another one and returns that intent;
     * nextStartedActivity takes the intent off the queue, so a second call waits for a later
     * start.
     */
    private fun Activity.next(what: String): Intent {
        var next: Intent? = null
        MainTestSupport.waitFor(what) {
            next = shadowOf(this).nextStartedActivity
            next != null
        }
        return next!!
    }

    private fun openSearch(): MemberResetVerificationActivity {
        val login = start(LoginActivity::class.java, LoginActivity.getIntentByLogin(ApplicationProvider.getApplicationContext()))
        // The login activity stays where it is; only the intent it fired is used to build the
        // search page.
        login.findViewById<View>(R.id.forgetPassword)!!.performClick()
        val search = start(MemberResetVerificationActivity::class.java, login.next("the search page"))
        val fields = search.findViewById<LinearLayout>(R.id.fieldLayout)!!
        // The search page adds its fields after it starts, so the test waits until both the ID and
        // the mobile fields are present.
        MainTestSupport.waitFor("the search fields") { fields.childCount == 2 }
        return search
    }

    /**
     * Child 0 takes the ID and child 1 the mobile, and both are cast to MemberTextFieldGroupView
     * before their text is set.
     */
    private fun MemberResetVerificationActivity.search(idNo: String, mobile: String) {
        val fields = findViewById<LinearLayout>(R.id.fieldLayout)!!
        (fields.getChildAt(0) as MemberTextFieldGroupView).setText(idNo)
        (fields.getChildAt(1) as MemberTextFieldGroupView).setText(mobile)
        findViewById<Button>(R.id.nextStep)!!.performClick()
    }

    @Test
    fun theMemberSetsANewPasswordWithTheTemporaryOne() {
        val search = openSearch()
        // This ID and mobile pair belongs to M000001 on the stub server.
        search.search("A123456789", "0912345678")
        val sent = start(MemberResetVerifyBirthdaySuccessActivity::class.java, search.next("the temporary-password page"))
        MemberTestSupport.resetPassword(sent, "newpass99")
        assertTrue(MainTestSupport.dialogTexts(ShadowDialog.getLatestDialog()).contains("密碼重設成功"))
        // The stub server's stored record proves the new password reached QueryPWReset, beyond the
        // success dialog.
        val member = StubServer.area(MemberRoutes::class.java).members["M000001"]!!
        assertEquals("newpass99", member.get("Password").asString)
    }

    @Test
    fun anUnknownMemberShowsTheServerRemark() {
        val search = openSearch()
        // This ID and mobile pair matches no member, so the remark must come from the server's
        // answer.
        search.search("Z999999999", "0900000000")
        val failed = search.findViewById<android.widget.TextView>(R.id.verificationFailedMsg)!!
        MainTestSupport.waitFor("the remark") { failed.visibility == View.VISIBLE }
        assertEquals("查無符合的會員資料", failed.text.toString())
        // A null here means the failed search started no page.
        assertEquals(null, shadowOf(search).nextStartedActivity)
    }

    @Test
    fun theOtherSearchTypeShowsItsOwnFields() {
        val search = openSearch()
        val group = search.findViewById<RadioGroup>(R.id.radioGroup)!!
        (group.getChildAt(1) as RadioButton).isChecked = true
        assertEquals(1, search.findViewById<LinearLayout>(R.id.fieldLayout)!!.childCount)
    }
}
