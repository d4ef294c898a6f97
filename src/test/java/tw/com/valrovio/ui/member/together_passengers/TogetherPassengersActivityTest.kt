/*
 * A Robolectric test that walks the share screen for order 250301001 as logged-in member M000001.
 * It waits for the share setting, opens the sharing and checks that an end time is shown. It then
 * mails one valid and one invalid address, and copies and shares the link. Views are found by id
 * inside each mail row, and texts are tapped through MainTestSupport. Results are checked against
 * the stub server's sharedMails, the clipboard and the intent wrapped in the chooser.
 */
package tw.com.valrovio.ui.member.together_passengers

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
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

/**
 * Share an order with fellow passengers. Opening the sharing (AllowPaxNew) shows until when
 * it is shared; the share link is mailed to each address, and an address that isn't one shows the
 * server's error under it; the link is copied and shared.
 */
@RunWith(RobolectricTestRunner::class)
class TogetherPassengersActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        // The login happens before the activity is built, with a token the stub server issues for
        // M000001.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    @Test
    fun anOpenedShareIsMailedToEachAddress() {
        val activity = Robolectric.buildActivity(
            TogetherPassengersActivity::class.java,
            TogetherPassengersActivity.getIntent(ApplicationProvider.getApplicationContext(), "250301001")
        ).setup().get()
        MainTestSupport.waitFor("the share setting") {
            activity.findViewById<View>(R.id.setShareTimeLayout)!!.visibility == View.VISIBLE
        }
        // This button opens the sharing; the sharing layout shows only once the server has
        // answered.
        activity.findViewById<View>(R.id.button)!!.performClick()
        MainTestSupport.waitFor("the sharing") {
            activity.findViewById<View>(R.id.sharingLayout)!!.visibility == View.VISIBLE
        }
        // The pattern asks for four digits, a slash, two digits, a slash, two digits, a space,
        // then two digits, a colon and two digits, somewhere in the sharing texts.
        assertTrue(MainTestSupport.viewTexts(activity.findViewById<View>(R.id.sharingLayout)!!).any { it.matches(Regex(".*\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}.*")) })

        val mails = activity.findViewById<ViewGroup>(R.id.mailLayout)!!
        mails.getChildAt(0).findViewById<EditText>(R.id.mailEditText)!!.setText("friend@example.com")
        MainTestSupport.layOut(activity)
        // Tapping the add text appends a second mail row, which becomes child 1 of mailLayout.
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.add))
        mails.getChildAt(1).findViewById<EditText>(R.id.mailEditText)!!.setText("not-a-mail")
        // Both rows are sent with one click, so each row gets its own result.
        activity.findViewById<View>(R.id.sendMail)!!.performClick()
        // The wait is on the invalid row's error, and the valid row's sent mark is checked only
        // after it.
        MainTestSupport.waitFor("the results") {
            mails.getChildAt(1).findViewById<View>(R.id.errorText)!!.visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, mails.getChildAt(0).findViewById<View>(R.id.sentText)!!.visibility)
        // The stub server records each mail as order number and address joined by "|", so only the
        // valid address appears.
        assertEquals(listOf("250301001|friend@example.com"), StubServer.area(MemberRoutes::class.java).sharedMails)

        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.copy_link))
        // Copying puts the link into the primary clip as its first item, and the link must carry
        // the order's path.
        val link = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link.contains("/member/order/250301001"))
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.shares))
        // Sharing starts a chooser whose EXTRA_INTENT holds the copied link as its EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
