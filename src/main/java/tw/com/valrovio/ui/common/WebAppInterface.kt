package tw.com.valrovio.ui.common

import android.app.Activity
import android.webkit.JavascriptInterface

class WebAppInterface(private val activity: Activity) {

    @JavascriptInterface
    fun postMessage(message: String) {
        // Only the exact string "Success" acts; other messages are ignored.
        if (message == "Success")
            activity.runOnUiThread {
                activity.setResult(4)
                activity.finish()
            }
    }
}
