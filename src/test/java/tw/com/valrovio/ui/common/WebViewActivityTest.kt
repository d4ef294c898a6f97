/*
 * Robolectric tests that open WebViewActivity from an intent and inspect its WebView through the
 * Robolectric shadow. One test checks the address the page loads. The other calls the object
 * registered as the "ToApp" JavaScript interface directly, then checks whether the activity
 * finishes with result code 4. findWebView locates the WebView by walking the window's view tree
 * by type, not by id.
 */
package tw.com.valrovio.ui.common

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.util.Navigator

/**
 * A web link (link type 00) opens the web page activity, which loads its address; the page's
 * "Success" message closes it as done only on the app's own site.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun aWebLinkLoadsItsPage() {
        val url = "https://www.tour-site.example/"
        // Link type "00" must resolve to WebViewActivity. The !! makes a null intent fail the test
        // at this line.
        val intent = Navigator.getIntent(ApplicationProvider.getApplicationContext(), "00", url, "官方網站")!!
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)

        // setup() drives the activity through create, start and resume, so any loadUrl made in
        // those callbacks is already recorded when the next lines run.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = findWebView(activity.window.decorView)
        // lastLoadedUrl is the argument of the last loadUrl call the shadow saw; nothing is
        // fetched.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun onlyTheOwnSitesSuccessMessageClosesThePageAsDone() {
        // Each call builds a fresh activity, so the two addresses below share no activity state.
        fun postSuccessOn(url: String): WebViewActivity {
            val intent = WebViewActivity.getIntent(ApplicationProvider.getApplicationContext(), url, "官方網站")
            val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            (shadowOf(findWebView(activity.window.decorView)).getJavascriptInterface("ToApp") as WebAppInterface)
                .postMessage("Success")
            // Idling runs whatever the bridge call posted to the main looper, so isFinishing and
            // the result code are read only after that work is done.
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        val own = postSuccessOn("https://www.travelsite.example/member/consult")
        assertTrue(own.isFinishing)
        // On the app's own site the activity both finishes and sets result code 4.
        assertEquals(4, shadowOf(own).resultCode)

        val other = postSuccessOn("https://www.tour-site.example/")
        assertFalse(other.isFinishing)
        // Only the absence of code 4 is checked, whatever result the page may hold.
        assertNotEquals(4, shadowOf(other).resultCode)
    }

    private fun findWebView(view: android.view.View): WebView {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                // runCatching swallows the AssertionError from a subtree without a WebView, so the
                // loop moves on to the next child. The non-local return ends the search at the
                // first WebView found, depth-first in child order.
                runCatching { return findWebView(view.getChildAt(i)) }
            }
        }
        // Reached for a leaf view that is not a WebView, or for a group where no child holds one.
        throw AssertionError("no WebView")
    }
}
