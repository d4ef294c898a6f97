package tw.com.valrovio.ui.hotel.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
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
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.detail.photo.PhotoActivity
import tw.com.valrovio.ui.hotel.detail.room.HotelRoomDetailCustomView
import tw.com.valrovio.ui.member.promo.MemberPromoActivity

/**
 * A hotel's detail reads hotel.tourapi.example /Hotel/Products/HotelInformation/{Hotel_No} and
 * its prices (HotelPriceListAll) and shows the hotel's name and its rooms; a member's tap on the
 * promo-code row opens the member's promo codes.
 */
@RunWith(RobolectricTestRunner::class)
class HotelDetailActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("T0001", StubServer.issueMemberToken("T0001"), "guid-T0001")
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Holds the stand-in's answers until [block] has run. On a phone the first frame, which makes
     * the detail's tab fragments that the answers fill, comes long before the network answers;
     * under Robolectric the first launch can be slower than the local server.
     */
    private fun <T> answersAfter(block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val slot = System.getProperties()["stubs.server.handler"] as AtomicReference<HttpHandler>
        val server = slot.get()
        val gate = CountDownLatch(1)
        slot.set(HttpHandler { exchange -> gate.await(10, TimeUnit.SECONDS); server.handle(exchange) })
        try {
            return block()
        } finally {
            slot.set(server)
            gate.countDown()
        }
    }

    @Test
    fun detailShowsTheHotelAndItsRooms() {
        val activity = answersAfter {
            Robolectric.buildActivity(
                HotelDetailActivity::class.java,
                HotelDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "1001", "test", "2027/01/10", "2"),
            ).setup().get()
        }
        MainTestSupport.waitFor("the hotel and its rooms") {
            // The price tab binds its rooms a moment after the answer: let the clock run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts(activity.window.decorView).let { shown ->
                shown.any { it.contains("台北信義晴空飯店") } && shown.any { it.contains("豪華雙人房") }
            }
        }
        // The price tab, then its promo-code row.
        MainTestSupport.layOut(activity)
        MainTestSupport.waitWithClock("the tabs to take taps") { activity.findViewById<View>(R.id.detailViewPagerBlockView)!!.visibility == View.GONE }
        MainTestSupport.tap(activity.findViewById(R.id.hotelPrice)!!)
        // The page slides in as frames draw, which Robolectric's graphics skip: its scroller runs here.
        val pager = activity.findViewById<ViewPager>(R.id.detailViewPager)!!
        MainTestSupport.waitWithClock("the price tab to slide in") { pager.computeScroll(); pager.scrollX == pager.width }
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, "查看可使用的優惠碼")
        assertEquals(MemberPromoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A room's card (its name, then the info icon after three spaces) opens the room's details
        // over the page, listing the room's facts.
        MainTestSupport.tapText(activity.window.decorView, "豪華雙人房   ")
        var room: View? = null
        MainTestSupport.waitWithClock("the room's details") {
            room = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            room is HotelRoomDetailCustomView
        }
        val facts = MainTestSupport.viewTexts(room!!.findViewById<View>(R.id.recyclerView)!!)
        assertEquals(listOf("10 坪", "坪數", "一大床", "床型"), facts)

        // Its photos open the photos page, which lists the reference note and the photo.
        MainTestSupport.tap(room!!.findViewById<View>(R.id.photoLayout)!!)
        val photos = Robolectric.buildActivity(PhotoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        MainTestSupport.layOut(photos)
        val list = photos.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, list.childCount)
        assertEquals(listOf("圖片僅供參考"), MainTestSupport.viewTexts(list))
    }

    @Test
    fun priceTabShowsTheStayDatesAsBooked() {
        // Two nights from Sunday 2027/01/10. The test JVM runs on UTC, west of Taiwan: the dates
        // must not slip to the day before.
        val activity = answersAfter {
            Robolectric.buildActivity(
                HotelDetailActivity::class.java,
                HotelDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "1001", "test", "2027/01/10", "2"),
            ).setup().get()
        }
        MainTestSupport.waitFor("the hotel's rooms") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts(activity.window.decorView).any { it.contains("豪華雙人房") }
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "1/10 (日)" in shown && "1/12 (二)" in shown)
    }
}
