/*
 * Drives MemberActionSuccessActivity in Robolectric against the local test server. One test builds
 * it from getIntent with a title, a text and an icon, then waits until both strings appear among
 * its Compose texts. The other builds it from a bare Intent with no extras and checks that it
 * finishes during setup and leaves the unable_to_open_page toast.
 */
package tw.com.valrovio.ui.member.action_success

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport

/**
 * The action-success page, as registration opens it: it shows the server's title and text;
 * opened without them it closes with a message instead of an empty page.
 */
@RunWith(RobolectricTestRunner::class)
class MemberActionSuccessActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun theRegisteredPageShowsTheTitleAndText() {
        val intent = MemberActionSuccessActivity.getIntent(
            ApplicationProvider.getApplicationContext(), "註冊成功", "歡迎加入會員", isFromRegister = true,
            iconRes = tw.com.valrovio.core.ui.R.drawable.ic_signup
        )
        val page = Robolectric.buildActivity(MemberActionSuccessActivity::class.java, intent).setup().get()
        // The texts are polled with waitFor rather than read once after setup(), so the check
        // holds even if they are drawn later.
        MainTestSupport.waitFor("the texts") {
            MainTestSupport.composeTexts(page).containsAll(listOf("註冊成功", "歡迎加入會員"))
        }
    }

    @Test
    fun withoutATitleThePageCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MemberActionSuccessActivity::class.java)
        val page = Robolectric.buildActivity(MemberActionSuccessActivity::class.java, intent).setup().get()
        // Both checks run straight after setup() with no waiting, so the close and the toast must
        // both happen while the activity is being created.
        assertTrue(page.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast() == page.getString(R.string.unable_to_open_page))
    }
}
