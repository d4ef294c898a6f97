package tw.com.valrovio.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.home.HomeFragment
import tw.com.valrovio.ui.member.MemberFragment
import tw.com.valrovio.ui.member.promo.MemberPromoFragment
import tw.com.valrovio.ui.notification.NotificationFragment
import tw.com.valrovio.ui.schedule.ScheduleFragment

/**
 * After the start, tapping each tab of the bottom bar selects it and shows its page, the
 * fragment MainPager holds for that index (Home, Schedule, Promo, Notification, Member).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTabsTest {

    private val expected: List<Class<out Fragment>> = listOf(
        HomeFragment::class.java,
        ScheduleFragment::class.java,
        MemberPromoFragment::class.java,
        NotificationFragment::class.java,
        MemberFragment::class.java,
    )

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // No auto bulletin, so no dialog covers the bar.
        stubs.server.StubServer.setAutoBulletin(false)
    }

    @Test
    fun eachTabShowsItsFragment() {
        val main = MainTestSupport.launchToMain().get()
        val viewModel = MainTestSupport.viewModel(main)
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }

        // Tabs are visited from the last to the first, so every tap is a change of tab.
        for (position in mainTabs.indices.reversed()) {
            val title = main.getString(mainTabs[position].titleRes)
            MainTestSupport.clickComposeText(main, title)
            MainTestSupport.waitFor("tab $position to be selected") {
                viewModel.state.value.selectedTab == position
            }
            val fragment = main.supportFragmentManager.fragments.firstOrNull { expected[position].isInstance(it) }
            assertNotNull("no ${expected[position].simpleName} for tab $position", fragment)
            MainTestSupport.waitFor("${expected[position].simpleName} to be resumed") {
                fragment!!.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && fragment.view != null
            }
            assertTrue(fragment!!.view!!.isAttachedToWindow)
        }
        assertEquals(MainTabPosition.HOME, viewModel.state.value.selectedTab)
    }
}
