package tw.com.valrovio.ui.trip.domestic.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.HomeFragment
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListActivity
import tw.com.valrovio.ui.trip.domestic.search.TripDomesticDestinationActivity
import tw.com.valrovio.util.DateFormat

/**
 * From the home tab's "國內旅遊" a user opens the domestic home, which loads its search form and
 * its company footer from the stand-in; a search without a destination is refused, and one with a
 * picked destination and date opens the results of that place and date.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticHomeActivityTest {

    /** The paused Choreographer is a static of Robolectric's shadow: later tests need their frames. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
    }

    @Test
    fun aPlaceAndDateSearchOpensItsResults() {
        val main = MainTestSupport.launchToMain().get()
        val entry = main.getString(R.string.trip_domestic)
        MainTestSupport.waitWithClock("the home tab's products") {
            main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }?.view?.let { MainTestSupport.layoutCompose(it) }
            entry in MainTestSupport.composeTexts(main)
        }
        MainTestSupport.clickComposeText(main, entry)
        val homeIntent = shadowOf(main).nextStartedActivity
        assertEquals(TripDomesticHomeActivity::class.java.name, homeIntent.component?.className)

        val home = Robolectric.buildActivity(TripDomesticHomeActivity::class.java, homeIntent).setup().get()
        val search = home.getString(R.string.search)
        MainTestSupport.waitWithClock("the search form") { shows(home, search) }
        MainTestSupport.waitWithClock("the 自由行 company footer") {
            MainTestSupport.layOut(home)
            MainTestSupport.composeTexts(home).any { "自由行服務專線" in it }
        }

        // No destination yet: the search is refused.
        MainTestSupport.clickComposeText(home, search)
        MainTestSupport.waitWithClock("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.please_enter_destination), ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.requestLog().none { it.contains("ListTourForSearch") })

        // The destination picker lists the served zones; picking 花蓮 brings it back to the form.
        MainTestSupport.clickComposeText(home, home.getString(R.string.destination))
        MainTestSupport.waitWithClock("the destination picker") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val pickerRequest = shadowOf(home).nextStartedActivityForResult
        assertEquals(TripDomesticDestinationActivity::class.java.name, pickerRequest.intent.component?.className)
        val picker = Robolectric.buildActivity(TripDomesticDestinationActivity::class.java, pickerRequest.intent).setup().get()
        MainTestSupport.waitFor("the zones") { findText(picker.window.decorView, "花蓮") != null }
        val chip = findText(picker.window.decorView, "花蓮")!!
        assertTrue(findText(picker.window.decorView, "台南") != null)
        chip.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(home).receiveResult(pickerRequest.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        MainTestSupport.waitWithClock("the picked destination") { shows(home, "花蓮") }

        // The date comes from the calendar the form opens.
        MainTestSupport.clickComposeText(home, home.getString(R.string.departure_dates))
        ShadowLooper.idleMainLooper()
        home.confirmSelected(DateFormat.parseStringToDate("2027/01/15", "yyyy/MM/dd")!!, null)
        MainTestSupport.waitWithClock("the picked date") { shows(home, "2027/01/15") }

        MainTestSupport.clickComposeText(home, search)
        MainTestSupport.waitWithClock("the results to open") { shadowOf(home).peekNextStartedActivity() != null }
        val resultsIntent = shadowOf(home).nextStartedActivity
        assertEquals(TripDomesticListActivity::class.java.name, resultsIntent.component?.className)

        // The results screen runs that search on the stand-in: the Hualien tour of that date only.
        ShadowChoreographer.setPaused(true)
        val results = Robolectric.buildActivity(TripDomesticListActivity::class.java, resultsIntent).setup().get()
        MainTestSupport.waitFor("the results") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(results.window.decorView)
        }
        val texts = MainTestSupport.viewTexts(results.window.decorView)
        assertFalse(texts.toString(), "台東熱氣球三日" in texts)
        assertTrue(StubServer.requestLog().any { it.contains("ListTourForSearch") })
    }

    private fun shows(activity: Activity, text: String): Boolean {
        MainTestSupport.layoutCompose(activity.window.decorView)
        return text in MainTestSupport.composeTexts(activity)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The home screens keep their loading page at least a second: the clock moves on while waiting. */
}
