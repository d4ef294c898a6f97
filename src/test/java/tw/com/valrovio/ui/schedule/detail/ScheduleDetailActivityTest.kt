/*
 * Tests ScheduleDetailActivity, built directly from getIntent with a schedule number, an order
 * number and an empty ScheduleNoList, for member T0001. The first test goes from an item's detail
 * to its tour information and backs out of both screens through their bars. The second test opens
 * an item owned by another member and waits for the error view.
 */
package tw.com.valrovio.ui.schedule.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import tw.com.valrovio.api.response.ScheduleNoList
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.schedule.ScheduleTestSupport
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity

/**
 * An order item's detail (GET /Member/Schedule/{Schedule_No}) shows the item and its rows;
 * the order row opens the tour's base information (GET /Member/Schedule/TourInfo/{Order_No}).
 * An item the member does not own answers 404 and the screen offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        ScheduleTestSupport.login()
    }

    private fun open(scheduleNo: String, orderNo: Int) = Robolectric.buildActivity(
        ScheduleDetailActivity::class.java,
        ScheduleDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), scheduleNo, orderNo, ScheduleNoList(emptyList()))
    ).setup().get()

    @Test
    fun detailShowsTheItemAndOpensTheTourInformation() {
        // S1002 is the hotel item of order 24001, whose number is later used in the TourInfo
        // request.
        val detail = open("S1002", 24001)
        MainTestSupport.waitFor("the item's detail") {
            detail.findViewById<TextView>(R.id.contentTitle)!!.text.toString() == "東京新宿華盛頓飯店"
        }
        val rows = detail.findViewById<RecyclerView>(R.id.dataListRecyclerView)!!
        // rowWithText throws when no row shows the text, so this line asserts that the phone row
        // exists.
        ScheduleTestSupport.rowWithText(rows, "飯店電話")

        // The tap lands on the label's TextView and walks up to the nearest clickable view, the
        // row that holds it.
        ScheduleTestSupport.tap(ScheduleTestSupport.textView(ScheduleTestSupport.rowWithText(rows, "訂單資訊"), "訂單資訊"))
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ScheduleBaseInformationActivity::class.java.name, next.component?.className)

        val base = Robolectric.buildActivity(ScheduleBaseInformationActivity::class.java, next).setup().get()
        val baseRows = base.findViewById<RecyclerView>(R.id.dataListRecyclerView)!!
        MainTestSupport.waitFor("the tour information") { (baseRows.adapter?.itemCount ?: 0) > 0 }
        // A shown entry ends with its line break (Newline_Mark).
        val tourCode = MainTestSupport.viewTexts(ScheduleTestSupport.rowWithText(baseRows, "團號"))
        // Comparing trimmed texts with any lets the entry match despite its trailing line break.
        assertTrue(tourCode.toString(), tourCode.any { it.trim() == "TG24JP0410" })
        assertTrue(ScheduleTestSupport.requested("GET https://member.api.example/Member/Schedule/TourInfo/24001"))

        // The bars' back arrows leave the information, then the detail.
        for (page in listOf(base, detail)) {
            // Each page is laid out before its back arrow is tapped. The base information is left
            // first, then the detail.
            MainTestSupport.layOut(page)
            MainTestSupport.tap(page.requireViewById<View>(R.id.bar).requireViewById(R.id.navigationLayout))
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun anotherMembersItemShowsTheErrorView() {
        // C3001 belongs to member T0002.
        val detail = open("C3001", 0)
        // The wait first confirms that the request was made, then that the screen turned to the
        // error view.
        MainTestSupport.waitFor("the failed call") { ScheduleTestSupport.requested("GET https://member.api.example/Member/Schedule/C3001") }
        MainTestSupport.waitFor("the error view") { detail.findViewById<View>(R.id.errorView)!!.visibility == View.VISIBLE }
    }
}
