package tw.com.valrovio.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity
import tw.com.valrovio.ui.introduce.IntroduceActivity

/**
 * The home tab draws the ad groups portal-api /Home/APPIndex serves for APPNew and the company
 * footer and the logged-in member's coins, and a popular keyword opens the site search. The first run shows the introduction.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
    }

    @Test
    fun homeShowsTheServedModulesAndAKeywordOpensSiteSearch() {
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val main = MainTestSupport.launchToMain().get()
        val viewModel = homeViewModel(main)

        // The loading screen stays at least a second; the clock is moved on while waiting.
        MainTestSupport.waitWithClock("the home modules") { !viewModel.state.value.isInitialLoading }
        val modules = viewModel.state.value.modules
        assertTrue(modules.any { it is HomeModuleUiState.PopularKeyword })
        assertTrue(modules.any { it is HomeModuleUiState.Carousel })
        assertTrue(viewModel.state.value.companyText.startsWith("旅行社股份有限公司"))
        assertEquals("1200", viewModel.state.value.coinsNo)
        assertTrue(StubServer.requestLog().any { it.contains("/Home/APPIndex?Product_Type=APPNew") })

        // Robolectric draws no frames, and the composition inside the fragment lays out what the
        // loaded state adds when it is drawn: a layout pass of its views stands in for the frame.
        MainTestSupport.waitWithClock("the keyword row") {
            MainTestSupport.layoutCompose(main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView())
            "#京都" in MainTestSupport.composeTexts(main)
        }
        MainTestSupport.clickComposeText(main, "#京都")
        MainTestSupport.waitWithClock("the site search to open") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(HomeSiteSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The keyword tap is logged to the analytics stand-in under the hashtag event.
        assertTrue(FirebaseAnalytics.getLoggedEventNames().contains(OtherEvent.APP_HOME_HASHTAG.string))
    }

    @Test
    fun firstRunOpensTheIntroductionUntilVersion202WasShown() {
        val main = MainTestSupport.launchToMain().get()
        homeViewModel(main)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("started $started", IntroduceActivity::class.java.name in started)
    }

    private fun homeViewModel(main: MainActivity): HomeViewModel {
        MainTestSupport.waitFor("the home fragment") {
            main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null }
        }
        val fragment = main.supportFragmentManager.fragments.first { it is HomeFragment }
        return ViewModelProvider(fragment)[HomeViewModel::class.java]
    }

}
