/*
 * Tests the frequent-traveller list and its insert and modify forms with M000001, whose seed list
 * holds one traveller. openTheList waits for that traveller's name and checks that the error view
 * is not shown. Each form is reached by clicking the list's button and building the activity from
 * the intent the list started, so it gets the extras the list passes. Results are read from the
 * stub's Pax_List for the member and from the result code each form sets before finishing.
 */
package tw.com.valrovio.ui.member.pax

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity

/**
 * Frequent travellers. The list shows the member's travellers (member/Maintain/PaxList);
 * "add" opens the insert form, whose traveller is stored by PaxList/Insert; a row's edit button
 * opens the modify form, whose changes PaxList/Modify stores; the server's field errors show under
 * their fields. The loaded list shows no error view.
 */
@RunWith(RobolectricTestRunner::class)
class MemberPaxActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun paxOfM000001() =
        StubServer.area(MemberRoutes::class.java).members["M000001"]!!.getAsJsonArray("Pax_List")

    private fun openTheList(): MemberPaxActivity {
        val list = Robolectric.buildActivity(
            MemberPaxActivity::class.java, MemberPaxActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the travellers") {
            MainTestSupport.viewTexts(list.window.decorView).contains("王大明")
        }
        // The list loaded: its error view, which only a failed load shows, is not on the screen.
        assertFalse(list.findViewById<View>(R.id.errorView)!!.isShown)
        return list
    }

    private fun openInsertFromTheList(): MemberPaxInsertActivity {
        val list = openTheList()
        list.findViewById<View>(R.id.addMemberPax)!!.performClick()
        // nextStartedActivity takes the intent the click started. The class check fails if the
        // button opened any other screen.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(MemberPaxInsertActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MemberPaxInsertActivity::class.java, next).setup().get()
    }

    /**
     * Fills the name and ID as given, a fixed birthday and the first gender button, then submits.
     * An empty idNo leaves the ID blank for the server to refuse.
     */
    private fun MemberPaxInsertActivity.fill(name: String, idNo: String) {
        findViewById<EditText>(R.id.paxName)!!.setText(name)
        findViewById<EditText>(R.id.account)!!.setText(idNo)
        findViewById<EditText>(R.id.birthday)!!.setText("1988/08/08")
        (findViewById<RadioGroup>(R.id.gender)!!.getChildAt(0) as RadioButton).isChecked = true
        findViewById<View>(R.id.confirm)!!.performClick()
    }

    @Test
    fun aNewTravellerIsStored() {
        val insert = openInsertFromTheList()
        insert.fill("王小華", "A200000002")
        MainTestSupport.waitFor("the insert to finish") { insert.isFinishing }
        // The success result code is set only when the server stored the traveller, and it is read
        // from the finished activity.
        assertEquals(MemberPaxInsertActivity.MEMBER_PAX_INSERT_SUCCESS_RESULT_CODE, shadowOf(insert).resultCode)
        assertTrue(paxOfM000001().any { it.asJsonObject.get("Pax_Name").asString == "王小華" })
    }

    @Test
    fun aMissingIdIsShownUnderItsField() {
        val insert = openInsertFromTheList()
        insert.fill("王小華", "")
        val accountTitle = insert.findViewById<TextInputLayout>(R.id.accountTitle)!!
        // The error comes from the server's answer, so the wait is on the field layout's error
        // being set.
        MainTestSupport.waitFor("the server's error") { accountTitle.error != null }
        assertEquals("請輸入身分證字號", accountTitle.error.toString())
        // A size of 1 is the seed's single traveller, so the refused insert added nothing.
        assertEquals(1, paxOfM000001().size())
    }

    /** The modify form sends the word of the checked gender button, as the list shows it. */
    @Test
    fun anEditedTravellerKeepsTheGenderPicked() {
        val list = openTheList()
        // The list holds one traveller, so findViewById reaches that row's edit button.
        list.findViewById<View>(R.id.modify)!!.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(MemberPaxModifyActivity::class.java.name, next.component?.className)
        val modify = Robolectric.buildActivity(MemberPaxModifyActivity::class.java, next).setup().get()
        // The seed traveller is male, so the form opens with the male button checked.
        assertTrue(modify.findViewById<RadioButton>(R.id.male)!!.isChecked)

        modify.findViewById<RadioButton>(R.id.female)!!.performClick()
        modify.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the modify to finish") { modify.isFinishing }
        assertEquals(MemberPaxModifyActivity.MEMBER_PAX_MODIFY_SUCCESS_RESULT_CODE, shadowOf(modify).resultCode)
        // single() also checks that the change replaced the traveller instead of adding a second
        // one with the same name.
        val pax = paxOfM000001().single { it.asJsonObject.get("Pax_Name").asString == "王大明" }.asJsonObject
        // The gender is stored as the word 女 taken from the checked button, not as an index.
        assertEquals("女", pax.get("Pax_Gender").asString)
    }
}
