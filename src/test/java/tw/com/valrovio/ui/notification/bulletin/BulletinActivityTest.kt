/*
 * Opens BulletinActivity by bulletin number and polls the texts of its window to check what is
 * shown. For a number the server refuses, the wait goes by the request log instead, since nothing
 * appears on screen to wait for. The test then checks that the title is missing and that no
 * request went unmatched.
 */
package tw.com.valrovio.ui.notification.bulletin

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tw.com.valrovio.ui.MainTestSupport

/** A bulletin opened by number shows what portal-api /Bulletin/{BulletinNo} holds. */
@RunWith(RobolectricTestRunner::class)
class BulletinActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun bulletinShowsItsTitle() {
        val activity = Robolectric.buildActivity(
            BulletinActivity::class.java, BulletinActivity.getIntent(ApplicationProvider.getApplicationContext(), "1024")
        ).setup().get()
        MainTestSupport.waitFor("the bulletin") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("春節期間客服時間調整")
        }
    }

    @Test
    fun anUnknownBulletinShowsNoTitle() {
        val activity = Robolectric.buildActivity(
            BulletinActivity::class.java, BulletinActivity.getIntent(ApplicationProvider.getApplicationContext(), "9999")
        ).setup().get()
        MainTestSupport.waitFor("the refused bulletin") {
            // The request log entry must name /Bulletin/9999 and end in 404, which shows the
            // request was answered before the title is checked.
            StubServer.requestLog().any { it.contains("/Bulletin/9999") && it.endsWith("404") }
        }
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("春節期間客服時間調整"))
        // No request the activity made fell outside the server's routes.
        assertTrue(StubServer.unmatched().isEmpty())
    }
}
