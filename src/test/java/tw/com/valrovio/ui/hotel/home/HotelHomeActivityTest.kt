package tw.com.valrovio.ui.hotel.home

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import stubs.server.StubServer
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.hotel.list.HotelListActivity
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity

/**
 * The hotel home loads its form and its company footer, and a pull down the list refreshes
 * them; searching with no destination opens the destination picker, and with a city chosen opens
 * the hotel list for that city.
 */
@RunWith(RobolectricTestRunner::class)
class HotelHomeActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun searchNeedsADestinationThenOpensTheList() {
        val activity = Robolectric.buildActivity(HotelHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[HotelHomeViewModel::class.java]
        MainTestSupport.waitFor("the home to load") { !viewModel.state.value.isInitialLoading }
        MainTestSupport.waitFor("the 訂房 company footer") { showsFooter(activity) }

        // A finger pulling the list down refreshes the home, its footer with it.
        MainTestSupport.drag(activity, 300f)
        MainTestSupport.waitFor("the refresh") { companyCalls() == 2 && !viewModel.state.value.isRefreshing }
        assertTrue(showsFooter(activity))

        viewModel.handleIntent(HotelHomeContract.Intent.Search)
        MainTestSupport.waitFor("the destination picker") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HotelSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        viewModel.handleIntent(HotelHomeContract.Intent.UpdateSearchLocation("台北市", "TPE,,,0,0"))
        viewModel.handleIntent(HotelHomeContract.Intent.Search)
        MainTestSupport.waitFor("the hotel list") { shadowOf(activity).peekNextStartedActivity() != null }
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(HotelListActivity::class.java.name, list.component?.className)
        val request = Parcels.unwrap<HotelListRequest>(list.extras!!.getParcelable(HotelListActivity.HOTEL_LIST_REQUEST))
        assertEquals("TPE", request.cityCode)
    }

    /** On a phone west of Taipei, too, the form starts nine days from the phone's today. */
    @Test
    fun theFormStartsNineDaysAheadOnAPhoneWestOfTaipei() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        try {
            val activity = Robolectric.buildActivity(HotelHomeActivity::class.java).setup().get()
            val viewModel = ViewModelProvider(activity)[HotelHomeViewModel::class.java]
            MainTestSupport.waitFor("the home to load") { !viewModel.state.value.isInitialLoading }
            fun daysAhead(days: Int) = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                .format(Calendar.getInstance().apply { add(Calendar.DATE, days) }.time)
            MainTestSupport.layOut(activity)
            val texts = MainTestSupport.composeTexts(activity)
            // Check-in nine days ahead, check-out the day after.
            assertTrue(texts.any { it.startsWith(daysAhead(9)) } && texts.any { it.startsWith(daysAhead(10)) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * A hotel search is kept in the history under the destination's whole name, commas and all; a
     * tap on it searches again with its own guests, children's ages included, though the form holds
     * those of the later search.
     */
    @Test
    fun aHistoryEntrySearchesWithItsOwnGuests() {
        val activity = Robolectric.buildActivity(HotelHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[HotelHomeViewModel::class.java]
        MainTestSupport.waitFor("the home to load") { !viewModel.state.value.isInitialLoading }
        searchHotel(activity, viewModel, "台北信義晴空飯店, 信義區", "TPE,101,1001,121.5654,25.033", listOf(5, 8))
        searchHotel(activity, viewModel, "台北中山商旅", "TPE,102,1002,121.5203,25.0526", listOf(3))

        MainTestSupport.waitFor("the first search in the history") { shows(activity, "台北信義晴空飯店, 信義區") }
        MainTestSupport.clickComposeText(activity, "台北信義晴空飯店, 信義區")
        val detail = nextStarted(activity)
        assertEquals(HotelDetailActivity::class.java.name, detail.component?.className)
        val request = Parcels.unwrap<HotelDetailPriceRequest>(
            detail.extras!!.getParcelable("priceRequestParcelable_HotelDetailActivity")
        )
        assertEquals(1001, request.hotelNo)
        assertEquals(listOf(5, 8), request.room.childAgeList)
    }

    /** The destination and guests as their pickers hand them back, then 查詢, which opens the hotel. */
    private fun searchHotel(
        activity: Activity,
        viewModel: HotelHomeViewModel,
        name: String,
        value: String,
        childAges: List<Int>
    ) {
        viewModel.handleIntent(HotelHomeContract.Intent.UpdateSearchLocation(name, value))
        viewModel.handleIntent(HotelHomeContract.Intent.UpdateRoomOccupancy(1, 2, childAges.size, childAges))
        MainTestSupport.waitFor("the destination on the form") { shows(activity, name) }
        MainTestSupport.clickComposeText(activity, "查詢")
        nextStarted(activity)
    }

    private fun nextStarted(activity: Activity): Intent {
        MainTestSupport.waitFor("the next page") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun shows(activity: Activity, text: String): Boolean {
        MainTestSupport.layOut(activity)
        return text in MainTestSupport.composeTexts(activity)
    }

    private fun showsFooter(activity: Activity): Boolean {
        MainTestSupport.layOut(activity)
        return MainTestSupport.composeTexts(activity).any { "訂房服務專線" in it }
    }

    private fun companyCalls() =
        StubServer.requestLog().count { it.contains("/Member/Common/ColaCompanyData?Type=") && it.endsWith("-> 200") }
}
