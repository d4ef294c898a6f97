/*
 * Each test launches MpSearchActivity against StubServer, types a keyword into the search field
 * and then polls until the keyword list, the empty view or the server's request log shows the
 * answer. waitFor drains the main looper on every turn, so UI work posted by the answer runs
 * before each check. It also sleeps between checks so work on other threads can move on. Later
 * keywords are typed over earlier ones to check that the newest text decides what stays on screen.
 */
package tw.com.valrovio.ui.mp.search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location

/**
 * Picking an airport or city by keyword (mp-api.travel.example /AirTicket/Search/LocationList).
 */
@RunWith(RobolectricTestRunner::class)
class MpSearchActivityTest {

    /**
     * Runs before every test, so each one starts with the server started and its state reset.
     */
    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist before any
     * text is typed; the list passed in the intent is empty.
     */
    private fun launch(): Activity = Robolectric.buildActivity(
        MpSearchActivity::class.java,
        MpSearchActivity.getIntent(ApplicationProvider.getApplicationContext(), arrayListOf()),
    ).setup().get()

    /**
     * Polls for at most 15 seconds and idles the main looper before each check, so a condition met
     * by queued main-thread work is seen on that same turn; on timeout it fails with the name of
     * what it was waiting for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The list is looked up inside keywordCustomView, so this RecyclerView is found rather than
     * any other view sharing the recyclerView id.
     */
    private fun keywordList(activity: Activity): RecyclerView =
        activity.findViewById<View>(R.id.keywordCustomView)!!.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun typingACodeListsThePlaceAndPickingItReturnsIt() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.search)!!.setText("tyo")
        val list = keywordList(activity)
        waitFor("the keyword results") { (list.adapter?.itemCount ?: 0) > 0 }
        // findViewHolderForAdapterPosition returns null until rows are laid out, so the list is
        // measured and laid out by hand at 1080 by 1920 before its first row is taken.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<TextView>(R.id.name)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(MpSearchActivity.MP_SEARCH_ITEM_CLICK_RESULT_CODE, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<Location>(MpSearchActivity.LOCATION)!!
        // The keyword was typed as "tyo", yet the returned Location holds "TYO", so the match does
        // not depend on letter case.
        assertEquals("TYO", picked.locationCode)
    }

    @Test
    fun aKeywordNoPlaceHoldsShowsTheEmptyView() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.search)!!.setText("zzz")
        val empty = activity.findViewById<View>(R.id.emptyView)!!
        waitFor("the empty result") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.keywordCustomView)!!.visibility)
    }

    @Test
    fun deletingBackToOneLetterBeforeTheAnswerTakesTheSearchingSignAway() {
        val activity = launch()
        val search = activity.findViewById<EditText>(R.id.search)!!
        search.setText("tyo")
        // "t" replaces "tyo" before the looper runs, so the answer for the longer keyword comes
        // back while the field holds one letter; the wait below only confirms the request went
        // out, and the extra idle then lets that answer's UI work run before the progress bar is
        // checked.
        search.setText("t")
        waitFor("the search's answer") { StubServer.requestLog().any { it.contains("LocationList") } }
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<View>(R.id.progressBar)!!.visibility != View.VISIBLE)
    }

    @Test
    fun aLongerKeywordNoPlaceHoldsTakesTheEarlierPlacesAway() {
        val activity = launch()
        val search = activity.findViewById<EditText>(R.id.search)!!
        search.setText("tyo")
        val list = keywordList(activity)
        waitFor("the keyword results") { (list.adapter?.itemCount ?: 0) > 0 }
        // Results for "tyo" are already showing here, so the empty view must replace a filled list
        // rather than an untouched one.
        search.setText("tyozz")
        val empty = activity.findViewById<View>(R.id.emptyView)!!
        waitFor("the empty result") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.keywordCustomView)!!.visibility)
    }
}
