package tw.com.valrovio.ui.trip.domestic.detail

import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.HomeRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * The favourite button of a domestic trip's product page adds the trip (國內旅遊, its Tour_Code)
 * to the member's favourites and, tapped again, removes it by the Trace_No it got back. The page
 * shows the favourite state of the stand-in's favourites store.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticFavouriteTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun favourites() = StubServer.area(HomeRoutes::class.java).traces
        .filter { it.get("Member_No").asString == "M000001" && it.get("Product_Code").asString == "73001" }
        .map { it.get("Product_Type").asString }

    /** The button's icon animation (150 ms of the main looper's clock) ends before its toast. */

    private fun open(): TripDomesticDetailActivity {
        val intent = TripDomesticDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "73001")
        val activity = Robolectric.buildActivity(TripDomesticDetailActivity::class.java, intent).setup().get()
        MainTestSupport.waitFor("the product page") {
            ShadowLooper.idleMainLooper()
            "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(activity.window.decorView)
        }
        return activity
    }

    @Test
    fun theFavouriteButtonAddsTheTripAndATapMoreRemovesIt() {
        val activity = open()
        val button = activity.requireViewById<View>(R.id.traceButton)
        button.performClick()
        MainTestSupport.waitWithClock("the added toast", 50) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.added_product_trace) }
        assertEquals(listOf("國內旅遊"), favourites())
        button.performClick()
        MainTestSupport.waitWithClock("the removed toast", 50) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.success_to_delete) }
        assertEquals(emptyList<String>(), favourites())
    }

    /** The page shows the member's favourite; a page opened before the add is refused a second one. */
    @Test
    fun aPageOpenedAfterTheAddShowsItAndAnEarlierPageCannotAddItAgain() {
        val earlier = open()
        open().requireViewById<View>(R.id.traceButton).performClick()
        MainTestSupport.waitFor("the favourite") { favourites() == listOf("國內旅遊") }
        val icon = open().requireViewById<View>(R.id.traceButton).requireViewById<ImageView>(R.id.icon)
        assertEquals(R.drawable.vc_favorite, shadowOf(icon.drawable).createdFromResId)
        earlier.requireViewById<View>(R.id.traceButton).performClick()
        MainTestSupport.waitWithClock("the refusal", 50) { ShadowToast.getTextOfLatestToast() == "此產品已經在收藏清單中" }
        assertEquals(listOf("國內旅遊"), favourites())
    }
}
