/*
 * Opens the receipt page with two delivery choices and no earlier receipt. One test fills a
 * company receipt and confirms; the other leaves by the bar's arrow. Confirming waits for the
 * server's check before the page finishes, so the test polls for that. Leaving asks in a dialog
 * first. The result code and the TITLE extra are what the payment page would get back.
 */
package tw.com.valrovio.ui.payment.receipt

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.response.PaymentDelivery
import tw.com.valrovio.databinding.ItemRadioButtonBinding
import tw.com.valrovio.model.payment.Receipt
import tw.com.valrovio.ui.MainTestSupport

/**
 * The payer picks how the receipt is made out; a company receipt's tax id and title are
 * checked by the backend (payment-api.travel.example /Payment/KeyWord/CheckDelivery) before the
 * data goes back to the payment page.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentReceiptActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    /**
     * Two delivery choices; the test picks the second one, the company receipt, by its position.
     */
    private val deliveries = listOf(
        PaymentDelivery("0", "個人收據（不寄送）", false, false),
        PaymentDelivery("2", "公司收據（不寄送）", false, true),
    )

    /**
     * The page starts from these deliveries, with null as the last argument.
     */
    private fun launch(): Activity = Robolectric.buildActivity(
        PaymentReceiptActivity::class.java,
        PaymentReceiptActivity.getIntent(ApplicationProvider.getApplicationContext(), Receipt(deliveries), null),
    ).setup().get()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun companyReceiptNeedsAValidTaxIdBeforeItGoesBack() {
        val activity = launch()
        val methods = activity.findViewById<LinearLayout>(R.id.sendMethodContentLayout)!!
        // The second row of the methods layout is bound and its layout clicked, which chooses the
        // company receipt whose tax id and title fields are filled next.
        ItemRadioButtonBinding.bind(methods.getChildAt(1)).radioButtonLayout.performClick()
        // Seven digits, so the check answers with an error on the tax id field.
        activity.findViewById<EditText>(R.id.invoiceNo)!!.setText("1234567")
        activity.findViewById<EditText>(R.id.invoiceTitle)!!.setText("旅遊科技股份有限公司")
        activity.findViewById<android.view.View>(R.id.confirm)!!.performClick()

        val idNoError = activity.findViewById<TextInputLayout>(R.id.invoiceNoError)!!
        waitFor("the tax id check") { idNoError.error?.toString() == "統一編號須為 8 碼數字" }
        // The page stays open after the refusal.
        assertEquals(false, activity.isFinishing)

        activity.findViewById<EditText>(R.id.invoiceNo)!!.setText("12345678")
        activity.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        waitFor("the receipt data to go back") { activity.isFinishing }
        assertEquals(PaymentReceiptActivity.PAYMENT_RECEIPT_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        // TITLE joins the delivery name, the tax id and the title with " / ".
        assertEquals("公司收據（不寄送） / 12345678 / 旅遊科技股份有限公司", shadowOf(activity).resultIntent.getStringExtra("TITLE"))
    }

    @Test
    fun theBarArrowLeavesThePage() {
        val activity = launch()
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById<android.view.View>(R.id.bar)!!.findViewById<android.view.View>(R.id.navigationLayout)!!)
        // the payer is asked first, and leaving tells the payment page that nothing was confirmed
        val ask = MainTestSupport.shownDialogWith("離開")!!
        MainTestSupport.layOut(ask)
        MainTestSupport.tapText(ask.window!!.decorView, "離開")
        assertTrue(activity.isFinishing)
        // Leaving through the dialog finishes the page with the fail code and not the success
        // code.
        assertEquals(PaymentReceiptActivity.PAYMENT_RECEIPT_FAIL_RESULT_CODE, shadowOf(activity).resultCode)
    }
}
