/*
 * Checks the domestic-trip repositories against StubServer: the home repository's search-form
 * data, and the list repository's filtering by departure city, travel city, departure date and
 * keyword. Each list call is built by request(), where every condition left out becomes an empty
 * option or an empty string. tourNames() runs that call and flattens the grouped result into tour
 * names, in the order they come back.
 */
package tw.com.valrovio.repository.trip.domestic

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * The rules the domestic-trip search and its results rest on, through the app's own
 * repositories and the stand-in api-domestic: the search form carries its places and date range,
 * the result list holds only the tours matching every given condition, an empty condition does
 * not filter, and a malformed date is a failed call.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticSearchRepositoryTest {

    private val homeRepository = TripDomesticHomeRepository(NetworkService.tripDomesticHomeApi)
    private val listRepository = TripDomesticListRepository(NetworkService.tripDomesticListApi)

    @Before
    fun setUp() = MainTestSupport.startServer()

    /**
     * The shown text defaults to the code, so one string fills both fields of the option.
     */
    private fun option(value: String, text: String = value) = TripDomesticListOption(value, text)

    /**
     * travelType, searchValue, travelDays and hsrHolidayAttribute are always empty here, so only
     * the four parameters can narrow a search.
     */
    private fun request(departure: String = "", travel: String = "", date: String = "", keyword: String = "") =
        TripDomesticListRequest(
            travelType = "",
            searchValue = "",
            departureCity = option(departure),
            travelCity = option(travel),
            travelDays = option(""),
            hsrHolidayAttribute = option(""),
            departureDate = date,
            keyword = keyword,
        )

    /**
     * The call blocks inside, so the tests stay plain functions, and an ApiFailException from the
     * call propagates out of here to the test's expected exception.
     */
    private fun tourNames(departure: String = "", travel: String = "", date: String = "", keyword: String = "") =
        runBlocking { listRepository.getTripDomesticList(request(departure, travel, date, keyword)) }
            .tourList.flatMap { it.tourInfoList }.map { it.tourName }

    @Test
    fun searchFormCarriesPlacesAndDateRange() = runBlocking {
        val response = homeRepository.getTripDomesticSearchData()
        assertTrue(response.departureCityList.any { it.optionText == "台北" })
        // Travel cities are grouped into zones, so a place is looked up across every zone's list.
        assertTrue(response.travelCityList.flatMap { it.zoneList }.any { it.optionText == "花蓮" })
        assertEquals("2027/01/01", response.departureDateRange.startDate)
    }

    @Test
    fun resultsMatchEveryGivenCondition() {
        assertEquals(listOf("花蓮太魯閣火車二日"), tourNames(departure = "TPE", travel = "HUN"))
        // Departure city, date and keyword together leave one tour.
        assertEquals(listOf("台東熱氣球三日"), tourNames(departure = "TPE", date = "2027/01/15", keyword = "熱氣球"))
        // HUN has a tour from TPE but none from KHH, so one unmatched condition empties the
        // result.
        assertTrue(tourNames(departure = "KHH", travel = "HUN").isEmpty())
    }

    @Test
    fun emptyConditionsDoNotFilter() {
        // With every condition empty, all 3 seeded tours come back.
        assertEquals(3, tourNames().size)
    }

    @Test(expected = ApiFailException::class)
    fun malformedDateIsAFailedCall() {
        // A day-first date with dashes, unlike the yyyy/MM/dd form the search data uses, makes the
        // call throw ApiFailException.
        tourNames(date = "15-01-2027")
    }
}
