package tw.com.valrovio.ui.qrcode

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.SurfaceView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J10: scan a QR coupon. The stand-in scanner shows the camera a code; the scanner asks
 * /QrCode/{guid} and returns the answer to its caller: the coupon the first time (0), "already
 * received" (-3) the next.
 */
@RunWith(RobolectricTestRunner::class)
class QRCodeScannerTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun scan(code: String): String {
        val activity = Robolectric.buildActivity(
            QRCodeScanner::class.java, QRCodeScanner.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val camera = activity.findViewById<SurfaceView>(R.id.camera)!!
        val holder = shadowOf(camera).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        BarcodeDetector.setCodesInView(code)
        MainTestSupport.waitFor("the scan result") {
            CameraSource.deliverFrameToRunningSources()
            activity.isFinishing
        }
        BarcodeDetector.setCodesInView()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getSerializableExtra(QRCodeScanner.QRCODE_DATA) as QrCodeDataResponse
        return data.qrCodeData.returnCode
    }

    @Test
    fun aCouponCodeIsGivenOnceThenReportedAsReceived() {
        assertEquals(QRCodeScanner.CouponResult.VALID, scan("QR-SPRING-500"))
        assertEquals(QRCodeScanner.CouponResult.CONSOLIDATED, scan("QR-SPRING-500"))
    }

    @Test
    fun anExpiredCouponIsReportedExpired() {
        assertEquals(QRCodeScanner.CouponResult.EXPIRED, scan("QR-WINTER-300"))
    }
}
