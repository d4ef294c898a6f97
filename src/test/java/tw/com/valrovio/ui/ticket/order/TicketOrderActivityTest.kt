package tw.com.valrovio.ui.ticket.order

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import stubs.server.TicketRoutes
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * D9: the order form that checkout opens (ticket-api /Ticket/Order/Initial of the chosen cart
 * lines) shows the tickets, the buyer's name, the total and the sales staff to name; 送出 asks for
 * the terms first, then places the order (/Ticket/Order/Insert), has its mail sent (its Send_Url)
 * and shows it with the sales person.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    private fun openForm(): TicketOrderActivity {
        val lines = listOf(
            TicketOrderRequestFareItem("10011", "2027/01/10", "", "2", null, null),
            TicketOrderRequestFareItem("10012", "2027/01/10", "", "1", null, null),
        )
        val form = runBlocking { TicketOrderRepository(NetworkService.ticketOrderApi).getTicketOrderInitialData("OB", lines) }
        return Robolectric.buildActivity(
            TicketOrderActivity::class.java,
            TicketOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, TicketOrderRequest("OB", lines)),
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
    }

    @Test
    fun submitAsksForTheTermsThenPlacesTheOrderWithTheSalesPerson() {
        val activity = openForm()
        MainTestSupport.waitFor("the total") { TicketTestSupport.texts(activity).any { it.contains("1,650") } }

        activity.findViewById<View>(R.id.sendOrder)!!.performClick()
        assertEquals("請勾選同意訂購須知", ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.requestLog().none { it.contains("/Ticket/Order/Insert") })

        val sales = activity.findViewById<View>(R.id.ticketOrderSales)!!.findViewById<Spinner>(R.id.inputSpinner)!!
        assertTrue(sales.isShown)
        assertEquals("陳票券", sales.adapter.getItem(1))
        sales.setSelection(1)
        activity.findViewById<CheckBox>(R.id.memberAgreeOrderTerms)!!.performClick()
        MainTestSupport.waitFor("the sales pick") { sales.selectedItemPosition == 1 }
        MainTestSupport.tapText(activity.window.decorView, "確認送出")

        MainTestSupport.waitFor("the placed order") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TicketOrderEstablishActivity::class.java.name, next.component?.className)
        val placed = Robolectric.buildActivity(TicketOrderEstablishActivity::class.java, next).setup().get()
        val orderNo = StubServer.area(TicketRoutes::class.java).orders.keys.single()
        MainTestSupport.waitFor("the order mail") {
            StubServer.requestLog().any { it.endsWith("/Ticket/Order/SendMail/$orderNo -> 200") }
        }
        MainTestSupport.waitFor("the order") {
            TicketTestSupport.texts(placed).let { shown -> shown.any { it.contains(orderNo.toString()) } && shown.contains("陳票券") }
        }
    }
}
