package tw.com.valrovio.ui.trip.domestic.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity

/**
 * TD3: the results of a place-and-date search come from the stand-in, a tour opens its product
 * page, and a search that matches nothing shows the empty page instead of tours.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticListActivityTest {

    /** The paused Choreographer is a static of Robolectric's shadow: later tests need their frames. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The loading animation asks for a frame on every frame; with frames run as soon as they
        // are asked for, setup would never return. Frames then come with the clock (see idle()).
        ShadowChoreographer.setPaused(true)
    }

    /** Runs what is due on the main thread, one frame at a time. */
    private fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

    private fun open(travelCity: String, travelText: String): TripDomesticListActivity {
        val request = TripDomesticListRequest(
            travelType = "DomTour",
            searchValue = "DomTour",
            departureCity = TripDomesticListOption("TPE", "台北"),
            travelCity = TripDomesticListOption(travelCity, travelText),
            travelDays = TripDomesticListOption("", "不限"),
            hsrHolidayAttribute = TripDomesticListOption("", "不限"),
            departureDate = "",
            keyword = "",
        )
        val intent = TripDomesticListActivity.getIntent(ApplicationProvider.getApplicationContext(), request)
        return Robolectric.buildActivity(TripDomesticListActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTourOfTheResultsOpensItsProductPage() {
        val activity = open("HUN", "花蓮")
        MainTestSupport.waitFor("the results") {
            idle()
            "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(activity.window.decorView)
        }
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertFalse(texts.toString(), "台東熱氣球三日" in texts)

        val title = findText(activity.window.decorView, "花蓮太魯閣火車二日")!!
        (title.parent as View).requireViewById<View>(R.id.itemClickableLayout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDomesticDetailActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheEmptyPage() {
        val activity = open("TNN", "台南")
        MainTestSupport.waitFor("the empty page") {
            idle()
            activity.findViewById<View>(R.id.emptyView)?.isShown == true
        }
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.none { it.contains("二日") || it.contains("三日") })
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
