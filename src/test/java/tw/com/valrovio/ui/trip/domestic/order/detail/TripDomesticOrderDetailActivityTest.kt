/*
 * Drives the domestic trip order detail screen under Robolectric against the stub server. Each
 * test logs member D0001 in and opens the screen through the page profile's intent, which carries
 * an order number. It then waits until the screen reports itself initialized, or until an error
 * view shows. After that it reads the view tree's texts and the visibility of the pay,
 * bank-account and contact views. setUp must run before open, because the screen's request needs
 * both the running server and the member's token.
 */
package tw.com.valrovio.ui.trip.domestic.order.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.AppPageProfile

/**
 * A member opens a domestic trip order from its link (type "46"); the screen fetches the order
 * from the stand-in and shows its sections, and an unpaid order leads to payment.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The token is issued by the stub server for this same member id, so the server can tie
        // the screen's request to this member's orders.
        PreferenceManager.login(MEMBER, StubServer.issueMemberToken(MEMBER), "guid-$MEMBER")
    }

    private fun open(orderNo: String): TripDomesticOrderDetailActivity {
        // The order number travels under the extra key extra_value_1. The !! on createIntent fails
        // the test at once if the profile builds no intent.
        val extras = Bundle().apply { putString("extra_value_1", orderNo) }
        val intent = AppPageProfile.MEMBER_TRIP_DOMESTIC_ORDER_DETAIL
            .createIntent(ApplicationProvider.getApplicationContext(), extras)!!
        // setup() runs create, start and resume, so the screen's load has already begun when the
        // activity is returned. Callers still have to wait for the load to finish.
        return Robolectric.buildActivity(TripDomesticOrderDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun anUnpaidOrderShowsItsSectionsAndLeadsToPayment() {
        val activity = open("7300125")
        // The fetch finishes asynchronously, and waitFor polls the condition. This makes sure the
        // texts below are read only after the order has been bound.
        MainTestSupport.waitFor("the order") { activity.isInitialized }
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(texts.toString(), "花蓮太魯閣二日遊" in texts)
        assertTrue(texts.toString(), "林小安" in texts)
        assertTrue(texts.toString(), "未付款" in texts)

        val pay = activity.requireViewById<View>(R.id.pay)
        assertEquals(View.VISIBLE, pay.visibility)
        // The click only records the launch in the shadow, so nextStartedActivity holds the
        // payment intent and PaymentHomeActivity never runs.
        pay.performClick()
        assertEquals(
            PaymentHomeActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun aPaidOrderHasNoPayButtonNorAccountToCopy() {
        val activity = open("7300126")
        MainTestSupport.waitFor("the order") { activity.isInitialized }
        // For this paid order, all three payment-related views must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.pay).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.bankAccountInfoView).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.contactUs).visibility)
    }

    @Test
    fun anOrderOfNoOneIsRefusedWithTheErrorPage() {
        val activity = open("9999999")
        // The test waits for an ErrorView anywhere in the tree. isInitialized staying false
        // afterwards shows that no order was ever bound.
        MainTestSupport.waitFor("the error page") { shownErrorView(activity.window.decorView) }
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertFalse(texts.toString(), "花蓮太魯閣二日遊" in texts)
        assertFalse(activity.isInitialized)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.pay).visibility)
    }

    /**
     * Searches the tree depth-first for an ErrorView that is shown. isShown also requires every
     * ancestor to be visible and attached, so a hidden parent makes it false.
     */
    private fun shownErrorView(v: View): Boolean =
        (v is ErrorView && v.isShown) || (v is ViewGroup && (0 until v.childCount).any { shownErrorView(v.getChildAt(it)) })

    companion object {
        /** The member of data/trip/orders.json. */
        const val MEMBER = "D0001"
    }
}
