/*
 * Checks the login page against the local server with nobody logged in. launch builds the page and
 * waits for its field titles to load; logIn fills the account and password fields and presses
 * login. A right password must make the page finish with the success result and store the member
 * number and token. A wrong one must show the server's message and store nothing, and an empty
 * account must name the missing field without any member-token request. Offline, the network
 * dialog has to be closed first.
 */
package tw.com.valrovio.ui.member.login

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView

/**
 * Log in with account and password. The login page loads its field titles
 * (member/LoginInitial); "login" first fetches an api token, then auth/member-token checks the
 * stored member M000001 and its password.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // Logging out before each test clears any member session, so an empty memberToken after a
        // failed login shows that nothing was stored.
        PreferenceManager.logout()
    }

    private fun launch(): LoginActivity {
        val activity = Robolectric.buildActivity(
            LoginActivity::class.java,
            LoginActivity.getIntentByLogin(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the field titles") {
            // The 身分證字號 title arrives from the server, so seeing it means the page's loading call
            // has answered.
            MainTestSupport.viewTexts(activity.window.decorView).contains("身分證字號")
        }
        return activity
    }

    /**
     * Each input is a MemberTextFieldGroupView, so setText goes through that group view rather
     * than through a plain EditText.
     */
    private fun Activity.field(id: Int) = findViewById<MemberTextFieldGroupView>(id)!!

    private fun Activity.logIn(account: String, password: String) {
        field(R.id.accountInput).setText(account)
        field(R.id.passwordInput).setText(password)
        findViewById<View>(R.id.login)!!.performClick()
    }

    @Test
    fun rightPasswordLogsTheMemberInAndCloses() {
        val activity = launch()
        // The account is typed in lower case here, while the other tests use upper case.
        activity.logIn("a123456789", "test1234")
        MainTestSupport.waitFor("the login to finish") { activity.isFinishing }
        assertEquals(LoginActivity.LOGIN_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        assertEquals("M000001", InMemoryStorage.memberNo)
        assertTrue(InMemoryStorage.memberToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordStaysAndShowsTheServerMessage() {
        val activity = launch()
        activity.logIn("A123456789", "wrong99")
        MainTestSupport.waitFor("the refusal") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("帳號或密碼錯誤")
        }
        assertFalse(activity.isFinishing)
        assertEquals("", InMemoryStorage.memberToken)
    }

    @Test
    fun emptyAccountIsAskedForWithoutCallingTheServer() {
        val activity = launch()
        // The request log's size before the click marks where this test's requests begin, so only
        // later entries are searched for member-token.
        val before = stubs.server.StubServer.requestLog().size
        activity.logIn("", "test1234")
        val shown = MainTestSupport.viewTexts(activity.window.decorView)
        // The prompt must both start with 請輸入 and name the field, so a prompt about another field
        // would not pass.
        assertTrue(shown.toString(), shown.any { it.startsWith("請輸入") && it.contains("身分證字號") })
        assertFalse(stubs.server.StubServer.requestLog().drop(before).any { it.contains("member-token") })
    }

    /** Offline the field titles never come; once the network dialog is closed, an empty password is asked for by name. */
    @Test
    fun offlineAnEmptyPasswordIsAskedFor() {
        // The server is stopped before the page is built, so its first request already fails.
        StubServer.stop()
        val activity = Robolectric.buildActivity(
            LoginActivity::class.java,
            LoginActivity.getIntentByLogin(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val noNetwork = activity.getString(R.string.networkError_noInternet1)
        MainTestSupport.waitFor("the network dialog") { MainTestSupport.shownDialogWith(noNetwork) != null }
        val dialog = MainTestSupport.shownDialogWith(noNetwork)!!
        MainTestSupport.layOut(dialog)
        // The dialog is laid out so its confirm text can be tapped, and it is closed before the
        // form is filled.
        MainTestSupport.tapText(dialog.window!!.decorView, activity.getString(R.string.confirm))
        activity.logIn("A123456789", "")
        // The prompt is read right after the click, without waiting, so it must appear within the
        // click itself.
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).contains("請輸入密碼"))
    }
}
