package tw.com.valrovio.ui.hotel.order

import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailKey
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.repository.hotel.HotelDetailRepository
import tw.com.valrovio.repository.hotel.HotelPriceDetailRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * B6 rule: the booking form of a chosen room (from /Hotel/Order/BookingInit) refuses to send an
 * order before the guest's smoking preference is chosen; nothing is booked.
 */
@RunWith(RobolectricTestRunner::class)
class HotelOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
    }

    @Test
    fun orderWithoutSmokingChoiceIsRefused() {
        val room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        val form = runBlocking {
            val prices = HotelDetailRepository(NetworkService.hotelDetailApi)
                .getHotelDetailPrice(HotelDetailPriceRequest("2027/01/10", "2027/01/12", 1001, room))
            val keys = prices.normalPriceList.first().keyList.map { HotelPriceDetailKey(it.key, it.value) }
            HotelPriceDetailRepository(NetworkService.hotelPriceDetailApi).getHotelPriceDetailInit(HotelPriceDetailRequest(keys, "", 0))
        }
        val activity = Robolectric.buildActivity(
            HotelOrderActivity::class.java,
            HotelOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, "", 0, "立即確認"),
        ).setup().get()
        activity.findViewById<View>(R.id.sendOrder)!!.performClick()
        MainTestSupport.waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.not_select_no_smoking_room_type), ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.requestLog().none { it.contains("/Hotel/Order/Reservation") })
    }
}
