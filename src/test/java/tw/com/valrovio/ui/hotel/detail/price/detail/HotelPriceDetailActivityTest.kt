package tw.com.valrovio.ui.hotel.detail.price.detail

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailKey
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.repository.hotel.HotelDetailRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * The price page of a chosen room (two nights of the deluxe room of hotel 1001, NT$10,400)
 * with promo code HOTEL300 asks hotel.tourapi.example /Hotel/Order/BookingInit, after the waiting
 * room lets the user through, and shows the price less the promo; the member (1,200 coins) taps
 * the coin row, enters 10 (tens of coins) in the dialog and confirms, and the price drops by 100.
 */
@RunWith(RobolectricTestRunner::class)
class HotelPriceDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "8f7c2a10-0001-4c1e-9a55-000000000001")
    }

    @Test
    fun promoCodeAndCoinsLowerThePrice() {
        val room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        val prices = runBlocking {
            HotelDetailRepository(NetworkService.hotelDetailApi)
                .getHotelDetailPrice(HotelDetailPriceRequest("2027/01/10", "2027/01/12", 1001, room))
        }
        val keys = prices.normalPriceList.first().keyList.map { HotelPriceDetailKey(it.key, it.value) }
        val activity = Robolectric.buildActivity(
            HotelPriceDetailActivity::class.java,
            HotelPriceDetailActivity.getIntent(
                ApplicationProvider.getApplicationContext(), HotelPriceDetailRequest(keys, "HOTEL300", 0), "立即確認",
            ),
        ).setup().get()
        MainTestSupport.waitFor("the price with the promo") {
            MainTestSupport.viewTexts(activity.window.decorView).let { shown ->
                shown.any { it.contains("10,100") } && shown.any { it.contains("300") }
            }
        }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "請輸入欲使用點數")
        val dialog = MainTestSupport.shownDialogWith("確認") ?: throw AssertionError("no coin dialog")
        dialog.findViewById<EditText>(R.id.inputColaCoinsCount)!!.setText("10")
        MainTestSupport.tapText(dialog.window!!.decorView, "確認")
        MainTestSupport.waitFor("the price less 100 coins") {
            MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("10,000") }
        }
    }
}
