/*
 * Drives booking step 1 against StubServer. Each test builds the confirm-detail activity for a
 * departure code and date and waits for its answer. It then plays each child screen the activity
 * starts (passengers, promo codes, contract, hotels, rooms, cabins) by building it from the queued
 * intent and handing its result back. Tests that use coins or go on to step 2 log a member in
 * before step 1 is built. The final checks read price texts on step 1, step 2 or the stored order.
 */
package tw.com.valrovio.ui.tour_group.order.step1

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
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
import org.robolectric.shadows.ShadowDialog
import org.parceler.Parcels
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.tour_group.order.detail.TourGroupOrderDetailActivity
import tw.com.valrovio.ui.tour_group.order.step1.contract.TourGroupOrderContractActivity
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderHotelActivity
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderRoomTypeActivity
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupCruiseShipOrderPassengerActivity
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupOrderPassengerActivity
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireActivity
import tw.com.valrovio.ui.tour_group.order.step2.TourGroupOrderFillDetailActivity
import tw.com.valrovio.ui.tour_group.order.success.TourGroupOrderSuccessActivity

/**
 * Booking step 1 of a departure shows the tour and its flight as tour-api
 * /TourOrder/CheckOrderDetail serves them for that Tour_Code and Tour_Date, with the branches that
 * take the tour's region and their sales; the chosen passengers are priced, less a promo code that
 * applies to the tour or the member's coins. A departure with a hotel choice offers its room plans
 * (/TourOrder/HotelList) and rooms (/TourOrder/HotelPaxNumber) and its requirements, and "next"
 * opens step 2 with all of them; a cruise's cabins go on through step 2 to the stored order.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupOrderConfirmDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    /**
     * Always the JPTYO5D departure of 2027/03/20; the empty string and "test" are passed as they
     * stand.
     */
    private fun open() = Robolectric.buildActivity(
        TourGroupOrderConfirmDetailActivity::class.java,
        TourGroupOrderConfirmDetailActivity.getIntent(
            ApplicationProvider.getApplicationContext(),
            "JPTYO5D-20270320", "2027/03/20", "", "test"
        )
    ).setup().get()

    /**
     * This is recomputed on each call, so waits see the latest texts.
     */
    private fun texts(activity: Activity) = MainTestSupport.viewTexts(activity.window.decorView)

    /**
     * Every entry the adapter holds, selected or not, read through each item's toString in adapter
     * order.
     */
    private fun Spinner.items() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun stepOneShowsTheDepartureServedForItsCode() {
        val activity = open()
        MainTestSupport.waitFor("the departure's tour") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        // The departure is asked for by the same code the intent carried.
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/CheckOrderDetail?Tour_Code=JPTYO5D-20270320") })
        assertTrue(MainTestSupport.viewTexts(activity.window.decorView).any { it.contains("VR101") })

        val companies = activity.requireViewById<Spinner>(R.id.companySpinner)
        // The branch spinner gets an adapter only once the branches arrive, so a null adapter
        // means they have not loaded yet.
        MainTestSupport.waitFor("the branches") { companies.adapter != null }
        // Index 0 is a prompt entry, so setSelection(1) picks the first real branch, whose sales
        // are then loaded.
        assertEquals(listOf("請選擇服務區域", "台北總公司", "高雄分公司"), companies.items())
        companies.setSelection(1)
        val sales = activity.requireViewById<Spinner>(R.id.salesSpinner)
        MainTestSupport.waitFor("the branch's sales") { sales.adapter != null }
        assertEquals(listOf("王大明", "陳小華"), sales.items())
    }

    /** Two adults picked on the passenger page, its result handed back: their price shows. */
    private fun chooseTwoAdults(step1: TourGroupOrderConfirmDetailActivity) {
        // The passenger row gets its listener only after the passenger types load, so a tap before
        // that would reach nothing.
        MainTestSupport.waitFor("the passenger types") { step1.requireViewById<View>(R.id.passengerClickLayout).hasOnClickListeners() }
        step1.requireViewById<View>(R.id.passengerSelectHint).tapThrough()
        // The passenger page is taken from the for-result queue rather than run; this read also
        // removes it from the queue.
        val request = shadowOf(step1).nextStartedActivityForResult
        val pax = Robolectric.buildActivity(TourGroupOrderPassengerActivity::class.java, request.intent).setup().get()
        val rows = pax.requireViewById<ViewGroup>(R.id.linearLayout)
        // The page opens with one of each type, so adding an adult and removing the other two
        // types leaves two adults.
        rows.getChildAt(0).requireViewById<View>(R.id.add).performClick()
        rows.getChildAt(1).requireViewById<View>(R.id.reduce).performClick()
        rows.getChildAt(2).requireViewById<View>(R.id.reduce).performClick()
        pax.requireViewById<View>(R.id.confirm).performClick()
        // receiveResult finds the pending request whose intent matches and delivers the page's
        // result code and data to step 1.
        shadowOf(step1).receiveResult(request.intent, shadowOf(pax).resultCode, shadowOf(pax).resultIntent)
        // Two adults at 35900 each come to 71800.
        MainTestSupport.waitFor("two adults' price") { "71800" in texts(step1) }
    }

    @Test
    fun aPromoCodeOfTheToursRegionTakesItsDiscountAndAnotherIsRefused() {
        val step1 = open()
        chooseTwoAdults(step1)
        step1.requireViewById<View>(R.id.promoText).tapThrough()
        // The promo page is started for a result only after the tap is handled, so the test waits
        // for it to be queued.
        MainTestSupport.waitFor("the promo codes") { shadowOf(step1).peekNextStartedActivityForResult() != null }
        val request = shadowOf(step1).nextStartedActivityForResult
        val promo = Robolectric.buildActivity(OrderPromoActivity::class.java, request.intent).setup().get()
        // The tour's own promo is already listed before any code is typed.
        assertTrue(texts(promo).toString(), "賞櫻早鳥折1000" in texts(promo))

        // A code for another region is typed and checked. The refusal shows on the promo page
        // itself, and the page stays open.
        promo.requireViewById<EditText>(R.id.promoCodeText).setText("EURO3000")
        promo.requireViewById<View>(R.id.promoInputLayoutButton).performClick()
        MainTestSupport.waitFor("the refusal") { "此優惠碼不適用本行程" in texts(promo) }

        // The listed promo is chosen by tapping its label, and the tap reaches the row that holds
        // it.
        promo.window.decorView.tap("賞櫻早鳥折1000")
        promo.requireViewById<View>(R.id.sureButton).performClick()
        shadowOf(step1).receiveResult(request.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
        // 71800 less the 1000 promo gives 70800, and the discount line reads -1000.
        MainTestSupport.waitFor("the discounted price") { "70800" in texts(step1) }
        assertTrue(texts(step1).toString(), "-1000" in texts(step1))
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/PromoCodeCheck") })
    }

    @Test
    fun theMembersCoinsComeOffThePrice() {
        // The member logs in before step 1 is built, since the coin section belongs to that
        // member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val step1 = open()
        chooseTwoAdults(step1)
        // The coin input opens a dialog; idling the main looper lets it show before
        // getLatestDialog reads it.
        step1.requireViewById<View>(R.id.colaCoinsCustomView).requireViewById<View>(R.id.colaCoinsInputLayout).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // All coins go to the first passenger. Entering 50 takes 500 off, so 71800 becomes 71300.
        MainTestSupport.tapText(dialog, "全部折抵於首位旅客")
        dialog.requireViewById<EditText>(R.id.inputColaCoinsCount).setText("50")
        dialog.requireViewById<View>(R.id.confirmBtn).performClick()
        MainTestSupport.waitFor("the price less 500 coins") { "71300" in texts(step1) }
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/UseColaCoins") })

        // the clear icon takes the coins off again
        MainTestSupport.tap(step1.requireViewById<View>(R.id.colaCoinsCustomView).requireViewById(R.id.clearInputCoinsClickLayout))
        // Clearing restores 71800, and the input's hint text shows again in place of an amount.
        MainTestSupport.waitFor("the price without coins") { "71800" in texts(step1) }
        assertTrue(step1.getString(R.string.cola_coins_input_text_hint) in texts(step1))
    }

    /** The passenger page opens showing one of each type; confirmed as shown, those passengers are priced. */
    @Test
    fun thePassengersShownWhenThePageOpensAreTheOnesConfirmed() {
        val step1 = open()
        MainTestSupport.waitFor("the passenger types") { step1.requireViewById<View>(R.id.passengerClickLayout).hasOnClickListeners() }
        step1.requireViewById<View>(R.id.passengerSelectHint).tapThrough()
        // result checks that the started screen is the passenger page, confirms it as shown, waits
        // for it to finish and hands its result back.
        result(step1, TourGroupOrderPassengerActivity::class.java) { pax ->
            MainTestSupport.layOut(pax)
            MainTestSupport.tapText(pax.window.decorView, "確定")
        }
        // an adult and a child in a bed at 35900 each, a child without one at 28720
        MainTestSupport.waitFor("the three passengers' price") { "100520" in texts(step1) }
    }

    /** Opened again and confirmed untouched, the passenger page hands back the passengers picked before. */
    @Test
    fun thePassengerPageOpenedAgainKeepsTheEarlierPick() {
        val step1 = open()
        chooseTwoAdults(step1)
        // The chosen passengers' texts are captured before the page is reopened, to compare after
        // an untouched confirm.
        val picked = MainTestSupport.viewTexts(step1.requireViewById(R.id.selectedPassengerLinearLayout))
        // Tapping the chosen list reopens the passenger page, which must start from this pick.
        step1.requireViewById<View>(R.id.selectedPassengerLinearLayout).tapThrough()
        result(step1, TourGroupOrderPassengerActivity::class.java) { pax ->
            MainTestSupport.layOut(pax)
            MainTestSupport.tapText(pax.window.decorView, "確定")
        }
        assertEquals(picked, MainTestSupport.viewTexts(step1.requireViewById(R.id.selectedPassengerLinearLayout)))
    }

    /** Coins used and then cleared before 下一步: step 2 is opened without them. */
    @Test
    fun coinsClearedBeforeTheNextStepAreNotTakenToStepTwo() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val step1 = open()
        chooseTwoAdults(step1)
        // The branch and the contract are settled before the coins are used and cleared.
        agree(step1)
        step1.requireViewById<View>(R.id.colaCoinsCustomView).requireViewById<View>(R.id.colaCoinsInputLayout).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        MainTestSupport.tapText(dialog, "全部折抵於首位旅客")
        dialog.requireViewById<EditText>(R.id.inputColaCoinsCount).setText("50")
        dialog.requireViewById<View>(R.id.confirmBtn).performClick()
        // The same 50 coins take 71800 down to 71300, as in the test above.
        MainTestSupport.waitFor("the price less 500 coins") { "71300" in texts(step1) }
        MainTestSupport.tap(step1.requireViewById<View>(R.id.colaCoinsCustomView).requireViewById(R.id.clearInputCoinsClickLayout))
        MainTestSupport.waitFor("the price without coins") { "71800" in texts(step1) }

        MainTestSupport.layOut(step1)
        MainTestSupport.tapText(step1.window.decorView, "下一步")
        val step2 = MemberTestSupport.startedNext(step1, TourGroupOrderFillDetailActivity::class.java)
        // Step 2 must show the uncoined 71800, and the 71300 of the cleared coins must appear
        // nowhere.
        MainTestSupport.waitFor("step 2's price") { "71800" in texts(step2) }
        assertTrue(texts(step2).toString(), "71300" !in texts(step2))
    }

    /** A started screen for its result, built, worked by [use], its result handed back to [from]. */
    private fun <T : Activity> result(from: Activity, screen: Class<T>, use: (T) -> Unit) {
        // This takes the oldest pending for-result start; the assert makes a wrong screen fail
        // here rather than later.
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, request.intent.component?.className)
        // The child is built from the very intent step 1 queued, so it reads the same extras.
        val child = Robolectric.buildActivity(screen, request.intent).setup().get()
        use(child)
        // The result code and data are read only after the child has finished, once it has set
        // them.
        MainTestSupport.waitFor("${screen.simpleName} to finish") { child.isFinishing }
        // By the request's own code: the contract's two pages are alike to an intent filter.
        shadowOf(from).callOnActivityResult(request.requestCode, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Taps what holds [text], as a finger on the label does. */
    private fun View.tap(text: String) = findViewWithText(text)!!.tapThrough()

    /** A finger on this view: the tap goes to it or, when it takes none, to what holds it. */
    private fun View.tapThrough() {
        // The walk stops at the first view that is both clickable and has a listener.
        var v: View? = this
        // Past the root, the parent is no View, so v becomes null and the !! fails the test.
        while (v != null && !(v.isClickable && v.hasOnClickListeners())) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Picks a branch, then agrees to the contract. The box ignores taps: its row opens the contract
     * the departure's answer names (its text from the Path), whose answer ticks it.
     */
    private fun agree(step1: TourGroupOrderConfirmDetailActivity) {
        // The branch must have loaded before one can be picked; index 1 is the first real branch.
        val companies = step1.requireViewById<Spinner>(R.id.companySpinner)
        MainTestSupport.waitFor("the branches") { companies.adapter != null }
        companies.setSelection(1)
        MainTestSupport.tapText(step1.window.decorView, "我已閱讀並同意旅遊契約")
        // The contract page starts a second contract page for its own result. The nested result
        // hands the inner page's answer to the outer page first, and only then the outer page's
        // answer to step 1.
        result(step1, TourGroupOrderContractActivity::class.java) { contract ->
            val text = contract.requireViewById<TextView>(R.id.content)
            // Waits until the contract body is on screen and starts with its title and first
            // article.
            MainTestSupport.waitFor("the contract's text") { text.isShown && text.text.startsWith("國外旅遊定型化契約書\n第一條") }
            contract.requireViewById<View>(R.id.agree).performClick()
            result(contract, TourGroupOrderContractActivity::class.java) { it.requireViewById<View>(R.id.agree).performClick() }
        }
        // The box is ticked only by the contract's answer, never by a tap.
        assertTrue(step1.requireViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    @Test
    fun roomsAndRequirementsChosenInStepOneReachStepTwo() {
        // G0001 logs in; the sales code checked later comes back with this departure's answer.
        PreferenceManager.login("G0001", StubServer.issueMemberToken("G0001"), "guid-G0001")
        // The JPOSA6D departure of 2027/02/05 is the one with a hotel choice.
        val step1 = Robolectric.buildActivity(
            TourGroupOrderConfirmDetailActivity::class.java,
            TourGroupOrderConfirmDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "JPOSA6D-20270205", "2027/02/05", "", "test")
        ).setup().get()
        MainTestSupport.waitFor("the passenger types") { step1.requireViewById<View>(R.id.passengerClickLayout).hasOnClickListeners() }
        // The hotel section shows from the start, before any passenger is chosen.
        assertEquals(View.VISIBLE, step1.requireViewById<View>(R.id.hotelLayout).visibility)
        // The requirement section waits for an adult among the passengers.
        assertTrue(texts(step1).none { it == "加購需求" })

        // Two adults: the passenger page asks for the departure's hotels before it closes.
        step1.requireViewById<View>(R.id.passengerSelectHint).tapThrough()
        // Two adults, as in chooseTwoAdults; confirming them is what asks for the departure's
        // hotels.
        result(step1, TourGroupOrderPassengerActivity::class.java) { pax ->
            val rows = pax.requireViewById<ViewGroup>(R.id.linearLayout)
            rows.getChildAt(0).requireViewById<View>(R.id.add).performClick()
            rows.getChildAt(1).requireViewById<View>(R.id.reduce).performClick()
            rows.getChildAt(2).requireViewById<View>(R.id.reduce).performClick()
            pax.requireViewById<View>(R.id.confirm).performClick()
        }
        // The hotel list is requested during the passenger hand-over, and the adult-only
        // requirement section appears.
        assertTrue(StubServer.requestLog().any { it.contains("/TourOrder/HotelList") })
        assertTrue(texts(step1).containsAll(listOf("加購需求", "限大人加購")))

        step1.requireViewById<View>(R.id.hotelHint).tapThrough()
        result(step1, TourGroupOrderHotelActivity::class.java) { hotels ->
            MainTestSupport.waitFor("the room plans") { hotels.window.decorView.findViewWithText("洋室") != null }
            hotels.window.decorView.tap("洋室")
            hotels.requireViewById<View>(R.id.confirm).performClick()
        }
        // Once a plan is chosen, the room-type section shows and names its hotel.
        assertEquals(View.VISIBLE, step1.requireViewById<View>(R.id.roomTypeLayout).visibility)
        assertTrue(texts(step1).contains("京都車站酒店"))

        step1.requireViewById<View>(R.id.roomTypeHint).tapThrough()
        result(step1, TourGroupOrderRoomTypeActivity::class.java) { rooms ->
            val list = rooms.requireViewById<ViewGroup>(R.id.listLayout)
            // Both room rows must be bound, and the total reads 2, before a double room is added
            // from the first row.
            MainTestSupport.waitFor("the rooms") { list.childCount == 2 }
            assertEquals("2", rooms.requireViewById<TextView>(R.id.totalNumber).text.toString())
            (list.getChildAt(0).findViewWithText("雙人房")!!.parent as View).requireViewById<View>(R.id.add).performClick()
            rooms.requireViewById<View>(R.id.confirm).performClick()
        }
        // Two adults with the chosen plan and room come to 85800.
        MainTestSupport.waitFor("the two adults' price") { "85800" in texts(step1) }

        agree(step1)

        // The departure's one requirement is chosen last, in its sheet.
        step1.requireViewById<View>(R.id.requireHint).tapThrough()
        // The requirement opens in a dialog, not a started screen, so it is found among the shown
        // dialogs by its item's text.
        MainTestSupport.waitFor("the requirement sheet") { MainTestSupport.shownDialogWith("機位升等豪華經濟艙") != null }
        val sheet = MainTestSupport.shownDialogWith("機位升等豪華經濟艙")!!.window!!.decorView
        (sheet.findViewWithText("機位升等豪華經濟艙")!!.parent as View).requireViewById<View>(R.id.add).performClick()
        sheet.requireViewById<View>(R.id.confirm).performClick()
        // One upgrade raises 85800 to 91800, which is 6000 more.
        MainTestSupport.waitFor("the price with the upgrade") { "91800" in texts(step1) }

        step1.requireViewById<View>(R.id.nextStepButton).performClick()
        // The intent is read straight after the click, so step 2 must be started within the click
        // itself.
        val next = shadowOf(step1).nextStartedActivity
        assertEquals(TourGroupOrderFillDetailActivity::class.java.name, next?.component?.className)
        // The step 2 request travels as a Parceler-wrapped extra under this key. Unwrapped, it
        // holds the hotel code, the room, the requirement and the sales code.
        val request = Parcels.unwrap<TourGroupFillDetailRequest>(next!!.getParcelableExtra("Request_TourGroupOrderFillDetailActivity"))
        assertEquals(22, request.hotelCode)
        assertEquals(listOf(RoomConfigurationRequest("雙人房", 1)), request.roomConfiguration)
        assertEquals(listOf(OrderPurchaseRequire("機位升等豪華經濟艙", 1)), request.orderPurchaseRequire)
        assertEquals("S1001", request.salesUser)
        // Step 2 prices what step 1 chose.
        val step2 = Robolectric.buildActivity(TourGroupOrderFillDetailActivity::class.java, next).setup().get()
        // Step 2, built from the same intent, shows step 1's 91800.
        MainTestSupport.waitFor("step 2's price") { "91800" in texts(step2) }
    }

    /**
     * A cruise departure books cabins: two sea-view cabins for two, chosen by the cabin page's words,
     * price step 1; agreed to its contract, 下一步 opens step 2, whose 確認送出 stores the order with
     * the cabins, as the order's page shows them.
     */
    @Test
    fun aCruisesCabinsChosenOnTheCabinPagePriceStepOneAndAreKeptOnItsOrder() {
        // The member logs in before the cruise departure CRKEL4D of 2027/04/10 is built.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val step1 = Robolectric.buildActivity(
            TourGroupOrderConfirmDetailActivity::class.java,
            TourGroupOrderConfirmDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "CRKEL4D-20270410", "2027/04/10", "", "test")
        ).setup().get()
        // The cabin row gets its listener only after the departure's answer arrives.
        MainTestSupport.waitFor("the cabins") { step1.requireViewById<View>(R.id.passengerClickLayout).hasOnClickListeners() }
        MainTestSupport.layOut(step1)
        MainTestSupport.tapText(step1.window.decorView, "請選擇旅客人數")
        result(step1, TourGroupCruiseShipOrderPassengerActivity::class.java) { cabins ->
            fun choose(row: String, choice: String) {
                MainTestSupport.layOut(cabins)
                MainTestSupport.tapText(cabins.window.decorView, row)
                MainTestSupport.tapText(MainTestSupport.shownDialogWith(choice)!!.window!!.decorView, choice)
            }
            choose("請選艙房", "海景房")
            choose("請選入住人數", "2人入住")
            // Two taps on add make two cabins; the page shows its total with a thousands comma as
            // 91,600.
            repeat(2) { MainTestSupport.tap(cabins.requireViewById(R.id.add)) }
            assertTrue("91,600" in texts(cabins))
            MainTestSupport.tapText(cabins.window.decorView, "確認")
        }
        // two cabins at 2 x 22900 each
        MainTestSupport.waitFor("the cabins' price") { "91600" in texts(step1) }
        // Step 1 shows the cabin, the occupancy, the count "2 間" and their joined label.
        assertTrue(texts(step1).containsAll(listOf("海景房", "2人入住", "2 間", "海景房 2人入住")))

        agree(step1)
        MainTestSupport.layOut(step1)
        MainTestSupport.tapText(step1.window.decorView, "下一步")
        val step2 = MemberTestSupport.startedNext(step1, TourGroupOrderFillDetailActivity::class.java)
        MainTestSupport.waitFor("step 2's price") { "91600" in texts(step2) }
        MainTestSupport.layOut(step2)
        MainTestSupport.tapText(step2.window.decorView, "確認送出")
        // The success page is built from what step 2 started, and it must be
        // TourGroupOrderSuccessActivity.
        val done = MemberTestSupport.startedNext(step2, TourGroupOrderSuccessActivity::class.java)
        // The order's page, opened with the number the success page shows, as 我的訂單 opens it.
        val orderNo = texts(done).first { it.startsWith("訂單編號：") }.removePrefix("訂單編號：")
        val order = Robolectric.buildActivity(
            TourGroupOrderDetailActivity::class.java,
            TourGroupOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), orderNo, "")
        ).setup().get()
        // The stored order shows the cabin, its label, the x2 count and the same 91600.
        MainTestSupport.waitFor("the stored order's cabins") { texts(order).containsAll(listOf("海景房", "海景房 2人入住", "x2", "91600")) }
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose whole text equals the
     * given text, and returns null when none does.
     */
    private fun View.findViewWithText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithText(text)?.let { return it }
        return null
    }
}
