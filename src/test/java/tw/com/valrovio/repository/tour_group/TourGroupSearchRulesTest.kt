package tw.com.valrovio.repository.tour_group

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import stubs.server.StubServer

/**
 * The rules the tour searches (by destination and by keyword) rest on, through the app's repositories and
 * the stand-in tour-api: a keyword finds only the tours that hold it, a keyword nothing holds comes
 * back with the no-data message, a blank keyword is a failed call; the destination search keeps
 * only the tours of the chosen departure city and region within the dates, an empty city or
 * region does not filter, the date view lists each departure under its month, and a search
 * without dates is a failed call.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupSearchRulesTest {

    private val keywordRepository = TourGroupKeywordListRepository(NetworkService.tourGroupKeywordListApi)
    private val listRepository = TourGroupListRepository(NetworkService.tourGroupListApi)

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    private fun TourGroupKeywordAndThemeListResponse.tourNames() = themeList.orEmpty()
        .flatMap { it.subjectList }
        .flatMap { it.departureList }
        .flatMap { it.tourList }
        .map { it.tourName }

    private fun keyword(k: String) = TourGroupKeywordListRequest(k, "", "", 0, 0, emptyList())

    private fun destination(city: String, region: String, start: String = "2027/01/01", end: String = "2027/12/31") =
        TourGroupListRequest(
            startDate = start, endDate = end, departureCityCode = city, destinationCode = region,
            destinationName = "", isCanJoin = false, productTypeCode = ""
        )

    @Test
    fun keywordFindsOnlyTheToursHoldingIt() = runBlocking {
        assertEquals(listOf("東京賞櫻五日"), keywordRepository.getTourGroupKeywordListData(keyword("東京")).tourNames())
        val none = keywordRepository.getTourGroupKeywordListData(keyword("南極"))
        assertTrue(none.tourNames().isEmpty())
        assertFalse(none.noData.isNullOrBlank())
    }

    @Test(expected = ApiFailException::class)
    fun blankKeywordIsAFailedCall(): Unit = runBlocking {
        keywordRepository.getTourGroupKeywordListData(keyword(" "))
        Unit
    }

    @Test
    fun destinationSearchKeepsCityRegionAndDates() = runBlocking {
        assertEquals(listOf("東京賞櫻五日"), listRepository.getTourGroupDataByTheme(destination("TPE", "JP-TYO")).tourNames())
        assertTrue(listRepository.getTourGroupDataByTheme(destination("KHH", "JP-TYO")).tourNames().isEmpty())
        assertEquals(
            listOf("東京賞櫻五日", "大阪京都溫泉六日", "義大利羅馬十日", "基隆沖繩郵輪四日"),
            listRepository.getTourGroupDataByTheme(destination("", "")).tourNames()
        )
        assertTrue(
            listRepository.getTourGroupDataByTheme(destination("", "", "2027/06/01", "2027/07/01")).tourNames().isEmpty()
        )
    }

    @Test
    fun dateSearchListsEachDepartureUnderItsMonth() = runBlocking {
        val months = listRepository.getTourGroupDataByDate(destination("TPE", "")).list.orEmpty()
        assertEquals(listOf("2027/03", "2027/05"), months.map { it.yearMonth })
        assertEquals(listOf("2027/03/20", "2027/03/27"), months.first().list.map { it.tourDate })
    }

    @Test(expected = ApiFailException::class)
    fun destinationSearchWithoutDatesIsAFailedCall(): Unit = runBlocking {
        listRepository.getTourGroupDataByTheme(destination("TPE", "", "", ""))
        Unit
    }
}
