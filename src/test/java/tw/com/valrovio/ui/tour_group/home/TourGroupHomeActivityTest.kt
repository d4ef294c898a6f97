/*
 * Starts from the main screen with the stub server's automatic bulletin turned off. It follows the
 * home tab's 團體旅遊 entry to TourGroupHomeActivity, then reads and drives that screen through its
 * TourGroupHomeViewModel. The waits use waitWithClock and lay out the Compose views inside the
 * condition, so each try sees the current screen. The second test opens the tour home directly and
 * recreates it while its calendar sheet is showing.
 */
package tw.com.valrovio.ui.tour_group.home

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.HomeFragment
import tw.com.valrovio.ui.tour_group.list.TourGroupListActivity

/**
 * The home tab's group-tour entry opens the tour home, which loads its search form from
 * tour-api /Tour/Home/Init and shows its company footer below it; a destination of that form
 * searched opens the results with the destination's region code and the form's dates.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupHomeActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
    }

    @Test
    fun homeTabOpensTourHomeAndADestinationSearchOpensTheResults() {
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitWithClock("the group tour entry") {
            // firstOrNull and let skip the layout while the HomeFragment has no view yet, so the
            // loop simply tries again.
            main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }?.view?.let { MainTestSupport.layoutCompose(it) }
            "團體旅遊" in MainTestSupport.composeTexts(main)
        }
        MainTestSupport.clickComposeText(main, "團體旅遊")
        // peek leaves the intent queued for nextStartedActivity on the next line.
        MainTestSupport.waitWithClock("the tour home to open") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TourGroupHomeActivity::class.java.name, intent.component?.className)

        val home = Robolectric.buildActivity(TourGroupHomeActivity::class.java, intent).setup().get()
        // ViewModelProvider with the activity as owner returns the instance the activity already
        // holds, so this state is the screen's own state.
        val viewModel = ViewModelProvider(home)[TourGroupHomeViewModel::class.java]
        MainTestSupport.waitWithClock("the search form") {
            // Both conditions are needed: the initial load must be over and the form's start date
            // must be filled.
            !viewModel.state.value.isInitialLoading && viewModel.state.value.searchUiState.startDate.isNotEmpty()
        }
        assertTrue(StubServer.requestLog().any { it.contains("/Tour/Home/Init") })
        assertEquals("2027/01/10", viewModel.state.value.searchUiState.startDate)
        // The footer closes the list, below the form: the user scrolls down to it.
        MainTestSupport.waitWithClock("the 團體 company footer") {
            // Each try drags the screen by -300 again, until the footer text has scrolled into the
            // shown texts.
            MainTestSupport.drag(home, -300f)
            MainTestSupport.composeTexts(home).any { "團體旅遊服務專線" in it }
        }

        // The destination and the search are sent straight to the view model, destination first so
        // that the search carries it.
        viewModel.handleIntent(TourGroupHomeContract.Intent.SelectedDestination("東京"))
        viewModel.handleIntent(TourGroupHomeContract.Intent.Search)
        MainTestSupport.waitWithClock("the results to open") { shadowOf(home).peekNextStartedActivity() != null }
        val results = shadowOf(home).nextStartedActivity
        assertEquals(TourGroupListActivity::class.java.name, results.component?.className)
        // The results request is read back from the intent extra with Parceler.
        val request = Parcels.unwrap<TourGroupListRequest>(results.getParcelableExtra("TourGroupListRequest_TourGroupListActivity"))
        // 東京 must come out as region code JP-TYO, and the start date must be the form's
        // 2027/01/10.
        assertEquals("JP-TYO", request.destinationCode)
        assertEquals("2027/01/10", request.startDate)
    }

    /** The date of the search form opens the calendar sheet; turning the phone then must not leave it showing over nothing. */
    @Test
    fun theCalendarSheetGoesWithTheScreenThatOpenedIt() {
        // The controller is kept so the activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(TourGroupHomeActivity::class.java, TourGroupHomeActivity.getIntent(ApplicationProvider.getApplicationContext())).setup()
        val home = controller.get()
        var dates = ""
        MainTestSupport.waitWithClock("the form's dates") {
            MainTestSupport.layoutCompose(home.window.decorView)
            // The date row's text starts with the start date and a dash; it is read inside the
            // wait so that the click uses the exact text shown.
            dates = MainTestSupport.composeTexts(home).firstOrNull { it.startsWith("2027/01/10 - ") }.orEmpty()
            dates.isNotEmpty()
        }
        MainTestSupport.clickComposeText(home, dates)
        val title = home.getString(R.string.select_date)
        MainTestSupport.waitWithClock("the calendar sheet") { MainTestSupport.shownDialogWith(title) != null }
        val sheet = MainTestSupport.shownDialogWith(title)!!

        // recreate destroys the activity and builds a new one, as turning the phone would.
        controller.recreate()

        // The sheet opened by the old activity must be gone, not left showing.
        assertFalse(sheet.isShowing)
    }
}
