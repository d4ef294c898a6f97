package tw.com.valrovio.ui.tour_group.order.step1

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.ui.MainTestSupport

/**
 * TG8: booking step 1 of a departure shows the tour and its flight as tour-api
 * /TourOrder/CheckOrderDetail serves them for that Tour_Code and Tour_Date.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupOrderConfirmDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun stepOneShowsTheDepartureServedForItsCode() {
        val activity = Robolectric.buildActivity(
            TourGroupOrderConfirmDetailActivity::class.java,
            TourGroupOrderConfirmDetailActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                "JPTYO5D-20270320", "2027/03/20", "", "test"
            )
        ).setup().get()
        MainTestSupport.waitFor("the departure's tour") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/CheckOrderDetail?Tour_Code=JPTYO5D-20270320") })
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("VR101") })
    }
}
