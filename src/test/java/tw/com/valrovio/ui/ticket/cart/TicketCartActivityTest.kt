package tw.com.valrovio.ui.ticket.cart

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/** D8: the member's cart (seeded with two Tokyo Skytree fares) lists its line with the fares. */
@RunWith(RobolectricTestRunner::class)
class TicketCartActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    @Test
    fun cartListsTheMembersLines() {
        val activity = Robolectric.buildActivity(
            TicketCartActivity::class.java,
            TicketCartActivity.getIntent(ApplicationProvider.getApplicationContext(), ""),
        ).setup().get()
        MainTestSupport.waitFor("the cart line") {
            TicketTestSupport.texts(activity).any { it.contains("東京晴空塔") }
        }
        assertTrue(TicketTestSupport.texts(activity).any { it.contains("成人") })
    }
}
