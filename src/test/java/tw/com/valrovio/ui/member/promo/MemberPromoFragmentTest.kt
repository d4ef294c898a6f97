package tw.com.valrovio.ui.member.promo

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mainTabs
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity

/**
 * My coupons, the Promo tab of the main screen. member/PromoNew lists the member's unused
 * coupons first; a code entered and added through member/Promo/Add joins them, and a code the
 * server refuses shows its reason.
 */
@RunWith(RobolectricTestRunner::class)
class MemberPromoFragmentTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun openPromoTab(): MainActivity {
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.PROMO].titleRes))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MemberPromoFragment>().first()
        MainTestSupport.waitFor("the promo tab") {
            fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && fragment.view != null
        }
        MainTestSupport.waitFor("the unused coupons") { shown(main).contains("票券折價券 100 元") }
        return main
    }

    /**
     * The tab's fragment is an AndroidView of the Compose main screen, which lays its views out
     * again only when it draws, and Robolectric's legacy graphics never draw: a new list stays
     * unbound until something lays out the whole window. So each look first runs the Compose
     * roots' pending layout, as the Compose test clock does on every frame.
     */
    private fun shown(main: MainActivity): List<String> {
        MainTestSupport.forEachComposeRoot(main.window.decorView) { it.measureAndLayoutForTest() }
        return MainTestSupport.viewTexts(main.window.decorView)
    }

    private fun addCode(main: MainActivity, code: String) {
        main.findViewById<EditText>(R.id.promoInput)!!.setText(code)
        main.findViewById<View>(R.id.addPromo)!!.performClick()
    }

    @Test
    fun theUnusedCouponsAreListedAndAnAddedCodeJoinsThem() {
        val main = openPromoTab()
        assertFalse(shown(main).contains("冬季折價券 500 元"))
        addCode(main, "SPRING300")
        MainTestSupport.waitFor("the added coupon") { shown(main).contains("春遊折價券 300 元") }
        assertTrue(StubServer.area(MemberRoutes::class.java).memberPromos.any {
            it.get("Member_No").asString == "M000001" && it.get("Promo_Code").asString == "SPRING300"
        })
    }

    @Test
    fun aRefusedCodeShowsTheServersReason() {
        val main = openPromoTab()
        addCode(main, "NOSUCHCODE")
        MainTestSupport.waitFor("the refusal") {
            ShadowDialog.getLatestDialog()?.let { MainTestSupport.dialogTexts(it).contains("查無此優惠代碼") } == true
        }
    }

    /** 領取更多 on the Promo tab: the coupons on offer, laid out, each with its 領取. */
    private fun openMore(main: MainActivity): AvailablePromoActivity {
        MainTestSupport.tap(main.findViewById(R.id.receiveMore)!!)
        val page = MemberTestSupport.startedNext(main, AvailablePromoActivity::class.java)
        MainTestSupport.waitFor("the coupons on offer") {
            MainTestSupport.layOut(page)
            MainTestSupport.viewTexts(page.window.decorView).contains("春遊折價券 300 元")
        }
        return page
    }

    /**
     * 領取 on an offered coupon collects it; on a page opened before that, the same coupon's 領取
     * is refused, since the member holds it now.
     */
    @Test
    fun aCouponOnOfferIsCollectedOnce() {
        val main = openPromoTab()
        val earlier = openMore(main)
        val page = openMore(main)
        MainTestSupport.tapText(page.window.decorView, "領取")
        // 國內旅遊 offers that one coupon only, so its 全部領取 reads 已領取 with it.
        MainTestSupport.waitFor("the coupon collected") {
            ShadowToast.getTextOfLatestToast() == "領取成功" && MainTestSupport.viewTexts(page.window.decorView).count { it == "已領取" } == 2
        }
        MainTestSupport.tapText(earlier.window.decorView, "領取")
        MainTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "已領取過此優惠" }
    }
}
