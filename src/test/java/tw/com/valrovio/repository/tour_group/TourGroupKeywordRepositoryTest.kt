package tw.com.valrovio.repository.tour_group

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * The rules the tour keyword search and its results rest on, through the app's own
 * repositories and the stand-in tour-api: the popular keywords come back grouped by title, a
 * keyword finds only the tours that hold it, a keyword nothing holds comes back with the no-data
 * message, and a blank keyword is a failed call.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupKeywordRepositoryTest {

    private val searchRepository = TourGroupKeywordSearchRepository(NetworkService.tourGroupKeywordSearchApi)
    private val listRepository = TourGroupKeywordListRepository(NetworkService.tourGroupKeywordListApi)

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun request(keyword: String) = TourGroupKeywordListRequest(keyword, "", "", 0, 0, emptyList())

    @Test
    fun popularKeywordsComeGroupedByTitle() = runBlocking {
        val response = searchRepository.getTourGroupKeywordData()
        val popular = response.searchList.first { it.title == "熱門搜尋" }
        assertTrue(popular.keywordList.any { it.keyword == "東京" })
    }

    @Test
    fun keywordFindsOnlyTheToursHoldingIt() = runBlocking {
        val response = listRepository.getTourGroupKeywordListData(
            TourGroupKeywordListRequest("東京", "", "", 0, 0, emptyList())
        )
        val tours = response.themeList.orEmpty()
            .flatMap { it.subjectList }
            .flatMap { it.departureList }
            .flatMap { it.tourList }
        assertEquals(listOf("東京賞櫻五日"), tours.map { it.tourName })
        assertEquals("日本", response.themeList!!.single().regionName)
    }

    @Test
    fun keywordWithoutMatchCarriesTheNoDataMessage() = runBlocking {
        val response = listRepository.getTourGroupKeywordListData(request("南極"))
        assertTrue(response.themeList.isNullOrEmpty())
        assertNotNull(response.noData)
        assertFalse(response.noData!!.isBlank())
    }

    @Test(expected = ApiFailException::class)
    fun blankKeywordIsAFailedCall(): Unit = runBlocking {
        listRepository.getTourGroupKeywordListData(request(" "))
        Unit
    }
}
