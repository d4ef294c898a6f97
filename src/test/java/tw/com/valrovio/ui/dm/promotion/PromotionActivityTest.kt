package tw.com.valrovio.ui.dm.promotion

import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J32: a promotion page (portal.api /Portal/Promotion/Module/{ModuleNo}) lists its coupons and the
 * member collects one (member.api /Member/Promo/Add) into the coupons the Promo tab lists; the same
 * coupon cannot be collected twice, and "全部領取" (/Member/Promo/List/Add) takes the rest of the tag.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    /** The codes M000001 holds in the stand-in's coupon store, in the order collected. */
    private fun held() = StubServer.area(MemberRoutes::class.java).memberPromos
        .filter { it["Member_No"].asString == "M000001" }.map { it["Promo_Code"].asString }

    @Test
    fun memberCollectsACouponOnceThenTheRestOfItsTag() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = Robolectric.buildActivity(
            PromotionActivity::class.java, PromotionActivity.getIntent(ApplicationProvider.getApplicationContext(), "PM2025SPRING")
        ).setup().get()
        MainTestSupport.waitFor("the promotion page") {
            StubServer.requestLog().any { it.contains("/Portal/Promotion/Module/PM2025SPRING") && it.endsWith("200") }
        }

        activity.onItemReceivedClick("SPRING500")
        MainTestSupport.waitFor("the coupon") { StubServer.requestLog().any { it.contains("/Member/Promo/Add") } }
        MainTestSupport.waitFor("the collected coupon") { "SPRING500" in held() }

        activity.onItemReceivedClick("SPRING500")
        MainTestSupport.waitFor("the second try") {
            StubServer.requestLog().count { it.contains("/Member/Promo/Add") } == 2
        }
        MainTestSupport.waitFor("the refusal") { StubServer.requestLog().last { it.contains("/Member/Promo/Add") }.endsWith("400") }

        MainTestSupport.waitFor("the tag's 全部領取") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            activity.findViewById<View>(R.id.receiveAllButton) != null
        }
        activity.requireViewById<View>(R.id.receiveAllButton).performClick()
        MainTestSupport.waitFor("the rest of the tag") { "SPRING1000" in held() }
        assertEquals(listOf("TICKET100", "WINTER500", "SPRING500", "SPRING1000"), held())
    }
}
