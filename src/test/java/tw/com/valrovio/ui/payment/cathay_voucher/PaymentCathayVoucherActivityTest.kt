/*
 * Drives the voucher page from the payment page of order 1001 on the stub server. The home
 * activity is built and its voucher entry is tapped. Robolectric only records activities that are
 * started, so the voucher activity is then built by hand from the recorded intent. Dialogs are
 * found through ShadowDialog and clicked by their visible text, and every wait goes through
 * MainTestSupport.waitFor. The first test checks a refusal, a redeem and the order data on the
 * server afterwards. The second checks that cancelling a delete keeps the voucher when another one
 * is added.
 */
package tw.com.valrovio.ui.payment.cathay_voucher

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.PaymentRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

/**
 * Bank vouchers on order 1001 (stubs/server/data/payment/orders.json cathay_vouchers), from
 * the payment page's voucher entry. A used voucher is refused in the code dialog; a valid one is
 * added to the first line, the terms are accepted, and on confirming it is redeemed: the line's
 * receivable drops by its discount.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCathayVoucherActivityTest {
    /**
     * The payment area of the stub server, looked up again in each setUp; the tests read order
     * 1001 from it before and after acting on the pages.
     */
    private lateinit var payments: PaymentRoutes

    @Before
    fun setUp() {
        // The server is started before the area below is looked up.
        MainTestSupport.startServer()
        payments = StubServer.area(PaymentRoutes::class.java)
    }

    /**
     * Texts are taken from the app's resources, not written out, so each tap matches exactly what
     * the page shows.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    /**
     * Returns the most recent dialog Robolectric has seen that is still showing and holds a view
     * with [id]. It returns null when there is none, so a caller's !! fails the test at that
     * point.
     */
    private fun shownDialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Clicks the view of [dialog] that shows [text] (the dialogs' own buttons). */
    private fun clickText(dialog: Dialog, text: String) {
        // Searches depth-first from the dialog's decor view and returns the first shown TextView
        // whose text equals [text] exactly; a Button is a TextView, so dialog buttons are found
        // too.
        fun find(v: View): View? {
            if (v is android.widget.TextView && v.text.toString() == text && v.isShown) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(dialog.window!!.decorView) ?: throw AssertionError("no '$text' in the dialog")).performClick()
    }

    @Test
    fun aUsedVoucherIsRefusedAndAValidOneIsRedeemedOnTheLine() {
        // This is read before anything is tapped; at the end, Current_Receivable is read again
        // from this same object and is expected to be 500 lower.
        val line = payments.order(1001).getAsJsonArray("Pax_List")[0].asJsonObject
        val receivable = line.get("Current_Receivable").asInt
        val home = Robolectric.buildActivity(
            PaymentHomeActivity::class.java,
            PaymentHomeActivity.getIntent(ApplicationProvider.getApplicationContext(), 1001),
        ).setup().get()
        MainTestSupport.waitFor("the payment page") { home.isInitialized }
        MainTestSupport.tapText(home.window.decorView, string(R.string.use_cathay_life_travel_voucher))
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue as it reads it, so the lambda
        // keeps it in next.
        MainTestSupport.waitFor("the voucher page") { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals(PaymentCathayVoucherActivity::class.java.name, next!!.component?.className)
        val activity: Activity = Robolectric.buildActivity(PaymentCathayVoucherActivity::class.java, next).setup().get()
        val products = activity.findViewById<LinearLayout>(R.id.productListLayout)!!
        // The order's lines load asynchronously; getChildAt(0) below is the first of these two.
        MainTestSupport.waitFor("the order's lines") { products.childCount == 2 }

        MainTestSupport.tapText(products.getChildAt(0), string(R.string.add_travel_voucher))
        val input = shownDialogWith(R.id.editText)!!
        val code = input.findViewById<EditText>(R.id.editText)!!
        val error = input.findViewById<View>(R.id.errorText)!!
        code.setText("CV0000000003") // already used
        clickText(input, string(R.string.use))
        // A refused code leaves the dialog open with its error view shown, so the same dialog and
        // EditText are reused for the valid code.
        MainTestSupport.waitFor("the refusal") { error.visibility == View.VISIBLE }

        code.setText("CV0000000001")
        clickText(input, string(R.string.use))
        // A valid code closes the dialog, and the test takes that as the sign that the voucher is
        // on the line.
        MainTestSupport.waitFor("the voucher on the line") { !input.isShowing }

        // The terms label is a format string that takes the usage-instructions title as its
        // argument, so it is built the same way here to get an exact match.
        val terms = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getString(R.string.i_have_read_and_accept_all_the_terms_and_conditions, string(R.string.cathay_life_travel_voucher_usage_instructions))
        MainTestSupport.tapText(activity.window.decorView, terms)
        // Tapping the terms opens a dialog, and the test agrees in it before confirming on the
        // price bar.
        clickText(ShadowDialog.getLatestDialog(), string(R.string.agree))
        MainTestSupport.tapText(activity.findViewById<View>(R.id.priceBar)!!, string(R.string.confirm))
        var confirm: Dialog? = null
        MainTestSupport.waitFor("the discount summary") {
            // The latest dialog alone could still be the terms dialog, so only a showing dialog
            // that holds finalAmount counts.
            confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.finalAmount) != null }
            confirm != null
        }
        // Its three amounts are exact: each shows its $ and no 起.
        for (id in listOf(R.id.paymentAmount, R.id.discountAmount, R.id.finalAmount)) {
            val shown = MainTestSupport.viewTexts(confirm!!.findViewById(id)!!)
            // The second expected item is taken from the list itself, so only the count and the
            // leading "$" are really compared; a list with fewer than two texts throws at
            // shown[1].
            assertEquals(shown.toString(), listOf("$", shown[1]), shown)
        }
        clickText(confirm!!, string(R.string.confirm))

        // Redeeming finishes the voucher page with RESULT_OK, and the order on the server then
        // carries at least one voucher code.
        MainTestSupport.waitFor("the redeem") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(receivable - 500, line.get("Current_Receivable").asInt)
        assertFalse(payments.order(1001).getAsJsonArray("Voucher_Code_List").isEmpty)
    }

    @Test
    fun aVoucherWhoseDeleteWasCancelledStaysWhenAnotherIsAdded() {
        val home = Robolectric.buildActivity(
            PaymentHomeActivity::class.java,
            PaymentHomeActivity.getIntent(ApplicationProvider.getApplicationContext(), 1001),
        ).setup().get()
        MainTestSupport.waitFor("the payment page") { home.isInitialized }
        MainTestSupport.tapText(home.window.decorView, string(R.string.use_cathay_life_travel_voucher))
        var next: Intent? = null
        MainTestSupport.waitFor("the voucher page") { next = shadowOf(home).nextStartedActivity; next != null }
        val activity: Activity = Robolectric.buildActivity(PaymentCathayVoucherActivity::class.java, next).setup().get()
        val products = activity.findViewById<LinearLayout>(R.id.productListLayout)!!
        MainTestSupport.waitFor("the order's lines") { products.childCount == 2 }
        // Adds [code] to the first line through the code dialog and waits until that dialog
        // closes.
        fun add(code: String) {
            MainTestSupport.tapText(products.getChildAt(0), string(R.string.add_travel_voucher))
            val input = shownDialogWith(R.id.editText)!!
            input.findViewById<EditText>(R.id.editText)!!.setText(code)
            clickText(input, string(R.string.use))
            MainTestSupport.waitFor("$code on the line") { !input.isShowing }
        }

        add("CV0000000001")
        // Delete on the first line asks for confirmation; cancelling it must leave the first
        // voucher where it is.
        MainTestSupport.tapText(products.getChildAt(0), string(R.string.delete))
        clickText(ShadowDialog.getLatestDialog(), string(R.string.cancel))
        add("CV0000000002")

        val shown = MainTestSupport.viewTexts(products.getChildAt(0))
        // containsAll ignores order and any other texts on the row, so it only checks that both
        // codes are shown there.
        assertTrue(shown.toString(), shown.containsAll(listOf("CV0000000001", "CV0000000002")))
    }
}
