/*
 * Covers the payment page end to end against the stub server. The cases are opening it from the
 * member's order list, paying by bank transfer, by card through 3-D Secure, and by two wallets,
 * plus an order that is paid with no input at all. Most tests build the page for order 1001, pick
 * a method row, fill the buyer's name and press next. The outcome is read from the intent the page
 * starts and from payments.trades(), the trades the server recorded. Robolectric does not run the
 * activities the page starts, so their answers are fed back with receiveResult, or with newIntent
 * on the kept controller.
 */
package tw.com.valrovio.ui.payment.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import tw.com.valrovio.databinding.ItemMemberOrderNewBinding
import tw.com.valrovio.databinding.ItemPaymentHomePaymentMethodBinding
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.RedirectUrlListenerActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.payment.method.SelectMethod
import tw.com.valrovio.ui.payment.result.PaymentResultActivity
import tw.com.valrovio.ui.payment.transfer.PaymentTransferActivity
import tech.velreto.tpdirect.api.TPDForm

/**
 * My orders' pay button opens the payment page of that order of the member's orders; bank
 * transfer: the transfer page with the virtual account, which its copy word puts on the clipboard;
 * and card: form, prime from the gateway, 3-D Secure page, result; through the stand-in backend (PaymentRoutes) and gateway
 * (PaymentGatewayRoutes); the payment cases pay order 1001 of stubs/server/data/payment/orders.json,
 * and order 1002 there, which its voucher covers whole and which has no receipt on file, is paid at once.
 * The gateway bills: a card payment is unpaid unless the test marks the trade paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentHomeActivityTest {
    /**
     * Orders and trades on the server side; the tests assert on the trade list after the page has
     * acted.
     */
    private lateinit var payments: PaymentRoutes

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        payments = StubServer.area(PaymentRoutes::class.java)
    }

    /**
     * Set by launch, so that a test can later send the page a new intent or pause and resume it;
     * reading it before launch throws, as with any lateinit property.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<PaymentHomeActivity>

    private fun launch(): PaymentHomeActivity {
        controller = Robolectric.buildActivity(
            PaymentHomeActivity::class.java,
            PaymentHomeActivity.getIntent(ApplicationProvider.getApplicationContext(), 1001),
        ).setup()
        return controller.get()
    }

    /**
     * Idles the main looper and checks [done] every 20 ms until it holds or [timeoutMs] passes,
     * then throws an AssertionError naming [what].
     */
    private fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Collects the texts of shown TextViews depth-first; it is used on pages and on dialogs' decor
     * views alike.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /** The row of the payment method named [name] on the page. */
    private fun methodRow(activity: Activity, name: String): ItemPaymentHomePaymentMethodBinding {
        // Each child of the SelectMethod view's methodLinear is bound as a method row and matched
        // on its label text exactly.
        val rows = activity.findViewById<SelectMethod>(R.id.selectMethod)!!.findViewById<LinearLayout>(R.id.methodLinear)!!
        for (i in 0 until rows.childCount) {
            val row = ItemPaymentHomePaymentMethodBinding.bind(rows.getChildAt(i))
            if (row.method.text.toString() == name) return row
        }
        // Reached only when no row's label matches, for example when the methods have not loaded
        // yet.
        throw AssertionError("no payment method $name")
    }

    private fun openPage(): PaymentHomeActivity {
        val activity = launch()
        // The ATM transfer label appears once the methods are loaded, and only after that can rows
        // be tapped.
        waitFor("the payment page") { shown(activity).contains("ATM 轉帳") }
        return activity
    }

    private fun fillBuyerAndGoOn(activity: Activity) {
        // Only the buyer name field is filled before next is pressed.
        activity.findViewById<EditText>(R.id.eTaxOrdererNameEditText)!!.setText("王大明")
        activity.findViewById<View>(R.id.nextStep)!!.performClick()
    }


    @Test
    fun myOrdersPayOpensThePageOfTheOrderWithItsItemsMethodsAndCoupons() {
        // Logs a member in with a token issued by the stub server, so the order list's requests
        // are made as that member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val orders = Robolectric.buildActivity(MemberOrderActivity::class.java,
            MemberOrderActivity.getIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The order list counts as loaded once a request to OrderNew shows up in the server's log.
        waitFor("the first year") { StubServer.requestLog().any { it.contains("/member/Maintain/OrderNew") } }
        orders.findViewById<View>(R.id.yearFilter)!!.performClick()
        // The year filter opens a dialog, and choosing the year there loads the orders that
        // include 250301001.
        MainTestSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "2025")
        val rows = orders.findViewById<RecyclerView>(R.id.memberOrderRecyclerView)!!
        var row: ItemMemberOrderNewBinding? = null
        waitFor("order 250301001 in the list") {
            // Only rows the RecyclerView has laid out can be bound and searched, so the poll
            // repeats until the wanted order's row is among them.
            row = (0 until rows.childCount).map { ItemMemberOrderNewBinding.bind(rows.getChildAt(it)) }
                .firstOrNull { it.orderNo.content.text.toString() == "250301001" }
            row != null
        }
        row!!.pay.performClick()

        // The pay button starts the payment page, and that page is built here from the intent it
        // carried.
        val payment = shadowOf(orders).nextStartedActivity
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        val activity = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        waitFor("the payment page") { activity.isInitialized }
        val shown = shown(activity)
        // the order's remark, its travellers' lines, the methods and the vouchers
        assertTrue(shown.toString(), shown.containsAll(listOf("台北一日遊 2 人", "王小明", "王大明", "信用卡", "LINE Pay", "國內旅遊券")))
        // the total under the order's lines (each line has its own amounts)
        val lines = activity.findViewById<ViewGroup>(R.id.orderDetailLayout)!!
        // single throws unless exactly one child of the lines layout has the totalPrice id, which
        // also shows that the total sits among the lines.
        val total = (0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView
        assertEquals("3200", total.text.toString())
    }

    @Test
    fun bankTransferGivesAVirtualAccount() {
        val activity = openPage()
        methodRow(activity, "ATM 轉帳").radioButton.performClick()
        fillBuyerAndGoOn(activity)

        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor("the transfer page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentTransferActivity::class.java.name, next.component?.className)
        // single fails unless exactly one trade was made; it must be an ATM trade for 12000.
        val trade = payments.trades().single()
        assertEquals("ATM", trade.method)
        assertEquals(12000, trade.amount)

        val transfer = Robolectric.buildActivity(PaymentTransferActivity::class.java, next).setup().get()
        val shown = shown(transfer)
        // The account shown is "99100" followed by the trade number padded to nine digits; for
        // example, trade 42 gives 99100000000042.
        assertTrue(shown.toString(), shown.contains("繳費帳號：99100" + "%09d".format(trade.tradeNo)))
        assertTrue(shown.toString(), shown.contains("銀行代碼：822"))
        assertTrue(shown.toString(), shown.any { it.startsWith("帳號產生時間：") })

        // the copy word puts the bare account number on the clipboard
        MainTestSupport.tapText(transfer.window.decorView, "複製帳號")
        // The first item of the system clipboard's primary clip is compared with the same account
        // string built from the trade number.
        val clipboard = transfer.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("99100" + "%09d".format(trade.tradeNo), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Picks the card method, its bank and the one-time plan, fills the card form and the buyer,
     * presses next, and returns the intent of the 3-D Secure page the card payment starts.
     */
    private fun payByCard(activity: PaymentHomeActivity): Intent {
        val card = methodRow(activity, "信用卡")
        card.radioButton.performClick()
        // Runs the work queued by the click, so the card row's detail views exist before the
        // spinner is read.
        ShadowLooper.idleMainLooper()
        // The bank spinner is found by position: the first child of the first child of the detail
        // layout.
        val spinner = (card.detailLayout.getChildAt(0) as ViewGroup).getChildAt(0) as Spinner
        spinner.setSelection(1) // 中國信託
        // Choosing a bank reloads the page, so the plan list is read only after that.
        waitFor("the page for the bank") { activity.isInitialized }
        val plans = activity.findViewById<LinearLayout>(R.id.planLinear)!!
        MainTestSupport.tapText(plans, "一次付清")

        val form = activity.findViewById<TPDForm>(R.id.tpdCardPayView)!!
        val fields = mutableListOf<EditText>()
        fun collect(v: View) {
            if (v is EditText) fields += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // The form's EditTexts are collected in view order: card number, expiry, then security
        // code.
        collect(form)
        fields[0].setText("4242424242424242")
        // The expiry is December of next year in two digits, so the card is never expired; modulo
        // 100 with %02d still gives two digits when next year ends in 00.
        fields[1].setText("12/%02d".format((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) % 100))
        fields[2].setText("123")
        activity.findViewById<EditText>(R.id.cardHolderNameText)!!.setText("王大明")
        fillBuyerAndGoOn(activity)

        waitFor("the 3-D Secure page") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aFullyDiscountedOrderWithNoReceiptOnFileIsPaidAtOnce() {
        // Order 1002 is opened and nothing is tapped.
        val activity = Robolectric.buildActivity(
            PaymentHomeActivity::class.java,
            PaymentHomeActivity.getIntent(ApplicationProvider.getApplicationContext(), 1002),
        ).setup().get()
        // The page moves to the result page on its own once the order has loaded.
        waitFor("the result page") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentResultActivity::class.java.name
        }
        val trade = payments.trades().single()
        assertEquals("FullDiscount", trade.method)
        // The only trade is recorded as FullDiscount and is already settled, with no card or
        // wallet step.
        assertTrue(trade.isSettled)
    }

    @Test
    fun cardPaymentGoesThrough3dSecureAndIsUnpaidUntilTheBankAuthorises() {
        val activity = openPage()
        val secure3d = payByCard(activity)
        // The Card trade already exists at this point, before any answer comes back from 3-D
        // Secure.
        assertEquals(RedirectUrlListenerActivity::class.java.name, secure3d.component?.className)
        val trade = payments.trades().single()
        assertEquals("Card", trade.method)

        // the payer leaves the 3-D Secure page without the bank's approval: the result is a failure
        shadowOf(activity).receiveResult(secure3d, 1, Intent())
        // The failure may show on the page or in a dialog, and either counts.
        waitFor("the failure") { shown(activity).any { it.contains("付款失敗") } || latestDialogShows("付款失敗") }
        // The same trade object is checked again after the trade is marked paid.
        assertTrue(!trade.isSettled)

        // paid once the bank authorised it
        payments.markTradePaid(trade.tradeNo)
        // The same answer is sent again; now that the trade is marked paid, the page goes on to
        // the result page.
        shadowOf(activity).receiveResult(secure3d, 1, Intent())
        waitFor("the result page") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentResultActivity::class.java.name
        }
        assertTrue(trade.isSettled)
    }

    private fun latestDialogShows(text: String): Boolean {
        // Returns false when no dialog has been shown or the dialog has no window; otherwise any
        // shown text containing [text] counts.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return false
        return dialog.window?.decorView?.let { texts(it).any { t -> t.contains(text) } } ?: false
    }

    private fun firstEditText(v: View): EditText? {
        // Depth-first, returns the first EditText it meets, or null when the tree has none.
        if (v is EditText) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstEditText(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Chooses a wallet method and types the payer's name into its field, once the page has
     * reloaded for the method (the reload fills the receipt fields again from the server).
     */
    private fun chooseWallet(activity: PaymentHomeActivity, name: String, payer: String) {
        val row = methodRow(activity, name)
        row.radioButton.performClick()
        waitFor("the page for $name") { activity.isInitialized }
        firstEditText(row.detailLayout)!!.setText(payer)
    }

    @Test
    fun googlePayAnswersNotReadyUnlessTheTestSaysSoThenPays() {
        val activity = openPage()
        chooseWallet(activity, "Google Pay", "王大明")
        fillBuyerAndGoOn(activity)
        // the stand-in Google Pay is not ready: nothing is charged
        waitFor("the not-ready answer") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertTrue(payments.trades().isEmpty())

        // These static setters decide what the wallet returns. They are undone in finally, which
        // runs even when an assertion fails, so later tests do not inherit them.
        com.google.android.gms.wallet.Wallet.setReadyToPay(true)
        // The token follows the ECv2 payment token layout, with signedMessage stored inside it as
        // a JSON string.
        val token = org.json.JSONObject()
            .put("protocolVersion", "ECv2")
            .put("signature", "sig")
            .put("signedMessage", org.json.JSONObject()
                .put("encryptedMessage", "ZW5jcnlwdGVk")
                .put("ephemeralPublicKey", "a2V5")
                .put("tag", "dGFn").toString())
        // The token itself goes under paymentMethodData.tokenizationData.token, again as a string,
        // with the PAYMENT_GATEWAY tokenization type.
        com.google.android.gms.wallet.Wallet.setPaymentDataJson(org.json.JSONObject().put("paymentMethodData",
            org.json.JSONObject().put("type", "CARD").put("tokenizationData",
                org.json.JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString()))).toString())
        // Set before the second press, after which the result page is expected.
        payments.setCardPayerPays(true)
        try {
            // the page takes one tap a second
            ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
            activity.findViewById<View>(R.id.nextStep)!!.performClick()
            waitFor("the result page") {
                shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentResultActivity::class.java.name
            }
            // Exactly one trade, made by the second press, with the method GooglePay.
            assertEquals("GooglePay", payments.trades().single().method)
        } finally {
            com.google.android.gms.wallet.Wallet.reset()
        }
    }

    @Test
    fun linePayHandsOffToLineAndConfirmsOnReturn() {
        // Registers a package with this name in Robolectric's package manager, so it counts as
        // installed when the page looks for it.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "jp.naver.line.android" })
        val activity = openPage()
        chooseWallet(activity, "LINE Pay", "王大明")
        fillBuyerAndGoOn(activity)

        // LINE's payment page is opened with the url the backend got from the gateway
        waitFor("the hand-off to LINE") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val handOff = shadowOf(activity).nextStartedActivity
        // The hand-off URL carries url_id, and the gateway is told that this id was paid.
        val urlId = handOff.data!!.getQueryParameter("url_id")!!
        val gateway = StubServer.area(stubs.server.PaymentGatewayRoutes::class.java)
        gateway.markPaid(urlId)

        // LINE sends the payer back through the app's link
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("linepaytotravelapp://payment.home?url_id=$urlId&action=confirm"))
        // newIntent on the kept controller delivers the link to the running page, which then
        // confirms the payment.
        controller.newIntent(back)
        waitFor("the result page") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentResultActivity::class.java.name
        }
        assertTrue(payments.trades().single().isSettled)
    }

    @Test
    fun aLinePayPaymentThatCameBackIsNotAskedForAgainOnReturn() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "jp.naver.line.android" })
        val activity = openPage()
        chooseWallet(activity, "LINE Pay", "王大明")
        fillBuyerAndGoOn(activity)
        waitFor("the hand-off to LINE") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val urlId = shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("url_id")!!
        StubServer.area(stubs.server.PaymentGatewayRoutes::class.java).markPaid(urlId)
        // The same hand-off and return as in the previous test, ending on the result page.
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("linepaytotravelapp://payment.home?url_id=$urlId&action=confirm")))
        waitFor("the result page") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentResultActivity::class.java.name
        }

        // the payer comes back to the page: LINE Pay answered, so nothing waits for it
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        // A null from shownDialogWith means no shown dialog carries the linePay_msg4 text.
        assertEquals(null, MainTestSupport.shownDialogWith(activity.getString(R.string.linePay_msg4)))
    }
}
