/*
 * Tests the domestic keyword page against the test server. The activity is built from its own
 * getIntent, and the test polls until the group heading and two keywords appear. It then clicks
 * the first shown text view matching a keyword. From the next started intent it reads the
 * TripDomesticListRequest parcelable and checks its search value, travel type and keyword.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListActivity

/**
 * The keyword page shows the stand-in's keyword groups of the chosen trip type, and a keyword
 * opens the results as a keyword search of that type.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticKeywordSearchActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun aKeywordOfTheShownGroupsOpensItsKeywordSearch() {
        val activity = Robolectric.buildActivity(
            TripDomesticKeywordSearchActivity::class.java,
            TripDomesticKeywordSearchActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        // Recomputes the texts on every poll, so the check passes only once all three have loaded.
        MainTestSupport.waitFor("the keyword groups") {
            val texts = MainTestSupport.viewTexts(activity.window.decorView)
            "熱門地點" in texts && "花蓮" in texts && "熱氣球" in texts
        }

        // The text view is clicked directly, not a clickable parent, so the test relies on the
        // keyword view itself starting the results.
        findText(activity.window.decorView, "花蓮")!!.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDomesticListActivity::class.java.name, next.component?.className)
        // Read under this extra key; the !! throws if the request is missing.
        val request = next.getParcelableExtra<TripDomesticListRequest>("TripDomesticListActivity_Request")!!
        assertEquals("Keyword", request.searchValue)
        assertEquals("DomTour", request.travelType)
        assertEquals("花蓮", request.keyword)
    }

    /**
     * Depth-first in child order; the sequence stops at the first shown match, and a hidden view
     * with the same text is skipped.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
