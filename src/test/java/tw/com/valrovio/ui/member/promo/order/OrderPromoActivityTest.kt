/*
 * Robolectric tests that open the promo picker with two rail promos through getIntentFromHsr, tap
 * cards and the confirm button, and read what the finished activity returns through its shadow's
 * result code and result intent. Each test builds a fresh activity with open(), after setUp has
 * started the stub server.
 */
package tw.com.valrovio.ui.member.promo.order

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Promo
import tw.com.valrovio.ui.MainTestSupport

/**
 * Choose a promo at checkout. The booking hands its usable promos to the picker (here as the
 * rail booking does); the chosen card, or a typed code, goes back to the booking as the result, and
 * confirming with nothing chosen clears the promo.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPromoActivityTest {

    /**
     * Test one matches the titles against the card texts, and the code and discount come back as
     * result extras; it picks the second promo.
     */
    private val promos = listOf(
        Promo("RAIL50", "高鐵折 50", "折 50 元", null),
        Promo("RAIL100", "高鐵折 100", "折 100 元", null)
    )

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    /**
     * setup() runs the activity through create, start and resume before get() returns it; the note
     * and link are passed but never checked.
     */
    private fun open() = Robolectric.buildActivity(
        OrderPromoActivity::class.java,
        OrderPromoActivity.getIntentFromHsr(ApplicationProvider.getApplicationContext(), promos, "每筆訂單限用一張", "https://www.travel.example/promo/note")
    ).setup().get()

    @Test
    fun theChosenPromoGoesBackToTheBooking() {
        val activity = open()
        val cards = activity.findViewById<ViewGroup>(R.id.promoListLayout)!!
        // There is one card per promo, in list order, so child 1 is the RAIL100 card.
        assertEquals(2, cards.childCount)
        assertTrue(MainTestSupport.viewTexts(cards).containsAll(listOf("高鐵折 50", "高鐵折 100")))
        // The click goes to the card's clickableLayout, not to the card's root view.
        cards.getChildAt(1).findViewById<View>(R.id.clickableLayout)!!.performClick()
        activity.findViewById<View>(R.id.sureButton)!!.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(OrderPromoActivity.PROMO_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        assertEquals("RAIL100", result.getStringExtra(OrderPromoActivity.PROMOTION_CODE))
        assertEquals("折 100 元", result.getStringExtra(OrderPromoActivity.PROMOTION_DISCOUNT))
    }

    @Test
    fun tappingTheChosenCardAgainClearsThePromo() {
        val activity = open()
        val card = activity.findViewById<ViewGroup>(R.id.promoListLayout)!!.getChildAt(0).findViewById<View>(R.id.clickableLayout)!!
        // A second click on the same card takes the choice back, so confirming then has nothing
        // chosen.
        card.performClick()
        card.performClick()
        activity.findViewById<View>(R.id.sureButton)!!.performClick()
        // The default of false makes the assertion fail when the clear flag is missing.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(OrderPromoActivity.IS_PROMOTION_CLEAR, false))
    }
}
