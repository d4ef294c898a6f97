/*
 * Covers the member's customer-service history and the e-mail check on a consultation's preview.
 * One test opens the history list, taps a consultation to reach its chat, sends a reply and waits
 * until the server's record of consultation 30001 carries it. Two tests log out and enter an
 * e-mail on the verify page for one consultation key, then press verify. They expect the preview
 * page for the matching address and a refusal on the page for another.
 */
package tw.com.valrovio.ui.member.customer_service

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import tw.com.valrovio.ui.member.customer_service.detail.MemberCustomerServiceDetailActivity
import tw.com.valrovio.ui.member.customer_service.list.MemberCustomerServiceListActivity
import tw.com.valrovio.ui.member.customer_service.preview.MemberCustomerServicePreviewMessageActivity
import tw.com.valrovio.ui.member.customer_service.verification.MemberCustomerServiceVerifyEmailActivity

/**
 * Customer-service history and chat, and verifying the e-mail of a consultation.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCustomerServiceHistoryTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    /**
     * clickText finds the first shown TextView, depth-first, whose text equals the given one. It
     * then climbs the parents to the nearest view with a click listener and clicks that, because
     * the click may sit on a row rather than on the label. It throws AssertionError if no such
     * text is shown, and a null error if no ancestor has a listener.
     */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no '$text' on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun theHistoryOpensAConsultationsChatAndAReplyIsAdded() {
        val list = Robolectric.buildActivity(
            MemberCustomerServiceListActivity::class.java,
            MemberCustomerServiceListActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the open consultations") {
            MainTestSupport.viewTexts(list.window.decorView).contains("台北一日遊可以帶寵物嗎？")
        }
        clickText(list.window.decorView, "台北一日遊可以帶寵物嗎？")
        // Robolectric does not start the chat on its own, so the intent the list fired is read
        // here and built by hand below.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(MemberCustomerServiceDetailActivity::class.java.name, next.component?.className)

        val chat = Robolectric.buildActivity(MemberCustomerServiceDetailActivity::class.java, next).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        MainTestSupport.waitFor("the chat") {
            MainTestSupport.viewTexts(messages).contains("您好，小型犬可裝籠同行。")
        }
        chat.findViewById<EditText>(R.id.sendInput)!!.setText("好的，謝謝")
        MainTestSupport.layOut(chat)
        MainTestSupport.tap(chat.findViewById<View>(R.id.sendButton)!!)
        // The record is fetched once by Consult_No and then polled, so the wait succeeds only if
        // the server adds the reply to this same object.
        val consult = StubServer.area(MemberRoutes::class.java).consults.first { it.get("Consult_No").asInt == 30001 }
        MainTestSupport.waitFor("the reply on the server") {
            consult.getAsJsonArray("Messages").any { it.asJsonObject.get("Text").asString == "好的，謝謝" }
        }
        // After the member has replied, the consultation must no longer carry the new-data mark.
        assertFalse(consult.get("New_Data_Mark").asBoolean)
    }

    private fun verifyPage(email: String): MemberCustomerServiceVerifyEmailActivity {
        // Logging out first makes the check run as a guest, so only the typed e-mail can open the
        // consultation.
        PreferenceManager.logout()
        val page = Robolectric.buildActivity(
            MemberCustomerServiceVerifyEmailActivity::class.java,
            MemberCustomerServiceVerifyEmailActivity.getIntent(ApplicationProvider.getApplicationContext(), "c7f1a2b3-0003")
        ).setup().get()
        page.findViewById<View>(R.id.verifyEmailCustomView)!!.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        // The verify button turns on only after an e-mail is entered, so the test waits for it
        // before clicking.
        MainTestSupport.waitFor("the button") { page.findViewById<View>(R.id.verifyEmailButton)!!.isEnabled }
        page.findViewById<View>(R.id.verifyEmailButton)!!.performClick()
        return page
    }

    @Test
    fun theEmailTheQuestionWasAskedWithOpensIt() {
        val page = verifyPage("Guest@mail.example")
        // Peeking does not consume the intent, so the assertion below can still take the same one
        // with nextStartedActivity.
        MainTestSupport.waitFor("the consultation") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(MemberCustomerServicePreviewMessageActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun anotherEmailIsRefused() {
        val page = verifyPage("someone@mail.example")
        MainTestSupport.waitFor("the refusal") {
            MainTestSupport.viewTexts(page.window.decorView).contains("電子信箱與諮詢紀錄不符")
        }
        // No page was started, so the refusal stays on the verify page.
        assertTrue(shadowOf(page).peekNextStartedActivity() == null)
    }
}
