package tw.com.valrovio.ui.schedule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import stubs.server.ScheduleRoutes
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager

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

    /** The row view of adapter [position] in [recycler] (laid out first). */
    fun row(recycler: RecyclerView, position: Int): View {
        layoutRows(recycler)
        return recycler.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position in the list")
    }
}
