package tw.com.valrovio.ui.hotel.search_location

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tw.com.valrovio.ui.MainTestSupport

/**
 * B2: typing part of a name in the hotel destination search asks hotel.tourapi.example
 * /Hotel/Search/AutoComplete and lists the hotels and places that match, and only those.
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
        editText(activity.window.decorView)!!.setText("信義")
        // The screen searches 500 ms after the last keystroke.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the matching hotel") {
            texts(activity.window.decorView).any { it.contains("台北信義晴空飯店") }
        }
        assertFalse(texts(activity.window.decorView).any { it.contains("高雄港灣大飯店") })
    }
}
