/*
 * Drives the ticket order form end to end against the stub server: openForm fetches the form data
 * through TicketOrderRepository and builds TicketOrderActivity from it. Each test then waits for
 * the screen, taps through it, and follows each started screen by building it from the recorded
 * intent. Placed orders are checked both on the screen that opens and in the orders the stub's
 * TicketRoutes stores, whose single key is the order number. setUp starts the server and logs in
 * before each test, and tearDown clears the spinner property so it cannot carry over to later
 * tests.
 */
package tw.com.valrovio.ui.ticket.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import stubs.server.TicketRoutes
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.InputItem
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.ticket.order.session.TicketOrderSessionActivity
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersActivity
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * The order form that checkout opens (ticket-api /Ticket/Order/Initial of the chosen cart
 * lines) shows the tickets, the buyer's name, the total and the sales staff to name; 送出 asks for
 * the terms first, then places the order (/Ticket/Order/Insert), has its mail sent (its Send_Url)
 * and shows it with the sales person. The member's ticket coupon comes off the price to the
 * payment page, a code of another area is refused; travellers (one of the member's), the
 * exchanger and sessions go with the order, a fare that needs both a traveller and a session
 * keeping its session, and a traveller left empty is refused. The item's notes open from the
 * placed order and from the member's order page; an item ticketed by hand has its reminder pop up
 * as the form opens.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    @After
    fun tearDown() {
        // Only travellersTheExchangerAndASessionGoWithTheOrder sets this property; clearing it
        // here keeps it out of tests that run later in the same JVM.
        System.clearProperty(TicketTestSupport.REAL_SPINNERS)
    }

    /**
     * Loads the form data synchronously with runBlocking before the activity exists, then puts
     * both the data and the request that produced it into the activity's intent. The default lines
     * are two fares dated 2027/01/10 with quantities 2 and 1 under account type OB.
     * TicketOrderRepositoryTest prices these same lines at 650 × 2 + 350 = 1,650, the total these
     * tests wait for.
     */
    private fun openForm(
        lines: List<TicketOrderRequestFareItem> = listOf(
            TicketOrderRequestFareItem("10011", "2027/01/10", "", "2", null, null),
            TicketOrderRequestFareItem("10012", "2027/01/10", "", "1", null, null),
        ),
        accountType: String = "OB",
    ): TicketOrderActivity {
        val form = runBlocking { TicketOrderRepository(NetworkService.ticketOrderApi).getTicketOrderInitialData(accountType, lines) }
        return Robolectric.buildActivity(
            TicketOrderActivity::class.java,
            TicketOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, TicketOrderRequest(accountType, lines)),
        ).setup().get()
    }

    @Test
    fun orderFormShowsTheLinesBuyerAndTotal() {
        val activity = openForm()
        MainTestSupport.waitFor("the order form") {
            TicketTestSupport.texts(activity).let { shown ->
                shown.any { it.contains("東京晴空塔") } && shown.any { it.contains("王小明") } && shown.any { it.contains("1,650") }
            }
        }
        // The default lines bring no hand-ticketing note, so no reminder sheet may be open; the
        // next test shows the opposite case.
        assertTrue(ShadowDialog.getShownDialogs().none { it is TicketOrderReminderBottomSheet })
    }

    @Test
    fun anItemTicketedByHandOpensItsFormWithTheReminder() {
        // A single line of fare 20011 under account type Dom; the form opened for it must pop up
        // the reminder by itself.
        val form = openForm(listOf(TicketOrderRequestFareItem("20011", "2027/01/21", "", "1", null, null)), "Dom")
        val note = "本商品需人工開票，訂購後約 3 個工作天寄送電子票券至訂購人信箱。"
        // The !! fails the test at once when no shown dialog holds the note text.
        val sheet = MainTestSupport.shownDialogWith(note)!!
        assertTrue(sheet is TicketOrderReminderBottomSheet)
        // The sheet is laid out before its button text is tapped; after the tap it must no longer
        // be showing.
        MainTestSupport.layOut(sheet)
        MainTestSupport.tapText(sheet.window!!.decorView, form.getString(R.string.understand))
        assertFalse(sheet.isShowing)
    }

    /** 使用說明 and 取消及變更規定 of the ordered item (1001) on [page]: the screens they open show the item's notes. */
    private fun assertTheItemsNotes(page: Activity) {
        MainTestSupport.layOut(page)
        // Each pair is a link text and the notes that the screen it opens must contain; both links
        // are tapped on the same page, one after the other.
        for ((word, notes) in listOf(
            "使用說明" to listOf("請於使用日當天出示電子票券。", "遇強風或設備檢修時，天望甲板可能暫停開放。"),
            "取消及變更規定" to listOf("使用日前 3 天可免費取消。"),
        )) {
            MainTestSupport.tapText(page.window.decorView, word)
            // nextStartedActivity removes the intent from Robolectric's queue, so each pass reads
            // only the screen that the current tap started.
            val next = shadowOf(page).nextStartedActivity
            // The target class is read from the intent rather than fixed, so either link may open
            // any Activity subclass; setup takes it through create, start and resume before its
            // texts are read.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            // The shown texts are passed as the failure message, so a miss prints what the screen
            // held.
            assertTrue(TicketTestSupport.texts(screen).toString(), TicketTestSupport.texts(screen).containsAll(notes))
        }
    }

    @Test
    fun theItemsNotesShowOnThePlacedOrderAndTheMembersOrderPage() {
        val form = openForm()
        // Every test that calls placeOrder first waits for the loaded total, so the form is
        // complete before its order is sent.
        MainTestSupport.waitFor("the total") { TicketTestSupport.texts(form).any { it.contains("1,650") } }
        val placed = placeOrder(form)
        MainTestSupport.waitFor("the order") { TicketTestSupport.texts(placed).contains("使用說明") }
        assertTheItemsNotes(placed)

        // the member's order page of a ticket order (Link_Type 41, as the order list opens it)
        val orderNo = StubServer.area(TicketRoutes::class.java).orders.keys.single().toString()
        val page = Robolectric.buildActivity(
            MemberOrderDetailActivity::class.java,
            MemberOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, "", true),
        ).setup().get()
        MainTestSupport.waitFor("the order page") { TicketTestSupport.texts(page).contains("使用說明") }
        assertTheItemsNotes(page)
    }

    @Test
    fun submitAsksForTheTermsThenPlacesTheOrderWithTheSalesPerson() {
        val activity = openForm()
        MainTestSupport.waitFor("the total") { TicketTestSupport.texts(activity).any { it.contains("1,650") } }

        // Sending before the terms box is ticked must only raise the toast and must never reach
        // /Ticket/Order/Insert.
        activity.findViewById<View>(R.id.sendOrder)!!.performClick()
        assertEquals("請勾選同意訂購須知", ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.requestLog().none { it.contains("/Ticket/Order/Insert") })

        // The sales choice is the spinner inside the ticketOrderSales row; its position 1 is 陳票券,
        // the name later expected on the placed order.
        val sales = activity.findViewById<View>(R.id.ticketOrderSales)!!.findViewById<Spinner>(R.id.inputSpinner)!!
        assertTrue(sales.isShown)
        assertEquals("陳票券", sales.adapter.getItem(1))
        sales.setSelection(1)
        activity.findViewById<CheckBox>(R.id.memberAgreeOrderTerms)!!.performClick()
        // The wait lasts until the spinner reports position 1, so the order is sent with the
        // chosen sales person.
        MainTestSupport.waitFor("the sales pick") { sales.selectedItemPosition == 1 }
        MainTestSupport.tapText(activity.window.decorView, "確認送出")

        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        MainTestSupport.waitFor("the placed order") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TicketOrderEstablishActivity::class.java.name, next.component?.className)
        val placed = Robolectric.buildActivity(TicketOrderEstablishActivity::class.java, next).setup().get()
        // The order number comes from the one order the stub stored, so both the mail request and
        // the placed page are checked against the server's number.
        val orderNo = StubServer.area(TicketRoutes::class.java).orders.keys.single()
        MainTestSupport.waitFor("the order mail") {
            // Matches a request-log entry that ends with this order's SendMail path and a 200
            // status.
            StubServer.requestLog().any { it.endsWith("/Ticket/Order/SendMail/$orderNo -> 200") }
        }
        MainTestSupport.waitFor("the order") {
            // Both the order number and the sales name must show on the placed page.
            TicketTestSupport.texts(placed).let { shown -> shown.any { it.contains(orderNo.toString()) } && shown.contains("陳票券") }
        }
    }

    /** Agrees to the terms, sends the order and opens the page of the placed order. */
    private fun placeOrder(form: TicketOrderActivity): TicketOrderEstablishActivity {
        // performClick toggles the box, so callers must pass a form whose terms box is still
        // unticked; a ticked box would be unticked and the send refused with the toast.
        form.findViewById<CheckBox>(R.id.memberAgreeOrderTerms)!!.performClick()
        MainTestSupport.tapText(form.window.decorView, "確認送出")
        // The placed page is started for a result here, so its intent is read from the for-result
        // queue.
        MainTestSupport.waitFor("the placed order") { shadowOf(form).peekNextStartedActivityForResult() != null }
        return Robolectric.buildActivity(TicketOrderEstablishActivity::class.java, shadowOf(form).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun theTicketCouponComesOffToThePaymentPageAndAnotherAreasIsRefused() {
        // Logs in as member M000001 instead of the default login; for this member the promo screen
        // offers 票券折價券 100 元.
        TicketTestSupport.login("M000001")
        val form = openForm()
        MainTestSupport.waitFor("the total") { TicketTestSupport.texts(form).any { it.contains("1,650") } }
        MainTestSupport.layOut(form)
        MainTestSupport.tapText(form.window.decorView, "優惠碼")
        // The block runs on the OrderPromoActivity that the form started. A code of another area
        // is tried first and must be refused with its message; then the member's coupon is picked
        // and confirmed.
        TicketTestSupport.result(form, OrderPromoActivity::class.java) { promo ->
            promo.findViewById<EditText>(R.id.promoCodeText)!!.setText("SPRING300")
            MainTestSupport.tapText(promo.window.decorView, "使用")
            MainTestSupport.waitFor("the refusal") { TicketTestSupport.texts(promo).contains("此優惠碼限國內旅遊使用") }
            MainTestSupport.tapText(promo.window.decorView, "票券折價券 100 元")
            MainTestSupport.tapText(promo.window.decorView, "確認")
        }
        // 1,650 less the coupon's 100 gives the 1,550 the form must show.
        MainTestSupport.waitFor("the discounted total") { TicketTestSupport.texts(form).any { it.contains("1,550") } }
        assertTrue(TicketTestSupport.texts(form).contains("票券折價券 100 元"))

        val placed = placeOrder(form)
        // The placed page shows the same total, written with a dollar sign.
        MainTestSupport.waitFor("the order's total") { TicketTestSupport.texts(placed).contains("$1,550") }
        MainTestSupport.layOut(placed)
        MainTestSupport.tapText(placed.window.decorView, "前往付款")
        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, shadowOf(placed).nextStartedActivityForResult.intent).setup().get()
        MainTestSupport.waitFor("the payment page of the order") { page.isInitialized }
        val lines = page.findViewById<ViewGroup>(R.id.orderDetailLayout)!!
        // On the payment page the total is the child of orderDetailLayout with id totalPrice,
        // written without a thousands separator; single() fails if there is no such child or more
        // than one.
        assertEquals("1550", ((0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView).text.toString())
    }

    /** Types [text] into the field the row shows (the member-traveller rows take a name in their own field). */
    private fun InputItem.type(text: String) =
        listOf(R.id.input, R.id.inputSpinnerText).map { findViewById<EditText>(it)!! }.first { it.isShown }.setText(text)

    @Test
    fun travellersTheExchangerAndASessionGoWithTheOrder() {
        // Turns on the real spinners for this test only; tearDown clears the property again.
        System.setProperty(TicketTestSupport.REAL_SPINNERS, "true")
        TicketTestSupport.login("M000001")
        // Four lines: two fares on 2027/01/12, one with session time 0900 on 2027/01/15, and one
        // on 2027/01/10; the form must total them to 8,600.
        val form = openForm(listOf(
            TicketOrderRequestFareItem("10021", "2027/01/12", "", "2", null, null),
            TicketOrderRequestFareItem("10022", "2027/01/12", "", "1", null, null),
            TicketOrderRequestFareItem("10031", "2027/01/15", "0900", "1", null, null),
            TicketOrderRequestFareItem("10041", "2027/01/10", "", "1", null, null),
        ))
        MainTestSupport.waitFor("the total") { TicketTestSupport.texts(form).any { it.contains("8,600") } }
        MainTestSupport.layOut(form)
        MainTestSupport.tap(form.findViewById(R.id.orderInformationItemButton)!!)
        TicketTestSupport.result(form, TicketOrderTravelersActivity::class.java) { travellers ->
            val fields = TicketTestSupport.find<InputItem>(travellers.window.decorView)
            // The twelve fields are read as three travellers of four fields each: indices 0–3 are
            // traveller 1, 4–7 traveller 2, and 8–11 the child.
            assertEquals(12, fields.size)
            // traveller 1 and the child (whose fare also takes a session) picked from the member's travellers
            TicketTestSupport.pick(travellers, fields[0].findViewById(R.id.inputAndSpinner)!!, 1)
            TicketTestSupport.pick(travellers, fields[8].findViewById(R.id.inputAndSpinner)!!, 1)
            // Picking member entry 1 fills the name, both romanised names and the birth date, so
            // the wait checks all four.
            MainTestSupport.waitFor("王大明's data") { TicketTestSupport.texts(travellers).containsAll(listOf("王大明", "WANG", "TA MING", "1960/01/15")) }

            // the child's session in its traveller row, then teamLab's
            for (name in listOf("08:30 入園", "10:00 入場")) {
                // Each pass opens a session screen from a 選擇場次 text and confirms one session, in
                // the order the list gives.
                MainTestSupport.tapText(travellers.window.decorView, "選擇場次")
                TicketTestSupport.result(travellers, TicketOrderSessionActivity::class.java) { session ->
                    MainTestSupport.waitFor("the sessions") { TicketTestSupport.texts(session).contains(name) }
                    MainTestSupport.tapText(session.window.decorView, name)
                    MainTestSupport.tapText(session.window.decorView, "確認")
                }
            }
            // traveller 2 left empty is refused
            MainTestSupport.tapText(travellers.window.decorView, "確認")
            // The dialog asks for the traveller data to be checked; dismissing it leaves the
            // traveller screen open for filling.
            MainTestSupport.shownDialogWith("請確認旅客資料是否正確")!!.dismiss()
            // The empty traveller is refused on the phone, before any /Ticket/Order/CheckPaxList
            // request is sent.
            assertTrue(StubServer.requestLog().none { it.contains("/Ticket/Order/CheckPaxList") })
            // Fills traveller 2's four fields, indices 4 to 7, in the same order as the picked
            // traveller's data.
            listOf("王小華", "WANG", "HSIAO HUA", "1995/03/02").forEachIndexed { i, v -> fields[4 + i].type(v) }
            MainTestSupport.tapText(travellers.window.decorView, "確認")
        }
        // The exchanger's fields are searched inside ticketOrderExchange only. Index 0 takes the
        // name and index 1 the phone, which the stored order's Exchange_List must hold at the same
        // index.
        val exchanger = TicketTestSupport.find<InputItem>(form.findViewById(R.id.ticketOrderExchange)!!)
        exchanger[0].type("王小明")
        exchanger[1].type("0912345678")

        val placed = placeOrder(form)
        MainTestSupport.waitFor("the order with its sessions") { TicketTestSupport.texts(placed).containsAll(listOf("08:30 入園", "10:00 入場")) }
        val stored = StubServer.area(TicketRoutes::class.java).orders.values.single()
        // Takes the first PaxInfo_Value of each traveller, which holds the name typed or picked
        // into that traveller's first field.
        val names = stored.getAsJsonArray("PaxList_List").map { it.asJsonObject.getAsJsonArray("PaxInfo_List")[0].asJsonObject.get("PaxInfo_Value").asString }
        // Traveller 1 and the child were both picked from member entry 1, so both carry 王大明;
        // traveller 2 carries the typed 王小華.
        assertEquals(listOf("王大明", "王小華", "王大明"), names)
        assertEquals("0912345678", stored.getAsJsonArray("Exchange_List")[1].asJsonObject.get("Exchange_Value").asString)
    }
}
