package tw.com.valrovio.ui.member.trace

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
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
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity

/**
 * J25: favourites. member/Product/TraceNew lists the member's favourites by product type, one tab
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
     * The member's trip and ticket and a hotel favourited as its page does (國際訂房-收藏, listed
     * under 全球訂房) show with their names and lowest prices, and each opens its own page.
     */
    @Test
    fun eachFavouriteOpensItsProductsPage() {
        runBlocking { ProductTraceRepository(NetworkService.productTraceApi).addToTrace(ProductTraceInsertRequest("國際訂房-收藏", "1001")) }
        val activity = Robolectric.buildActivity(
            ProductTraceActivity::class.java,
            ProductTraceActivity.getIntent(ApplicationProvider.getApplicationContext(), "全部")
        ).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        MainTestSupport.waitFor("the tabs") { tabs.tabCount == 4 }
        val favourites = listOf(
            Triple("國內旅遊", listOf("台東熱氣球三日", "$ 12,900"), TripDomesticDetailActivity::class.java),
            Triple("票券", listOf("東京晴空塔 天望甲板門票", "$ 350"), TicketDetailActivity::class.java),
            Triple("全球訂房", listOf("台北信義晴空飯店", "$ 5,200"), HotelDetailActivity::class.java),
        )
        for ((tab, shown, page) in favourites) {
            MainTestSupport.layOut(activity)
            MainTestSupport.tapText(activity.window.decorView, tab)
            MainTestSupport.waitFor("the $tab favourite") {
                MainTestSupport.layOut(activity)
                MainTestSupport.viewTexts(activity.window.decorView).containsAll(shown)
            }
            MainTestSupport.tapText(activity.window.decorView, shown[0])
            val opened: Activity = MemberTestSupport.startedNext(activity, page)
            MainTestSupport.waitFor("the page of ${shown[0]}") {
                MainTestSupport.viewTexts(opened.window.decorView).any { it.startsWith(shown[0].substringBefore(" ")) }
            }
        }
    }
}
