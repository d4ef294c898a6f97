package tw.com.valrovio.ui.hotel.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.ui.MainTestSupport

/**
 * B3: a hotel search for a city posts hotel.tourapi.example /Hotel/Products/HotelList and lists
 * the hotels of that city only.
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

    @Test
    fun citySearchListsTheHotelsOfThatCity() {
        val request = HotelListRequest(
            checkInDate = "2027/01/10",
            checkOutDate = "2027/01/12",
            cityCode = "TPE",
            hotelNo = "",
            locationNo = "",
            room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        )
        val activity = Robolectric.buildActivity(
            HotelListActivity::class.java,
            HotelListActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "台北市", "test"),
        ).setup().get()
        MainTestSupport.waitFor("the Taipei hotels") {
            texts(activity.window.decorView).let { it.contains("台北信義晴空飯店") && it.contains("台北中山商旅") }
        }
        assertFalse(texts(activity.window.decorView).contains("高雄港灣大飯店"))
    }
}
