package tw.com.valrovio.ui.ticket.order

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * D9: the order form that checkout opens (ticket-api /Ticket/Order/Initial of the chosen cart
 * lines) shows the tickets, the buyer's name and the total.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    @Test
    fun orderFormShowsTheLinesBuyerAndTotal() {
        val lines = listOf(
            TicketOrderRequestFareItem("10011", "2027/01/10", "", "2", null, null),
            TicketOrderRequestFareItem("10012", "2027/01/10", "", "1", null, null),
        )
        val form = runBlocking { TicketOrderRepository(NetworkService.ticketOrderApi).getTicketOrderInitialData("OB", lines) }
        val activity = Robolectric.buildActivity(
            TicketOrderActivity::class.java,
            TicketOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, TicketOrderRequest("OB", lines)),
        ).setup().get()
        MainTestSupport.waitFor("the order form") {
            TicketTestSupport.texts(activity).let { shown ->
                shown.any { it.contains("東京晴空塔") } && shown.any { it.contains("王小明") } && shown.any { it.contains("1,650") }
            }
        }
    }
}
