package tw.com.valrovio.ui.member.trace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity

/**
 * Favourites. member/Product/TraceNew lists the member's favourites by product type, one tab
 * each; the type the screen is opened with is the selected tab. A list with favourites doesn't read
 * 目前沒有收藏的商品. A favourite shows its product's name and lowest price and opens its page.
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
        MainTestSupport.waitFor("the tabs") { tabs.tabCount == 4 }
        assertEquals("票券", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        MainTestSupport.waitFor("the ticket favourite") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京晴空塔 天望甲板門票")
        }
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains(activity.getString(R.string.no_trace)))
        tabs.getTabAt(0)!!.select()
        MainTestSupport.waitFor("the domestic favourite") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("台東熱氣球三日")
        }
        assertTrue(!MainTestSupport.viewTexts(activity.window.decorView).contains("花蓮太魯閣火車二日"))
    }

    /**
     * 編輯, a tick on the only ticket favourite and 刪除 remove it: the 票券 tab, left without
     * favourites, shows nothing of the list any more.
     */
    @Test
    fun aDeletedFavouriteLeavesItsTab() {
        val activity = Robolectric.buildActivity(
            ProductTraceActivity::class.java,
            ProductTraceActivity.getIntent(ApplicationProvider.getApplicationContext(), "票券")
        ).setup().get()
        val name = "東京晴空塔 天望甲板門票"
        MainTestSupport.waitFor("the ticket favourite") {
            MainTestSupport.layOut(activity)
            MainTestSupport.viewTexts(activity.window.decorView).contains(name)
        }
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.edit))
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, name)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.delete))
        MainTestSupport.waitFor("the favourite gone") {
            MainTestSupport.layOut(activity)
            !MainTestSupport.viewTexts(activity.window.decorView).contains(name)
        }
        val ticketTab = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals(emptyList<String>(), MainTestSupport.viewTexts(ticketTab))
    }

    /** A finger on the word [text] of the laid-out window's Compose views: down and up at its middle. */
    private fun tapComposeText(activity: Activity, text: String) {
        var word: Rect? = null
        fun find(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) word = node.boundsInWindow
            node.children.forEach(::find)
        }
        MainTestSupport.forEachComposeRoot(activity.window.decorView) { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        val at = word ?: throw AssertionError("no '$text' shown")
        check(at.width > 0 && at.height > 0) { "'$text' is shown with no size: nothing a finger can land on" }
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 60L)) {
            MotionEvent.obtain(down, down + time, action, at.center.x, at.center.y, 0)
                .also { activity.window.decorView.dispatchTouchEvent(it) }.recycle()
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * A trip, a ticket and a hotel, none a favourite yet, favourited by a finger on their pages' 收藏
     * (the trip's a view, the ticket's and hotel's in the Compose action bar) show in 我的收藏 under
     * their tabs with their names and lowest prices, and each opens its own page.
     */
    @Test
    fun eachFavouriteOpensItsProductsPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val favourites = listOf(
            Triple(TripDomesticDetailActivity.getIntent(context, "73001"), "國內旅遊", listOf("花蓮太魯閣火車二日", "$ 6,990")),
            Triple(TicketDetailActivity.getIntentByTicketDetail(context, 1002, "", "", "", false, false, null), "票券", listOf("東京迪士尼樂園 一日護照", "$ 1,300")),
            Triple(HotelDetailActivity.getIntent(context, "1001", "", "2027/01/10", "2"), "全球訂房", listOf("台北信義晴空飯店", "$ 5,200")),
        )
        fun pageOf(intent: Intent) = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        for ((i, favourite) in favourites.withIndex()) {
            val (intent, _, shown) = favourite
            val page = Robolectric.buildActivity(pageOf(intent), intent).setup().get()
            // The page shows its product's name (a ticket page its item's) once the answer is bound.
            MainTestSupport.waitFor("the page of ${shown[0]}") {
                MainTestSupport.viewTexts(page.window.decorView).any { it.contains(shown[0].substringAfter(" ")) }
            }
            MainTestSupport.layOut(page)
            if (page is TripDomesticDetailActivity) MainTestSupport.tapText(page.window.decorView, "收藏") else tapComposeText(page, "收藏")
            MainTestSupport.waitWithClock("${shown[0]} favourited", 50) {
                ShadowToast.shownToastCount() == i + 1 && ShadowToast.getTextOfLatestToast() == page.getString(R.string.added_product_trace)
            }
        }
        val activity = Robolectric.buildActivity(ProductTraceActivity::class.java, ProductTraceActivity.getIntent(context, "全部")).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        MainTestSupport.waitFor("the tabs") { tabs.tabCount == 4 }
        for ((intent, tab, shown) in favourites) {
            MainTestSupport.layOut(activity)
            MainTestSupport.tapText(activity.window.decorView, tab)
            MainTestSupport.waitFor("the $tab favourite") {
                MainTestSupport.layOut(activity)
                MainTestSupport.viewTexts(activity.window.decorView).containsAll(shown)
            }
            MainTestSupport.tapText(activity.window.decorView, shown[0])
            val opened: Activity = MemberTestSupport.startedNext(activity, pageOf(intent))
            MainTestSupport.waitFor("the page of ${shown[0]}") {
                MainTestSupport.viewTexts(opened.window.decorView).any { it.contains(shown[0].substringAfter(" ")) }
            }
        }
    }
}
