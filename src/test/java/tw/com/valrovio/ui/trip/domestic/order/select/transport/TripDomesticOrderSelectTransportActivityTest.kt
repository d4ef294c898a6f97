package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * TD5 (transport): on the high-speed-rail package (tour 73002) the outbound train is changed to a
 * later one than the two listed first: 較晚車次 asks the stand-in for the next trains
 * (/ChooseOptions/UpdateTrain), and the later train is chosen as the trip's.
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
}
