/*
 * Exercises the tour product page TourGroupScheduleActivity under Robolectric against the stub
 * server, logged in as member G0001. Each test builds the page through open with a
 * TourGroupScheduleRequest whose fields choose the case: a departure code with its date, a pattern
 * code alone, or a departure the seed no longer sells. Because the itinerary loads after setup,
 * each test waits for a loaded sign such as tabs, a text or the button label before asserting.
 * Started activities are taken from the activity shadow's queue, sheets from ShadowDialog or the
 * fragment manager, and the day popup from the application shadow. The view_item test logs the
 * event class directly, without the page.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.tour_group.list.date.detail.TourGroupListDetailActivity
import tw.com.valrovio.ui.tour_group.order.step1.TourGroupOrderConfirmDetailActivity

/**
 * The product page of a tour shows what tour-api /Itinerary/GetItineraryByJsonApi serves for
 * it: name, its itinerary's tabs (flights, features, daily route, order notes, own expense), and a
 * booking button that starts booking step 1 for the departure shown, or offers the dates first;
 * its outline row opens each day's sights. A departure that has stopped selling opens the
 * discontinued page instead.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupScheduleActivityTest {

    /**
     * Login comes before any page is built, so the page loads as the logged-in member's.
     */
    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("G0001", StubServer.issueMemberToken("G0001"), "guid-G0001")
    }

    /**
     * setup() only starts the activity; the itinerary request finishes later, which is why every
     * caller waits before reading the page.
     */
    private fun open(request: TourGroupScheduleRequest) = Robolectric.buildActivity(
        TourGroupScheduleActivity::class.java,
        TourGroupScheduleActivity.getIntent(ApplicationProvider.getApplicationContext(), request, "test")
    ).setup().get()

    private fun texts(activity: TourGroupScheduleActivity) = MainTestSupport.viewTexts(activity.window.decorView)

    /**
     * Tab titles are read in order; the list stays empty until the itinerary has loaded, and the
     * tests use that as their readiness check.
     */
    private fun tabs(activity: TourGroupScheduleActivity): List<String> {
        val tabs = activity.requireViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun aDeparturesPageShowsItsItineraryAndItsButtonStartsBooking() {
        // As the results by date open it: the departure's code and date.
        val activity = open(TourGroupScheduleRequest("", "JPTYO5D-20270320", "2027/03/20", "35,900", null, null))
        MainTestSupport.waitFor("the departure's tabs") { tabs(activity).isNotEmpty() }
        assertTrue(texts(activity).contains("東京賞櫻五日"))
        assertFalse(texts(activity).contains("義大利羅馬十日"))
        // The pager indices used below depend on this exact order: 2 is 每日行程 and 4 is 自費行程.
        assertEquals(listOf("航班資訊", "行程特色", "每日行程", "訂購須知", "自費行程"), tabs(activity))
        MainTestSupport.waitFor("the departure's flights") { texts(activity).any { it.contains("VR101") } }

        val pager = activity.requireViewById<ViewPager2>(R.id.viewPager)
        pager.currentItem = 2
        MainTestSupport.waitFor("the daily route") { texts(activity).containsAll(listOf("第2天", "上野公園", "新宿御苑")) }
        pager.currentItem = 4
        MainTestSupport.waitFor("the own-expense tours") { texts(activity).contains("晴空塔展望台") }

        // Share offers the tour's name and link; the service word asks about this departure; more
        // dates open its date sheet.
        MainTestSupport.tapText(activity.window.decorView, "分享")
        // The share is launched as a chooser, so the actual send intent sits in its EXTRA_INTENT
        // and `!!` fails if it is absent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("東京賞櫻五日 https://tour.api.example/Tour/101", share.getStringExtra(Intent.EXTRA_TEXT))
        MainTestSupport.tapText(activity.window.decorView, "客服詢問")
        assertEquals(MemberCustomerServiceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        MainTestSupport.tapText(activity.window.decorView, "更多出發日期")
        // A later departure date appearing in a shown dialog marks the date sheet as open.
        MainTestSupport.waitFor("the date sheet") { ShadowDialog.getShownDialogs().any { d -> "2027/03/27" in MainTestSupport.dialogTexts(d) } }

        val button = activity.requireViewById<TextView>(R.id.statusBtnText)
        // 報名 is the label when the request names a departure; a pattern alone shows 選擇日期 instead,
        // as the later test checks.
        assertEquals("報名", button.text.toString())
        button.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TourGroupOrderConfirmDetailActivity::class.java.name, next.component?.className)
        // Step 1 receives the departure's code and date as extras under these keys, taken from the
        // departure the page shows.
        assertEquals("JPTYO5D-20270320", next.getStringExtra("tourCode_TourGroupOrderConfirmDetailActivity"))
        assertEquals("2027/03/20", next.getStringExtra("tourDate_TourGroupOrderConfirmDetailActivity"))
    }

    @Test
    fun theOutlineRowOpensEachDaysSights() {
        val activity = open(TourGroupScheduleRequest("", "JPTYO5D-20270320", "2027/03/20", "35,900", null, null))
        MainTestSupport.waitFor("the outline row") { "共 6 個景點，1 個世界遺產" in texts(activity) }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "共 6 個景點，1 個世界遺產")
        // The sheet is found by its tag; the cast fails the test if the tap opened no outline
        // sheet.
        val sheet = activity.supportFragmentManager.findFragmentByTag(TourGroupScheduleOutlineBottomSheet.TAG) as TourGroupScheduleOutlineBottomSheet
        MainTestSupport.layOut(sheet.requireDialog())
        val shown = MainTestSupport.dialogTexts(sheet.requireDialog())
        assertTrue(shown.toString(), shown.containsAll(listOf("第2天", "上野公園", "新宿御苑", "第3天", "日光東照宮")))
    }

    /**
     * The view_item event of a tour's page carries the screen the page was opened from; the
     * stand-in's tour pages carry no GA4 data, so the event is logged as the page logs it.
     */
    @Test
    fun theViewItemEventCarriesThePreviousScreen() {
        // Recorded events are cleared first so single() sees only this event; it throws if there
        // are zero or several view_item events.
        FirebaseAnalytics.clearRecorded()
        GA4ViewItemEvent("JPTYO5D", "TWD", emptyList(), "團體首頁").logEvent(ApplicationProvider.getApplicationContext())
        val event = FirebaseAnalytics.getLoggedEvents().single { it.name == "view_item" }
        assertEquals("團體首頁", event.params.getString("prev_screen_name"))
    }

    @Test
    fun aClosedDepartureOpensTheDiscontinuedPageWhoseConfirmGoesBack() {
        // As a link kept from before it closed opens it: the seed offers the departure nowhere.
        val activity = open(TourGroupScheduleRequest("", "ITROM10D-20270417", "2027/04/17", "99,900", null, null))
        // The page does not show the itinerary here; it starts the discontinued page and finishes
        // itself, both of which are checked next.
        MainTestSupport.waitFor("the discontinued page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TourGroupScheduleDiscontinuedActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        val page = Robolectric.buildActivity(TourGroupScheduleDiscontinuedActivity::class.java, next).setup().get()
        MainTestSupport.layOut(page)
        assertTrue("此出發日期已停止販售，請選擇其他出發日期" in MainTestSupport.viewTexts(page.window.decorView))
        MainTestSupport.tapText(page.window.decorView, "確認")
        assertTrue(page.isFinishing)
    }

    @Test
    fun aToursPageOffersItsDatesAndTheChosenOneCanBeBooked() {
        // As the results by theme open it: the pattern alone.
        val activity = open(TourGroupScheduleRequest("101", "", "", "35900", null, null))
        val button = activity.requireViewById<TextView>(R.id.statusBtnText)
        // The itinerary request must still have been made even though no departure is chosen.
        MainTestSupport.waitFor("the tour's page") { button.text.toString() == "選擇日期" }
        assertTrue(StubServer.requestLog().any { it.contains("/Itinerary/GetItineraryByJsonApi") })
        button.performClick()
        MainTestSupport.waitFor("the date sheet") { ShadowDialog.getShownDialogs().any { d -> "2027/03/27" in MainTestSupport.dialogTexts(d) } }
        val sheet = ShadowDialog.getShownDialogs().first { d -> "2027/03/27" in MainTestSupport.dialogTexts(d) }.window!!.decorView
        // The date row is clicked, and then the sheet's 確認 applies it; the button turns to 報名 only
        // after both steps.
        sheet.clickRowOf("2027/03/27")
        MainTestSupport.tapText(sheet, "確認")

        MainTestSupport.waitFor("the chosen departure") { button.text.toString() == "報名" }
        // The chosen departure's code is the pattern code joined to the date, for example JPTYO5D
        // with 20270327.
        assertTrue(texts(activity).contains("JPTYO5D-20270327"))
        button.performClick()
        assertEquals("JPTYO5D-20270327", shadowOf(activity).nextStartedActivity.getStringExtra("tourCode_TourGroupOrderConfirmDetailActivity"))
    }

    @Test
    fun aDepartureWhoseBuyerChoosesTheHotelLinksItsHotels() {
        val activity = open(TourGroupScheduleRequest("", "JPOSA6D-20270205", "2027/02/05", "", null, null))
        // A click listener on the hotel row is the sign that the hotel link was set for this
        // departure.
        MainTestSupport.waitFor("the hotel link") { activity.requireViewById<View>(R.id.hotelClickLayout).hasOnClickListeners() }
        MainTestSupport.tapText(activity.window.decorView, "住宿飯店")
        val hotels = shadowOf(activity).nextStartedActivity
        assertEquals(TourGroupListDetailActivity::class.java.name, hotels.component?.className)
    }

    @Test
    fun aLongItinerarysMoreDaysIconUnfoldsAllItsDaysAndTheLessDaysIconFoldsThem() {
        // Ten days: more than the bar's five, so the more-days icon offers them all at once.
        val activity = open(TourGroupScheduleRequest("", "ITROM10D-20270501", "2027/05/01", "", null, null))
        MainTestSupport.waitFor("the departure's tabs") { tabs(activity).isNotEmpty() }
        activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        MainTestSupport.waitFor("the daily route") { texts(activity).containsAll(listOf("第10天", "龐貝古城")) }
        MainTestSupport.layOut(activity)

        MainTestSupport.tap(activity.requireViewById(R.id.moreDayBtn))
        // `!!` fails the test if tapping the icon showed no popup.
        val popup = shadowOf(activity.application).latestPopupWindow!!
        assertTrue(popup.isShowing)
        // The popup holds exactly the ten day labels, 第1天 to 第10天, in order.
        assertEquals((1..10).map { "第${it}天" }, MainTestSupport.viewTexts(popup.contentView))
        MainTestSupport.tap(popup.contentView.requireViewById(R.id.lessDayBtn))
        assertFalse(popup.isShowing)
        assertFalse(popup.contentView.isShown)
    }

    /** Taps the row that shows [text], as a finger on the text does: the tap goes to what holds it. */
    private fun View.clickRowOf(text: String) {
        // A depth-first search returns the first TextView whose whole text equals the target, or
        // null if none matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(this)
        // The walk climbs from the text to the nearest ancestor that is clickable and has
        // listeners; `!!` fails if none exists.
        while (v != null && !(v.isClickable && v.hasOnClickListeners())) v = v.parent as? View
        v!!.performClick()
    }
}
