/*
 * Shows one video page inside a Compose AndroidView. Each created WebView is kept in a
 * caller-owned map keyed by index, so a later composition for that index reuses it instead of
 * reloading. A new WebView gets JavaScript and media settings, a bridge named ColaShorts that
 * forwards the page's ready, started and progress calls, and the page built by
 * ColaShortsHtmlGenerator. The top-level play and pause functions post script calls into a
 * WebView, which the caller receives from onReady.
 */
package tw.com.valrovio.ui.home.video.shorts

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import tw.com.valrovio.ui.home.video.YTJsBridge

@Composable
fun ColaShortsWebView(
    index: Int,
    url: String,
    webViewMap: MutableMap<Int, WebView>,
    onReady: (webView : WebView) -> Unit,
    onStarted: () -> Unit,
    onProgress: (current: Int, duration: Int) -> Unit
) {

    // 產生 AndroidView 的 factory，優先重用 webViewMap 中已建立的 WebView
    val factory = remember(webViewMap, index, url, onReady, onStarted, onProgress) {

        { context: Context ->

            val webView = webViewMap[index]

            // webView 已存在則直接回傳
            if (webView != null) {

                // WebView 已有父容器，先從原父移除再加到新父容器
                (webView.parent as? ViewGroup)?.removeView(webView)

                // 用 FrameLayout 包起來當容器回傳給 AndroidView
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A reused WebView keeps the bridge from its first creation. Lambdas passed in
                    // a later composition are therefore not wired to it, and only the first set
                    // receives callbacks.
                    addView(webView)
                }

            } else {

                val webViewNew = createWebView(context = context)

                // The bridge is registered before the page loads, so the page's ColaShorts calls
                // resolve. The onReady lambda hands this WebView back to the caller.
                webViewNew.addJavascriptInterface(YTJsBridge(
                    onReady = {
                        onReady.invoke(webViewNew)
                    },
                    onStarted = {
                        onStarted.invoke()
                    },
                    onProgress = { current, duration->
                        onProgress.invoke(current, duration)
                    }
                ), "ColaShorts")

                webViewNew.loadDataWithBaseURL(
                    "https://www.youtube.com.tw/",
                    ColaShortsHtmlGenerator().generate(url),
                    "text/html",
                    "UTF-8",
                    null
                )

                // Storing the WebView lets a later factory run for this index reuse the loaded
                // page.
                webViewMap[index] = webViewNew

                // 用 FrameLayout 包起來當容器回傳給 AndroidView
                FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    addView(webViewNew)
                }
            }
        }
    }

    // 渲染 factory 所產生的 WebView
    AndroidView(
        factory = factory,
        update = {

            // 不需要任何動作
        },
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = null, indication = null, enabled = false, onClick = {})
    )
}

/**
 * 建立與設定 WebView（含 JS 與 Media 配置）
 */
@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(context: Context) = WebView(context).apply {

    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    settings.apply {

        useWideViewPort = false
        // Allows script-started playback without a tap, which playVideo depends on.
        mediaPlaybackRequiresUserGesture = false
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
    }

    webChromeClient = WebChromeClient()

    // Returning true consumes every touch, so the player never gets taps and is driven only
    // through the script functions below.
    setOnTouchListener { _: View?, _: MotionEvent? -> true }
}

fun playVideo(webView: WebView) {

    try {

        // post runs the script on the WebView's thread. Any Throwable from posting is swallowed,
        // so a failed call does nothing.
        webView.post { webView.evaluateJavascript("playVideo();", null) }
    } catch (_: Throwable) {

    }
}

fun playVideoFromStart(webView: WebView) {

    try {

        webView.post { webView.evaluateJavascript("restartVideo();", null) }
    } catch (_: Throwable) {

    }
}

fun pauseVideo(webView: WebView) {

    try {

        webView.post { webView.evaluateJavascript("pauseVideo();", null) }
    } catch (_: Throwable) {}
}
