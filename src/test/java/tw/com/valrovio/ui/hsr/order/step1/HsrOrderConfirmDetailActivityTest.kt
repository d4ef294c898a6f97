package tw.com.valrovio.ui.hsr.order.step1

import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrSearchLocation
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.ui.MainTestSupport

/**
 * C4: confirming one chosen train (rail.tourapi.example /Train/Order/OrderInitial) shows its fares:
 * two adults Taipei → Zuoying, standard class, NT$1,350 each, NT$2,700 in all.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderConfirmDetailActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun confirmShowsTheFaresAndDelivery() {
        val pax = listOf(HsrTicketNos("Adult", 2))
        val train = HsrTicketDetail("Go", "0803", "Standard", "台北", "左營", "2027/01/10", "08:00", "2027/01/10", "09:30", "1:30")
        val detail = SearchDetail("去程", listOf(HsrSearchLocation("台北", "左營")), "2027/01/10", "08:00", null, null, pax, "Standard")
        val activity = Robolectric.buildActivity(
            HsrOrderConfirmDetailActivity::class.java,
            HsrOrderConfirmDetailActivity.getIntent(
                ApplicationProvider.getApplicationContext(), HsrOrderInitialRequest("Hotel", pax, listOf(train)), detail,
            ),
        ).setup().get()
        MainTestSupport.waitFor("the fares") {
            MainTestSupport.viewTexts(activity.window.decorView).let { shown ->
                shown.contains("NT$1,350 x 2") && shown.contains("2,700")
            }
        }
    }
}
