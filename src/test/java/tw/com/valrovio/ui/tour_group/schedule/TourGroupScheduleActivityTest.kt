package tw.com.valrovio.ui.tour_group.schedule

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * TG6: the product page of a tour pattern shows the name and selling point tour-api
 * /Itinerary/GetItineraryByJsonApi serves for that Pattern_No, and not another tour's.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupScheduleActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun theProductPageShowsThePatternServedForItsNumber() {
        val activity = Robolectric.buildActivity(
            TourGroupScheduleActivity::class.java,
            TourGroupScheduleActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupScheduleRequest("101", "", "", "35900", null, null),
                null
            )
        ).setup().get()
        MainTestSupport.waitFor("the Tokyo tour's page") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        assertTrue(StubServer.requestLog().any { it.contains("/Itinerary/GetItineraryByJsonApi") })
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("義大利羅馬十日"))
    }
}
