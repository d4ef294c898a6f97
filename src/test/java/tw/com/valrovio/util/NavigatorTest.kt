/*
 * Checks where links lead by reading the class name of the component in the intent that comes
 * back. Navigator.getIntent takes a link-type code and a value. AppLinkManager.processAppLink
 * takes a parsed https URI. A null intent or a missing component both come out as null, which is
 * how "opens nothing" is checked.
 */
package tw.com.valrovio.util

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.dm.DmActivity
import tw.com.valrovio.ui.dm.promotion.PromotionActivity
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity
import tw.com.valrovio.ui.home.video.longs.ColaLongsActivity
import tw.com.valrovio.ui.home.video.shorts.ColaShortsActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity

/**
 * In-app links (a link type and its values, as the home ads, notifications and DMs send them)
 * and app links (AppLinkManager's hosts) open their screens; an unknown link opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The safe calls turn a null intent or a missing component into null.
     */
    private fun target(linkType: String, value: String) = Navigator.getIntent(context, linkType, value)?.component?.className

    @Test
    fun eachLinkTypeOpensItsScreen() {
        // Type 00 takes a full web address and opens it in the in-app web view.
        assertEquals(WebViewActivity::class.java.name, target("00", "https://www.tour-site.example/"))
        assertEquals(BulletinActivity::class.java.name, target("01", "1024"))
        assertEquals(DmActivity::class.java.name, target("02", "SAKURA2025"))
        assertEquals(PromotionActivity::class.java.name, target("08", "PM2025SPRING"))
        assertEquals(ColaShortsActivity::class.java.name, target("90", "S001"))
        assertEquals(ColaLongsActivity::class.java.name, target("91", "L001"))
        assertEquals(HomeSiteSearchActivity::class.java.name, target("100", "京都"))
        // Type 70 needs a full itinerary page address with its PatternNo query.
        assertEquals(
            TourGroupScheduleActivity::class.java.name,
            target("70", "https://www.tour-site.example/C10A_TourSell/C10A16_TourItinerary.aspx?PatternNo=TG2025KYO05")
        )
    }

    @Test
    fun unknownLinksOpenNothing() {
        assertNull(target("999999", "x"))
        // A tour link without a page address has nothing to open.
        assertNull(target("70", "TG2025KYO05"))
        // A host that is not one of AppLinkManager's gives null.
        assertNull(AppLinkManager().processAppLink(context, Uri.parse("https://elsewhere.example/member/order")))
    }

    @Test
    fun appLinksOpenTheMembersPages() {
        val manager = AppLinkManager()
        assertEquals(
            MemberOrderActivity::class.java.name,
            manager.processAppLink(context, Uri.parse("https://member.travel-app.example/order"))?.component?.className
        )
        // An unknown member page falls back to the member tab of the main screen.
        val fallback = manager.processAppLink(context, Uri.parse("https://member.travel-app.example/unknown"))
        // Only the class is checked here, not which tab the intent selects.
        assertEquals(MainActivity::class.java.name, fallback?.component?.className)
    }
}
