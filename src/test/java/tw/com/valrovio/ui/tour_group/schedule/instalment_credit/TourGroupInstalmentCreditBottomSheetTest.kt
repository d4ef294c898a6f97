/*
 * Tests the schedule page's instalment sheet with Robolectric against the test server. The
 * schedule activity is built and set up, and the test polls until the bank info link is visible,
 * then taps it by its text. It looks up the sheet fragment by tag, polls its texts until the first
 * bank appears, and checks the plans and banks. Finally it clicks the explanation row and reads
 * the activity the shadow recorded as started.
 */
package tw.com.valrovio.ui.tour_group.schedule.instalment_credit

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity

/**
 * The product page's instalment link (shown once tour-api /Itinerary/GetBankPayment answers)
 * opens the credit-card instalment sheet: one tab per plan with its banks, and the plan's
 * explanation link.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupInstalmentCreditBottomSheetTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun theInstalmentLinkShowsEachPlansBanks() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // but server answers may still be pending.
        val page = Robolectric.buildActivity(
            TourGroupScheduleActivity::class.java,
            TourGroupScheduleActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupScheduleRequest("101", "", "", "35900", null, null),
                null
            )
        ).setup().get()
        val link = page.requireViewById<View>(R.id.bankInfo)
        // Tapping before this point would find the link still hidden.
        MainTestSupport.waitFor("the instalment link") { link.visibility == View.VISIBLE }
        MainTestSupport.tapText(page.window.decorView, "分期付款")

        // The cast throws if no fragment has this tag or it is of another type.
        val sheet = page.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as TourGroupInstalmentCreditBottomSheet
        // A lambda, so each call reads the sheet's texts afresh as its tabs fill in.
        val texts = { MainTestSupport.viewTexts(sheet.requireView()) }
        MainTestSupport.waitFor("the first plan's banks") { "台灣商銀" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("信用卡分期付款", "3期0利率", "6期0利率", "凡羅銀行", "北城銀行")))
        // A finger on the explanation's text: the tap goes to its row.
        var row: View? = sheet.requireView().requireViewById(R.id.dividendText)
        // Walks up the parents until a view has a click listener; if none has, row ends null and
        // the !! on the next line throws.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // nextStartedActivity removes the recorded intent, so a later read would not see it again.
        assertEquals(WebViewActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }
}
