/*
 * Each test starts the stub server and logs in member T0001 before anything else runs. The first
 * test makes its own order through the hotel repositories, so the detail page reads an order that
 * really went through the booking call, and then opens the page with the returned order number.
 * The second test logs in as a different member and opens a seeded order directly. Both tests poll
 * the page until its text appears, and only then lay it out and tap.
 */
package tw.com.valrovio.ui.hotel.order.detail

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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hotel.BuyerInfo
import tw.com.valrovio.api.request.hotel.CheckInInfo
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.request.hotel.OtherRequirement
import tw.com.valrovio.api.request.hotel.PassengerInfo
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.api.response.hotel.HotelKey
import tw.com.valrovio.repository.hotel.HotelDetailRepository
import tw.com.valrovio.repository.hotel.HotelOrderRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.eTicket.detail.ETicketDetailActivity
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity

/**
 * A room booked through the booking form's call (hotel.tourapi.example /Hotel/Order/Reservation)
 * is read back by the order detail page (member.tourapi.example /member/Maintain/OrderDetailNew),
 * which shows the hotel and the room's lead guest; 聯絡我們 opens the customer-service sheet. A paid
 * order with e-tickets (M000001's seed 7900001) shows the 電子憑證 row, which opens its voucher.
 */
@RunWith(RobolectricTestRunner::class)
class HotelOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The token comes from the stub server for the same member number, so the order made in
        // book() is stored under T0001 and the detail page can read it back as that member's.
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
    }

    /**
     * runBlocking makes the suspend repository calls finish before the test goes on. The price
     * call has to come first, because the key list of its first normal price is what the
     * reservation sends.
     */
    private fun book(): String = runBlocking {
        val room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        val prices = HotelDetailRepository(NetworkService.hotelDetailApi)
            .getHotelDetailPrice(HotelDetailPriceRequest("2027/01/10", "2027/01/12", 1001, room))
        val keys = prices.normalPriceList.first().keyList.map { HotelKey(it.key, it.value) }
        // WANG and XIAOMING are the names the detail test later looks for as "WANG XIAOMING".
        val guest = PassengerInfo("", "", null, "WANG", "XIAOMING", "MR", null, emptyList(), 1, null)
        val order = HotelOrderRepository(NetworkService.hotelOrderApi).sendHotelOrder(
            HotelOrderRequest(
                BuyerInfo("王小明", "t0001@mail.example", "0912345678"),
                CheckInInfo(listOf(guest)),
                keys,
                OtherRequirement("", "", "", emptyList()),
                "",
                0,
            )
        )
        // Failing here names a refused booking at once, before its orderDetail is read.
        assertTrue(order.isBookingSuccess)
        order.orderDetail.orderNo
    }

    @Test
    fun bookedOrderShowsItsHotelAndGuest() {
        val orderNo = book()
        val activity = Robolectric.buildActivity(
            HotelOrderDetailActivity::class.java,
            HotelOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, null),
        ).setup().get()
        // The detail loads asynchronously, so waitFor keeps polling until the hotel name is shown.
        MainTestSupport.waitFor("the order") {
            MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("台北信義晴空飯店") }
        }
        MainTestSupport.layOut(activity)
        // The rooms' guests start folded; a tap on their row opens them.
        MainTestSupport.tap(activity.requireViewById<View>(R.id.passengerInfoLayout))
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("WANG XIAOMING") })
        MainTestSupport.tapText(activity.window.decorView, "聯絡我們")
        // The sheet is found by its fragment tag; "== true" fails both when no such fragment
        // exists and when it is not added.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")?.isAdded == true)
    }

    @Test
    fun aPaidOrdersVoucherRowOpensItsETicket() {
        // This login replaces T0001 from setUp, since the seeded order 7900001 is read as
        // M000001's.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val activity = Robolectric.buildActivity(
            HotelOrderDetailActivity::class.java,
            HotelOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "7900001", null),
        ).setup().get()
        // "完成付款" is shown only once the paid order has loaded.
        MainTestSupport.waitFor("the order") { "完成付款" in MainTestSupport.viewTexts(activity.window.decorView) }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "電子憑證")
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ETicketListActivity::class.java.name, list.component?.className)
        // The order's one e-ticket opens at once.
        val tickets = Robolectric.buildActivity(ETicketListActivity::class.java, list).setup().get()
        // The list opens the voucher without any tap, so the test waits for the started intent
        // instead of clicking a row.
        MainTestSupport.waitFor("the voucher") { shadowOf(tickets).peekNextStartedActivity() != null }
        assertEquals(ETicketDetailActivity::class.java.name, shadowOf(tickets).nextStartedActivity.component?.className)
    }
}
