/*
 * Scans QR codes from the live camera or from a picked gallery image, looks each code up through
 * the presenter, and returns the result to the calling activity. Camera frames flow from
 * CameraSource into barcodeDetector, whose processor passes the first barcode to processDetection;
 * gallery images are decoded in onActivityResult and sent down the same path. processDetection
 * clears canScan before calling presenter.getQrcodeData, so only one lookup runs at a time.
 * onBindQrcodeData or onGetQrCodeDataFail set canScan back when scanning should go on. The camera
 * starts only once the preview surface exists and camera permission is held.
 */
package tw.com.valrovio.ui.qrcode

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.Display
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityQrCodeScannerBinding
import tw.com.valrovio.repository.QrCodeRepository

class QRCodeScanner : BaseActivity(), QrcodeContract.View {
    companion object {
        /**
         * These request codes tell the camera permission prompt and the image picker apart in
         * onRequestPermissionsResult and onActivityResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1
        private const val IMAGE_SELECTED = 2

        /**
         * This is the extra key under which onBindQrcodeData returns the QrCodeDataResponse to the
         * caller.
         */
        const val QRCODE_DATA = "QRCODE_DATA"

        fun getIntent(context: Context): Intent {
            return Intent(context, QRCodeScanner::class.java)
        }
    }

    /**
     * These are compared as strings against qrCodeData.returnCode, so a match needs the exact
     * text; for example, "-4" selects NO_SUCH_QRCODE.
     */
    object CouponResult {
        const val VALID = "0"
        const val INVALID = "-1"
        const val EXPIRED = "-2"
        const val CONSOLIDATED = "-3"
        const val NO_SUCH_QRCODE = "-4"
        const val NO_SUCH_LINK_TYPE = "-5"
        const val SOLD_OUT = "-6"
    }

    private lateinit var binding: ActivityQrCodeScannerBinding
    private lateinit var barcodeDetector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    private val qrCodeRepository = QrCodeRepository(NetworkService.qrCodeApi)
    /**
     * The presenter is created on first use, which is the first lookup in processDetection. It
     * runs its work in lifecycleScope and reports back to this activity as its view.
     */
    private val presenter: QrcodePresenter by lazy {
        QrcodePresenter(lifecycleScope, this, qrCodeRepository)
    }

    /**
     * This gate admits one lookup at a time. processDetection clears it, and it is only set back
     * to true for outcomes that keep the user on this screen.
     */
    private var canScan = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The detector must exist first, because initCameraSource passes it to the CameraSource
        // builder. The camera itself starts later, when the preview surface is created.
        initBarcodeDetector()
        initCameraSource()

        binding.back.setOnClickListener { finish() }
        binding.album.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            launchActivityForResult(intent, IMAGE_SELECTED)
        }
    }

    override fun onDestroy() {
        // The camera is stopped before the detector it feeds frames to is released.
        cameraSource.stop()
        barcodeDetector.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks, other request codes and results without data are ignored.
        if (requestCode == IMAGE_SELECTED && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                // A separate one-off detector decodes the still image synchronously through
                // detect, without the live detector's processor. It is released below whatever the
                // outcome.
                val detector =
                    BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()

                // If the detector is not operational or the image could not be decoded into a
                // bitmap, the pick is dropped with no message.
                if (detector.isOperational && bitmap != null) {
                    val frame: Frame = Frame.Builder().setBitmap(bitmap).build()
                    val barCodes: SparseArray<Barcode> = detector.detect(frame)
                    if (barCodes.size() > 0) {
                        // Only the first barcode found is used. processDetection still applies the
                        // canScan gate, so while a lookup is pending this pick starts none, yet
                        // the toast below still shows the scanned value.
                        val barcode = barCodes.valueAt(0)
                        processDetection(barcode)
                        Toast.makeText(
                            this, getString(
                                R.string.scanned_colon_add_value, barcode.displayValue
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.sorry) + "，" + getString(R.string.qr_code_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                detector.release()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults is ignored, and the camera stays stopped.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                    if (ActivityCompat.checkSelfPermission(context(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(binding.camera.holder)
                    }
                }
                PackageManager.PERMISSION_DENIED -> {
                    // If a rationale may still be shown, the prompt is raised again. Otherwise a
                    // dialog offers either to close the scanner or to open this app's settings
                    // page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        // Asked again with the same request code, so the result comes back to this
                        // handler.
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
                    } else {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.qr_code_msg3))
                            .setMessage(getString(R.string.qr_code_msg4))
                            .setPositiveButton(getString(R.string.close)) { _, _ -> finish() }
                            .setNegativeButton(getString(R.string.go_open)) { _, _ ->
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                ).let {
                                    // The package URI points the settings screen at this app's
                                    // details page.
                                    it.data = Uri.fromParts("package", packageName, null)
                                    startActivity(it)
                                }
                            }.show()
                    }
                }
            }
        }
    }

    override fun onBindQrcodeData(qrCodeResponse: QrCodeDataResponse) {
        // Five codes end the scan and return the whole response to the caller with RESULT_OK,
        // leaving the caller to judge validity. NO_SUCH_QRCODE, NO_SUCH_LINK_TYPE and any unknown
        // code show a message and reopen canScan, so the next detection can be tried.
        when (qrCodeResponse.qrCodeData.returnCode) {
            CouponResult.VALID,
            CouponResult.INVALID,
            CouponResult.EXPIRED,
            CouponResult.CONSOLIDATED,
            CouponResult.SOLD_OUT -> {
                val intent = Intent()
                intent.putExtra(QRCODE_DATA, qrCodeResponse)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            CouponResult.NO_SUCH_QRCODE -> {
                Toast.makeText(this, getString(R.string.qr_code_msg5), Toast.LENGTH_SHORT).show()
                canScan = true
            }
            CouponResult.NO_SUCH_LINK_TYPE -> {
                Toast.makeText(this, getString(R.string.qr_code_msg6), Toast.LENGTH_SHORT).show()
                canScan = true
            }
            else -> {
                Toast.makeText(this, getString(R.string.qr_code_msg7), Toast.LENGTH_SHORT).show()
                canScan = true
            }
        }
    }

    /**
     * The gate reopens without a message, so the camera simply tries again on the next detection.
     */
    override fun onGetQrCodeDataFail() {
        canScan = true
    }

    private fun initBarcodeDetector() {
        barcodeDetector =
            BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build().apply {
                setProcessor(object : Detector.Processor<Barcode> {
                    override fun release() {}

                    // This runs for each processed camera frame. Frames with no barcode are
                    // skipped, and only the first detected item is passed on.
                    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                        if (detections.detectedItems.size() != 0) {
                            processDetection(detections.detectedItems.valueAt(0))
                        }
                    }
                })
            }
    }

    private fun processDetection(detection: Barcode?) {
        detection?.let {
            // Blank values and detections that arrive while a lookup is pending are dropped.
            // canScan is cleared on the calling thread before the post, so later frames already
            // see it closed.
            if (it.displayValue.isNotEmpty() && canScan) {
                canScan = false
                // The lookup is posted to the main thread because live detections arrive through
                // the detector's processor callback.
                runOnUiThread {
                    val codeForApi = it.displayValue
                    Log.d("QRCodeScanner", "processDetection codeForApi -> ${codeForApi}")
                    presenter.getQrcodeData(codeForApi)
                }
            }
        }
    }

    private fun initCameraSource() {
        // The preview view is sized to the full display before the camera source is built.
        setCameraScreenSize()
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 768)
            .setAutoFocusEnabled(true)
            .build()

        binding.camera.holder.addCallback(object : SurfaceHolder.Callback {
            // Starting waits for the surface, since cameraSource.start needs the holder. Any
            // exception from the permission check or from starting the camera is shown as a toast
            // instead of propagating.
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    openCameraPermission()
                } catch (e: Exception) {
                    Toast.makeText(
                        context(), getString(
                            R.string.error_occurred_add_event,
                            e.toString()
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) {
            }

            // The camera stays off while there is no surface. When the surface is created again,
            // surfaceCreated restarts it through openCameraPermission.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource.stop()
            }
        })
    }

    private fun setCameraScreenSize() {
        val displayWidth: Int
        val displayHeight: Int
        // On API 30 and later, the metrics come from a context for the default display; display!!
        // throws if that display is not found. Older versions read the deprecated defaultDisplay.
        if (Build.VERSION.SDK_INT >= 30) {
            val display =
                DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
            val displayContext = createDisplayContext(display!!)
            displayWidth = displayContext.resources.displayMetrics.widthPixels
            displayHeight = displayContext.resources.displayMetrics.heightPixels
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            displayWidth = metrics.widthPixels
            displayHeight = metrics.heightPixels
        }
        // The existing layout params are set to the full display size in pixels, for example 1080
        // by 2340.
        binding.camera.layoutParams.apply {
            height = displayHeight
            width = displayWidth
        }
    }

    private fun openCameraPermission() {
        // With permission already granted, the camera starts at once. Otherwise the answer arrives
        // in onRequestPermissionsResult, which starts the camera there or handles the denial.
        if (ActivityCompat.checkSelfPermission(context(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraSource.start(binding.camera.holder)
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }
}
