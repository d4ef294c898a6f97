package tw.com.valrovio.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager

/**
 * The app starts at LaunchActivity, goes on to MainActivity, which opens its five tabs only
 * after the version check (auth-api /auth/VersionRule) lets this version through; a forced update
 * or a maintenance window stops the start with its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun launchReachesMainScreenWithTabsAfterVersionCheck() {
        val main = MainTestSupport.launchToMain().get()
        val viewModel = MainTestSupport.viewModel(main)
        MainTestSupport.waitFor("the version check") {
            viewModel.state.value.versionCheck != MainContract.State.VersionCheck.Initial
        }
        assertEquals(MainContract.State.VersionCheck.Success, viewModel.state.value.versionCheck)
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }

        // The version rule answered 200, which the stand-in only does for a request carrying an
        // api token it issued (for the device id the app encrypted with the shared key).
        val log = StubServer.requestLog()
        assertTrue(log.toString(), log.any { it.startsWith("GET https://auth-api.travel.example/auth/VersionRule") && it.endsWith("200") })

        // The five tabs, home selected, and the bottom bar shown.
        val titles = mainTabs.map { main.getString(it.titleRes) }
        val texts = MainTestSupport.composeTexts(main)
        titles.forEach { assertTrue("tab '$it' not shown in $texts", texts.contains(it)) }
        assertEquals(MainTabPosition.HOME, viewModel.state.value.selectedTab)
        assertTrue(viewModel.state.value.isBottomNavVisible)

        // After the check: the auto bulletin is fetched and shown once, then remembered.
        MainTestSupport.waitFor("the bulletin to be shown") { PreferenceManager.lastBulletinNo == "1024" }
        assertTrue(StubServer.requestLog().any { it.contains("/Bulletin/AutoDispalyBulletin") })
        // The home tab may open its own ad dialog over it, so the bulletin is looked up by its text.
        MainTestSupport.waitFor("the bulletin dialog") { MainTestSupport.shownDialogWith("春節期間客服時間調整") != null }
    }

    @Test
    fun forceUpdateStopsTheStartWithItsDialog() {
        StubServer.setVersionRule(StubServer.VersionRule.FORCE_UPDATE)
        val main = MainTestSupport.launchToMain().get()
        val viewModel = MainTestSupport.viewModel(main)
        MainTestSupport.waitFor("the version check") {
            viewModel.state.value.versionCheck is MainContract.State.VersionCheck.ForceUpdate
        }
        val title = main.getString(R.string.versionCheckTitle)
        MainTestSupport.waitFor("the dialog") { MainTestSupport.shownDialogWith(title) != null }
        val dialog = MainTestSupport.shownDialogWith(title)!!
        val texts = MainTestSupport.dialogTexts(dialog)
        assertTrue(texts.toString(), texts.any { it.contains("6.1.0") })

        // The dialog cannot be dismissed and the start goes no further: no bulletin request.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertFalse(main.isInitialized)
        assertFalse(StubServer.requestLog().any { it.contains("/Bulletin/AutoDispalyBulletin") })
    }

    @Test
    fun aSuggestedUpdateIsAskedOnceAndTheStartGoesOn() {
        StubServer.setVersionRule(StubServer.VersionRule.SUGGESTION)
        StubServer.setAutoBulletin(false)
        val main = MainTestSupport.launchToMain().get()
        val viewModel = MainTestSupport.viewModel(main)
        val title = main.getString(R.string.versionCheckTitle)
        MainTestSupport.waitFor("the dialog") { MainTestSupport.shownDialogWith(title) != null }
        // A suggestion does not stop the start.
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }

        // 立即體驗 opens the store page and closes the dialog.
        val dialog = MainTestSupport.shownDialogWith(title)!!
        MainTestSupport.layOut(dialog)
        MainTestSupport.tapText(dialog.window!!.decorView, main.getString(R.string.try_it_now))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=tw.com.valrovio", store.dataString)
        assertNull(MainTestSupport.shownDialogWith(title))

        // Switching tabs does not ask again.
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.MEMBER].titleRes))
        MainTestSupport.waitFor("the member tab") { viewModel.state.value.selectedTab == MainTabPosition.MEMBER }
        assertNull(MainTestSupport.shownDialogWith(title))
    }

    @Test
    fun maintenanceShowsItsNoticeAndClosesTheApp() {
        StubServer.setVersionRule(StubServer.VersionRule.MAINTENANCE)
        val main = MainTestSupport.launchToMain().get()
        val viewModel = MainTestSupport.viewModel(main)
        MainTestSupport.waitFor("the version check") {
            viewModel.state.value.versionCheck is MainContract.State.VersionCheck.SystemMaintain
        }
        MainTestSupport.waitFor("the dialog") { MainTestSupport.shownDialogWith("系統維護中，請稍後再試。") != null }
        val dialog = MainTestSupport.shownDialogWith("系統維護中，請稍後再試。")!!
        val texts = MainTestSupport.dialogTexts(dialog)
        assertFalse(main.isInitialized)

        // Its only button (make sure) closes the main screen.
        val confirm = main.getString(R.string.make_sure)
        val button = findTextView(dialog.window!!.decorView, confirm)
            ?: throw AssertionError("no '$confirm' button in $texts")
        button.performClick()
        assertTrue(main.isFinishing)
    }

    private fun findTextView(view: android.view.View, text: String): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findTextView(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
