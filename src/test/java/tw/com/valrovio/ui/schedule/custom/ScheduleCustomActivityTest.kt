/*
 * Tests ScheduleCustomActivity, opened either from the Schedule tab's add button or directly
 * through getIntent with an id and a ScheduleMode. The place search runs in this order: text typed
 * into the title waits out a delay, the prediction list fills, tapping a row triggers the details
 * call, and the map appears. pickTime then fills the required time through a date dialog followed
 * by a time dialog. Results are checked in two places: the activity's result code, and the items
 * StubServer holds, read through ScheduleTestSupport.routes() and item. The edit and delete tests
 * act on the seeded item C2001, and the last test opens two screens on it.
 */
package tw.com.valrovio.ui.schedule.custom

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.schedule.ScheduleTestSupport

/**
 * A custom item is added from the Schedule tab's add with the place search (Places
 * autocomplete, then the Place Details call for its coordinates) and POST /Member/Schedule; an
 * existing one is edited (POST /Member/Schedule/Modify) or deleted after confirming (POST
 * /Member/Schedule/Delete). A title is required before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleCustomActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        ScheduleTestSupport.login()
    }

    private fun open(scheduleId: String, mode: ScheduleMode) = Robolectric.buildActivity(
        ScheduleCustomActivity::class.java,
        ScheduleCustomActivity.getIntent(ApplicationProvider.getApplicationContext(), scheduleId, mode)
    ).setup().get()

    /**
     * updateDate takes a zero-based month, so 3 is April: 2027, 3, 20 with 14:00 becomes the
     * 2027-04-20T14:00:00 that addsAnItemAtAPlaceFoundBySearch reads back.
     */
    private fun pickTime(activity: ScheduleCustomActivity) {
        activity.findViewById<View>(R.id.time)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2027, 3, 20)
        // confirmLatestDialog idles the main looper, so the time dialog is already the latest
        // dialog when the next line casts it.
        ScheduleTestSupport.confirmLatestDialog()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(14, 0)
        ScheduleTestSupport.confirmLatestDialog()
    }

    @Test
    fun addsAnItemAtAPlaceFoundBySearch() {
        // The member opens the page from the Schedule tab, by the add shown with its timeline.
        StubServer.setAutoBulletin(false)
        val (main, fragment) = ScheduleTestSupport.openScheduleTab()
        // A count above 1 means at least one item besides the footer row, so the timeline has
        // loaded before the add is tapped.
        MainTestSupport.waitFor("the member's schedule") { fragment.adapter.itemCount > 1 }
        MainTestSupport.layOut(main)
        MainTestSupport.tap(fragment.requireView().findViewById(R.id.addSchedule)!!)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ScheduleCustomActivity::class.java.name, started.component?.className)
        assertEquals(ScheduleMode.INSERT, started.getSerializableExtra("ScheduleMode_ScheduleModifyActivity"))
        // Building from the started intent gives the activity exactly the extras the tab sent.
        val activity = Robolectric.buildActivity(ScheduleCustomActivity::class.java, started).setup().get()
        // Only part of the name is typed; the search is expected to offer the full place name.
        activity.findViewById<EditText>(R.id.titleText)!!.setText("東京鐵")
        // The search waits for 500 ms without typing.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val predictions = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        MainTestSupport.waitFor("the place predictions") { (predictions.adapter?.itemCount ?: 0) > 0 }
        ScheduleTestSupport.rowWithText(predictions, "東京鐵塔").findViewById<View>(R.id.itemLayout)!!.performClick()
        // Both conditions must hold, the details request logged and the map shown, before the time
        // is picked.
        MainTestSupport.waitFor("the place's coordinates") {
            ScheduleTestSupport.requested("GET https://maps.googleapis.com/maps/api/place/details/json")
                && activity.findViewById<View>(R.id.mapLayout)!!.visibility == View.VISIBLE
        }
        pickTime(activity)

        activity.findViewById<View>(R.id.actionText)!!.performClick()
        MainTestSupport.waitFor("the item to be added") { activity.isFinishing }
        assertEquals(ScheduleCustomActivity.INSERT_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        // single fails on zero or on several matches; the stored title is the full name taken from
        // the prediction, not the typed part.
        val added = ScheduleTestSupport.routes().schedules.single {
            it.get("Member_No").asString == ScheduleTestSupport.MEMBER && it.get("Schedule_Title").asString == "東京鐵塔"
        }
        assertEquals("2027-04-20T14:00:00", added.get("Schedule_Full_Time").asString)
        // The coordinates come from the details answer and are compared within 1e-6.
        assertEquals(35.658581, added.get("Place_Latitude").asDouble, 1e-6)
        assertEquals(139.745433, added.get("Place_Longitude").asDouble, 1e-6)
        assertEquals("自訂", added.get("Biz_Type").asString)
    }

    @Test
    fun aTitleAndATimeAreRequired() {
        val activity = open("", ScheduleMode.INSERT)
        // The first tap with nothing filled in shows only the title error; the time error appears
        // once a title is set.
        activity.findViewById<View>(R.id.actionText)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("請輸入標題", activity.findViewById<TextInputLayout>(R.id.titleError)!!.error.toString())
        activity.findViewById<EditText>(R.id.titleText)!!.setText("晚餐")
        activity.findViewById<View>(R.id.actionText)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("請輸入時間", activity.findViewById<TextInputLayout>(R.id.timeError)!!.error.toString())
        assertFalse(activity.isFinishing)
        // requested matches by prefix, so this also rules out POST /Member/Schedule/Modify and
        // /Delete.
        assertFalse(ScheduleTestSupport.requested("POST https://member.api.example/Member/Schedule"))
    }

    @Test
    fun editsAndDeletesACustomItem() {
        // SHOW_DETAIL loads the existing item; the wait lasts until its title has arrived.
        val activity = open("C2001", ScheduleMode.SHOW_DETAIL)
        val title = activity.findViewById<EditText>(R.id.titleText)!!
        MainTestSupport.waitFor("the item") { title.text.toString() == "伏見稻荷千本鳥居" }

        // The first tap on the bar's action turns editing on, the second saves.
        activity.findViewById<View>(R.id.actionText)!!.performClick()
        activity.findViewById<EditText>(R.id.memo)!!.setText("清晨六點出發")
        activity.findViewById<View>(R.id.actionText)!!.performClick()
        MainTestSupport.waitFor("the edit to be saved") { activity.isFinishing }
        assertEquals(ScheduleCustomActivity.MODIFY_SUCCESS_RESULT_CODE, shadowOf(activity).resultCode)
        // The saved memo is stored under Content_Info as Content_Description1 of the server's
        // copy.
        assertEquals("清晨六點出發", ScheduleTestSupport.item("C2001")!!.getAsJsonObject("Content_Info").get("Content_Description1").asString)

        // The first activity has finished, so the delete runs on a freshly opened screen.
        val again = open("C2001", ScheduleMode.SHOW_DETAIL)
        MainTestSupport.waitFor("the item") { again.findViewById<EditText>(R.id.titleText)!!.text.isNotEmpty() }
        // ScheduleTestSupport.tap throws if the delete is not shown, and otherwise clicks the
        // nearest clickable view that holds it.
        ScheduleTestSupport.tap(again.findViewById<View>(R.id.delete)!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton)!!.performClick()
        MainTestSupport.waitFor("the item to be deleted") { again.isFinishing }
        assertEquals(ScheduleCustomActivity.DELETE_SUCCESS_RESULT_CODE, shadowOf(again).resultCode)
        // item returns null once the server no longer holds C2001.
        assertNull(ScheduleTestSupport.item("C2001"))
    }

    @Test
    fun deleteStaysOfferedAfterAPlaceSearchWhileEditing() {
        val activity = open("C2001", ScheduleMode.SHOW_DETAIL)
        val title = activity.findViewById<EditText>(R.id.titleText)!!
        MainTestSupport.waitFor("the item") { title.text.toString() == "伏見稻荷千本鳥居" }
        activity.findViewById<View>(R.id.actionText)!!.performClick()
        // In editing mode, typing into the title starts the place search, and the chosen
        // prediction replaces the title.
        title.setText("東京鐵")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val predictions = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        MainTestSupport.waitFor("the place predictions") { (predictions.adapter?.itemCount ?: 0) > 0 }
        ScheduleTestSupport.rowWithText(predictions, "東京鐵塔").findViewById<View>(R.id.itemLayout)!!.performClick()
        // The looper is idled so the chosen place is applied before delete is tapped.
        ShadowLooper.idleMainLooper()

        ScheduleTestSupport.tap(activity.findViewById<View>(R.id.delete)!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton)!!.performClick()
        MainTestSupport.waitFor("the item to be deleted") { activity.isFinishing }
        assertNull(ScheduleTestSupport.item("C2001"))
    }

    @Test
    fun anItemDeletedOnAnotherScreenKeepsTheEditsAndNamesTheFailure() {
        val editing = open("C2001", ScheduleMode.SHOW_DETAIL)
        MainTestSupport.waitFor("the item") { editing.findViewById<EditText>(R.id.titleText)!!.text.isNotEmpty() }
        // A second screen on the same item deletes it, so the first screen goes on to edit an item
        // the server no longer has.
        val other = open("C2001", ScheduleMode.SHOW_DETAIL)
        MainTestSupport.waitFor("the item") { other.findViewById<EditText>(R.id.titleText)!!.text.isNotEmpty() }
        ScheduleTestSupport.tap(other.findViewById<View>(R.id.delete)!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton)!!.performClick()
        MainTestSupport.waitFor("the item to be deleted") { other.isFinishing }

        editing.findViewById<View>(R.id.actionText)!!.performClick()
        editing.findViewById<EditText>(R.id.memo)!!.setText("清晨六點出發")
        editing.findViewById<View>(R.id.actionText)!!.performClick()
        // The failure dialog is recognized by its dialogTitle view.
        MainTestSupport.waitFor("the failure") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogTitle) != null }
        val modifyFail = ShadowDialog.getLatestDialog()
        assertEquals(editing.getString(R.string.modify_schedule_fail), modifyFail.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        // This message is the server's answer for the missing item, shown as is.
        assertEquals("查無此行程", modifyFail.findViewById<TextView>(R.id.dialogMsg)!!.text.toString())
        modifyFail.findViewById<View>(R.id.dialogRight)!!.performClick()
        // Dismissing the failure keeps the form: the error view stays hidden and the typed memo
        // remains.
        assertNotEquals(View.VISIBLE, editing.findViewById<View>(R.id.errorView)!!.visibility)
        assertEquals("清晨六點出發", editing.findViewById<EditText>(R.id.memo)!!.text.toString())

        ScheduleTestSupport.tap(editing.findViewById<View>(R.id.delete)!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton)!!.performClick()
        // modifyFail is excluded because it still has a dialogTitle and would otherwise satisfy
        // the wait at once.
        MainTestSupport.waitFor("the failure") { ShadowDialog.getLatestDialog() != modifyFail && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogTitle) != null }
        val deleteFail = ShadowDialog.getLatestDialog()
        assertEquals(editing.getString(R.string.delete_schedule_fail), deleteFail.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        assertEquals("查無此行程", deleteFail.findViewById<TextView>(R.id.dialogMsg)!!.text.toString())
        assertFalse(editing.isFinishing)
    }
}
