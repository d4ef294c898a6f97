/*
 * Runs the ticket home as a member and as a guest. Several tests fetch the home's view model with
 * ViewModelProvider on the activity, which returns the instance the screen uses, and wait on its
 * state: the member's cart count, a guest's zero count and null history. One test lays out the
 * Compose list on a tall screen, waits for the module and footer texts, and follows "view all" to
 * the cities page. The last stores a viewed ticket before launch and expects it back unchanged in
 * the state's history.
 */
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
import org.robolectric.annotation.Config
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.repository.ticket.TicketRecentSearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.TicketTestSupport
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.city.TicketCityActivity
import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearchManager

/**
 * The ticket home shows its modules (portal-api /Home/APPIndex?Product_Type=TKNew: the popular
 * cities and a ticket ad) and its company footer, and "view all" opens the cities page with those
 * cities; it loads the member's cart count from ticket-api /Ticket/ShoppingCart (the stand-in's
 * seeded cart of member T0001 holds two items), and the cart icon opens the cart.
 */
@RunWith(RobolectricTestRunner::class)
class TicketHomeActivityTest {

    /**
     * No login here; only the tests that need a member log in, before they build the activity.
     */
    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun homeShowsTheMembersCartCountAndOpensTheCart() {
        // Logged in before the activity is built, so the cart load it starts already has the
        // member's token.
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TicketHomeViewModel::class.java]

        // The seeded cart of T0001 holds two items, so the count settles at 2 once the cart call
        // has returned.
        MainTestSupport.waitFor("the cart count") { viewModel.state.value.cartCount == 2 }
        assertTrue(StubServer.requestLog().any { it.startsWith("GET https://ticket.api.example/Ticket/ShoppingCart") && it.endsWith("200") })

        // The intent is sent to the view model directly instead of tapping the cart icon.
        viewModel.handleIntent(TicketHomeContract.Intent.OpenShoppingCart("1"))
        MainTestSupport.waitFor("the cart to open") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TicketCartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A tall screen, so the list composes down to the company footer. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun homeShowsItsModulesAndOpensAllPopularCities() {
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val cities = listOf("東京", "大阪", "台北")
        MainTestSupport.waitFor("the home's modules and footer") {
            // Laid out again on each poll, so rows composed after the data arrives are included in
            // the texts.
            MainTestSupport.layoutCompose(activity.window.decorView)
            MainTestSupport.composeTexts(activity).let { shown ->
                shown.contains("熱門目的地") && shown.containsAll(cities) && shown.contains("精選票券") &&
                    shown.any { it.contains("票券服務專線") }
            }
        }

        MainTestSupport.clickComposeText(activity, activity.getString(R.string.search_all))
        MainTestSupport.waitFor("the cities page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TicketCityActivity::class.java.name, next.component?.className)
        val cityPage = Robolectric.buildActivity(TicketCityActivity::class.java, next).setup().get()
        // The cities page shows the same three cities as the home, handed to it in the intent.
        MainTestSupport.waitFor("the popular cities") { TicketTestSupport.texts(cityPage).containsAll(cities) }
    }

    @Test
    fun guestHasAnEmptyCartAndNoHistory() {
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TicketHomeViewModel::class.java]

        // The guest's cart request must be logged before the load flag is read.
        MainTestSupport.waitFor("the cart call") { StubServer.requestLog().any { it.contains("/Ticket/ShoppingCart") } }
        MainTestSupport.waitFor("the initial load") { !viewModel.state.value.isInitialLoading }
        assertEquals(0, viewModel.state.value.cartCount)
        // A guest with nothing stored gets a null history, not an empty list.
        assertEquals(null, viewModel.state.value.history)
    }

    @Test
    fun aViewedTicketComesBackWholeInTheHistory() {
        // A name with a comma, and no small picture.
        val viewed = TicketHistory("環球影城 1.5日券, 快速通關", "https://img.example/ticket/usj.jpg", null, "25", "1003")
        TicketRecentSearchManager(TicketRecentSearchRepository()).storeTicketData(viewed)
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[TicketHomeViewModel::class.java]
        MainTestSupport.waitFor("the initial load") { !viewModel.state.value.isInitialLoading }
        assertEquals(listOf(viewed), viewModel.state.value.history)
    }
}
