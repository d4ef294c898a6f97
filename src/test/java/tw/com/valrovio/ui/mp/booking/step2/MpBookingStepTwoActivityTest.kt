package tw.com.valrovio.ui.mp.booking.step2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.MpRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.databinding.ItemMpBookingStepTwoPassengerBinding
import tw.com.valrovio.repository.MemberAddPromoRequest
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingFareChangeActivity
import tw.com.valrovio.ui.mp.booking.passenger.MpBookingCommonPaxBottomSheetFragment
import tw.com.valrovio.ui.mp.booking.reserve.MpBookingReserveSeatsActivity
import tw.com.valrovio.ui.mp.booking.step1.MpBookingStepOneActivity
import tw.com.valrovio.ui.mp.booking.step2.rule.MpSelectPassengerInputRulesActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import java.util.concurrent.TimeUnit

/**
 * From the chosen flight (step one) through the seat hold to the passenger form, whose links
 * open the passenger input rules and, by the promo row's arrow, the promo page with the member's flight
 * coupons (/AirTicket/Order/PromoList): a ticket code is refused with its reason, the flight coupon
 * comes off the price (/AirTicket/Order/PromoRetail). A passenger without names is refused by
 * mp-api.travel.example /AirTicket/Order/CheckOrderInit and nothing is ordered; filled from the
 * member's travellers (常用旅客) and confirmed, /AirTicket/Order/CreateMPOrder stores the order less
 * the coupon and the payment page opens for it, loaded with the discounted total. A flight whose
 * fare changed since the search is answered with the change (票價異動, both prices): 接受新價格
 * orders it again at the new total, 選擇其他航班 goes back to the results.
 */
@RunWith(RobolectricTestRunner::class)
class MpBookingStepTwoActivityTest {

    /** The paused Choreographer is a static of Robolectric's shadow: later tests need their frames. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        // The seat hold and the order run a looping animation; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    /** Lets time pass on the main looper (the form binds after 100 ms, the check answers after 1 s). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun nextScreen(from: Activity, what: String): Intent {
        var started: Intent? = null
        waitFor(what) { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }

    private fun openPassengerForm(choice: String = "B1-0-0_BR160@20270110"): MpBookingStepTwoActivity =
        openPassengerFormController(choice).get()

    private fun openPassengerFormController(choice: String = "B1-0-0_BR160@20270110"): ActivityController<MpBookingStepTwoActivity> {
        val stepOne = Robolectric.buildActivity(
            MpBookingStepOneActivity::class.java,
            MpBookingStepOneActivity.getIntent(ApplicationProvider.getApplicationContext(), "page-1", choice),
        ).setup().get()
        val next = stepOne.findViewById<View>(R.id.nextStep)!!
        waitFor("the itinerary") { next.hasOnClickListeners() }
        next.performClick()
        val hold = Robolectric.buildActivity(MpBookingReserveSeatsActivity::class.java, nextScreen(stepOne, "the seat hold")).setup().get()
        val form = Robolectric.buildActivity(MpBookingStepTwoActivity::class.java, nextScreen(hold, "the passenger form")).setup()
        waitFor("the passenger rows") { (form.get().findViewById<LinearLayout>(R.id.passengerLinear)?.childCount ?: 0) > 0 }
        return form
    }

    /** Fills the first passenger from the member's travellers (常用旅客) and orders: 下一步, then the recheck agreed and confirmed. */
    private fun orderForWang(form: MpBookingStepTwoActivity) {
        val pax = ItemMpBookingStepTwoPassengerBinding.bind(form.findViewById<LinearLayout>(R.id.passengerLinear)!!.getChildAt(0))
        MainTestSupport.layOut(form)
        MainTestSupport.tapText(pax.root, "常用旅客")
        var sheet: View? = null
        waitFor("the member's travellers") {
            sheet = form.supportFragmentManager.fragments.filterIsInstance<MpBookingCommonPaxBottomSheetFragment>().firstOrNull()?.dialog?.window?.decorView
            sheet?.let { "王大明" in MainTestSupport.viewTexts(it) } == true
        }
        MainTestSupport.tapText(sheet!!, "王大明")
        assertEquals("WANG", pax.surNameEditText.text.toString())
        assertEquals("TA MING", pax.givenNameEditText.text.toString())
        form.findViewById<View>(R.id.nextStep)!!.performClick()

        var recheck: android.app.Dialog? = null
        waitFor("the passenger recheck") {
            recheck = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.checkbox_agree) != null }
            recheck != null
        }
        recheck!!.findViewById<View>(R.id.checkbox_agree)!!.performClick()
        recheck!!.findViewById<View>(R.id.confirm)!!.performClick()
    }

    /**
     * With the member's travellers (常用旅客) open, the page is rebuilt from its saved state (as
     * after a turn): the sheet closes, and the new page opens it again and takes the traveller picked.
     */
    @Test
    fun theTravellersSheetClosesOnATurnAndOpensAgain() {
        val controller = openPassengerFormController()
        MainTestSupport.layOut(controller.get())
        MainTestSupport.tapText(controller.get().findViewById(R.id.passengerLinear)!!, "常用旅客")
        waitFor("the member's travellers") { MainTestSupport.shownDialogWith("王大明") != null }

        val form = MainTestSupport.rebuild(controller)
        waitFor("the sheet to close") { form.supportFragmentManager.fragments.none { it is MpBookingCommonPaxBottomSheetFragment } }
        waitFor("the passenger rows") { (form.findViewById<LinearLayout>(R.id.passengerLinear)?.childCount ?: 0) > 0 }
        val pax = ItemMpBookingStepTwoPassengerBinding.bind(form.findViewById<LinearLayout>(R.id.passengerLinear)!!.getChildAt(0))
        MainTestSupport.layOut(form)
        MainTestSupport.tapText(pax.root, "常用旅客")
        waitFor("the member's travellers again") { MainTestSupport.shownDialogWith("王大明") != null }
        MainTestSupport.tapText(MainTestSupport.shownDialogWith("王大明")!!.window!!.decorView, "王大明")
        assertEquals("WANG", pax.surNameEditText.text.toString())
    }

    /**
     * Orders CI160, whose fare changed since the search (data/mp/flights.json: 9,500 searched, 10,100
     * now): the order is answered with the change, nothing is stored, and the fare change screen
     * shows both prices and the difference. Returns the form, its start of that screen and the screen.
     */
    private fun orderTheChangedFare(): Triple<MpBookingStepTwoActivity, ShadowActivity.IntentForResult, MpBookingFareChangeActivity> {
        val mp = StubServer.area(MpRoutes::class.java)
        val before = mp.orders.size
        val form = openPassengerForm("B1-0-0_CI160@20270110")
        orderForWang(form)
        waitFor("the fare change") { shadowOf(form).peekNextStartedActivity()?.component?.className == MpBookingFareChangeActivity::class.java.name }
        val request = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).nextStartedActivity // the same start, off the queue of started activities
        val change = Robolectric.buildActivity(MpBookingFareChangeActivity::class.java, request.intent).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // its first frame (frames wait on the clock here)
        MainTestSupport.layOut(change)
        assertTrue(MainTestSupport.viewTexts(change.window.decorView).containsAll(listOf("票價異動", "9,500", "10,100", "+600")))
        assertEquals(before, mp.orders.size)
        return Triple(form, request, change)
    }

    @Test
    fun aChangedFareIsOrderedAtTheNewTotalOnceAccepted() {
        val (form, request, change) = orderTheChangedFare()
        MainTestSupport.tapText(change.window.decorView, "接受新價格")
        shadowOf(form).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        val payment = nextScreen(form, "the payment page")
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        val order = StubServer.area(MpRoutes::class.java).orders[payment.getIntExtra("orderNo_PaymentHomeActivity", 0).toString()]!!
        assertEquals(10100, order.get("Total").asInt)
        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        waitFor("the payment page of the order") { page.isInitialized }
        val lines = page.findViewById<ViewGroup>(R.id.orderDetailLayout)!!
        assertEquals("10100", ((0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView).text.toString())
    }

    @Test
    fun choosingAnotherFlightOverAChangedFareGoesBackToTheResults() {
        val (form, request, change) = orderTheChangedFare()
        MainTestSupport.tapText(change.window.decorView, "選擇其他航班")
        shadowOf(form).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        // Step one and the seat hold pass this code on to the results, which search again.
        assertTrue(form.isFinishing)
        assertEquals(MpBookingStepTwoActivity.BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE, shadowOf(form).resultCode)
    }

    @Test
    fun aNamelessPassengerIsRefusedThenTheFilledFormIsOrderedWithTheFlightCouponAndPaid() {
        runBlocking { NetworkService.memberPromoApi.addPromo(MemberAddPromoRequest("FLY500")) }
        val mp = StubServer.area(MpRoutes::class.java)
        val before = mp.orders.size
        val form = openPassengerForm()
        MainTestSupport.layOut(form)
        MainTestSupport.tapText(form.window.decorView, "旅客資料填寫規則")
        assertEquals(MpSelectPassengerInputRulesActivity::class.java.name, shadowOf(form).nextStartedActivity?.component?.className)
        MainTestSupport.tap(form.findViewById(R.id.chevron)!!)
        waitFor("the promo page") { shadowOf(form).peekNextStartedActivity()?.component?.className == OrderPromoActivity::class.java.name }
        val request = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).nextStartedActivity // the same start, off the queue of started activities
        val promo = Robolectric.buildActivity(OrderPromoActivity::class.java, request.intent).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // its first frame (frames wait on the clock here)
        // A ticket code is refused with its reason; the member's flight coupon is taken.
        promo.requireViewById<EditText>(R.id.promoCodeText).setText("TICKET100")
        MainTestSupport.layOut(promo)
        MainTestSupport.tapText(promo.window.decorView, "使用")
        waitFor("the refusal") { promo.requireViewById<TextView>(R.id.errorText).text.toString() == "此優惠碼限票券使用" }
        MainTestSupport.tapText(promo.window.decorView, "機票折價券 500 元")
        MainTestSupport.tapText(promo.window.decorView, "確認")
        shadowOf(form).receiveResult(request.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
        waitFor("the coupon off the price") { form.requireViewById<TextView>(R.id.discount).text.toString() == "-500" }
        assertEquals("機票折價券 500 元", form.requireViewById<TextView>(R.id.promoCodeTextView).text.toString())

        form.findViewById<View>(R.id.nextStep)!!.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("旅客名單填寫錯誤") == true }
        assertEquals(before, mp.orders.size)

        orderForWang(form)

        val payment = nextScreen(form, "the payment page")
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        assertEquals(before + 1, mp.orders.size)
        val order = mp.orders[payment.getIntExtra("orderNo_PaymentHomeActivity", 0).toString()]!!
        val passenger = order.getAsJsonArray("Pax_List")[0].asJsonObject
        assertEquals("WANG", passenger.get("Pax_SurName").asString)
        assertEquals("MR", passenger.get("Pax_Title").asString)
        assertTrue(order.get("Buyer_Email").asString.isNotEmpty())

        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        waitFor("the payment page of the order") { page.isInitialized }
        // the total under the order's lines (each line has its own amounts)
        val lines = page.findViewById<ViewGroup>(R.id.orderDetailLayout)!!
        val total = (0 until lines.childCount).map(lines::getChildAt).single { it.id == R.id.totalPrice } as TextView
        // BR160's 9,900 less the coupon's 500
        assertEquals("9400", total.text.toString())
    }
}
