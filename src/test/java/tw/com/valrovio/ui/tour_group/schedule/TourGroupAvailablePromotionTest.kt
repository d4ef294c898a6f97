package tw.com.valrovio.ui.tour_group.schedule

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * Collect a promo code from a tour's product page. For a chosen departure the page's promo area
 * opens the available-promotion sheet (MemberWeb/AvailablePromotionList for 國外團體); its 領取
 * collects the code into the member's coupons (member/Promo/Add); a code the member collected
 * meanwhile (elsewhere, here through the app's coupon repository) is refused with the server's
 * reason.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupAvailablePromotionTest {

    @Before
    fun setUp() = PromotionSheet.setUp()

    @Test
    fun theSheetsReceiveCollectsTheCode() {
        val sheet = PromotionSheet.open()
        assertTrue(PromotionSheet.click(sheet, "領取"))
        PromotionSheet.waitFor("the collected coupon") {
            PromotionSheet.collected() == 1 && "已領取" in MainTestSupport.dialogTexts(sheet)
        }
        assertFalse("領取" in MainTestSupport.dialogTexts(sheet))
    }

    @Test
    fun aCodeCollectedMeanwhileIsRefusedWithTheServersReason() {
        val sheet = PromotionSheet.open()
        runBlocking { MemberPromoRepository(NetworkService.memberPromoApi).addPromo("TOUR1000") }
        assertTrue(PromotionSheet.click(sheet, "領取"))
        PromotionSheet.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "已領取過此優惠" }
        assertEquals(1, PromotionSheet.collected())
    }
}

/** The tour page's available-promotion sheet as the tests above open and tap it. */
private object PromotionSheet {

    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    /**
     * The sheet keeps its loading at least 500 ms of the main looper's clock, so the clock moves on;
     * its window is never drawn here, so its Compose roots are laid out as the Compose test rule
     * does (the list's cards are composed when it is measured).
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ShadowDialog.getShownDialogs().forEach { d -> roots(d.window!!.decorView).forEach { it.measureAndLayoutForTest() } }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun sheet(): Dialog? = MainTestSupport.shownDialogWith("團體旅遊折價券 1000 元")

    fun open(): Dialog {
        val activity = Robolectric.buildActivity(
            TourGroupScheduleActivity::class.java,
            TourGroupScheduleActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupScheduleRequest("101", "", "2027/03/20", "35900", null, null),
                null
            )
        ).setup().get()
        val promoArea = activity.requireViewById<View>(R.id.promoAreaLayout)
        MainTestSupport.waitFor("the promo area") { promoArea.visibility == View.VISIBLE }
        MainTestSupport.tapText(activity.window.decorView, "可領取優惠")
        waitFor("the offered coupon") { sheet()?.let { "領取" in MainTestSupport.dialogTexts(it) } == true }
        return sheet()!!
    }

    fun collected() = StubServer.area(MemberRoutes::class.java).memberPromos
        .count { it.get("Member_No").asString == "M000001" && it.get("Promo_Code").asString == "TOUR1000" }

    private fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /** Clicks the Compose node with an OnClick action whose child shows exactly [text]. */
    fun click(sheet: Dialog, text: String): Boolean {
        fun clickIn(node: SemanticsNode): Boolean {
            if (node.children.any { clickIn(it) }) return true
            val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: return false
            if (node.children.none { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) return false
            onClick.action?.invoke()
            return true
        }
        return roots(sheet.window!!.decorView).any { clickIn(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
