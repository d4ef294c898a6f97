/*
 * Shows an embedded video player in Compose. The given URL is reduced to an embed address, wrapped
 * in a generated HTML page whose iframe fills the page, and loaded into a WebView with JavaScript
 * enabled. The WebView sits in a FrameLayout sized to a 16:9 ratio of the screen width. Its chrome
 * client moves the player's full-screen view into the activity's decor view and back, keeping at
 * most one such view attached.
 */
package tw.com.valrovio.ui.home.video.longs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import tw.com.valrovio.R

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ColaLongsWebView(modifier: Modifier, url: String) {
    // The factory builds the view once, and update does nothing, so a new url passed on
    // recomposition does not reload the page.
    AndroidView(
        modifier = modifier,
        factory = { context: Context ->
            createWebView(context).apply {
                // The page is given an https base URL as its origin instead of loading the embed
                // address directly.
                loadDataWithBaseURL(
                    "https://www.youtube.com.tw/",
                    generatePlayerHtml(url.toVideoIdUrl()),
                    "text/html",
                    "UTF-8",
                    null
                )
            }.let { webview ->
                val defaultHeight = (context.resources.displayMetrics.widthPixels * 9) / 16
                // Height is the screen width times 9/16 in integer math. For example, a 1080 px
                // wide screen gives 9720 / 16 = 607.
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, defaultHeight)
                    addView(webview)
                }
            }
        },
        update = {

        }
    )
}

/**
 * The player options are appended after "?", so src must not already carry a query. toVideoIdUrl
 * cuts everything from "&" onward.
 */
private fun generatePlayerHtml(src: String): String = """
        <html>
        <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no"/>
        <style>
            body,html {
                margin:0;
                padding:0;
                width:100%;
                height:100%;
                background-color:#333333;
                overflow:hidden;
            }
            iframe{
                width:100%;
                height:100%;
                display:block;
                background-color:#333333;
            }
        </style>
        </head>
        <body>
            <iframe
                src="${src}?playsinline=1&autoplay=1&controls=1&fs=1&rel=0&modestbranding=1"
                frameborder="0"
                allowfullscreen
                allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture">
            </iframe>
        </body>
        </html>
    """.trimIndent()

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(context: Context): WebView {
    return WebView(context).apply {
        val defaultHeight = (context.resources.displayMetrics.widthPixels * 9) / 16
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, defaultHeight)
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_800))
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false // 不需要用戶手勢即可播放媒體
        }
        // 全螢幕 View
        webChromeClient = object : WebChromeClient() {
            // This is the wrapper added to the decor view, kept so onHideCustomView can remove
            // exactly it.
            private var fullscreenContainer: FrameLayout? = null
            // A non-null value marks full screen as active.
            private var customView: View? = null

            override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
                // A second show request while one is active is refused by reporting it hidden at
                // once.
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                // Requires the WebView's context to be an Activity whose decor view is a
                // FrameLayout. Otherwise the cast throws.
                val decorView = (context as Activity).window.decorView as FrameLayout
                fullscreenContainer = FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    addView(view)
                }
                decorView.addView(fullscreenContainer)
                customView = view
            }

            override fun onHideCustomView() {
                val decorView = (context as Activity).window.decorView as FrameLayout
                // Clearing both fields afterwards lets the next onShowCustomView go ahead.
                fullscreenContainer?.let { decorView.removeView(it) }
                fullscreenContainer = null
                customView = null
            }
        }
    }
}

// 取 "v=" 後、"&" 前的影片 id，組成 embed 網址
private fun String.toVideoIdUrl() = "https://www.youtube.com/embed/${substringAfter("v=", "").substringBefore("&")}"
