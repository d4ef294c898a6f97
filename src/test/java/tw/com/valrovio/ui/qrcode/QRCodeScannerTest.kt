/*
 * Runs the Member tab's QR scan end to end under Robolectric. setUp starts the server, logs a
 * member in and grants the camera permission. openMemberTab brings the Member tab up, and scan
 * follows one round trip: it starts the scanner from the intent the tab sent, lets the camera see
 * a code, then passes the scanner's result back to MainActivity and returns the dialog that opens.
 * The login and the server's state last for the whole test, so two scans in one test see each
 * other's effects.
 */
package tw.com.valrovio.ui.qrcode

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.mainTabs
import tw.com.valrovio.ui.member.MemberFragment
import tw.com.valrovio.ui.member.promo.MemberPromoActivity

/**
 * Scan a QR coupon from the Member tab's QR button. The stand-in scanner shows the camera a
 * code; the scanner asks /QrCode/{guid} and hands the answer back to the Member tab, whose coupon
 * dialog shows the panel for it: the coupon the first time (0), "already received" (-3) the next,
 * a notice for an expired code (-2).
 */
@RunWith(RobolectricTestRunner::class)
class QRCodeScannerTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        StubServer.setAutoBulletin(false)
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        // The permission is granted on the application before any activity is built, so the
        // scanner finds CAMERA already granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun openMemberTab(): MainActivity {
        val main = MainTestSupport.launchToMain().get()
        // The tab is clicked only once start-up reports isInitialized; the tab is found by its
        // title text.
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.MEMBER].titleRes))
        // The QR button lives in the fragment's view, so the wait lasts until the fragment is
        // RESUMED and has a view.
        MainTestSupport.waitFor("the member page") {
            main.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().firstOrNull()
                ?.let { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && it.view != null } == true
        }
        return main
    }

    /** Taps the Member tab's QR button, shows the scanner [code] and hands its answer back; the dialog that shows [text]. */
    private fun scan(main: MainActivity, code: String, text: String): Dialog {
        main.findViewById<View>(R.id.qrScan)!!.performClick()
        // This intent is used twice: to build the scanner, and as the request that receiveResult
        // matches against.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(QRCodeScanner::class.java, request).setup().get()
        val camera = scanner.findViewById<SurfaceView>(R.id.camera)!!
        val holder = shadowOf(camera).fakeSurfaceHolder
        // Each callback registered on the camera view's holder is told that the surface exists, as
        // a device would do when the view attaches.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        BarcodeDetector.setCodesInView(code)
        // Each poll delivers one frame to the running camera sources, so frames keep coming until
        // the scanner finishes.
        MainTestSupport.waitFor("the scan result") {
            CameraSource.deliverFrameToRunningSources()
            scanner.isFinishing
        }
        // The code is cleared so that later frames, such as those of a second scan, see nothing
        // until a new code is set.
        BarcodeDetector.setCodesInView()
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's result intent is replayed into MainActivity under the same request that
        // started the scanner.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        MainTestSupport.waitFor("the coupon dialog") { MainTestSupport.shownDialogWith(text) != null }
        return MainTestSupport.shownDialogWith(text)!!
    }

    @Test
    fun aCouponCodeShowsTheCouponThenAlreadyReceived() {
        val main = openMemberTab()
        val coupon = scan(main, "QR-SPRING-500", "春季旅遊折價券")
        assertEquals(listOf("NT$500", "春季旅遊折價券", "查看我的優惠券"), MainTestSupport.dialogTexts(coupon))
        // This clear ensures that nextStartedActivity below returns only what the coupon link
        // starts.
        shadowOf(main).clearNextStartedActivities()
        coupon.findViewById<View>(R.id.couponLink)!!.performClick()
        assertEquals(MemberPromoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertFalse(coupon.isShowing)

        // The same code is scanned again in the same run, and the server's memory of the first
        // receipt selects the already-received panel.
        val received = scan(main, "QR-SPRING-500", "您已領取過此優惠券")
        assertEquals(listOf("春季旅遊折價券", "您已領取過此優惠券", "查看我的優惠券"), MainTestSupport.dialogTexts(received))
    }

    @Test
    fun anExpiredCodeShowsANotice() {
        val notice = scan(openMemberTab(), "QR-WINTER-300", "此優惠券已過期")
        assertEquals(listOf("冬季折價券 300 元", "此優惠券已過期"), MainTestSupport.dialogTexts(notice))
    }
}
