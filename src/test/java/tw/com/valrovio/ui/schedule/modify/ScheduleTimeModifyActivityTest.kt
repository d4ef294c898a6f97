/*
 * Drives the start-time editor in two ways: through the detail screen of an item with no time yet,
 * and directly for an item whose time is fixed. Each test starts the server and logs a member in.
 * pickTime then sets a date and a time through the two picker dialogs, in that order, before
 * confirm is pressed. The saved case checks the shown text, the result code and the server's
 * stored item. The refused case checks that the screen stays open with its error view and that the
 * stored time has not changed.
 */
package tw.com.valrovio.ui.schedule.modify

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ScheduleNoList
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.schedule.ScheduleTestSupport
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity

/**
 * An item still without a time (1900-01-01) gets its start time from the date and time
 * pickers, reached by its detail's 編輯時間; confirming posts /Member/Schedule/StartTime and the
 * stand-in keeps the new time. An item whose time the order fixes is refused and the screen shows
 * its error view.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimeModifyActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        ScheduleTestSupport.login()
    }

    /**
     * Always hands the screen the no-time value 1900-01-01T00:00:00, whatever the item's stored
     * time, so S1002 is opened as if it had no time yet.
     */
    private fun open(scheduleNo: String) = Robolectric.buildActivity(
        ScheduleTimeModifyActivity::class.java,
        ScheduleTimeModifyActivity.getIntent(ApplicationProvider.getApplicationContext(), "1900-01-01T00:00:00", scheduleNo, true)
    ).setup().get()

    /**
     * The second cast expects the latest dialog to be the time picker, so it only works once the
     * date dialog has been confirmed.
     */
    private fun pickTime(activity: ScheduleTimeModifyActivity) {
        activity.findViewById<View>(R.id.scheduleTime)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2027, 3, 11)
        ScheduleTestSupport.confirmLatestDialog()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(10, 30)
        ScheduleTestSupport.confirmLatestDialog()
    }

    @Test
    fun pickedTimeIsSaved() {
        // The item's detail offers the edit while the item has no time.
        val detail = Robolectric.buildActivity(
            ScheduleDetailActivity::class.java,
            ScheduleDetailActivity.getIntent(ApplicationProvider.getApplicationContext(), "S1003", 24001, ScheduleNoList(emptyList()))
        ).setup().get()
        MainTestSupport.waitFor("the item's detail") { detail.findViewById<View>(R.id.editTime)!!.isShown }
        MainTestSupport.layOut(detail)
        MainTestSupport.tapText(detail.window.decorView, "編輯時間")
        val activity = Robolectric.buildActivity(ScheduleTimeModifyActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        pickTime(activity)
        // updateDate takes a zero-based month, so month 3, day 11 and time 10:30 show as
        // 2027年04月11日 10:30.
        assertEquals("2027年04月11日 10:30", activity.findViewById<TextView>(R.id.scheduleTime)!!.text.toString())

        activity.findViewById<View>(R.id.confirm)!!.performClick()
        // The screen finishing is the sign that the save call has returned.
        MainTestSupport.waitFor("the change to be saved") { activity.isFinishing }
        assertEquals(ScheduleTimeModifyActivity.MODIFY_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        // Both stored fields change: the full time becomes 2027-04-11T10:30:00 and Time_Info
        // becomes 10:30.
        assertEquals("2027-04-11T10:30:00", ScheduleTestSupport.item("S1003")!!.get("Schedule_Full_Time").asString)
        assertEquals("10:30", ScheduleTestSupport.item("S1003")!!.get("Time_Info").asString)
    }

    @Test
    fun anItemWithAFixedTimeIsRefused() {
        val activity = open("S1002")
        pickTime(activity)
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the error view") { activity.findViewById<View>(R.id.errorView)!!.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
        // S1002 keeps its seeded time 2027-04-10T15:00:00, so nothing was written for the refused
        // item.
        assertEquals("2027-04-10T15:00:00", ScheduleTestSupport.item("S1002")!!.get("Schedule_Full_Time").asString)
    }
}
