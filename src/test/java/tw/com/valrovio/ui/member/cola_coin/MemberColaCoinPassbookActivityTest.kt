package tw.com.valrovio.ui.member.cola_coin

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J18: the coin passbook lists the member's lines (Member/CoinList), newest first.
 */
@RunWith(RobolectricTestRunner::class)
class MemberColaCoinPassbookActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun thePassbookListsTheMembersLines() {
        val activity = Robolectric.buildActivity(
            MemberColaCoinPassbookActivity::class.java,
            MemberColaCoinPassbookActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the passbook lines") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("花蓮住宿回饋")
        }
        val shown = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("台北一日遊折抵", "台北一日遊回饋")))
    }
}
