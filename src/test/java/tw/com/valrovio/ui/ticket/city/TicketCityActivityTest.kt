package tw.com.valrovio.ui.ticket.city

import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment

/**
 * The cities page shows the home's popular cities handed to it, and all countries and cities
 * from ticket-api /Ticket/Common/City, on the tab its title turns to.
 */
@RunWith(RobolectricTestRunner::class)
class TicketCityActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun popularAndAllCities() {
        val popular = TicketPopularCityFragment.UiState(
            "G1", "熱門城市",
            listOf(
                TicketPopularCityFragment.CityModule(
                    "熱門城市", "",
                    listOf(TicketPopularCityFragment.CityItem("TYO", "22", "", "", "", "", "", "東京", "")),
                ),
            ),
        )
        val activity = Robolectric.buildActivity(
            TicketCityActivity::class.java,
            TicketCityActivity.getIntentByCityActivity(ApplicationProvider.getApplicationContext(), popular),
        ).setup().get()
        MainTestSupport.waitFor("the popular city") { TicketTestSupport.texts(activity).contains("東京") }
        MainTestSupport.waitFor("all places") {
            stubs.server.StubServer.requestLog().any { it.contains("/Ticket/Common/City") && it.endsWith("200") }
        }
        assertTrue(TicketTestSupport.texts(activity).contains("東京"))

        // A tap on the all-places tab's title turns the pager to it.
        MainTestSupport.tapText(activity.window.decorView, "全部地點")
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
    }
}
