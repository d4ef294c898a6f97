package tw.com.valrovio.ui.trip.domestic.order.select.date

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryActivity

/**
 * A tour's booking (73003, from Kaohsiung) opens on its departure place and
 * hotel from the stand-in; a priced date, picked in the calendar the date field opens, enables
 * "next", which goes on to the itinerary with that date, and a sold-out date (of 73001) keeps "next" off.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderSelectDateActivityTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // A phone in Taiwan: the calendar counts its days (midnights in UTC+8) in the phone's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        MainTestSupport.startServer()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun open(tourNo: Int): TripDomesticOrderSelectDateActivity {
        val intent = TripDomesticOrderSelectDateActivity.getIntent(ApplicationProvider.getApplicationContext(), tourNo)
        val activity = Robolectric.buildActivity(TripDomesticOrderSelectDateActivity::class.java, intent).setup().get()
        MainTestSupport.waitFor("the tour's options") {
            ShadowLooper.idleMainLooper()
            activity.isInitialized
        }
        return activity
    }

    private fun confirmButton(activity: TripDomesticOrderSelectDateActivity): View =
        activity.requireViewById<View>(R.id.priceBar).requireViewById(R.id.confirm)

    /**
     * A finger on the date field of the laid-out page opens the calendar sheet (選擇日期, no alert)
     * with its days; a finger on [date]'s day, then on the sheet's 確定.
     */
    private fun pick(activity: TripDomesticOrderSelectDateActivity, date: String) {
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.requireViewById(R.id.dateDropDownView))
        var sheet: Dialog? = null
        MainTestSupport.waitFor("the calendar") {
            sheet = MainTestSupport.shownDialogWith(activity.getString(R.string.select_date))
            sheet?.requireViewById<RecyclerView>(R.id.recyclerView)?.adapter != null
        }
        assertNull(MainTestSupport.shownDialogWith(activity.getString(R.string.networkError_noApi1)))
        val days = sheet!!.requireViewById<RecyclerView>(R.id.recyclerView)
        val cell = MainTestSupport.calendarCell(days, date)
        assertEquals(date.takeLast(2).toInt().toString(), cell.requireViewById<TextView>(R.id.date).text.toString())
        MainTestSupport.tap(cell.requireViewById(R.id.date))
        MainTestSupport.tapText(sheet!!.window!!.decorView, activity.getString(R.string.make_sure))
        MainTestSupport.waitFor("the price of $date") {
            ShadowLooper.idleMainLooper()
            activity.requireViewById<android.widget.TextView>(R.id.priceNote).text.isNotEmpty()
        }
    }

    @Test
    fun aPricedDateLeadsToTheItinerary() {
        val activity = open(73003)
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(texts.toString(), "高雄" in texts)
        assertTrue(texts.toString(), "台南大飯店" in texts)
        assertFalse(confirmButton(activity).isEnabled)

        pick(activity, "2027/03/01")
        assertEquals("2027/03/01", activity.selectedDate)
        assertTrue("2027/03/01" in MainTestSupport.viewTexts(activity.requireViewById(R.id.dateDropDownView)))
        assertTrue("4,990" in MainTestSupport.viewTexts(activity.requireViewById(R.id.priceBar)))
        assertTrue(confirmButton(activity).isEnabled)
        MainTestSupport.tapText(activity.requireViewById(R.id.priceBar), activity.getString(R.string.next_step))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDomesticOrderSelectItineraryActivity::class.java.name, next.component?.className)
        assertEquals("2027/03/01", next.getStringExtra("TripDomesticOrderSelectItineraryActivity_tourDate"))
        assertEquals("KHH", next.getStringExtra("TripDomesticOrderSelectItineraryActivity_departurePlace"))
    }

    /**
     * A finger on the departure field opens the place picker, whose bar names what it picks
     * (選擇出發地) beside a back arrow; a finger on the arrow leaves the picker.
     */
    @Test
    fun theDeparturePickerNamesItselfAndItsArrowLeaves() {
        val activity = open(73003)
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.requireViewById(R.id.departureDropDownView))
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(TripDomesticOrderSelectDateOptionSelectorActivity::class.java, intent).setup().get()
        MainTestSupport.layOut(picker)
        val bar = picker.requireViewById<View>(R.id.topBar)
        assertEquals("選擇出發地", bar.requireViewById<TextView>(R.id.barTitle).text.toString())
        MainTestSupport.tap(bar.requireViewById(R.id.navigationLayout))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aSoldOutDateKeepsNextOff() {
        val activity = open(73001)
        pick(activity, "2027/02/20")
        assertFalse(confirmButton(activity).isEnabled)
        assertEquals("此日期已額滿，請選擇其他日期", ShadowToast.getTextOfLatestToast())
    }
}
