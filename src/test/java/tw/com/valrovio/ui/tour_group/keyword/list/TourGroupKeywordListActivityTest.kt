package tw.com.valrovio.ui.tour_group.keyword.list

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * The keyword results list the tours of the stand-in's catalogue that hold the keyword
 * (tour-api /Tour/SearchString), and only those; a range picked in the calendar the search bar's
 * date opens lists only the tours leaving within it.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupKeywordListActivityTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // A phone in Taiwan: the calendar counts its days (midnights in UTC+8) in the phone's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        MainTestSupport.startServer()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun open(keyword: String, shown: String): TourGroupKeywordListActivity {
        val activity = Robolectric.buildActivity(
            TourGroupKeywordListActivity::class.java,
            TourGroupKeywordListActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupKeywordListRequest(keyword, "", "", 0, 0, emptyList())
            )
        ).setup().get()
        MainTestSupport.waitFor(shown) {
            MainTestSupport.viewTexts(activity.window.decorView).contains(shown)
        }
        return activity
    }

    @Test
    fun theToursHoldingTheKeywordAreListed() {
        val activity = open("東京", "東京賞櫻五日")
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("義大利羅馬十日"))
    }

    /** A finger on the search bar's date, then on two days of the calendar sheet and its confirm. */
    @Test
    fun aRangePickedInTheCalendarListsTheToursLeavingInIt() {
        val activity = open("日本", "大阪京都溫泉六日")
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.requireViewById(R.id.calenderClickLayout))
        var sheet: Dialog? = null
        MainTestSupport.waitFor("the calendar") {
            sheet = MainTestSupport.shownDialogWith(activity.getString(R.string.select_date))
            sheet?.requireViewById<RecyclerView>(R.id.recyclerView)?.adapter != null
        }
        val days = sheet!!.requireViewById<RecyclerView>(R.id.recyclerView)
        for (date in listOf("2027/03/15", "2027/03/27")) {
            val cell = MainTestSupport.calendarCell(days, date)
            assertEquals(date.takeLast(2).toInt().toString(), cell.requireViewById<TextView>(R.id.date).text.toString())
            MainTestSupport.tap(cell.requireViewById(R.id.date))
        }
        MainTestSupport.tap(sheet!!.requireViewById(R.id.submit))
        MainTestSupport.waitFor("the tours leaving from 3/15 to 3/27") {
            ShadowLooper.idleMainLooper()
            val texts = MainTestSupport.viewTexts(activity.window.decorView)
            "東京賞櫻五日" in texts && "大阪京都溫泉六日" !in texts
        }
        assertTrue("03/15-03/27" in MainTestSupport.viewTexts(activity.requireViewById(R.id.searchBar)))
    }
}
