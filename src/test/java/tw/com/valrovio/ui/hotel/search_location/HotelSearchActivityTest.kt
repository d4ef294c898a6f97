package tw.com.valrovio.ui.hotel.search_location

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity
import tw.com.valrovio.ui.hotel.list.HotelListActivity

/**
 * Typing part of a name in the hotel destination search asks hotel.tourapi.example
 * /Hotel/Search/AutoComplete and lists the hotels and places that match, and only those; a
 * landmark from the places search becomes the hotel home's destination, and its search lists the
 * hotels near the landmark.
 */
@RunWith(RobolectricTestRunner::class)
class HotelSearchActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v !is EditText && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun editText(v: View): EditText? {
        if (v is EditText) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) editText(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun keywordListsTheMatchingHotel() {
        val activity = Robolectric.buildActivity(
            HotelSearchActivity::class.java,
            HotelSearchActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
        waitForAreas(activity)
        editText(activity.window.decorView)!!.setText("信義")
        // The screen searches 500 ms after the last keystroke.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the matching hotel") {
            texts(activity.window.decorView).any { it.contains("台北信義晴空飯店") }
        }
        assertFalse(texts(activity.window.decorView).any { it.contains("高雄港灣大飯店") })
    }

    @Test
    fun aKeywordTypedAgainAfterClearingIsSearchedAgain() {
        val activity = Robolectric.buildActivity(
            HotelSearchActivity::class.java,
            HotelSearchActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
        waitForAreas(activity)
        val box = editText(activity.window.decorView)!!
        box.setText("信義")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the matching hotel") {
            texts(activity.window.decorView).any { it.contains("台北信義晴空飯店") }
        }
        // Emptied, the box shows the areas again; the same word typed anew lists the hotel again.
        box.setText("")
        assertFalse(texts(activity.window.decorView).any { it.contains("台北信義晴空飯店") })
        box.setText("信義")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the matching hotel again") {
            texts(activity.window.decorView).any { it.contains("台北信義晴空飯店") }
        }
    }

    @Test
    fun aLandmarkFindsTheHotelsNearIt() {
        val home = Robolectric.buildActivity(HotelHomeActivity::class.java).setup().get()
        MainTestSupport.waitWithClock("the hotel home") { shows(home, "城市、飯店與地標") }
        MainTestSupport.clickComposeText(home, "城市、飯店與地標")
        val picker = shadowOf(home).peekNextStartedActivityForResult()!!

        val search = Robolectric.buildActivity(HotelSearchActivity::class.java, picker.intent).setup().get()
        waitForAreas(search)
        editText(search.window.decorView)!!.setText("台北101")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the landmark") { texts(search.window.decorView).contains("台北101") }
        var row: View = textView(search.window.decorView, "台北101")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        MainTestSupport.waitFor("the picker to close") { search.isFinishing }
        shadowOf(home).receiveResult(picker.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        MainTestSupport.waitWithClock("the landmark as destination") { shows(home, "台北101") }
        MainTestSupport.clickComposeText(home, "查詢")
        MainTestSupport.waitFor("the hotel list") { shadowOf(home).peekNextStartedActivity() != null }
        val listIntent = shadowOf(home).nextStartedActivity
        assertEquals(HotelListActivity::class.java.name, listIntent.component?.className)
        val list = Robolectric.buildActivity(HotelListActivity::class.java, listIntent).setup().get()
        MainTestSupport.waitFor("the hotels near the landmark") { texts(list.window.decorView).contains("台北信義晴空飯店") }
        // The two Taipei hotels lie within reach of the landmark; the Kaohsiung one does not.
        assertTrue(texts(list.window.decorView).contains("共 2 筆結果"))
    }

    /** A user types once the page shows its areas: their late arrival would cover the results. */
    private fun waitForAreas(activity: Activity) =
        MainTestSupport.waitFor("the areas") { activity.findViewById<ViewGroup>(R.id.areaLinear)!!.childCount > 0 }

    private fun shows(activity: Activity, text: String): Boolean {
        MainTestSupport.layoutCompose(activity.window.decorView)
        return text in MainTestSupport.composeTexts(activity)
    }

    /** The hotel home keeps its loading page a while: the clock moves on while waiting. */

    private fun textView(v: View, text: String): TextView? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
