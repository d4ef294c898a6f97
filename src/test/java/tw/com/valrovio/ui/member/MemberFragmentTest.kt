package tw.com.valrovio.ui.member

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * The member page and log out, from the Member tab of the main screen: member/Index fills
 * the greeting and the service rows for the logged-in member M000001; "log out" clears the
 * session, reloads the page logged out and calls auth/logout.
 */
@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun openMemberTab() = MemberTestSupport.openMemberTab()

    private fun MemberFragment.title() = requireView().findViewById<TextView>(R.id.memberTitle)!!.text.toString()

    @Test
    fun memberPageGreetsTheMemberAndListsItsServices() {
        val (_, fragment) = openMemberTab()
        MainTestSupport.waitFor("the greeting") { fragment.title() == "王小明 您好" }
        val shown = MainTestSupport.viewTexts(fragment.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("我的訂單", "會員資料維護", "常用旅客", "客服中心")))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.logout)!!.visibility)
    }

    @Test
    fun logOutClearsTheSessionAndShowsTheLoggedOutPage() {
        val (main, fragment) = openMemberTab()
        MainTestSupport.waitFor("the greeting") { fragment.title() == "王小明 您好" }
        MainTestSupport.layOut(main)
        MainTestSupport.tapText(fragment.requireView(), main.getString(R.string.logout))
        MainTestSupport.waitFor("the logged-out page") { fragment.title() == "歡迎光臨" }
        assertEquals("", InMemoryStorage.memberToken)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.login)!!.visibility)
        MainTestSupport.waitFor("auth/logout") { StubServer.requestLog().any { it.contains("/auth/logout") } }
    }

    @Test
    fun anExpiredTokenShowsTheLoggedOutPage() {
        // A token the server no longer knows: member/Index answers logged out.
        PreferenceManager.login("M000001", "stub-member-expired", "guid-1")
        val (_, fragment) = openMemberTab()
        MainTestSupport.waitFor("the logged-out greeting") { fragment.title() == "歡迎光臨" }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.login)!!.visibility)
    }
}
