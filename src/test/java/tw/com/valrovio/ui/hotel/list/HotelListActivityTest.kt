package tw.com.valrovio.ui.hotel.list

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.ui.MainTestSupport

/**
 * A hotel search for a city posts hotel.tourapi.example /Hotel/Products/HotelList and lists
 * the hotels of that city only; scrolling to the end of a full page asks
 * /Hotel/Products/HotelListFilter for the next page and lists it below.
 */
@RunWith(RobolectricTestRunner::class)
class HotelListActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun launch(cityCode: String, cityName: String): HotelListActivity {
        val request = HotelListRequest(
            checkInDate = "2027/01/10",
            checkOutDate = "2027/01/12",
            cityCode = cityCode,
            hotelNo = "",
            locationNo = "",
            room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        )
        return Robolectric.buildActivity(
            HotelListActivity::class.java,
            HotelListActivity.getIntent(ApplicationProvider.getApplicationContext(), request, cityName, "test"),
        ).setup().get()
    }

    /** A finger dragged over the list from [from] to [to] (fractions of its height): upwards scrolls down. */
    private fun drag(list: View, from: Float, to: Float) {
        val x = list.width / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) =
            MotionEvent.obtain(start, start + t, action, x, y * list.height, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, i * 20L)
        send(MotionEvent.ACTION_UP, to, 220)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Scrolls down the results as a user does until [name] has come into view; returns every text
     * seen. At the end of the list the finger moves back a little and on again: the first arrival
     * at the end after a search is let pass by the screen (isFilterApiFirstLoadByOnBindHotelList).
     */
    private fun scrollUntil(activity: HotelListActivity, name: String): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val seen = mutableListOf<String>()
        MainTestSupport.waitFor("$name in the list", timeoutMs = 60_000) {
            seen += texts(list)
            if (name in seen) return@waitFor true
            if (!list.canScrollVertically(1)) drag(list, 0.5f, 0.7f)
            drag(list, 0.9f, 0.1f)
            false
        }
        return seen
    }

    @Test
    fun citySearchListsTheHotelsOfThatCity() {
        val activity = launch("TPE", "台北市")
        MainTestSupport.waitFor("the first Taipei hotel") { texts(activity.window.decorView).contains("台北信義晴空飯店") }
        val seen = scrollUntil(activity, "台北中山商旅")
        assertFalse(seen.contains("高雄港灣大飯店"))

        // The bar's back arrow leaves the results.
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById<View>(R.id.bar)!!.findViewById<View>(R.id.navigationLayout)!!)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scrollingToTheEndListsTheNextPage() {
        // Taichung has 32 hotels: a first page of 30, then 2.
        val activity = launch("TXG", "台中市")
        MainTestSupport.waitFor("the first page") { texts(activity.window.decorView).contains("台中七期雅居飯店") }
        val seen = scrollUntil(activity, "台中旱溪河畔旅店")
        assertTrue(seen.contains("台中興大行旅"))
    }

    @Test
    fun aHotelNeitherHotNorOnPromotionShowsNoBadge() {
        val activity = launch("TPE", "台北市")
        scrollUntil(activity, "台北中山商旅")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "台北中山商旅" in texts(it) }
        assertFalse(row.findViewById<View>(R.id.hotLayout)!!.isShown)
        assertFalse(row.findViewById<View>(R.id.promoLayout)!!.isShown)
    }
}
