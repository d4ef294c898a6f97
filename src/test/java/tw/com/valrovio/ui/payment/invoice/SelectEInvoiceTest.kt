/*
 * Opens the e-invoice carrier page for order 1001, with the stub server reset before each test,
 * and waits for its five carrier rows. It works the rows through their view bindings. Clicking a
 * row chooses that carrier and puts an input item in the row. Confirm sends the entry to the
 * server, and the tests check both the page's result and what the server stored for the order.
 */
package tw.com.valrovio.ui.payment.invoice

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.PaymentRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomSelectEinvoiceInputItemBinding
import tw.com.valrovio.databinding.CustomSelectEinvoiceItemBinding

/**
 * The payer picks an e-invoice carrier for order 1001; the backend (payment.api.example
 * EInvoice/Save) refuses a malformed tax id and keeps a valid one.
 */
@RunWith(RobolectricTestRunner::class)
class SelectEInvoiceTest {
    private lateinit var payments: PaymentRoutes

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        payments = StubServer.area(PaymentRoutes::class.java)
    }

    /**
     * The order number is passed as an Int extra under E_INVOICE_ORDER_NO.
     */
    private fun launch() = Robolectric.buildActivity(
        SelectEInvoice::class.java,
        SelectEInvoice.getIntent(ApplicationProvider.getApplicationContext()).putExtra(SelectEInvoice.E_INVOICE_ORDER_NO, 1001),
    ).setup().get()

    /**
     * Idles the main looper and polls [done] every 20 ms for up to 15 s, then throws an
     * AssertionError naming [what].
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
     * Collects shown TextView texts depth-first; it is used here on dialogs' decor views.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun companyTaxIdCarrierIsCheckedAndSaved() {
        val activity = launch()
        val rows = activity.findViewById<LinearLayout>(R.id.invoiceSelectLayout)!!
        // The rows arrive with the page's data, and all five are expected before any is searched.
        waitFor("the carriers") { rows.childCount == 5 }
        val company = (0 until rows.childCount).map { CustomSelectEinvoiceItemBinding.bind(rows.getChildAt(it)) }
            .single { it.invoiceItem.text.toString() == "公司統編" }
        company.root.performClick()
        // The company row's input item is its first child, and it exists only after the row has
        // been clicked.
        val inputs = CustomSelectEinvoiceInputItemBinding.bind(company.invoiceItemInfo.getChildAt(0))
        // Four digits are too few, so the server's refusal comes back in a dialog and nothing is
        // stored for the order.
        inputs.inputOneEntry.setText("1234")
        inputs.inputSecondEntry.setText("旅遊科技股份有限公司")
        activity.findViewById<View>(R.id.confirm)!!.performClick()

        waitFor("the refusal") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).any { t -> t.contains("統一編號 須為 8 碼數字") } } == true
        }
        assertNull(payments.eInvoiceOf(1001))
        // Closes the refusal, so the same inputs can be edited and confirmed again.
        ShadowDialog.getLatestDialog()?.dismiss()

        // Only the tax id changes; the title typed earlier stays in its field.
        inputs.inputOneEntry.setText("12345678")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        waitFor("the carrier to be saved") { activity.isFinishing }
        assertEquals(SelectEInvoice.PAYMENT_HOME_CCI_BACK_FROM_SELECT_E_INVOICE, shadowOf(activity).resultCode)
        assertEquals("12345678", payments.eInvoiceOf(1001).get("Idno").asString)
    }

    @Test
    fun aPhoneBarcodeTypedInSmallLettersIsSavedInCapitalsAfterAnotherRowWasOpened() {
        val activity = launch()
        val rows = activity.findViewById<LinearLayout>(R.id.invoiceSelectLayout)!!
        waitFor("the carriers") { rows.childCount == 5 }
        val items = (0 until rows.childCount).map { CustomSelectEinvoiceItemBinding.bind(rows.getChildAt(it)) }
        val phone = items.single { it.invoiceItem.text.toString() == "手機條碼" }
        phone.root.performClick()
        // The code is typed in small letters with no leading slash.
        CustomSelectEinvoiceInputItemBinding.bind(phone.invoiceItemInfo.getChildAt(0)).inputOneEntry.setText("abc1234")
        // Opening the company row and then the phone row again must keep what was typed in the
        // phone row.
        items.single { it.invoiceItem.text.toString() == "公司統編" }.root.performClick()
        phone.root.performClick()
        activity.findViewById<View>(R.id.confirm)!!.performClick()

        waitFor("the carrier to be saved") { activity.isFinishing }
        // The stored Code is the typed text in capitals with "/" in front.
        assertEquals("/ABC1234", payments.eInvoiceOf(1001).get("Code").asString)
    }
}
