/*
 * Calls TicketOrderRepository and TicketCartRepository directly against the stub server, with no
 * screen in between, after the same server start and login as the screen tests. Both tests use the
 * same two fare lines, and order builds a full send request from them in which only the e-mail
 * differs.
 */
package tw.com.valrovio.ui.ticket.order

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport

/**
 * The rules the cart and order screens rest on, through the app's repositories: the order form prices the
 * chosen cart lines; an order with a wrong e-mail comes back with that field's error and no order;
 * a good one is placed and its lines leave the cart.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrderRepositoryTest {

    private val repository = TicketOrderRepository(NetworkService.ticketOrderApi)
    /**
     * Two fares of 2027/01/10 with quantities 2 and 1, the same lines the order screen tests open
     * by default.
     */
    private val lines = listOf(
        TicketOrderRequestFareItem("10011", "2027/01/10", "", "2", null, null),
        TicketOrderRequestFareItem("10012", "2027/01/10", "", "1", null, null),
    )

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        TicketTestSupport.login()
    }

    /**
     * Every field is set, most of them to empty strings, so the refused request and the placed
     * request differ only in the address.
     */
    private fun order(email: String) = TicketOrderSendOrderRequest().apply {
        shoppingCartMode = "OB"
        shoppingCartList = lines
        phoneZone = "02"; phoneNo = "23456789"; phoneExt = ""
        emailAddress = email
        mobileNo = "0912345678"
        exchangeList = emptyList(); paxList = emptyList()
        deliveryValue = "E"; promoCode = ""; salesUser = ""
        receiveUser = ""; receivePhone = ""; zipCode = ""; contactCountry = ""; contactTown = ""
        contactAddress = ""; contactEmail = ""; orderRequest = ""
        coinsNumber = 0
    }

    @Test
    fun orderFormPricesTheChosenLines() = runBlocking {
        val form = repository.getTicketOrderInitialData("OB", lines)
        // Quantity 2 at 650 plus quantity 1 at 350 gives 1,650.
        assertEquals(650 * 2 + 350, form.totalPrice)
        assertEquals("王小明", form.memberName)
    }

    @Test
    fun wrongEmailIsRefusedAndAGoodOrderEmptiesTheCart() = runBlocking {
        val refused = repository.sendOrder(order("not-an-email"))
        // The refusal must list exactly one error, keyed by the request's Email_Address field.
        assertEquals("Email_Address", refused.ticketOrderError!!.errorOrderList.single().key)

        val placed = repository.sendOrder(order("t0001@mail.example"))
        assertNull(placed.ticketOrderError)
        assertTrue(placed.ticketOrderDetail.orderNo > 0)
        val cart = TicketCartRepository(NetworkService.ticketCartApi).getTicketCart()
        // orEmpty treats a missing foreign cart or item list as empty, so the check also passes
        // when the cart has no foreign part at all.
        assertTrue(cart.foreignCart?.itemList.orEmpty().none { it.itemNo == 1001 && it.useDate == "2027/01/10" })
    }
}
