/*
 * Opens the domestic voucher page directly for order 1001, with the stub server reset before each
 * test. Each test fills the code and holder-id fields and presses check. Every wait idles the main
 * looper and polls either the view tree or the latest toast. The first test then accepts the terms
 * and uses the voucher. The second sends a wrong id and a used code, and expects a toast for each
 * and no voucher recorded on the order.
 */
package tw.com.valrovio.ui.payment.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.PaymentRoutes
import stubs.server.StubServer
import tw.com.valrovio.R

/**
 * A domestic travel voucher is checked by its code and the holder's id, chosen, and used on
 * order 1001's first line (stubs/server/data/payment/orders.json travel_vouchers).
 */
@RunWith(RobolectricTestRunner::class)
class CountryTravelTicketActivityTest {
    private lateinit var payments: PaymentRoutes

    @Before
    fun setUp() {
        StubServer.start()
        // The reset comes after start, so each test sees order data untouched by earlier tests.
        StubServer.reset()
        payments = StubServer.area(PaymentRoutes::class.java)
    }

    private fun launch() = Robolectric.buildActivity(
        CountryTravelTicketActivity::class.java,
        CountryTravelTicketActivity.getIntent(ApplicationProvider.getApplicationContext(), "1001", "TravelVoucher", arrayListOf("1")),
    ).setup().get()

    /**
     * Runs the queued main-thread work and then tests [done], every 20 ms, until it holds or 15 s
     * have passed; the AssertionError names [what].
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every shown TextView depth-first into [out]; hidden views are skipped,
     * so a text only counts once it is on screen.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun check(activity: CountryTravelTicketActivity, code: String, id: String) {
        activity.findViewById<EditText>(R.id.code)!!.setText(code)
        activity.findViewById<EditText>(R.id.id)!!.setText(id)
        activity.findViewById<View>(R.id.check)!!.performClick()
    }

    @Test
    fun voucherIsCheckedChosenAndUsed() {
        val activity = launch()
        // The remark comes with the page's data, so seeing it means the page has loaded and check
        // can be pressed.
        waitFor("the voucher remark") { texts(activity.window.decorView).any { it.contains("國內旅遊券") } }

        check(activity, "TV2024000001", "1234")
        val list = activity.findViewById<LinearLayout>(R.id.couponListLinear)!!
        // Exactly one row appears, for the voucher that passed the check.
        waitFor("the checked voucher") { list.childCount == 1 }
        // a voucher that passes the check comes back chosen (tapping its row would unchoose it)
        activity.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true // the terms
        activity.findViewById<View>(R.id.use)!!.performClick()

        waitFor("the voucher to be used") { activity.isFinishing }
        // The page finishes with result code 1 after using the voucher, and the first line's
        // receivable on the server is then expected to be 5000.
        assertEquals(1, shadowOf(activity).resultCode)
        val line = payments.order(1001).getAsJsonArray("Pax_List")[0].asJsonObject
        assertEquals(5000, line.get("Current_Receivable").asInt)
    }

    @Test
    fun wrongHolderIdAndUsedVouchersAreRefused() {
        val activity = launch()
        waitFor("the voucher remark") { texts(activity.window.decorView).any { it.contains("國內旅遊券") } }
        check(activity, "TV2024000001", "9999")
        // The first refusal is for a holder id that does not match the code; the second is for a
        // code that was already used.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "票券序號或身分證後四碼有誤" }
        check(activity, "TV2024000002", "1234")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "此票券已使用" }
        // Neither refused code reaches the order's voucher list.
        assertTrue(payments.order(1001).getAsJsonArray("Voucher_Code_List").isEmpty)
    }
}
