package tw.com.valrovio.ui.hotel.order

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast
import stubs.server.HotelRoutes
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
import tw.com.valrovio.ui.hotel.order.success.HotelOrderSuccessActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

/**
 * A guest fills the booking form of a chosen room, adds a row for the room's second guest and
 * sends it; the stand-in stores the order and the success page's pay button opens the payment page
 * of that order, loaded with its total.
 * Rule: the booking form of a chosen room (from /Hotel/Order/BookingInit) refuses to send an
 * order before the guest's smoking preference is chosen; nothing is booked.
 */
@RunWith(RobolectricTestRunner::class)
class HotelOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
    }

    /** The booking form of the first room offered by hotel 1001 for two nights. */
    private fun openForm(): HotelOrderActivity {
        val room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        val form = runBlocking {
            val prices = HotelDetailRepository(NetworkService.hotelDetailApi)
                .getHotelDetailPrice(HotelDetailPriceRequest("2027/01/10", "2027/01/12", 1001, room))
            val keys = prices.normalPriceList.first().keyList.map { HotelPriceDetailKey(it.key, it.value) }
            HotelPriceDetailRepository(NetworkService.hotelPriceDetailApi).getHotelPriceDetailInit(HotelPriceDetailRequest(keys, "", 0))
        }
        return Robolectric.buildActivity(
            HotelOrderActivity::class.java,
            HotelOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, "", 0, "立即確認"),
        ).setup().get()
    }

    @Test
    fun bookingIsStoredAndGoesOnToPayment() {
        val activity = openForm()
        val roomer = activity.findViewById<HotelOrderRoomerInfoCustomView>(R.id.roomerInfoCustomView)!!
        roomer.roomDataUIList.forEach { room ->
            room.smokingTypeSpinner.setSelection(1)
            if (!room.isBedTypeListEmpty) room.bedTypeSpinner.setSelection(1)
            room.leaderFirstName.setText("DAMING")
            room.leaderLastName.setText("WANG")
            room.leaderGender.setSelection(1)
            if (room.isTwHotel) {
                room.roomLeaderChineseName.setText("王大明")
                room.phoneNumber.setText("0912345678")
            }
            room.dynamicFieldBindingList.forEach { it.binding.editText.setText("A123456789") }
        }
        // The room takes two: one more guest row, then the add row goes.
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "新增同住旅客")
        assertEquals(1, roomer.roomDataUIList.single().roomerInputList.size)
        assertTrue("新增同住旅客" !in MainTestSupport.viewTexts(activity.window.decorView))
        // The buyer's fields open from the edit button, in place of the buyer's data.
        activity.findViewById<View>(R.id.editBuyerDataBtn)!!.performClick()
        activity.findViewById<EditText>(R.id.buyerEmailEditText)!!.setText("daming@mail.example")
        activity.findViewById<EditText>(R.id.buyerPhoneNumberEditText)!!.setText("0912345678")
        activity.findViewById<CheckBox>(R.id.orderCheckBox)!!.isChecked = true
        activity.findViewById<View>(R.id.sendOrder)!!.performClick()

        MainTestSupport.waitFor("the booked order") { shadowOf(activity).peekNextStartedActivity() != null }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(HotelOrderSuccessActivity::class.java.name, success.component?.className)
        val stored = StubServer.area(HotelRoutes::class.java).orders.values.single { it.get("Member_No").asString == "T0001" }
        assertEquals("T0001", stored.get("Member_No").asString)
        assertEquals("daming@mail.example", stored.get("Email").asString)

        val successPage = Robolectric.buildActivity(HotelOrderSuccessActivity::class.java, success).setup().get()
        successPage.findViewById<View>(R.id.orderNow)!!.performClick()
        val payment = shadowOf(successPage).nextStartedActivity
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        MainTestSupport.waitFor("the payment page of the order") { page.isInitialized }
        // the total under the order's lines (each line has its own amounts)
        val lines = page.findViewById<ViewGroup>(R.id.orderDetailLayout)!!
        val total = (0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView
        assertEquals(stored.get("Payable").asString, total.text.toString())
    }

    @Test
    fun orderWithoutSmokingChoiceIsRefused() {
        val activity = openForm()
        activity.findViewById<View>(R.id.sendOrder)!!.performClick()
        MainTestSupport.waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.not_select_no_smoking_room_type), ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.requestLog().none { it.contains("/Hotel/Order/Reservation") })
    }
}
