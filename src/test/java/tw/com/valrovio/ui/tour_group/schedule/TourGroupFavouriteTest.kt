package tw.com.valrovio.ui.tour_group.schedule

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
import stubs.server.HomeRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.login.LoginActivity

/**
 * The heart of a tour's product page adds the departure to the member's favourites
 * (member/Product/TraceNew/Add) and, tapped again, removes it by the Trace_No it got back. Without
 * a login it opens the login page and adds the tour's pattern once the login succeeds. The page
 * shows the favourite state of the stand-in's favourites store.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupFavouriteTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    private fun open(tourDate: String): TourGroupScheduleActivity {
        val activity = Robolectric.buildActivity(
            TourGroupScheduleActivity::class.java,
            TourGroupScheduleActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupScheduleRequest("101", "", tourDate, "35900", null, null),
                null
            )
        ).setup().get()
        MainTestSupport.waitFor("the Tokyo tour's page") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        return activity
    }

    /** The heart changes as its 150 ms animation starts, on the main looper's clock. */

    /** A finger on this view: the tap goes to it or, when it takes none, to what holds it. */
    private fun View.tapThrough() {
        var v: View? = this
        while (v != null && !(v.isClickable && v.hasOnClickListeners())) v = v.parent as? View
        v!!.performClick()
    }

    private fun favourites() = StubServer.area(HomeRoutes::class.java).traces
        .filter { it.get("Member_No").asString == "M000001" && it.get("Product_Type").asString == "團體旅遊" }
        .map { it.get("Product_Code").asString }

    @Test
    fun theHeartAddsTheDepartureAndATapMoreRemovesIt() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val activity = open("2027/03/20")
        val heart = activity.requireViewById<ImageView>(R.id.heart)
        activity.requireViewById<View>(R.id.heart).tapThrough()
        MainTestSupport.waitWithClock("the filled heart", 50) { shadowOf(heart.drawable).createdFromResId == R.drawable.vc_favorite }
        assertEquals(listOf("TourCode=JPTYO5D-20270320,TourDate=2027/03/20"), favourites())
        activity.requireViewById<View>(R.id.heart).tapThrough()
        MainTestSupport.waitWithClock("the outlined heart", 50) { shadowOf(heart.drawable).createdFromResId == R.drawable.vc_tour_group_favorite_9a56d3 }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun withoutALoginTheHeartAsksForOneAndThenAddsThePattern() {
        PreferenceManager.logout()
        val activity = open("")
        activity.requireViewById<View>(R.id.heart).tapThrough()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        shadowOf(activity).receiveResult(login.intent, LoginActivity.LOGIN_SUCCESS_RESULT_CODE, null)
        MainTestSupport.waitFor("the favourite") { favourites() == listOf("101") }
    }

    /** The page shows the member's favourite; a page opened before the add is refused a second one. */
    @Test
    fun aPageOpenedAfterTheAddShowsItAndAnEarlierPageCannotAddItAgain() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val earlier = open("")
        open("").requireViewById<View>(R.id.heart).tapThrough()
        MainTestSupport.waitFor("the favourite") { favourites() == listOf("101") }
        assertEquals(R.drawable.vc_favorite, shadowOf(open("").requireViewById<ImageView>(R.id.heart).drawable).createdFromResId)
        val heart = earlier.requireViewById<ImageView>(R.id.heart)
        earlier.requireViewById<View>(R.id.heart).tapThrough()
        MainTestSupport.waitFor("the refused add") { StubServer.requestLog().any { it.contains("TraceNew/Add") && it.endsWith("412") } }
        MainTestSupport.waitWithClock("the filled heart", 50) { shadowOf(heart.drawable).createdFromResId == R.drawable.vc_favorite }
        assertEquals(listOf("101"), favourites())
    }
}
