package tw.com.valrovio.ui.member.trace

import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J25: favourites. member/Product/TraceNew lists the member's favourites by product type, one tab
 * each; the type the screen is opened with is the selected tab. A list with favourites doesn't read
 * 目前沒有收藏的商品.
 */
@RunWith(RobolectricTestRunner::class)
class ProductTraceActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun theFavouritesOfTheAskedTypeAreShown() {
        val activity = Robolectric.buildActivity(
            ProductTraceActivity::class.java,
            ProductTraceActivity.getIntent(ApplicationProvider.getApplicationContext(), "票券")
        ).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        MainTestSupport.waitFor("the tabs") { tabs.tabCount == 2 }
        assertEquals("票券", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        MainTestSupport.waitFor("the ticket favourite") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("墾丁海洋館門票")
        }
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains(activity.getString(R.string.no_trace)))
        tabs.getTabAt(0)!!.select()
        MainTestSupport.waitFor("the domestic favourite") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("台北一日遊")
        }
        assertTrue(!MainTestSupport.viewTexts(activity.window.decorView).contains("花蓮太魯閣二日遊"))
    }
}
