/*
 * Robolectric tests that open DmActivity with a module style code. The first waits until the
 * stub-served title and section text appear in the view tree, taps an item's card, and reads the
 * next started activity. The ended-DM test checks only the stub server's request log, not the
 * screen.
 */
package tw.com.valrovio.ui.dm

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity

/** A web DM (portal-api /Portal/WebDM/{ModuleStyle}) shows its title and sections; an item's card opens its product. */
@RunWith(RobolectricTestRunner::class)
class DmActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun dmShowsItsTitleAndSections() {
        val activity = Robolectric.buildActivity(
            DmActivity::class.java, DmActivity.getIntent(ApplicationProvider.getApplicationContext(), "SAKURA2025")
        ).setup().get()
        // The DM loads asynchronously, so the view texts are polled until both strings appear.
        MainTestSupport.waitFor("the DM") {
            val texts = MainTestSupport.viewTexts(activity.window.decorView)
            "春季賞櫻" in texts && "京都" in texts
        }

        // A tap on an item's card opens its tour.
        MainTestSupport.tapText(activity.window.decorView, "京都賞楓五日")
        // nextStartedActivity returns the intent the tap started, or null if nothing was started.
        assertEquals(TourGroupScheduleActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun anEndedDmIsRefused() {
        Robolectric.buildActivity(
            DmActivity::class.java, DmActivity.getIntent(ApplicationProvider.getApplicationContext(), "GONE")
        ).setup()
        MainTestSupport.waitFor("the refused DM") {
            // Log entries end with the response status, so this passes once the GONE request has
            // been answered with 404.
            StubServer.requestLog().any { it.contains("/Portal/WebDM/GONE") && it.endsWith("404") }
        }
    }
}
