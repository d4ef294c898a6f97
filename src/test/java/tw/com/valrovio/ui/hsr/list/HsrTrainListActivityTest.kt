package tw.com.valrovio.ui.hsr.list

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrSearchLocation
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.repository.hsr.HsrRepository
import tw.com.valrovio.ui.MainTestSupport

/**
 * C3: a one-way search Taipei → Zuoying after 08:00 (rail.tourapi.example /Train/Products/TrainQuery)
 * lists the southbound trains leaving after that time only.
 */
@RunWith(RobolectricTestRunner::class)
class HsrTrainListActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun oneWaySearchListsTheLaterSouthboundTrains() {
        val form = runBlocking { HsrRepository(NetworkService.hsrApi).getHsrSearchData("Hotel") }.searchData
        val detail = SearchDetail(
            "去程", listOf(HsrSearchLocation("台北", "左營")), "2027/01/10", "08:00", null, null,
            listOf(HsrTicketNos("Adult", 1)), "Standard",
        )
        val noTicket = HsrTicketDetail(null, null, null, null, null, null, null, null, null, null)
        val activity = Robolectric.buildActivity(
            HsrTrainListActivity::class.java,
            HsrTrainListActivity.getIntent(
                ApplicationProvider.getApplicationContext(), arrayListOf(form),
                HsrTrainListRequest("Hotel", "3", detail, noTicket), null,
            ),
        ).setup().get()
        MainTestSupport.waitFor("the trains") {
            MainTestSupport.viewTexts(activity.window.decorView).let { shown ->
                shown.any { it.contains("0803") } && shown.any { it.contains("1205") }
            }
        }
        val shown = MainTestSupport.viewTexts(activity.window.decorView)
        assertFalse(shown.toString(), shown.any { it.contains("0601") || it.contains("0702") })
    }
}
