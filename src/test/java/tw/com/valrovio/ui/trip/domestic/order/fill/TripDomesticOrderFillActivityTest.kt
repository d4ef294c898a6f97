/*
 * Walks the domestic order fill screen end to end under Robolectric. Each child screen launched
 * for a result (travellers, add-ons, promo, contract) is built from the intent the shadow
 * recorded, driven, and then its result code and intent are fed back with receiveResult.
 * Robolectric does not pass results between activities on its own. The stub server does the
 * pricing and the checks, so most steps poll for a shown total, a finishing screen or a vanished
 * loading cover instead of idling once. setUp must start the server and log member M000001 in
 * before any screen opens, because the buyer form is filled from that member's data.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillVehicleSelectTrainInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPaxInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTourOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectVehicleData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.trip.domestic.order.detail.TripDomesticOrderDetailActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.contract.TripDomesticOrderFillContractActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.TripDomesticOrderFillPaxInfoDetailActivity
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessActivity
import tw.com.valrovio.util.AppPageProfile

/**
 * The fill page of a priced choice (tour 73003: two adults in a double room, with coaches)
 * opens on the member's buyer data and the price; the first traveller is picked from the member's
 * travellers (王大明); the add-on page of its 加購 section leaves the price as it was when nothing is
 * chosen, and two add-ons of the tour's days (a ticket for 王大明, a guided tour for 陳大明) add
 * theirs; the promo page refuses a ticket coupon with its reason and takes SPRING300
 * off the price; the agency and its staff, the pickup and the contract are filled in, and the
 * order is created on the stand-in at that price; its success page, with its company
 * footer, leads to the payment of that amount, and the stand-in then lists it, with its add-ons,
 * as the member's order.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderFillActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login(MEMBER, StubServer.issueMemberToken(MEMBER), "guid-$MEMBER")
    }

    /**
     * Runs the tasks queued on the main looper that are due now, so posted UI updates and dialog
     * shows land before the next assertion.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    private fun texts(activity: Activity) = MainTestSupport.viewTexts(activity.window.decorView)

    /** What the itinerary hands on: tour 73003 on 2027/03/01, the later outbound coach, two adults. */
    private fun choice() = TripDomesticOrderSelectItineraryPriceDetailRequest(
        promoCode = "",
        colaCoins = 0,
        coinsRedeemMode = "",
        tourNo = 73003,
        departureDate = "2027-03-01T00:00:00",
        returnDate = "2027-03-02T00:00:00",
        extensionDays = 0,
        vehicleData = TripDomesticOrderSelectVehicleData(
            ticketInfo = null,
            trainInfoList = listOf(
                TripDomesticOrderFillVehicleSelectTrainInfo(1, "Go", "KHH", "TNN", "2027/03/01", "S402", "1000", "1110"),
                TripDomesticOrderFillVehicleSelectTrainInfo(2, "Back", "TNN", "KHH", "2027/03/02", "S403", "1700", "1810"),
            ),
            rentInfoList = null
        ),
        hotelList = listOf(TripDomesticOrderSelectHotelInfo("台南大飯店", 1, "H", 701, 1, "4")),
        tourOptionList = listOf(
            TripDomesticOrderSelectTourOption(
                isCarRental = false,
                roomTypeKey = "R701D",
                roomPax = 2,
                thsrRoomId = "",
                paxList = listOf(TripDomesticOrderSelectPaxInfo(1, "A", ""), TripDomesticOrderSelectPaxInfo(2, "A", ""))
            )
        )
    )

    /**
     * Waits for isInitialized, so every caller starts with the buyer form and the price already
     * bound. The default argument gives tour 73003, and one test passes a modified copy instead.
     */
    private fun open(choice: TripDomesticOrderSelectItineraryPriceDetailRequest = choice()): TripDomesticOrderFillActivity {
        val intent = TripDomesticOrderFillActivity.getIntent(ApplicationProvider.getApplicationContext(), choice, null)
        val activity = Robolectric.buildActivity(TripDomesticOrderFillActivity::class.java, intent).setup().get()
        MainTestSupport.waitFor("the buyer form") { activity.isInitialized }
        return activity
    }

    @Test
    fun aFilledOrderIsCreatedAndListedAsTheMembersOrder() {
        val fill = open()
        val shown = texts(fill)
        assertTrue(shown.toString(), "台南古蹟美食二日" in shown)
        // The total may be formatted with or without a thousands separator, so both 9980 and 9,980
        // are accepted. Later price checks follow the same pattern.
        assertTrue(shown.toString(), shown.any { "9980" in it || "9,980" in it })

        // Nothing about the travellers yet: the order is refused before any request.
        val priceBar = fill.requireViewById<View>(R.id.priceBar)
        // Confirm is enabled even with no travellers entered: the check runs on tap and answers
        // with a toast, before any request is sent.
        assertTrue(priceBar.requireViewById<View>(R.id.confirm).isEnabled)
        MainTestSupport.tapText(priceBar, fill.getString(R.string.confirm_send))
        assertEquals(fill.getString(R.string.create_order_missing_pax_info), ShadowToast.getTextOfLatestToast())

        // The travellers of the room, on their own page, checked by the stand-in.
        fill.requireViewById<View>(R.id.paxInfoProductView).clickFirst { it.hasOnClickListeners() && it.id == R.id.trailingText }
        // Reading nextStartedActivityForResult consumes the recorded launch. Its intent is reused
        // both to build the travellers screen and as the key for receiveResult later.
        val paxRequest = shadowOf(fill).nextStartedActivityForResult
        assertEquals(TripDomesticOrderFillPaxInfoDetailActivity::class.java.name, paxRequest.intent.component?.className)
        val pax = Robolectric.buildActivity(TripDomesticOrderFillPaxInfoDetailActivity::class.java, paxRequest.intent).setup().get()
        idle()
        MainTestSupport.layOut(pax)
        MainTestSupport.tapText(pax.window.decorView, pax.getString(R.string.member_pax))
        // Picks the first traveller from the sheet opened by the member-traveller button. The form
        // is then expected to hold that traveller's name and ID number.
        pickInSheet("王大明")
        val names = editTexts(pax.window.decorView)
        // Four edit fields are expected. The first two are filled from the picked traveller, and
        // the third takes the second traveller's name by hand.
        assertEquals(4, names.size)
        assertEquals(listOf("王大明", "A100000001"), names.take(2).map { it.text.toString() })
        names[2].setText("陳大明")
        pax.requireViewById<View>(R.id.confirm).performClick()
        // Confirm sends the travellers to the stub server for checking. The screen finishes only
        // when the check passes, so isFinishing signals success.
        MainTestSupport.waitFor("the travellers' check") { pax.isFinishing }
        // Hands the travellers screen's result back to the fill screen. The idle that follows lets
        // the fill screen bind the travellers.
        shadowOf(fill).receiveResult(paxRequest.intent, shadowOf(pax).resultCode, shadowOf(pax).resultIntent)
        idle()

        // Add-ons: none chosen leaves the price; two add 70 and 300.
        chooseAddOns(fill)
        // Even with no picks the add-on page returns a result. The total staying at 9980 shows
        // that an empty choice adds nothing.
        assertTrue(texts(fill).toString(), texts(fill).any { "9980" in it || "9,980" in it })
        chooseAddOns(fill, "安平古堡門票" to "王大明", "安平夜間導覽" to "陳大明")
        // Worked example: 9980 + 70 + 300 = 10350. The new total comes from a pricing request, so
        // the test polls for it rather than checking at once.
        MainTestSupport.waitFor("the price with the add-ons") { texts(fill).any { "10350" in it || "10,350" in it } }

        // A ticket coupon is refused with its reason on the promo page; SPRING300 is taken off the price.
        MainTestSupport.layOut(fill)
        MainTestSupport.tapText(fill.requireViewById(R.id.colaPromoView), fill.getString(R.string.check_can_use_promo_code))
        // The promo page is launched only after an asynchronous step, so the test waits until the
        // shadow records the launch before taking it.
        MainTestSupport.waitFor("the promo page") { shadowOf(fill).peekNextStartedActivityForResult() != null }
        val promoRequest = shadowOf(fill).nextStartedActivityForResult
        val promo = Robolectric.buildActivity(OrderPromoActivity::class.java, promoRequest.intent).setup().get()
        MainTestSupport.layOut(promo)
        promo.requireViewById<EditText>(R.id.promoCodeText).setText("TICKET100")
        MainTestSupport.tapText(promo.window.decorView, promo.getString(R.string.use))
        // The first code is refused and the page stays open with the reason shown. The second code
        // is typed into the same page instance.
        MainTestSupport.waitFor("the refusal") { "此優惠碼限票券使用" in texts(promo) }
        promo.requireViewById<EditText>(R.id.promoCodeText).setText("SPRING300")
        MainTestSupport.tapText(promo.window.decorView, promo.getString(R.string.use))
        // The promo page finishes only when a code is accepted, so finishing marks acceptance.
        MainTestSupport.waitFor("the code's check") { promo.isFinishing }
        shadowOf(fill).receiveResult(promoRequest.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
        // Worked example: 10350 − 300 = 10050. The coupon's label must also appear on the fill
        // screen.
        MainTestSupport.waitFor("the discounted price") { texts(fill).any { "10050" in it || "10,050" in it } }
        assertTrue(texts(fill).toString(), "春遊折價券 300 元" in texts(fill))

        // The agency and its staff, from the stand-in's lists.
        fill.requireViewById<View>(R.id.salesInfoView).requireViewById<View>(R.id.company).performClick()
        pickInSheet("台北總公司")
        // Choosing the agency starts a request for its staff. The loading cover going away marks
        // the end of that request, before the staff picker is opened.
        MainTestSupport.waitFor("the agency's staff") { !loading(fill.window.decorView) }
        fill.requireViewById<View>(R.id.salesInfoView).requireViewById<View>(R.id.customerService).performClick()
        // The staff sheet appears asynchronously. The test therefore waits for a showing dialog
        // whose texts include the staff name, then picks from it.
        MainTestSupport.waitFor("the staff list") { ShadowDialog.getShownDialogs().any { it.isShowing && "王業務" in MainTestSupport.dialogTexts(it) } }
        pickInSheet("王業務")

        // The pickup and the contract.
        findText(fill.requireViewById(R.id.pickupView), "出發當日現場取票")!!.tap()
        idle()
        // Ticking the agreement box opens the contract screen for a result instead of checking the
        // box directly.
        fill.requireViewById<View>(R.id.agreementCheckBox).tap()
        MainTestSupport.waitFor("the contract") { shadowOf(fill).peekNextStartedActivityForResult() != null }
        val contract = shadowOf(fill).nextStartedActivityForResult
        assertEquals(TripDomesticOrderFillContractActivity::class.java.name, contract.intent.component?.className)
        // Feeds a hand-built contract result: result code 1, with the all-agree extra set to true.
        // The fill screen then checks the box, as the next assertion shows.
        shadowOf(fill).receiveResult(contract.intent, 1, android.content.Intent().putExtra("TripDomesticOrderFillContractActivity_isAllAgree", true))
        idle()
        assertTrue(fill.requireViewById<android.widget.CompoundButton>(R.id.agreementCheckBox).isChecked)
        // Clears the recorded launches, so the next started activity read after confirming is the
        // success page and not an earlier launch.
        shadowOf(fill).clearNextStartedActivities()

        // This second tap now carries travellers, add-ons, promo, agency, staff, pickup and
        // agreement, so the order is created on the stub server.
        MainTestSupport.tapText(priceBar, fill.getString(R.string.confirm_send))
        MainTestSupport.waitFor("the order") { shadowOf(fill).peekNextStartedActivity() != null }
        val success = shadowOf(fill).nextStartedActivity
        assertEquals(TripDomesticOrderSuccessActivity::class.java.name, success.component?.className)
        // The success screen receives the created order as a parcelable extra. Its orderPrice is a
        // formatted string, so the discounted 10050 reads $10,050.
        val order = success.getParcelableExtra<TripDomesticOrderSuccessData>("TripDomesticOrderSuccessActivity_order")!!
        assertEquals("$10,050", order.priceDetailInfo.orderPrice)

        // The success page shows the 自由行 company footer and leads to the payment of that order,
        // at the discounted amount.
        val done = Robolectric.buildActivity(TripDomesticOrderSuccessActivity::class.java, success).setup().get()
        // The footer text arrives asynchronously, so the test polls for it.
        MainTestSupport.waitFor("the 自由行 company footer") { texts(done).any { "自由行服務專線" in it } }
        val pay = done.requireViewById<TextView>(R.id.goToMemberOrder)
        assertEquals(done.getString(R.string.go_to_pay), pay.text.toString())
        pay.performClick()
        val payment = shadowOf(done).nextStartedActivity
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        // The payment screen is built from the intent the success page started, so it loads the
        // order that was just created.
        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        MainTestSupport.waitFor("the payment page of the order") { page.isInitialized }
        val lines = page.requireViewById<ViewGroup>(R.id.orderDetailLayout)
        // Looks for the total among the direct children of the order detail layout by its id.
        // single fails if there is none or more than one. Here the total is unformatted, 10050.
        val total = (0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView
        assertEquals("10050", total.text.toString())

        // The member's order page shows the new order from the stand-in's store.
        val extras = Bundle().apply { putString("extra_value_1", order.orderNo) }
        // Reopens the detail screen the way a link does, using the new order number. The checks
        // therefore read what the stub server stored at creation, not the fill screen's state.
        val detailIntent = AppPageProfile.MEMBER_TRIP_DOMESTIC_ORDER_DETAIL
            .createIntent(ApplicationProvider.getApplicationContext(), extras)!!
        val detail = Robolectric.buildActivity(TripDomesticOrderDetailActivity::class.java, detailIntent).setup().get()
        MainTestSupport.waitFor("the created order") { detail.isInitialized }
        val detailTexts = texts(detail)
        assertTrue(detailTexts.toString(), "陳大明" in detailTexts)
        assertTrue(detailTexts.toString(), "未付款" in detailTexts)
        assertTrue(detailTexts.toString(), "安平古堡門票" in detailTexts && "安平夜間導覽" in detailTexts)
    }

    @Test
    fun aWrongIdNumberKeepsTheTravellersPageWithTheStandInsError() {
        // No member traveller is picked. Instead the form is typed by hand with a malformed ID
        // number, so the stub server's check refuses it.
        val fill = open()
        fill.requireViewById<View>(R.id.paxInfoProductView).clickFirst { it.hasOnClickListeners() && it.id == R.id.trailingText }
        val paxRequest = shadowOf(fill).nextStartedActivityForResult
        val pax = Robolectric.buildActivity(TripDomesticOrderFillPaxInfoDetailActivity::class.java, paxRequest.intent).setup().get()
        idle()
        val fields = editTexts(pax.window.decorView)
        fields[0].setText("林小安")
        fields[1].setText("A12345")
        fields[2].setText("陳大明")
        pax.requireViewById<View>(R.id.confirm).performClick()
        MainTestSupport.waitFor("the stand-in's check") { "身分證字號格式錯誤" in texts(pax) }
        ShadowLooper.idleMainLooper()
        // After idling, the screen must still be open, because a refused check does not finish it.
        assertTrue(!pax.isFinishing)
        // The request log shows the check request was actually sent, so the error shown followed a
        // server check.
        assertTrue(StubServer.requestLog().any { it.contains("/BuyInfo/CheckPaxInfo") })
    }

    @Test
    fun aTourThatMailsNoTicketsOpensOnItsOwnPickup() {
        // Tour 73002 hands its tickets out on the day only, so there is no 郵寄 to preselect.
        val fill = open(
            choice().copy(
                tourNo = 73002,
                departureDate = "2027-01-15T00:00:00",
                returnDate = "2027-01-17T00:00:00",
                vehicleData = TripDomesticOrderSelectVehicleData(
                    ticketInfo = null,
                    trainInfoList = listOf(
                        TripDomesticOrderFillVehicleSelectTrainInfo(1, "Go", "TPE", "TTT", "2027/01/15", "S301", "0700", "1120"),
                        TripDomesticOrderFillVehicleSelectTrainInfo(3, "Back", "TTT", "TPE", "2027/01/17", "S302", "1600", "2010"),
                    ),
                    rentInfoList = null
                ),
                hotelList = listOf(TripDomesticOrderSelectHotelInfo("知本老爺酒店", 1, "H", 601, 1, "5")),
                tourOptionList = listOf(
                    TripDomesticOrderSelectTourOption(false, "R601D", 2, "", listOf(TripDomesticOrderSelectPaxInfo(1, "A", ""), TripDomesticOrderSelectPaxInfo(2, "A", "")))
                )
            )
        )
        // Reads texts only inside the pickup section: the on-the-day pickup must be offered and
        // the mailed option must be absent.
        val pickup = MainTestSupport.viewTexts(fill.requireViewById(R.id.pickupView))
        assertTrue(pickup.toString(), "出發當日現場取票" in pickup)
        assertFalse(pickup.toString(), "郵寄票券" in pickup)
    }

    @Test
    fun theContractWithAnEmptyBuyerNameAsksForTheBuyer() {
        val fill = open()
        MainTestSupport.layOut(fill)
        // Clears the buyer name prefilled from the member's data. single also fails unless exactly
        // one field holds that name.
        editTexts(fill.requireViewById(R.id.buyerInfoView)).single { it.text.toString() == "王小明" }.setText("")
        idle()
        // With an empty buyer name, ticking the agreement shows the missing-buyer toast instead of
        // opening the contract.
        fill.requireViewById<View>(R.id.agreementCheckBox).tap()
        idle()
        assertEquals(fill.getString(R.string.create_order_missing_buyer_info), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the add-on page from the 加購 section, ticks each product's traveller ([picks]: product
     * to traveller), confirms and hands the choice back, which the fill page prices.
     */
    private fun chooseAddOns(fill: TripDomesticOrderFillActivity, vararg picks: Pair<String, String>) {
        MainTestSupport.layOut(fill)
        MainTestSupport.tapText(fill.requireViewById(R.id.addOnProductView), fill.getString(R.string.need_to_purchase_add_on_items))
        val request = shadowOf(fill).nextStartedActivityForResult
        val page = Robolectric.buildActivity(TripDomesticOrderFillAddOnProductActivity::class.java, request.intent).setup().get()
        // The add-on list loads asynchronously. Laying out on each poll lets newly bound rows be
        // found by their text.
        MainTestSupport.waitFor("the add-ons") {
            MainTestSupport.layOut(page)
            "安平夜間導覽" in texts(page)
        }
        for ((product, name) in picks) {
            // Each product's card is taken as the grandparent of its title view. The traveller
            // toggle inside the card reads "ADT / " followed by the traveller's name.
            val card = findText(page.window.decorView, product)!!.parent.parent as View
            MainTestSupport.tapText(card, "ADT / $name")
        }
        MainTestSupport.tapText(page.window.decorView, page.getString(R.string.confirm))
        shadowOf(fill).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The fill screen prices the returned choice with a request. The loading cover going away
        // marks the new total as bound.
        MainTestSupport.waitFor("the price") { !loading(fill.window.decorView) }
    }

    private fun pickInSheet(text: String) {
        // Takes the last showing dialog that contains the text, so a newer sheet wins over an
        // older one still in the shown list. It then clicks the nearest ancestor of that text that
        // has a click listener.
        val dialog: Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && text in MainTestSupport.dialogTexts(it) }
        findText(dialog.window!!.decorView, text)!!.let { v ->
            var c: View = v
            while (!c.hasOnClickListeners()) c = c.parent as View
            c.performClick()
        }
        idle()
    }

    /** A finger's tap on this view: handled by it, or by the nearest clickable view that holds it. */
    private fun View.tap() {
        assertTrue("$this is not shown", isShown)
        var v: View = this
        // Climbs to a clickable ancestor. If there is none, the cast fails at the root, whose
        // parent is not a View.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** Whether the page's loading cover (shown while a request runs) is up. */
    private fun loading(view: View): Boolean =
        (view.javaClass.simpleName == "LoadingView" && view.isShown) ||
            (view is ViewGroup && (0 until view.childCount).any { loading(view.getChildAt(it)) })

    /**
     * Searches depth-first in child order, and the first match wins. The !! fails the test if
     * nothing matches.
     */
    private fun View.clickFirst(match: (View) -> Boolean) {
        fun find(v: View): View? {
            if (match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(this)!!.performClick()
        idle()
    }

    /**
     * Collects EditTexts depth-first in child order, so the indexes used by the tests follow the
     * order of the layout.
     */
    private fun editTexts(view: View): List<EditText> {
        val out = mutableListOf<EditText>()
        fun visit(v: View) {
            if (v is EditText) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
        return out
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    companion object {
        const val MEMBER = "M000001"
    }
}
