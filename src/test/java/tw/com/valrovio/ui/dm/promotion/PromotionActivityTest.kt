package tw.com.valrovio.ui.dm.promotion

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J32: a promotion page (portal.api /Portal/Promotion/Module/{ModuleNo}) lists its coupons and the
 * member collects one (member.api /Member/Promo/Add); the same coupon cannot be collected twice.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun memberCollectsACouponOnce() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = Robolectric.buildActivity(
            PromotionActivity::class.java, PromotionActivity.getIntent(ApplicationProvider.getApplicationContext(), "PM2025SPRING")
        ).setup().get()
        MainTestSupport.waitFor("the promotion page") {
            StubServer.requestLog().any { it.contains("/Portal/Promotion/Module/PM2025SPRING") && it.endsWith("200") }
        }

        activity.onItemReceivedClick("SPRING500")
        MainTestSupport.waitFor("the coupon") { StubServer.requestLog().any { it.contains("/Member/Promo/Add") } }
        MainTestSupport.waitFor("the collected coupon") {
            StubServer.area(HomeRoutes::class.java).collectedPromos["M000001"]?.contains("SPRING500") == true
        }

        activity.onItemReceivedClick("SPRING500")
        MainTestSupport.waitFor("the second try") {
            StubServer.requestLog().count { it.contains("/Member/Promo/Add") } == 2
        }
        MainTestSupport.waitFor("the refusal") { StubServer.requestLog().last { it.contains("/Member/Promo/Add") }.endsWith("400") }
        assertEquals(setOf("SPRING500"), StubServer.area(HomeRoutes::class.java).collectedPromos["M000001"])
    }
}
