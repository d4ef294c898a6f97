/*
 * Exercises the cart's check boxes against its total and its checkout. openCart waits until both
 * seeded line titles are shown. box finds a line's check box by the title in the box's grandparent
 * row, and total reads the total text. The first test unchecks the 東京迪士尼樂園 line and follows
 * checkout into the order form, which must list only the other line. The second unchecks both
 * lines to hide the checkout bar, checks one back, and leaves by the bar's back arrow.
 */
package tw.com.valrovio.ui.ticket.cart

import android.view.View
import android.widget.CheckBox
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
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity

/**
 * The member's cart (seeded with two lines: two Tokyo Skytree fares and one Disneyland pass)
 * lists its lines checked; the check boxes decide what the total counts and what checkout sends,
 * and with nothing checked the checkout bar is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class TicketCartActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    private fun openCart(): TicketCartActivity {
        val activity = Robolectric.buildActivity(
            TicketCartActivity::class.java,
            TicketCartActivity.getIntent(ApplicationProvider.getApplicationContext(), ""),
        ).setup().get()
        MainTestSupport.waitFor("the cart lines") {
            TicketTestSupport.texts(activity).let { shown -> shown.any { it.contains("東京晴空塔") } && shown.any { it.contains("東京迪士尼樂園") } }
        }
        return activity
    }

    /** The check box of the line whose title holds [name]. */
    private fun box(activity: TicketCartActivity, name: String): CheckBox =
        TicketTestSupport.find<CheckBox>(activity.window.decorView).single { box ->
            val line = box.parent.parent as View
            line.findViewById<TextView>(R.id.cartItemTitleName)!!.text.contains(name)
        }

    private fun total(activity: TicketCartActivity) = activity.findViewById<TextView>(R.id.totalPriceTicketCart)!!.text.toString()

    @Test
    fun theChecksDecideWhatIsCountedAndOrdered() {
        val activity = openCart()
        assertTrue(TicketTestSupport.texts(activity).any { it.contains("成人") })
        assertTrue(box(activity, "東京晴空塔").isShown && box(activity, "東京晴空塔").isChecked)
        assertTrue(box(activity, "東京迪士尼樂園").isShown && box(activity, "東京迪士尼樂園").isChecked)
        // With both lines checked the total is 3,650; unchecking 東京迪士尼樂園 leaves 1,650, so that
        // line counted for 2,000.
        assertEquals("3,650", total(activity))

        box(activity, "東京迪士尼樂園").performClick()
        assertEquals("1,650", total(activity))

        activity.findViewById<View>(R.id.order)!!.performClick()
        // Checkout starts the form asynchronously, so peek waits without taking the intent that
        // nextStartedActivity removes on the next line.
        MainTestSupport.waitFor("the order form") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TicketOrderActivity::class.java.name, next.component?.className)
        val form = Robolectric.buildActivity(TicketOrderActivity::class.java, next).setup().get()
        // The form loads its lines itself, and the absence of the unchecked title is only tested
        // once the checked line appears, so an empty form cannot pass.
        MainTestSupport.waitFor("the ordered line") { TicketTestSupport.texts(form).any { it.contains("東京晴空塔") } }
        assertTrue(TicketTestSupport.texts(form).none { it.contains("東京迪士尼樂園") })
    }

    @Test
    fun nothingCheckedHidesTheCheckoutBar() {
        val activity = openCart()
        val order = activity.findViewById<View>(R.id.order)!!
        box(activity, "東京晴空塔").performClick()
        box(activity, "東京迪士尼樂園").performClick()
        assertFalse(order.isShown)
        assertFalse(activity.findViewById<View>(R.id.totalPriceTicketCart)!!.isShown)

        // Checking 東京晴空塔 alone brings the bar back with the same 1,650 as in the first test.
        box(activity, "東京晴空塔").performClick()
        assertTrue(order.isShown)
        assertEquals("1,650", total(activity))

        // The bar's back arrow leaves the cart.
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById<View>(R.id.bar)!!.findViewById<View>(R.id.navigationLayout)!!)
        assertTrue(activity.isFinishing)
    }
}
