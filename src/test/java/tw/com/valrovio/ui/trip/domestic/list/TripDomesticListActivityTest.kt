package tw.com.valrovio.ui.trip.domestic.list

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity

/**
 * The results of a place search come from the stand-in, each listed tour opens its own
 * product page (its schedule, add-ons, promo and share link), the filter button, shown before any
 * filter is set, opens the filter drawer, and a search that matches nothing shows the empty page
 * instead of tours.
 */
@RunWith(RobolectricTestRunner::class)
class TripDomesticListActivityTest {

    /** The paused Choreographer is a static of Robolectric's shadow: later tests need their frames. */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The loading animation asks for a frame on every frame; with frames run as soon as they
        // are asked for, setup would never return. Frames then come with the clock (see idle()).
        ShadowChoreographer.setPaused(true)
    }

    /** Runs what is due on the main thread, one frame at a time. */
    private fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

    private fun open(departure: TripDomesticListOption, travelCity: String, travelText: String): TripDomesticListActivity {
        val request = TripDomesticListRequest(
            travelType = "DomTour",
            searchValue = "DomTour",
            departureCity = departure,
            travelCity = TripDomesticListOption(travelCity, travelText),
            travelDays = TripDomesticListOption("", "不限"),
            hsrHolidayAttribute = TripDomesticListOption("", "不限"),
            departureDate = "",
            keyword = "",
        )
        val intent = TripDomesticListActivity.getIntent(ApplicationProvider.getApplicationContext(), request)
        return Robolectric.buildActivity(TripDomesticListActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachTourOfTheResultsOpensItsOwnProductPage() {
        // From any city to anywhere: every stored tour is listed.
        val activity = open(TripDomesticListOption("", "不限"), "", "不限")
        MainTestSupport.waitFor("the results") {
            idle()
            "花蓮太魯閣火車二日" in MainTestSupport.viewTexts(activity.window.decorView)
        }
        val list = findList(activity.window.decorView)!!
        // Tour name -> its number, a sight of its daily schedule and its add-on (73001 has none).
        val tours = listOf(
            Triple("花蓮太魯閣火車二日", "73001", "燕子口" to null),
            Triple("台東熱氣球三日", "73002", "三仙台" to "熱氣球繫留體驗"),
            Triple("台南古蹟美食二日", "73003", "赤崁樓" to "安平古堡門票"),
        )
        tours.forEachIndexed { i, (name, tourNo, content) ->
            list.scrollToPosition(i)
            MainTestSupport.waitFor(name) { idle(); findText(activity.window.decorView, name) != null }
            val title = findText(activity.window.decorView, name)!!
            title.tap()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(TripDomesticDetailActivity::class.java.name, next.component?.className)

            val detail = Robolectric.buildActivity(TripDomesticDetailActivity::class.java, next).setup().get()
            MainTestSupport.waitFor("the page of $tourNo") {
                idle()
                detail.findViewById<View>(R.id.normal_promo)?.isShown == true &&
                    content.first in MainTestSupport.viewTexts(detail.window.decorView)
            }
            val texts = MainTestSupport.viewTexts(detail.window.decorView)
            assertTrue(texts.toString(), name in texts)
            content.second?.let { assertTrue(texts.toString(), it in texts) }
            detail.requireViewById<View>(R.id.shareButton).performClick()
            val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("$name https://www.example/trip/$tourNo", share.getStringExtra(Intent.EXTRA_TEXT))
        }

        // No filter is set yet, so the badge is gone; the filter button still shows its picture,
        // and a touch on it opens the filter drawer.
        val decor = activity.window.decorView
        MainTestSupport.layOut(activity)
        assertFalse(activity.requireViewById<View>(R.id.filterBadge).isShown)
        val button = activity.requireViewById<ViewGroup>(R.id.filterClickLayout)
        val pictures = (0 until button.childCount).map { button.getChildAt(it) }
            .filter { it.isShown && it is ImageView && it.drawable != null }
        assertTrue("the filter button shows no picture", pictures.isNotEmpty())
        MainTestSupport.tap(button)
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        val filter = activity.requireViewById<View>(R.id.filterView)
        // The drawer slides in as the window draws, and Robolectric draws no frames: drawn here.
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        MainTestSupport.waitFor("the filter drawer") { idle(); decor.draw(frame); drawer.isDrawerOpen(filter) }
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheEmptyPage() {
        val activity = open(TripDomesticListOption("TPE", "台北"), "TNN", "台南")
        MainTestSupport.waitFor("the empty page") {
            idle()
            activity.findViewById<View>(R.id.emptyView)?.isShown == true
        }
        val texts = MainTestSupport.viewTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.none { it.contains("二日") || it.contains("三日") })
        assertTrue(texts.toString(), "重新搜尋" in texts)
    }

    @Test
    fun theSearchBarOpensTheFormWithTheDaysSearched() {
        val activity = open(TripDomesticListOption("TPE", "台北"), "TNN", "台南")
        MainTestSupport.waitFor("the empty page") {
            idle()
            activity.findViewById<View>(R.id.emptyView)?.isShown == true
        }
        activity.requireViewById<View>(R.id.searchBar).tap()
        var form: View? = null
        MainTestSupport.waitFor("the search form") {
            idle()
            form = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            form?.findViewById<View>(R.id.travelDay)?.isShown == true
        }
        assertEquals("不限", form!!.requireViewById<TextView>(R.id.travelDay).text.toString())
    }

    /** A finger's tap on this view: handled by it, or by the nearest clickable view that holds it. */
    private fun View.tap() {
        var v: View = this
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun findList(v: View): RecyclerView? = when {
        v is RecyclerView && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findList(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
