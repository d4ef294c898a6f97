package tw.com.valrovio.ui.hsr.order.step1

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath
import tw.com.valrovio.ui.hsr.order.step2.HsrOrderFillDetailActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity

/**
 * The confirm page of the round trip (rail.tourapi.example /Train/Order/OrderInitial) shows both
 * trains and each leg's fares, NT$6,750 in all; its delivery ways carry their names, a way must be
 * chosen before going on, and with 門市取票 and the promo code HSR100 (/Train/Order/OrderRetail) the
 * total is NT$6,650 with no post cost.
 */
@RunWith(RobolectricTestRunner::class)
class HsrOrderConfirmDetailActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun text(confirm: HsrOrderConfirmDetailActivity, id: Int) = confirm.requireViewById<TextView>(id).text.toString()

    @Test
    fun roundTripShowsBothLegsAndTheStoreTotalWithItsPromo() {
        val confirm = HsrPath.confirm()
        val shown = MainTestSupport.viewTexts(confirm.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("去程", "0803", "回程", "1304", "標準車廂", "NT$1,350 x 2", "NT$675 x 1")))
        assertEquals(2, shown.count { it == "NT$1,350 x 2" })
        assertEquals("6,750", text(confirm, R.id.ticketTotalPrice))
        assertEquals("郵寄掛號", text(confirm, R.id.postRadioButton))
        assertEquals("門市取票", text(confirm, R.id.storeRadioButton))

        confirm.requireViewById<View>(R.id.confirm).performClick()
        assertEquals(confirm.getString(R.string.please_select_check_in_mode), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(confirm).peekNextStartedActivity())

        HsrPath.chooseStore(confirm)
        assertEquals("$6,750", text(confirm, R.id.finalPrice))
        assertEquals(View.GONE, confirm.requireViewById<View>(R.id.postMailPriceLayout).visibility)

        confirm.requireViewById<View>(R.id.promoLayout).performClick()
        val request = shadowOf(confirm).nextStartedActivityForResult
        shadowOf(confirm).nextStartedActivity // the same start, off the queue of started activities
        val promo = Robolectric.buildActivity(OrderPromoActivity::class.java, request.intent).setup().get()
        promo.requireViewById<EditText>(R.id.promoCodeText).setText("HSR100")
        promo.requireViewById<View>(R.id.promoInputLayoutButton).performClick()
        shadowOf(confirm).receiveResult(request.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
        MainTestSupport.waitFor("the promo total") { text(confirm, R.id.finalPrice) == "$6,650" }
        assertEquals("$100", text(confirm, R.id.couponPrice))

        HsrPath.fill(confirm)
    }
}
