/*
 * Forwards player events called from WebView JavaScript to Kotlin callbacks, always on the main
 * thread.
 */
package tw.com.valrovio.ui.home.video

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class YTJsBridge(
    private val onReady: () -> Unit,
    private val onStarted: () -> Unit,
    private val onProgress: (Int, Int) -> Unit
) {
    /**
     * JavascriptInterface methods run off the main thread, so each callback is posted here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onPlayerReady() {
        mainHandler.post(onReady)
    }

    @JavascriptInterface
    fun onPlayerStarted() {
        mainHandler.post(onStarted)
    }

    @JavascriptInterface
    fun onPlayerProgress(current: Int, duration: Int) {
        mainHandler.post { onProgress(current, duration) }
    }
}
