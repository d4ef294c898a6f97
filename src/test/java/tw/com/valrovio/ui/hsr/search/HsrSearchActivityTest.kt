package tw.com.valrovio.ui.hsr.search

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport

/**
 * C2: the rail search form loads its stations, fares and terms from rail.tourapi.example
 * /Train/Search/Init; searching before the stations are chosen is refused with a toast and
 * opens no train list.
 */
@RunWith(RobolectricTestRunner::class)
class HsrSearchActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun formLoadsAndAnIncompleteSearchIsRefused() {
        val activity = Robolectric.buildActivity(
            HsrSearchActivity::class.java,
            HsrSearchActivity.getIntent(ApplicationProvider.getApplicationContext(), "Hotel"),
        ).setup().get()
        MainTestSupport.waitFor("the search form") {
            StubServer.requestLog().any { it.contains("/Train/Search/Init") && it.endsWith("200") }
        }
        MainTestSupport.waitFor("the form to bind") { MainTestSupport.viewTexts(activity.window.decorView).isNotEmpty() }

        activity.findViewById<View>(R.id.search)!!.performClick()
        MainTestSupport.waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.options_not_completed_alert), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
