package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryActivity

/**
 * TD5 (transport): on the high-speed-rail package (tour 73002) the outbound train is changed to a
 * later one than the two listed first: 較晚車次 asks the stand-in for the next trains
 * (/ChooseOptions/UpdateTrain), and the later train is chosen as the trip's. On the train-and-car
 * trip (73001) the itinerary's 租車 row opens the car page: a car is chosen, then 新城鄉, whose
 * station opens at none of 花蓮市's times, so the time is cleared and a station is refused until a
 * time is chosen; the car, time and station go back to the itinerary.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderSelectTransportActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun aLaterTrainIsAskedForAndChosen() {
        val request = TripDomesticOrderSelectTransportRequest(73002, "2027/01/15", "TPE", "交通")
        val intent = TripDomesticOrderSelectTransportActivity.getIntent(ApplicationProvider.getApplicationContext(), request, null)
        val transport = Robolectric.buildActivity(TripDomesticOrderSelectTransportActivity::class.java, intent).setup().get()
        val texts = { MainTestSupport.viewTexts(transport.window.decorView) }
        MainTestSupport.waitFor("the trains") { "高鐵 615" in texts() }
        assertFalse(texts().toString(), "高鐵 621" in texts())

        MainTestSupport.layOut(transport)
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.later_train))
        MainTestSupport.waitFor("the later train") { "高鐵 621" in texts() }
        assertFalse(texts().toString(), "高鐵 611" in texts())
        MainTestSupport.layOut(transport)
        MainTestSupport.tapText(transport.window.decorView, "高鐵 621")
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.confirm))

        val result = shadowOf(transport).resultIntent
            .getParcelableExtra<TripDomesticOrderSelectTransportPresenter.TransportResult>(TripDomesticOrderSelectTransportActivity.RESULT_DATA)!!
        assertEquals(listOf("S304", "S302"), result.trainInfoList!!.map { it.sectorRateNo })
    }

    @Test
    fun aCarATimeAndAStationAreChosenForTheRentalTrip() {
        val intent = TripDomesticOrderSelectItineraryActivity.getIntent(ApplicationProvider.getApplicationContext(), 73001, "2027/01/15", "TPE", null)
        val itinerary = Robolectric.buildActivity(TripDomesticOrderSelectItineraryActivity::class.java, intent).setup().get()
        MainTestSupport.waitFor("the itinerary") { "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(itinerary.window.decorView) }
        MainTestSupport.layOut(itinerary)
        MainTestSupport.tap(itinerary.requireViewById(R.id.selectCarRental))
        val request = shadowOf(itinerary).nextStartedActivityForResult
        val transport = Robolectric.buildActivity(TripDomesticOrderSelectTransportActivity::class.java, request.intent).setup().get()
        val texts = { MainTestSupport.viewTexts(transport.window.decorView) }
        MainTestSupport.waitFor("the car") { "車型" in texts() }

        choose(transport, "車型", "Toyota Vios 五人座")
        choose(transport, "取車城市", "新城鄉")
        tapOption(transport, "取車站點")
        assertEquals(transport.getString(R.string.please_select_first, "取車時間"), ShadowToast.getTextOfLatestToast())
        choose(transport, "取車時間", "13:00")
        tapOption(transport, "取車站點")
        val stations = (transport.supportFragmentManager.findFragmentByTag(STATION_SHEET) as DialogFragment).requireDialog()
        MainTestSupport.layOut(stations)
        MainTestSupport.tapText(stations.window!!.decorView, "新城太魯閣店")
        MainTestSupport.tapText(stations.window!!.decorView, transport.getString(R.string.confirm))
        assertTrue(texts().toString(), listOf("Toyota Vios 五人座", "13:00", "新城太魯閣店").all { it in texts() })
        MainTestSupport.layOut(transport)
        MainTestSupport.tapText(transport.window.decorView, transport.getString(R.string.confirm))

        shadowOf(itinerary).receiveResult(request.intent, shadowOf(transport).resultCode, shadowOf(transport).resultIntent)
        val shown = MainTestSupport.viewTexts(itinerary.requireViewById(R.id.carRentalView))
        assertTrue(shown.toString(), shown.any { "2027/01/15" in it && "新城太魯閣店" in it && "13:00" in it })
    }

    /** A finger on the car's option field titled [title] (its row's dropdown) on the laid-out page. */
    private fun tapOption(transport: Activity, title: String) {
        MainTestSupport.layOut(transport)
        val row = findText(transport.window.decorView, title)!!.parent as View
        MainTestSupport.tap(row.requireViewById(R.id.dropdownSelector))
    }

    /** Opens the option's sheet and taps [item] on the laid-out sheet. */
    private fun choose(transport: Activity, title: String, item: String) {
        tapOption(transport, title)
        val sheet = ShadowDialog.getLatestDialog()
        MainTestSupport.layOut(sheet)
        MainTestSupport.tapText(sheet.window!!.decorView, item)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    companion object {
        const val STATION_SHEET = "TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment"
    }
}
