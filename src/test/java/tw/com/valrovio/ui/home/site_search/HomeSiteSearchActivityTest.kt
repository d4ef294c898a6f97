/*
 * Robolectric tests drive HomeSiteSearchActivity through its view model: each builds the activity
 * from its getIntent, fetches HomeSiteSearchViewModel with ViewModelProvider, sends contract
 * intents with handleIntent and polls the state with MainTestSupport.waitFor until the network
 * answer has landed. Navigation is read from the activity's shadow. peekNextStartedActivity waits
 * for a started intent without taking it, and nextStartedActivity then takes it for the
 * assertions. Counts in StubServer.requestLog show whether a suggestion request was sent at all.
 */
package tw.com.valrovio.ui.home.site_search

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultActivity

/**
 * Site search shows the popular keywords of portal.tourapi /Home/GetPopularSearchForSite,
 * suggests places for typed text (/Home/AutoCompleteForKeyword) and a picked place opens the
 * results.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSiteSearchActivityTest {

    /**
     * Starts the server before each test, since the screen asks for its popular keywords as soon
     * as it is created.
     */
    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun typedTextSuggestsPlacesAndAPickedCityOpensTheResults() {
        val activity = Robolectric.buildActivity(HomeSiteSearchActivity::class.java,
            HomeSiteSearchActivity.getIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext())).setup().get()
        // ViewModelProvider scoped to the activity hands back the instance the screen already
        // uses, so the state read here is the one it renders.
        val viewModel = ViewModelProvider(activity)[HomeSiteSearchViewModel::class.java]

        // The keywords arrive asynchronously after setup, so the test polls; the state's
        // keywordList wraps its own keywordList list.
        MainTestSupport.waitFor("the popular keywords") { viewModel.state.value.keywordList.keywordList.isNotEmpty() }
        assertEquals("京都", viewModel.state.value.keywordList.keywordList.first().itemText)

        viewModel.handleIntent(HomeSiteSearchContract.Intent.EnterQuery("京"))
        // The wait is only on the city group; once it fills, the hotel group of the same state is
        // asserted as well.
        MainTestSupport.waitFor("the suggestions") { viewModel.state.value.autoCompleteListUiState.city.isNotEmpty() }
        val suggestions = viewModel.state.value.autoCompleteListUiState
        assertEquals(listOf("京都"), suggestions.city.map { it.title })
        assertEquals(listOf("京都站前飯店"), suggestions.hotel.map { it.title })

        // A CITY item is picked with code KIX; the assertions expect that code, not the name, in
        // the cityCode extra of the results intent.
        viewModel.handleIntent(
            HomeSiteSearchContract.Intent.SearchAutoComplete(
                HomeAutoCompleteClickItem(name = "京都", code = "KIX", number = "", sightNoList = emptyList(), type = HomeAutoCompleteType.CITY)
            )
        )
        // Peeking leaves the intent queued so that the next line can take it.
        MainTestSupport.waitFor("the results to open") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeSiteSearchResultActivity::class.java.name, next.component?.className)
        assertEquals("KIX", next.getStringExtra("cityCode"))
    }

    @Test
    fun blankTextClearsTheSuggestionsWithoutAsking() {
        val activity = Robolectric.buildActivity(HomeSiteSearchActivity::class.java,
            HomeSiteSearchActivity.getIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext())).setup().get()
        val viewModel = ViewModelProvider(activity)[HomeSiteSearchViewModel::class.java]
        viewModel.handleIntent(HomeSiteSearchContract.Intent.EnterQuery("札"))
        MainTestSupport.waitFor("the suggestions") { viewModel.state.value.autoCompleteListUiState.city.isNotEmpty() }
        // The number of suggestion requests so far is the baseline; the blank query must not raise
        // it.
        val asked = StubServer.requestLog().count { it.contains("/Home/AutoCompleteForKeyword") }

        // Three spaces count as blank: the suggestions must clear with no new request, shown by
        // the unchanged count.
        viewModel.handleIntent(HomeSiteSearchContract.Intent.EnterQuery("   "))
        MainTestSupport.waitFor("the suggestions to clear") { viewModel.state.value.autoCompleteListUiState.city.isEmpty() }
        assertEquals(asked, StubServer.requestLog().count { it.contains("/Home/AutoCompleteForKeyword") })
        // The hotel group is cleared along with the city group.
        assertTrue(viewModel.state.value.autoCompleteListUiState.hotel.isEmpty())
    }

    /** Opened with a keyword (an in-app link), the screen searches it at once. */
    @Test
    fun openedWithAKeywordItSearchesAtOnce() {
        // getIntent with a keyword makes the screen search by itself, so no intent is sent and no
        // view model is fetched.
        val activity = Robolectric.buildActivity(HomeSiteSearchActivity::class.java,
            HomeSiteSearchActivity.getIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "京都")).setup().get()
        MainTestSupport.waitFor("the results to open") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeSiteSearchResultActivity::class.java.name, next.component?.className)
        // A keyword search passes the text in the keyword extra, where a picked city passes its
        // code in cityCode.
        assertEquals("京都", next.getStringExtra("keyword"))
    }

    /** A popular keyword tapped opens its results once: turning the phone afterwards opens nothing. */
    @Test
    fun turningThePhoneAfterASearchDoesNotSearchAgain() {
        // The controller is kept, not only the activity, so that recreate can rebuild the screen
        // as turning the phone does.
        val controller = Robolectric.buildActivity(HomeSiteSearchActivity::class.java,
            HomeSiteSearchActivity.getIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext())).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[HomeSiteSearchViewModel::class.java]
        MainTestSupport.waitFor("the popular keywords") { viewModel.state.value.keywordList.keywordList.isNotEmpty() }
        // The Compose tree is laid out again while the clock runs until the keyword is drawn,
        // since clickComposeText can only tap drawn text.
        MainTestSupport.waitWithClock("the keywords shown") {
            MainTestSupport.layoutCompose(activity.window.decorView)
            "北海道" in MainTestSupport.composeTexts(activity)
        }
        MainTestSupport.clickComposeText(activity, "北海道")
        MainTestSupport.waitFor("the results to open") { shadowOf(activity).peekNextStartedActivity() != null }
        // Taking the intent empties the queue, so anything found after recreate must be a new
        // start.
        assertEquals("北海道", shadowOf(activity).nextStartedActivity.getStringExtra("keyword"))

        // The activity is rebuilt while the view model survives, so a search event still held in
        // its state could fire a second time.
        controller.recreate()
        MainTestSupport.waitWithClock("the turned screen") {
            MainTestSupport.layoutCompose(controller.get().window.decorView)
            "北海道" in MainTestSupport.composeTexts(controller.get())
        }
        // Half a second of main-looper time lets any delayed start happen before the check.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The check reads the shadow of the rebuilt activity, not the first one.
        assertEquals(null, shadowOf(controller.get()).peekNextStartedActivity())
    }
}
