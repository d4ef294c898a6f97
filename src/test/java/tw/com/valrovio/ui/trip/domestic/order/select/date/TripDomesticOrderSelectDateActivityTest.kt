package tw.com.valrovio.ui.trip.domestic.order.select.date

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import tw.com.valrovio.util.DateFormat

/**
 * TD5 (first step): a tour's booking (73003, from Kaohsiung) opens on its departure place and
 * hotel from the stand-in; a priced date enables "next", which goes on to the itinerary with that
 * date, and a sold-out date (of 73001) keeps "next" off.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderSelectDateActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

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

    private fun pick(activity: TripDomesticOrderSelectDateActivity, date: String) {
        activity.confirmSelected(DateFormat.parseStringToDate(date, "yyyy/MM/dd")!!, null)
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
        assertTrue(confirmButton(activity).isEnabled)
        MainTestSupport.tapText(activity.requireViewById(R.id.priceBar), activity.getString(R.string.next_step))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDomesticOrderSelectItineraryActivity::class.java.name, next.component?.className)
        assertEquals("2027/03/01", next.getStringExtra("TripDomesticOrderSelectItineraryActivity_tourDate"))
        assertEquals("KHH", next.getStringExtra("TripDomesticOrderSelectItineraryActivity_departurePlace"))
    }

    @Test
    fun aSoldOutDateKeepsNextOff() {
        val activity = open(73001)
        pick(activity, "2027/02/20")
        assertFalse(confirmButton(activity).isEnabled)
        assertEquals("此日期已額滿，請選擇其他日期", ShadowToast.getTextOfLatestToast())
    }
}
