package tw.com.valrovio.ui.hotel.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainTestSupport

/**
 * B4: a hotel's detail reads hotel.tourapi.example /Hotel/Products/HotelInformation/{Hotel_No} and
 * its prices (HotelPriceListAll) and shows the hotel's name and its rooms.
 */
@RunWith(RobolectricTestRunner::class)
class HotelDetailActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun detailShowsTheHotelAndItsRooms() {
        val activity = Robolectric.buildActivity(
            HotelDetailActivity::class.java,
            HotelDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "1001", "test", "2027/01/10", "2"),
        ).setup().get()
        MainTestSupport.waitFor("the hotel and its rooms") {
            texts(activity.window.decorView).let { shown ->
                shown.any { it.contains("台北信義晴空飯店") } && shown.any { it.contains("豪華雙人房") }
            }
        }
    }
}
