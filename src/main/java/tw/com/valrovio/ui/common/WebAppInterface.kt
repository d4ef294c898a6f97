package tw.com.valrovio.ui.common

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

class WebAppInterface(private val activity: Activity, private val webView: WebView) {

    @JavascriptInterface
    fun postMessage(message: String) {
        // Only the exact string "Success" from a page of the app's own site acts (the same hosts
        // WebViewActivity opens as app pages); other messages and other sites are ignored.
        if (message == "Success")
            activity.runOnUiThread {
                // Read here: the page's address may only be read on the UI thread.
                val host = Uri.parse(webView.url.orEmpty()).host.orEmpty().lowercase()
                if (host != "travelsite.example" && !host.endsWith(".travelsite.example")
                    && host != "travelsite-alt.example" && !host.endsWith(".travelsite-alt.example"))
                    return@runOnUiThread
                activity.setResult(4)
                activity.finish()
            }
    }
}
