package tw.com.valrovio.ui.schedule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity

/**
 * The Schedule tab of the main screen shows the member's trip items from GET
 * /Member/Schedule in time order on the timeline, offers the sync when the orders changed
 * (Modify_Mark), a place's route and an untimed item's time edit, opens an item's
 * detail and lets its panel be dragged down over the map; without a valid login it
 * shows the login prompt instead.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
    }

    @Test
    fun memberSeesTimelineSyncsAndOpensAnItem() {
        ScheduleTestSupport.login()
        val (main, fragment) = ScheduleTestSupport.openScheduleTab()
        MainTestSupport.waitFor("the member's schedule") { fragment.adapter.itemCount > 1 }
        // The map and the panel with their new places go through a frame's measure and layout.
        MainTestSupport.layOut(main)

        // Items in time order, then the footer row.
        val titles = (0 until fragment.adapter.itemCount - 1).map { fragment.adapter.getSchedule(it)!!.title }
        assertEquals(listOf("桃園機場 → 成田機場", "東京新宿華盛頓飯店", "淺草寺與雷門", "東京鐵塔展望台", "伏見稻荷千本鳥居"), titles)
        val view = fragment.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val texts = MainTestSupport.viewTexts(ScheduleTestSupport.row(recycler, 1))
        assertTrue(texts.toString(), texts.contains("東京新宿華盛頓飯店"))

        // A row with a place offers its route (the hotel's big-picture row, the member's own item).
        for ((position, place) in listOf(1 to "35.6896,139.7006", 4 to "34.96714,135.772672")) {
            MainTestSupport.tapText(ScheduleTestSupport.row(recycler, position), "取得路線")
            assertEquals("google.navigation:q=$place", shadowOf(main).nextStartedActivity.data.toString())
        }
        // An item still without a time offers to set it.
        MainTestSupport.tapText(ScheduleTestSupport.row(recycler, 2), "編輯時間")
        val modify = shadowOf(main).nextStartedActivity
        assertEquals(ScheduleTimeModifyActivity::class.java.name, modify.component?.className)
        assertEquals("S1003", modify.getStringExtra(ScheduleTimeModifyActivity.SCHEDULE_NO))

        // The orders changed since the last sync: the reminder offers it, and syncing clears it.
        val remind = view.findViewById<View>(R.id.updateRemindLayout)!!
        assertEquals(View.VISIBLE, remind.visibility)
        view.findViewById<View>(R.id.updateButton)!!.performClick()
        MainTestSupport.waitFor("the sync") { remind.visibility == View.GONE }
        assertTrue(ScheduleTestSupport.requested("GET https://member.api.example/Member/Schedule/Refresh"))

        // Tapping the hotel's card (its stay line) opens its detail with the item and its order.
        ScheduleTestSupport.tap(ScheduleTestSupport.textView(ScheduleTestSupport.row(recycler, 1), "入住 3 晚"))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ScheduleDetailActivity::class.java.name, next.component?.className)
        assertEquals("S1002", next.getStringExtra("scheduleNo_ScheduleDetailActivity"))

        // Dragging the panel down by its handle shows the map; the next frame keeps the panel there.
        MainTestSupport.layOut(main)
        val panel = view.findViewById<View>(R.id.beDragView)!!
        val top = panel.top
        ScheduleTestSupport.drag(main, view.findViewById(R.id.dragLine)!!, 150f)
        MainTestSupport.layOut(main)
        assertTrue("panel top ${panel.top}, was $top", panel.top > top)
    }

    @Test
    fun withoutLoginTheTabAsksToLogIn() {
        val (_, fragment) = ScheduleTestSupport.openScheduleTab()
        val view = fragment.requireView()
        MainTestSupport.waitFor("the login prompt") { view.findViewById<View>(R.id.emptyViewLogin)!!.isShown }
        assertFalse(ScheduleTestSupport.requested("GET https://member.api.example/Member/Schedule"))
    }

    @Test
    fun anExpiredLoginGetsTheLoginPromptOnSync() {
        val token = StubServer.issueMemberToken(ScheduleTestSupport.MEMBER)
        PreferenceManager.login(ScheduleTestSupport.MEMBER, token, "guid-T0001")
        val (_, fragment) = ScheduleTestSupport.openScheduleTab()
        MainTestSupport.waitFor("the member's schedule") { fragment.adapter.itemCount > 1 }

        // The server ends the session; the next call (the sync) answers 403.
        StubServer.shared().revokeMemberToken(token)
        val view = fragment.requireView()
        view.findViewById<View>(R.id.updateButton)!!.performClick()
        MainTestSupport.waitFor("the refused sync") {
            StubServer.requestLog().any { it.startsWith("GET https://member.api.example/Member/Schedule/Refresh") && it.endsWith("403") }
        }
        MainTestSupport.waitFor("the login prompt") { view.findViewById<View>(R.id.emptyViewLogin)!!.isShown }
    }
}
