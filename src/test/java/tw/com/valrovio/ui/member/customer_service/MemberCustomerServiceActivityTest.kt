/*
 * Exercises the customer-service form opened for an order question as the logged-in member.
 * openForm builds it from getIntent and waits until the member's name fills the info section. One
 * test then sends a question and checks both the answer dialog and the consult record the server
 * stored. The other empties the prefilled name field and expects the submit button to turn off.
 */
package tw.com.valrovio.ui.member.customer_service

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * Ask customer service, from an order's page (one kind of question, so the form opens with
 * it chosen). Consult/Initial fills the member's data; the sent question (Consult/Insert) joins
 * the member's history and the server's answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCustomerServiceActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun openForm(): MemberCustomerServiceActivity {
        val activity = Robolectric.buildActivity(
            MemberCustomerServiceActivity::class.java,
            MemberCustomerServiceActivity.getIntent(ApplicationProvider.getApplicationContext(), "", "250301001", "訂單問題", "ORDER", null)
        ).setup().get()
        // Waiting for the name inside memberInfoLayout means the initial data has arrived; both
        // tests need it, since the submit's state depends on those fields.
        MainTestSupport.waitFor("the member's data") {
            MainTestSupport.viewTexts(activity.findViewById<View>(R.id.memberInfoLayout)!!).contains("王小明")
        }
        return activity
    }

    @Test
    fun aQuestionIsSentAndJoinsTheHistory() {
        val activity = openForm()
        activity.findViewById<EditText>(R.id.questionInputField)!!.setText("請問發票何時寄出？")
        activity.findViewById<View>(R.id.submit)!!.performClick()
        MainTestSupport.waitFor("the answer") {
            // Only the start of the dialog's message is matched, so the rest of its wording can
            // vary.
            ShadowDialog.getLatestDialog()?.let { d -> MainTestSupport.dialogTexts(d).any { it.startsWith("已收到您的問題") } } == true
        }
        // Taking last() relies on the server appending each new consult after those it already
        // holds.
        val asked = StubServer.area(MemberRoutes::class.java).consults.last()
        assertEquals("M000001", asked.get("Member_No").asString)
        assertEquals("請問發票何時寄出？", asked.get("Consult_Content").asString)
    }

    @Test
    fun anEmptiedRequiredFieldTurnsTheSubmitOff() {
        val activity = openForm()
        activity.findViewById<EditText>(R.id.questionInputField)!!.setText("請問發票何時寄出？")
        // The submit is first seen on with a question and full data, so its later switch-off can
        // only come from the emptied name.
        MainTestSupport.waitFor("the submit on") { activity.findViewById<View>(R.id.submit)!!.isEnabled }
        val info = activity.findViewById<ViewGroup>(R.id.memberInfoLayout)!!
        // The name field is the ColaTextFieldWithDivider child whose texts include the member's
        // name; its first EditText, found depth-first, is the one that gets cleared.
        val name = (0 until info.childCount).map { info.getChildAt(it) }.filterIsInstance<ColaTextFieldWithDivider>()
            .first { MainTestSupport.viewTexts(it).contains("王小明") }
        fun firstEdit(v: View): EditText? = if (v is EditText) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }
        firstEdit(name)!!.setText("")
        MainTestSupport.waitFor("the submit off") { !activity.findViewById<View>(R.id.submit)!!.isEnabled }
    }
}
