/*
 * Tests TripDomesticDetailActivity opened by tour number against the test server. Each test builds
 * the page with open(), polls until its content or an error appears, then acts on it. The results
 * are checked through started intents, toasts, fragments held by tag, and the server's own
 * records. The promo test logs a member in through PreferenceManager first. It then counts that
 * member's coupons in the MemberRoutes area of StubServer, before and after each collect.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleDiscontinuedActivity
import tw.com.valrovio.ui.trip.domestic.order.select.date.TripDomesticOrderSelectDateActivity

/**
 * A tour's product page comes from the stand-in by its number, and its "報名" button starts
 * the booking on the date page; its promo sheet collects the coupon once (/Member/Promo/ItineraryAdd),
 * and its app promo and instalment rows open their sheets; an unknown tour is refused and shows no
 * product; a tour that has stopped selling (412) gives way to the discontinued page with the
 * stand-in's message, whose 確認 leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    /**
     * The tour number goes in as a string; setup() returns once the activity is resumed, before
     * its data has arrived, so callers wait on the page themselves.
     */
    private fun open(tourNo: String): TripDomesticDetailActivity {
        val intent = TripDomesticDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), tourNo)
        return Robolectric.buildActivity(TripDomesticDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theProductPageStartsTheBookingOfItsTour() {
        val activity = open("73003")
        MainTestSupport.waitFor("the product page") {
            // Runs main-thread work that is due between checks, so results posted back to the main
            // thread get shown.
            ShadowLooper.idleMainLooper()
            "台南古蹟美食二日" in MainTestSupport.viewTexts(activity.window.decorView)
        }
        activity.requireViewById<View>(R.id.submit).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDomesticOrderSelectDateActivity::class.java.name, next.component?.className)
        // The tour number arrives as an Int extra, "73003" becoming 73003; the default 0 would
        // mean the extra is missing.
        assertEquals(73003, next.getIntExtra("TripDomesticOrderSelectDateActivity_tourNo", 0))
    }

    @Test
    fun thePromoSheetCollectsTheCouponOnceAndTheOtherRowsOpenTheirSheets() {
        // Logs in with a token StubServer itself issued, before the page opens, so the promo calls
        // run as this member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = open("73002")
        MainTestSupport.waitFor("the promo") { activity.findViewById<View>(R.id.normal_promo)?.isShown == true }
        MainTestSupport.tapText(activity.window.decorView, "國內旅遊折價券 300 元")
        // Waits for the dialog holding the coupon's text and clicks its add button; it is called
        // twice, so the sheet must be shown again for the second call.
        fun collect() {
            MainTestSupport.waitFor("the sheet") { MainTestSupport.shownDialogWith("春遊折價券 300 元") != null }
            MainTestSupport.shownDialogWith("春遊折價券 300 元")!!.requireViewById<View>(R.id.addPromo).performClick()
        }
        // A lambda that rereads the server's member promos on each call and counts those with code
        // SPRING300.
        val held = { StubServer.area(MemberRoutes::class.java).memberPromos.count { it["Promo_Code"].asString == "SPRING300" } }
        collect()
        MainTestSupport.waitFor("the coupon") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.promo_code_receive_success) }
        assertEquals(1, held())
        collect()
        // The second collect of the same coupon is refused, and the count stays at 1, so no
        // duplicate is stored.
        MainTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.add_promo_fail_alert) }
        assertEquals(1, held())

        // The two rows are tapped without waiting; only the fragments being added under these tags
        // is checked.
        MainTestSupport.tapText(activity.window.decorView, "APP 下單折 300 元")
        MainTestSupport.tapText(activity.window.decorView, "信用卡分期付款")
        val sheets = activity.supportFragmentManager
        assertTrue(sheets.findFragmentByTag("TourGroupAppPromoBottomSheet")?.isAdded == true)
        assertTrue(sheets.findFragmentByTag("ModalBottomSheet")?.isAdded == true)
    }

    @Test
    fun anUnknownTourShowsNoProduct() {
        val activity = open("99999")
        MainTestSupport.waitFor("the error page") {
            ShadowLooper.idleMainLooper()
            // Polled with the looper idled each time, until an ErrorView anywhere in the tree is
            // shown.
            shownErrorView(activity.window.decorView)
        }
        assertTrue("花蓮太魯閣火車二日" !in MainTestSupport.viewTexts(activity.window.decorView))
    }

    @Test
    fun aTourThatStoppedSellingOpensTheDiscontinuedPage() {
        val activity = open("73004")
        // peekNextStartedActivity leaves the intent in place; the next line takes it.
        MainTestSupport.waitFor("the discontinued page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TourGroupScheduleDiscontinuedActivity::class.java.name, next.component?.className)
        // The detail page finishes itself as it starts the discontinued page.
        assertTrue(activity.isFinishing)
        // Built from the captured intent, so the page gets the extras the detail page put in it.
        val page = Robolectric.buildActivity(TourGroupScheduleDiscontinuedActivity::class.java, next).setup().get()
        MainTestSupport.layOut(page)
        val texts = MainTestSupport.viewTexts(page.window.decorView)
        assertTrue(texts.toString(), "此行程已停止販售，請參考其他國內旅遊行程。" in texts)
        MainTestSupport.tapText(page.window.decorView, page.getString(R.string.confirm))
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first over the tree; isShown also needs every ancestor to be visible, so a hidden
     * parent hides the error view.
     */
    private fun shownErrorView(v: View): Boolean =
        (v is ErrorView && v.isShown) || (v is ViewGroup && (0 until v.childCount).any { shownErrorView(v.getChildAt(it)) })
}
