package tw.com.valrovio.ui.schedule

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import stubs.server.ScheduleRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mainTabs

/**
 * What the Schedule tab tests share: a logged-in member of the stand-in's seed (T0001 owns the
 * Tokyo tour order 24001 and the custom item C2001), the stand-in's schedule state, and laying
 * out a list so its rows exist to be tapped.
 */
object ScheduleTestSupport {
    const val MEMBER = "T0001"

    /** Logs [memberNo] in as the login screen does, with a member token the stand-in issued. */
    fun login(memberNo: String = MEMBER) {
        PreferenceManager.login(memberNo, StubServer.issueMemberToken(memberNo), "guid-$memberNo")
    }

    /** Starts the app as a user does and goes to the Schedule tab by its title, until its fragment has a view. */
    fun openScheduleTab(): Pair<MainActivity, ScheduleFragment> {
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.SCHEDULE].titleRes))
        var fragment: ScheduleFragment? = null
        MainTestSupport.waitFor("the Schedule tab") {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().firstOrNull()
            fragment?.view != null
        }
        return main to fragment!!
    }

    fun routes(): ScheduleRoutes = StubServer.area(ScheduleRoutes::class.java)

    /** The stand-in's copy of one item (with its edits of this run), or null once removed. */
    fun item(scheduleNo: String): JsonObject? =
        routes().schedules.firstOrNull { it.get("Schedule_No").asString == scheduleNo }

    fun requested(prefix: String): Boolean = StubServer.requestLog().any { it.startsWith(prefix) }

    /** Measures and lays out [recycler] on a phone-sized area, so each row of its adapter is bound. */
    fun layoutRows(recycler: RecyclerView) {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST)
        )
        recycler.layout(0, 0, 1080, recycler.measuredHeight.coerceAtLeast(1))
    }

    /** The first row of [recycler] that shows [text] (laid out first). */
    fun rowWithText(recycler: RecyclerView, text: String): View {
        layoutRows(recycler)
        val count = recycler.adapter?.itemCount ?: 0
        for (position in 0 until count) {
            val view = recycler.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (text in tw.com.valrovio.ui.MainTestSupport.viewTexts(view)) return view
        }
        throw AssertionError("no row shows '$text'")
    }

    /** Taps the positive button of the dialog on top (a date or time picker) and lets it answer. */
    fun confirmLatestDialog() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** The TextView under [root] that shows [text] (hidden views and their children left out). */
    fun textView(root: View, text: String): View {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: throw AssertionError("nothing shows '$text'")
    }

    /**
     * Taps [view] as a finger does: the touch goes to the view, or up to the nearest clickable view
     * that holds it (a card or row around its text), which handles the click. A view that is not
     * shown can't be tapped.
     */
    fun tap(view: View) {
        if (!view.isShown) throw AssertionError("$view is not shown")
        var target: View = view
        while (!target.isClickable) target = target.parent as? View ?: throw AssertionError("nothing takes a tap on $view")
        target.performClick()
    }

    /**
     * A finger that presses [handle] (shown with a size on the laid-out window), moves [dy] px down
     * in steps and lifts, the events going down from the window as on a device.
     */
    fun drag(activity: android.app.Activity, handle: View, dy: Float) {
        check(handle.isShown && handle.width > 0 && handle.height > 0) { "$handle is not shown with a size: nothing a finger can land on" }
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = at[0] + handle.width / 2f
        val y = at[1] + handle.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, y + dy * step / 10f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
    }

    /** The row view of adapter [position] in [recycler] (laid out first). */
    fun row(recycler: RecyclerView, position: Int): View {
        layoutRows(recycler)
        return recycler.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in the list")
    }
}
