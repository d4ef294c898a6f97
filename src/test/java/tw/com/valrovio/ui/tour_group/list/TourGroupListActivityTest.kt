package tw.com.valrovio.ui.tour_group.list

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * TG4: the results of a destination search load by theme and by date (tour-api /Tour/GetDataByTheme
 * and /Tour/GetDataByDate) and list that region's tours within the dates, not another region's.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupListActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun theRegionsToursWithinTheDatesAreListed() {
        val request = TourGroupListRequest(
            startDate = "2027/01/10",
            endDate = "2027/07/10",
            departureCityCode = "",
            destinationCode = "JP-TYO",
            destinationName = "東京",
            isCanJoin = false,
            isTourGuaranteed = false,
            productTypeCode = ""
        )
        val activity = Robolectric.buildActivity(
            TourGroupListActivity::class.java,
            TourGroupListActivity.getIntent(ApplicationProvider.getApplicationContext(), "東京", "JP-TYO", request)
        ).setup().get()
        MainTestSupport.waitFor("the Tokyo tour") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        val log = StubServer.requestLog()
        assertTrue(log.any { it.contains("/Tour/GetDataByTheme") })
        assertTrue(log.any { it.contains("/Tour/GetDataByDate") })
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("義大利羅馬十日"))
    }
}
