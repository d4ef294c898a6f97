/*
 * Drives the domestic tour booking steps under Robolectric against the stub server: date,
 * itinerary, transport picker, plan picker, then the fill screen. Each screen is built from the
 * intent its predecessor's shadow recorded. Child screens launched for a result have their result
 * code and intent handed back with receiveResult. The steps load and price through requests, so
 * the waits poll for texts, enabled buttons or finishing screens. No member is logged in by these
 * tests.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.order.fill.TripDomesticOrderFillActivity
import tw.com.valrovio.ui.trip.domestic.order.select.date.TripDomesticOrderSelectDateActivity
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanActivity
import tw.com.valrovio.ui.trip.domestic.order.select.transport.TripDomesticOrderSelectTransportActivity
import tw.com.valrovio.util.DateFormat

/**
 * After the date of tour 73003, the itinerary asks for the transport (a later outbound coach
 * is picked), then the plan (a double room at the preselected hotel for two adults); the stand-in
 * prices that choice and "next" leads to the fill page.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticOrderSelectItineraryActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun texts(activity: Activity) = MainTestSupport.viewTexts(activity.window.decorView)

    @Test
    fun trainsAndARoomArePricedAndLeadToTheFillPage() {
        // The date step, as the product page's "Book" opens it.
        val dateIntent = TripDomesticOrderSelectDateActivity.getIntent(ApplicationProvider.getApplicationContext(), 73003)
        val date = Robolectric.buildActivity(TripDomesticOrderSelectDateActivity::class.java, dateIntent).setup().get()
        MainTestSupport.waitFor("the tour's options") { date.isInitialized }
        // Calls the date screen's confirmSelected directly with a parsed date instead of tapping
        // the calendar. The price bar's confirm button enables once that date has been priced.
        date.confirmSelected(DateFormat.parseStringToDate("2027/03/01", "yyyy/MM/dd")!!, null)
        MainTestSupport.waitFor("the date's price") {
            date.requireViewById<View>(R.id.priceBar).requireViewById<View>(R.id.confirm).isEnabled
        }
        MainTestSupport.tapText(date.requireViewById(R.id.priceBar), date.getString(R.string.next_step))
        // Robolectric only records the launch, so the itinerary screen is built from the intent
        // taken from the shadow.
        val itineraryIntent = shadowOf(date).nextStartedActivity

        val itinerary = Robolectric.buildActivity(TripDomesticOrderSelectItineraryActivity::class.java, itineraryIntent).setup().get()
        MainTestSupport.waitFor("the itinerary") { "台南古蹟美食二日" in texts(itinerary) }
        assertTrue(texts(itinerary).toString(), "2027/03/01 - 2027/03/02" in texts(itinerary))

        // The plan needs the transport first: its row (選擇方案) opens the coach picker.
        MainTestSupport.layOut(itinerary)
        // The same row is tapped twice in this test. The first time it opens the transport picker,
        // because no transport is chosen yet. The second time it opens the plan picker.
        MainTestSupport.tapText(itinerary.window.decorView, "選擇方案")
        val transportRequest = shadowOf(itinerary).nextStartedActivityForResult
        assertEquals(TripDomesticOrderSelectTransportActivity::class.java.name, transportRequest.intent.component?.className)
        val transport = Robolectric.buildActivity(TripDomesticOrderSelectTransportActivity::class.java, transportRequest.intent).setup().get()
        MainTestSupport.waitFor("the coaches") { "觀光巴士 B 班" in texts(transport) }
        assertTrue(texts(transport).toString(), "觀光巴士 C 班" in texts(transport))
        // The later outbound coach instead of the first.
        (findText(transport.window.decorView, "觀光巴士 B 班")!!.parentWithClick()).performClick()
        idle()
        transport.requireViewById<View>(R.id.confirm).performClick()
        // Confirm finishes the picker synchronously, so isFinishing is checked without waiting.
        assertTrue(transport.isFinishing)
        shadowOf(itinerary).receiveResult(transportRequest.intent, shadowOf(transport).resultCode, shadowOf(transport).resultIntent)
        idle()
        // After the transport result, the itinerary shows the route and the chosen coach.
        assertTrue(texts(itinerary).toString(), "高雄-台南" in texts(itinerary))
        assertTrue(texts(itinerary).toString(), texts(itinerary).any { "觀光巴士 B 班" in it })

        // The plan: one double room for two adults.
        MainTestSupport.layOut(itinerary)
        MainTestSupport.tapText(itinerary.window.decorView, "選擇方案")
        val planRequest = shadowOf(itinerary).nextStartedActivityForResult
        assertEquals(TripDomesticOrderSelectPlanActivity::class.java.name, planRequest.intent.component?.className)
        val plan = Robolectric.buildActivity(TripDomesticOrderSelectPlanActivity::class.java, planRequest.intent).setup().get()
        MainTestSupport.waitFor("the room types") { plan.isInitialized && "雙人房" in texts(plan) }
        assertTrue(texts(plan).toString(), "台南大飯店" in texts(plan))
        // Submit starts disabled and enables only once a room and its people are set.
        assertFalse(plan.requireViewById<View>(R.id.submit).isEnabled)
        plan.requireViewById<View>(R.id.multiSelector).requireViewById<View>(R.id.plus).performClick()
        idle()
        plan.requireViewById<View>(R.id.multiSelector).requireViewById<View>(R.id.dropDownSelector).performClick()
        idle()
        // The people selector opens as a DialogFragment. single fails if none or more than one is
        // attached.
        val sheet = plan.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val adults = findText(sheet.requireView(), "大人")!!.rowOf()
        // Two taps on the adults stepper give the two adults the double room takes.
        adults.requireViewById<View>(R.id.plus).performClick()
        adults.requireViewById<View>(R.id.plus).performClick()
        sheet.requireView().requireViewById<View>(R.id.confirm).performClick()
        idle()
        assertTrue(plan.requireViewById<View>(R.id.submit).isEnabled)
        plan.requireViewById<View>(R.id.submit).performClick()
        // The plan screen checks the choice with a request and finishes only on success.
        MainTestSupport.waitFor("the plan's check") { plan.isFinishing }
        shadowOf(itinerary).receiveResult(planRequest.intent, shadowOf(plan).resultCode, shadowOf(plan).resultIntent)

        // The stand-in prices two adults at that hotel; "next" opens the fill page with the choice.
        val next = itinerary.requireViewById<View>(R.id.priceBar).requireViewById<View>(R.id.confirm)
        // The price request runs after the plan result arrives, and next enables only once it
        // returns.
        MainTestSupport.waitFor("the price") { next.isEnabled }
        assertTrue(texts(itinerary).toString(), texts(itinerary).any { "9980" in it || "9,980" in it })
        assertTrue(StubServer.requestLog().any { it.contains("/ChooseOptions/PriceDetail") })
        MainTestSupport.tapText(itinerary.requireViewById(R.id.priceBar), itinerary.getString(R.string.next_step))
        val fill: Intent = shadowOf(itinerary).nextStartedActivity
        assertEquals(TripDomesticOrderFillActivity::class.java.name, fill.component?.className)
    }

    @Test
    fun aDateThatSoldOutMeanwhileShowsTheErrorPageAndNoChoices() {
        val intent = TripDomesticOrderSelectItineraryActivity.getIntent(
            ApplicationProvider.getApplicationContext(), 73001, "2027/02/20", "TPE", null
        )
        val itinerary = Robolectric.buildActivity(TripDomesticOrderSelectItineraryActivity::class.java, intent).setup().get()
        // Waits for an Init entry in the request log ending in 400, the stub server's refusal of
        // this date, before checking the error page.
        MainTestSupport.waitFor("the refusal") { StubServer.requestLog().any { it.contains("/ChooseOptions/Init") && it.endsWith("400") } }
        MainTestSupport.waitFor("the error page") { itinerary.requireViewById<View>(R.id.errorView).isShown }
        assertFalse(texts(itinerary).toString(), "花蓮太魯閣火車二日" in texts(itinerary))
        // No options were loaded, so tapping the plan row starts nothing and no launch for a
        // result is recorded.
        itinerary.requireViewById<View>(R.id.selectPlan).performClick()
        assertEquals(null, shadowOf(itinerary).nextStartedActivityForResult)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The nearest view up the tree that handles clicks. */
    private fun View.parentWithClick(): View {
        var v: View = this
        // Climbs up the tree until a view with a click listener is found. A cast error is raised
        // at the root if none is found.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** The people selector's row that holds this title (it holds the stepper too). */
    private fun View.rowOf(): View {
        var v: View = this
        // Stops at the first ancestor that holds a plus view, which is the row's stepper.
        while (v.findViewById<View>(R.id.plus) == null) v = v.parent as View
        return v
    }
}
