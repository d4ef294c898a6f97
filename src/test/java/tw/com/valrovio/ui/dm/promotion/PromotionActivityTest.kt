package tw.com.valrovio.ui.dm.promotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * A promotion page (portal.api /Portal/Promotion/Module/{ModuleNo}) lists its coupons and the
 * member collects one with its card's button (member.api /Member/Promo/Add) into the coupons the
 * Promo tab lists, told so by a toast and the card, with no error view; the same coupon cannot be
 * collected twice, and "全部領取" (/Member/Promo/List/Add) takes the rest of the tag.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    /** The codes M000001 holds in the stand-in's coupon store, in the order collected. */
    private fun held() = StubServer.area(MemberRoutes::class.java).memberPromos
        .filter { it["Member_No"].asString == "M000001" }.map { it["Promo_Code"].asString }

    /** The card of [rows] that shows [name], the screen laid out as a frame does so each card is bound. */
    private fun row(rows: RecyclerView, name: String): View {
        MainTestSupport.layOut(rows.context as android.app.Activity)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { name in MainTestSupport.viewTexts(it) } ?: throw AssertionError("no card shows '$name'")
    }

    @Test
    fun memberCollectsACouponOnceThenTheRestOfItsTag() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = Robolectric.buildActivity(
            PromotionActivity::class.java, PromotionActivity.getIntent(ApplicationProvider.getApplicationContext(), "PM2025SPRING")
        ).setup().get()
        MainTestSupport.waitFor("the promotion page") {
            StubServer.requestLog().any { it.contains("/Portal/Promotion/Module/PM2025SPRING") && it.endsWith("200") }
        }

        // The card's own 領取 button: the coupon is stored, the app says so and marks the card.
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        MainTestSupport.waitFor("the coupon cards") { (rows.adapter?.itemCount ?: 0) > 0 }
        MainTestSupport.tapText(row(rows, "日本線折 500"), "領取")
        MainTestSupport.waitFor("the collected coupon") { "SPRING500" in held() }
        MainTestSupport.waitFor("the success toast") { ShadowToast.getTextOfLatestToast() == "領取成功" }
        MainTestSupport.waitFor("the card marked received") { "已領取" in MainTestSupport.viewTexts(row(rows, "日本線折 500")) }
        // No failure toast after it, and no error view.
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(activity.findViewById<View>(R.id.errorView)!!.isShown)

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

    /**
     * A card's 注意事項 opens its notice sheet; with the phone turned while it is open, the page
     * shows the sheet again with the same notice, and 關閉 closes it.
     */
    @Test
    fun theNoticeSheetStaysThroughATurnAndCloses() {
        val controller = Robolectric.buildActivity(
            PromotionActivity::class.java, PromotionActivity.getIntent(ApplicationProvider.getApplicationContext(), "PM2025SPRING")
        ).setup()
        val rows = controller.get().findViewById<RecyclerView>(R.id.recyclerView)!!
        MainTestSupport.waitFor("the coupon cards") { (rows.adapter?.itemCount ?: 0) > 0 }
        MainTestSupport.tapText(row(rows, "日本線折 500"), "注意事項")
        MainTestSupport.waitFor("the notice") { MainTestSupport.shownDialogWith("滿 10000 可用") != null }

        controller.recreate()
        MainTestSupport.waitFor("the notice after the turn") { MainTestSupport.shownDialogWith("滿 10000 可用") != null }
        val sheet = MainTestSupport.shownDialogWith("滿 10000 可用")!!
        MainTestSupport.layOut(sheet)
        MainTestSupport.tapText(sheet.window!!.decorView, "關閉")
        MainTestSupport.waitFor("the notice to close") { MainTestSupport.shownDialogWith("滿 10000 可用") == null }
    }
}
