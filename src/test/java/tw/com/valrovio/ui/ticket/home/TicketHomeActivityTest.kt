package tw.com.valrovio.ui.ticket.home

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity

/**
 * D1: the ticket home loads the member's cart count from ticket-api /Ticket/ShoppingCart (the
 * stand-in's seeded cart of member T0001 holds one item), and the cart icon opens the cart.
 */
@RunWith(RobolectricTestRunner::class)
class TicketHomeActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun homeShowsTheMembersCartCountAndOpensTheCart() {
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TicketHomeViewModel::class.java]

        MainTestSupport.waitFor("the cart count") { viewModel.state.value.cartCount == 2 }
        assertTrue(StubServer.requestLog().any { it.startsWith("GET https://ticket.api.example/Ticket/ShoppingCart") && it.endsWith("200") })

        viewModel.handleIntent(TicketHomeContract.Intent.OpenShoppingCart("1"))
        MainTestSupport.waitFor("the cart to open") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TicketCartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun guestHasAnEmptyCartAndNoHistory() {
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TicketHomeViewModel::class.java]

        MainTestSupport.waitFor("the cart call") { StubServer.requestLog().any { it.contains("/Ticket/ShoppingCart") } }
        MainTestSupport.waitFor("the initial load") { !viewModel.state.value.isInitialLoading }
        assertEquals(0, viewModel.state.value.cartCount)
        assertEquals(null, viewModel.state.value.history)
    }
}
