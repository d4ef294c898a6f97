/*
 * Robolectric tests for HomeSiteSearchResultActivity and its filter section. open builds the
 * activity for a keyword and tab and returns once the first product list has arrived. The tests
 * then send contract intents or tap drawn Compose text and check the view model state, the count
 * of successful searches from searches, and the favourite records the server keeps, read through
 * StubServer.area(HomeRoutes). The last test draws HomeSiteSearchResultFilterSection alone in a
 * bare ComponentActivity to check what its confirm button hands back.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterSection
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterUiState

/**
 * The results of a keyword come from portal.tourapi /Home/AllKeyWords for the chosen tab; sort
 * and tag ask again, and the heart adds a favourite for the logged-in member; on the 訂房 tab a star
 * grade chosen in the filter drawer keeps the hotels of that grade.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSiteSearchResultActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    /**
     * Only AllKeyWords requests whose log line ends in 200 count, so a refused search does not
     * count as a new search.
     */
    private fun searches() = StubServer.requestLog().count { it.contains("/Home/AllKeyWords") && it.endsWith("200") }

    /**
     * The defaults are keyword 京都 on the TOUR_GROUP tab; the keyword is passed twice and the other
     * arguments empty or zero. Callers always start with a non-empty product list.
     */
    private fun open(keyword: String = "京都", type: ResultType = ResultType.TOUR_GROUP): HomeSiteSearchResultActivity {
        val intent = HomeSiteSearchResultActivity.getIntent(
            ApplicationProvider.getApplicationContext(), keyword, keyword, "", 0, 0, emptyList(), type
        )
        val activity = Robolectric.buildActivity(HomeSiteSearchResultActivity::class.java, intent).setup().get()
        MainTestSupport.waitFor("the results") { viewModel(activity).state.value.productList.isNotEmpty() }
        return activity
    }

    /**
     * Called again and again; for the same activity ViewModelProvider returns the same instance
     * each time.
     */
    private fun viewModel(activity: HomeSiteSearchResultActivity) =
        ViewModelProvider(activity)[HomeSiteSearchResultViewModel::class.java]

    @Test
    fun keywordResultsSortTagAndFavourite() {
        // Logs in with a token the server issued for M000001, so that the favourite added later is
        // accepted.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val viewModel = viewModel(open())
        // Two results for 京都 and the tags 賞楓 then 日本 in that order.
        assertEquals(2, viewModel.state.value.searchAmount)
        assertEquals(listOf("賞楓", "日本"), viewModel.state.value.productTags.map { it.title })

        // Once the tags arrive the first one is picked for the next requests; 日本 holds both.
        MainTestSupport.waitFor("the first tag") { viewModel.state.value.selectedProductTagKey == "賞楓" }
        // The baseline is taken after the first tag has been picked by itself, so that the request
        // it triggers is not counted.
        val asked = searches()
        viewModel.handleIntent(HomeSiteSearchResultContract.Intent.SelectProductTag("日本"))
        // Exactly one more successful search, and both products, since 日本 holds both.
        MainTestSupport.waitFor("the tag's results") { searches() == asked + 1 && viewModel.state.value.productList.size == 2 }

        // With 日本 still selected, price high to low puts 京都大阪雙城六日 first.
        viewModel.handleIntent(HomeSiteSearchResultContract.Intent.SelectSort("價格高到低"))
        MainTestSupport.waitFor("the sorted results") { viewModel.state.value.productList.first().productName == "京都大阪雙城六日" }

        viewModel.handleIntent(HomeSiteSearchResultContract.Intent.SelectProductTag("賞楓"))
        MainTestSupport.waitFor("the tagged results") { viewModel.state.value.productList.size == 1 }
        val card = viewModel.state.value.productList.single()
        assertEquals("京都賞楓五日", card.productName)

        // The favourite is added for card 0 by its linkValue; the server's record for the member,
        // type 團體旅遊 and that linkValue must carry the same traceNo the card now holds.
        viewModel.handleIntent(HomeSiteSearchResultContract.Intent.AddFavorite(0, card.linkValue))
        MainTestSupport.waitFor("the favourite") { viewModel.state.value.productList.single().isFavorite }
        val traceNo = viewModel.state.value.productList.single().traceNo
        assertEquals(traceNo, StubServer.area(HomeRoutes::class.java).traceNo("M000001", "團體旅遊", card.linkValue))
    }

    @Test
    fun aGuestCannotAddAFavourite() {
        // No login here, so the add is refused with 400.
        val viewModel = viewModel(open())
        viewModel.handleIntent(HomeSiteSearchResultContract.Intent.AddFavorite(0, viewModel.state.value.productList[0].linkValue))
        MainTestSupport.waitFor("the refused favourite") {
            StubServer.requestLog().any { it.contains("/member/Product/TraceNew/Add") && it.endsWith("400") }
        }
        // The card stays unmarked, and the server keeps no tour-group favourite.
        assertFalse(viewModel.state.value.productList[0].isFavorite)
        assertTrue(StubServer.area(HomeRoutes::class.java).traces.none { it.get("Product_Type").asString == "團體旅遊" })
    }

    @Test
    fun aHotelFilterKeepsTheHotelsThatCarryIt() {
        // Opens the 訂房 tab for 飯店; both hotels must be listed first so the filter has something to
        // narrow.
        val activity = open("飯店", ResultType.HOTEL)
        MainTestSupport.waitFor("both hotels") { viewModel(activity).state.value.productList.size == 2 }
        MainTestSupport.clickComposeText(activity, "篩選")
        // The drawer is laid out again with the clock running until the 四星級 option is drawn.
        MainTestSupport.waitWithClock("the filter drawer") {
            MainTestSupport.layoutCompose(activity.window.decorView)
            "四星級" in MainTestSupport.composeTexts(activity)
        }
        MainTestSupport.clickComposeText(activity, "四星級")
        MainTestSupport.clickComposeText(activity, "確定")
        // Picking 四星級 and confirming leaves only 京都站前飯店.
        MainTestSupport.waitFor("the four-star hotel") {
            viewModel(activity).state.value.productList.map { it.productName } == listOf("京都站前飯店")
        }
    }

    /**
     * A filter chosen on one tab (1-5天 on 團體旅遊) is not carried to the next: the 訂房 tab then
     * lists the hotel of the words, as its cleared filter shows.
     */
    @Test
    fun anotherTabListsWithoutThePreviousTabsFilter() {
        val activity = open()
        MainTestSupport.clickComposeText(activity, "篩選")
        MainTestSupport.waitWithClock("the filter drawer") {
            MainTestSupport.layoutCompose(activity.window.decorView)
            "1-5天" in MainTestSupport.composeTexts(activity)
        }
        // On the tour tab, 1-5天 leaves only the five-day tour 京都賞楓五日.
        MainTestSupport.clickComposeText(activity, "1-5天")
        MainTestSupport.clickComposeText(activity, "確定")
        MainTestSupport.waitFor("the five-day tour") {
            viewModel(activity).state.value.productList.map { it.productName } == listOf("京都賞楓五日")
        }

        // Switching to 訂房 must list the hotel, which it does only if the day filter was dropped.
        MainTestSupport.clickComposeText(activity, "訂房")
        MainTestSupport.waitWithClock("the hotel of the words") {
            MainTestSupport.layoutCompose(activity.window.decorView)
            "京都站前飯店" in MainTestSupport.composeTexts(activity)
        }
        // The drawn text and the view model state must agree.
        assertEquals(listOf("京都站前飯店"), viewModel(activity).state.value.productList.map { it.productName })
    }

    /**
     * Prices kept from an earlier range that both lie above the range now offered are drawn back
     * into it, so confirming sends a lowest price no higher than the highest.
     */
    @Test
    fun keptPricesAboveTheOfferedRangeConfirmAnOrderedPair() {
        // Holds the min and max handed to the confirm callback; it stays null if confirm never
        // fires.
        var sent: Pair<Int, Int>? = null
        // A bare ComponentActivity hosts only the filter section, with no view model or server.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Offered range is 2500 to 10500, while the kept selection is 11000 to 12000, both
            // above it. Drawing both back to the top gives 10500 to 10500, a pair with min no
            // higher than max.
            HomeSiteSearchResultFilterSection(
                uiState = HomeSiteSearchResultFilterUiState(
                    maxPrice = 10500, minPrice = 2500, filterGroups = emptyList(),
                    selectedMinPrice = 11000, selectedMaxPrice = 12000
                ),
                onConfirmClick = { _, min, max -> sent = min to max },
                onCancelClick = {}
            )
        }
        // The section is laid out first so that the 確定 text can be found and tapped.
        MainTestSupport.layoutCompose(activity.window.decorView)
        MainTestSupport.clickComposeText(activity, "確定")
        assertEquals(10500 to 10500, sent)
    }
}
