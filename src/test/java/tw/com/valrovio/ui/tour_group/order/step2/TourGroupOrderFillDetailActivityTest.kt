/*
 * Runs booking step 2 of a tour group under Robolectric against the stub server, logged in as
 * member M000001. Each test builds TourGroupOrderFillDetailActivity from a
 * TourGroupFillDetailRequest as step 1 would send it. The test waits for the loaded page, fills or
 * chooses passenger data through dialogs or a child activity, and taps 確認送出. It then follows the
 * started intents onward. The first test goes from the success page to payment and checks the coin
 * balance; the second reopens the booked order by the number taken from the success intent's
 * parcel.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.response.tour_group.OrderOk
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.tour_group.order.detail.TourGroupOrderDetailActivity
import tw.com.valrovio.ui.tour_group.order.step2.other_require.TourGroupOrderOtherRequireActivity
import tw.com.valrovio.ui.tour_group.order.success.TourGroupOrderSuccessActivity

/**
 * Booking step 2 (tour-api /TourOrder/OrderInformation) fills the buyer with the member's
 * data, keeps step 1's promo code and coins in its price and offers the member's travellers, each
 * passenger's 稱謂 following the name on its requirement row;
 * submitting (/TourOrder/SendOrder) books the departure at that price, so the success page's
 * 前往結帳 opens the payment of the discounted amount, and the coins leave the member's balance.
 * A special request ticked on a traveller's 請選擇 row (the tour's choices) is booked on the order.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupOrderFillDetailActivityTest {

    /**
     * The server must run and the login must be stored before any activity is built, because the
     * page's buyer data and the coin balance belong to the logged-in member.
     */
    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
    }

    /**
     * The result is a collection of shown strings, so `in` checks look for an entry equal to the
     * whole string, not a substring.
     */
    private fun texts(activity: Activity) = MainTestSupport.viewTexts(activity.window.decorView)

    /** The input of the passenger form's field titled [title] of passenger [index] (from 0). */
    private fun field(activity: Activity, title: String, index: Int): EditText {
        // Matches are collected in depth-first tree order, so index counts fields with that title
        // in layout order; an index past the last match throws IndexOutOfBoundsException.
        val found = mutableListOf<EditText>()
        fun visit(v: View) {
            if (v is TourGroupOrderFillDetailPassengerItemCustomView && v.requireViewById<TextView>(R.id.title).text.toString() == title) {
                found += v.requireViewById<EditText>(R.id.inputText)
            }
            // The walk also descends into a matched item, so a nested item with the same title
            // would be counted too.
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(activity.window.decorView)
        return found[index]
    }

    @Test
    fun theDiscountedOrderIsBookedWithAMembersTravellerAndGoesOnToPayment() {
        // As step 1 hands it on: two adults, SAKURA1000, and 30 typed in the coins field (it counts
        // tens: 300 coins), all on the first passenger.
        val request = TourGroupFillDetailRequest(
            "JPTYO5D-20270320", "2027/03/20", listOf(PaxNumber("大人", 2)), emptyList(), emptyList(), emptyList(),
            "SAKURA1000", null, null, null, "", "", "", 300, "首位"
        )
        // setup() takes the activity through its start-up lifecycle; the price and buyer data
        // arrive later, hence the wait below.
        val step2 = Robolectric.buildActivity(
            TourGroupOrderFillDetailActivity::class.java,
            TourGroupOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
        ).setup().get()
        // 2 x 35900, less 1000 and 300
        MainTestSupport.waitFor("the discounted total") { "70500" in texts(step2) }
        // 2 x 35900 = 71800, less 1000 for the code = 70800, less 300 coins = 70500. The member's
        // own name being shown proves the buyer was filled from the member's data.
        assertTrue("王小明" in texts(step2))

        MainTestSupport.layOut(step2)
        MainTestSupport.tapText(step2.window.decorView, "常用旅客")
        // The entry text includes its run of spaces between the two forms of the name, and it must
        // equal the dialog row exactly.
        val traveller = "王大明         TA MING WANG"
        // If no shown dialog holds the traveller, `!!` fails the test with a NullPointerException.
        MainTestSupport.tapText(MainTestSupport.shownDialogWith(traveller)!!.window!!.decorView, traveller)
        assertTrue(texts(step2).toString(), texts(step2).containsAll(listOf("王大明", "先生", "WANG", "TA MING", "A100000001", "1960/01/15")))
        // 稱謂 passes the gender on: the requirement rows read each passenger's name with it.
        assertTrue(texts(step2).toString(), "旅客 1 王大明 先生" in texts(step2))
        // Index 1 is the second passenger, whose name is typed and whose 稱謂 is then picked from
        // its dialog.
        field(step2, "姓名", 1).setText("王小美")
        MainTestSupport.tap(field(step2, "稱謂", 1))
        MainTestSupport.tapText(MainTestSupport.shownDialogWith("小姐")!!.window!!.decorView, "小姐")
        assertTrue(texts(step2).toString(), "旅客 2 王小美 小姐" in texts(step2))

        MainTestSupport.tapText(step2.window.decorView, "確認送出")
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        MainTestSupport.waitFor("the success page") { shadowOf(step2).peekNextStartedActivity() != null }
        val success = shadowOf(step2).nextStartedActivity
        assertEquals(TourGroupOrderSuccessActivity::class.java.name, success.component?.className)
        val done = Robolectric.buildActivity(TourGroupOrderSuccessActivity::class.java, success).setup().get()
        MainTestSupport.layOut(done)
        MainTestSupport.tapText(done.window.decorView, "前往結帳")
        val payment = shadowOf(done).nextStartedActivity
        assertEquals(PaymentHomeActivity::class.java.name, payment.component?.className)
        val page = Robolectric.buildActivity(PaymentHomeActivity::class.java, payment).setup().get()
        MainTestSupport.waitFor("the payment of the discounted amount") { page.isInitialized && "70500" in texts(page) }
        // The member starts with 1200 coins; after the 300 spent on the order, 900 remain.
        assertEquals(1200 - 300, StubServer.area(MemberRoutes::class.java).coins("M000001"))
    }

    @Test
    fun aTravellersSpecialRequestIsBookedOnTheOrder() {
        // One adult, with no promo code and 0 coins, so only the special request differs from a
        // plain booking.
        val request = TourGroupFillDetailRequest(
            "JPTYO5D-20270320", "2027/03/20", listOf(PaxNumber("大人", 1)), emptyList(), emptyList(), emptyList(),
            null, null, null, null, "", "", "", 0, ""
        )
        val step2 = Robolectric.buildActivity(
            TourGroupOrderFillDetailActivity::class.java,
            TourGroupOrderFillDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
        ).setup().get()
        MainTestSupport.waitFor("the buyer data") { "王小明" in texts(step2) }
        MainTestSupport.layOut(step2)
        // The first child of orderRequireLayout is the first traveller's requirement row, whose
        // tap starts the choice page.
        MainTestSupport.tap(step2.requireViewById<ViewGroup>(R.id.orderRequireLayout).getChildAt(0))
        val choose = shadowOf(step2).nextStartedActivity
        val page = Robolectric.buildActivity(TourGroupOrderOtherRequireActivity::class.java, choose).setup().get()
        MainTestSupport.layOut(page)
        MainTestSupport.tapText(page.window.decorView, "素食")
        MainTestSupport.tapText(page.window.decorView, "確認")
        // This hands the choice page's result back to step 2 as the result of the `choose` launch,
        // the way the platform would after the page finishes.
        shadowOf(step2).receiveResult(choose, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(texts(step2).toString(), "餐食：素食" in texts(step2))

        MainTestSupport.layOut(step2)
        MainTestSupport.tapText(step2.window.decorView, "確認送出")
        MainTestSupport.waitFor("the booking") { shadowOf(step2).peekNextStartedActivity() != null }
        // The extra key must match the key the activity stores the OrderOk under; Parcels.unwrap
        // rebuilds the object from its Parceler wrapper.
        val booked = Parcels.unwrap<OrderOk>(
            shadowOf(step2).nextStartedActivity.getParcelableExtra("orderSuccessData_tourGroupOrderSuccessActivity")
        )
        val order = Robolectric.buildActivity(
            TourGroupOrderDetailActivity::class.java,
            TourGroupOrderDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), booked.product.orderNo.toString(), null)
        ).setup().get()
        // The tour's name appearing marks the order as loaded before its requests are checked.
        MainTestSupport.waitFor("the booked order") { "東京賞櫻五日" in texts(order) }
        assertTrue(texts(order).toString(), "餐食：素食" in texts(order))
    }
}
