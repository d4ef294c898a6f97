/*
 * Shows a route's images in a list row in one of three modes: a swipeable album with tab
 * indicators when there are several images, an embedded YouTube player when the single image URL
 * points at YouTube, or a Glide-loaded picture with an optional caption. A WebView is created
 * lazily, cached in a field and reused across binds: each bind either re-adds it to webViewLayout
 * or stops and removes it. Only releaseWebView destroys it and clears the field, so a later video
 * bind creates a fresh one. Before a new TabLayoutMediator is attached, the previous one is
 * detached.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.valrovio.api.response.tour_group.RouteImage
import tw.com.valrovio.databinding.CustomViewTourGroupFeatureImageBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.schedule.common.album.adapter.TourGroupScheduleFeaturesImageAdapter

class TourGroupScheduleFeaturesImageHolder(
    private val context: Context,
    private val v: CustomViewTourGroupFeatureImageBinding,
) : RecyclerView.ViewHolder(v.root) {
    /**
     * Cached player view; it survives detachWebView and is cleared only by releaseWebView.
     */
    private var webView: WebView? = null
    private var mediator: TabLayoutMediator? = null
    private lateinit var adapter: TourGroupScheduleFeaturesImageAdapter

    fun setResult(imageList: List<RouteImage>) {
        val length = imageList.size
        if (length > 1) {
            v.photo.gone()
            v.webViewLayout.gone()
            detachWebView()

            v.tabLayout.show()
            v.album.show()

            adapter = TourGroupScheduleFeaturesImageAdapter(context).apply {
                setImageList(imageList)
            }
            v.viewPager.adapter = adapter

            // The ViewPager and TabLayout are reused across binds, so the old mediator is detached
            // before a new one links them; disabling each tab view makes the tabs position
            // indicators only.
            mediator?.detach()
            mediator = TabLayoutMediator(v.tabLayout, v.viewPager) { tab, _ ->
                tab.view.isEnabled = false
            }.apply { attach() }
        } else {
            v.album.gone()
            v.tabLayout.gone()
            v.photo.show()
            // The list must be non-empty here, because first() throws on an empty list.
            val src = imageList.first().imageUrl
            when {
                !src.isNullOrEmpty() -> {
                    // Matches both youtube.com and youtu.be hosts.
                    if (src.contains("youtu")) {
                        //影片
                        val url = getYouTubeEmbedUrl(src)

                        // A URL with neither "embed" nor "v=" converts to an empty string, and
                        // then the whole media area is hidden.
                        if (url.isBlank()) {
                            v.webViewLayout.gone()
                            v.photo.gone()
                            detachWebView()
                            return
                        }

                        val webView = getOrCreateWebView()
                        // Null means creating the WebView failed inside runCatching, so the row
                        // shows nothing.
                        if (webView == null) {
                            v.webViewLayout.gone()
                            v.photo.gone()
                            return
                        }

                        v.webViewLayout.show()
                        v.album.gone()
                        v.photo.gone()

                        webView.webChromeClient = WebChromeClient()//支援影片內部播放
                        webView.settings.javaScriptEnabled = true
                        webView.settings.domStorageEnabled = true
                        // The generated HTML is loaded as data with an https base URL, so the page
                        // has a web origin when it loads the iframe API script.
                        webView.loadDataWithBaseURL(
                            "https://www.youtube.com.tw/",
                            generatePlayerHtml(url),
                            "text/html",
                            "UTF-8",
                            null
                        )
                    } else {
                        //圖片
                        detachWebView()

                        v.photo.show()
                        v.imageView.show()
                        v.webViewLayout.gone()

                        val requestOptions =
                            RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        Glide.with(v.root)
                            .asBitmap()
                            .load(src)
                            .apply(requestOptions)
                            .fitCenter()
                            .into(v.imageView)
                        if (imageList.first().imageText.isEmpty()) {
                            v.imageHint.gone()
                        } else {
                            v.imageHint.text = imageList.first().imageText
                            v.imageHint.show()
                        }
                    }
                }

                else -> {
                    v.imageView.gone()
                    v.photo.gone()
                    v.webViewLayout.gone()
                    detachWebView()
                }
            }
        }
    }

    /**
     * Builds a page that loads the YouTube iframe API and creates a muted player without controls
     * once the API is ready; a height of 56.25vw is 9/16 of the width, which gives a 16:9 box.
     */
    private fun generatePlayerHtml(embedUrl: String): String {
        return """
        <html>
        <body style='margin:0;background-color:white;'>
            <div id="player" style="position:relative;z-index:2;width:100vw;height:56.25vw;max-width:100%;max-height:100vh;"></div>
            <script>
                var tag = document.createElement('script');
                tag.src = "https://www.youtube.com/iframe_api";
                var firstScriptTag = document.getElementsByTagName('script')[0];
                firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);

                var player;
                function onYouTubeIframeAPIReady() {
                    player = new YT.Player('player', {
                        height: '100%',
                        width: '100%',
                        videoId: '${embedUrl.extractVideoId()}',
                        playerVars: {
                            autoplay: 0,
                            mute: 1,
                            controls: 0,
                            rel: 0,
                            modestbranding: 1
                        }
                    });
                }
            </script>
        </body>
        </html>
    """.trimIndent()
    }

    private fun String.extractVideoId(): String {
        return substringAfterLast("/embed/")
    }

    private fun getYouTubeEmbedUrl(watchUrl: String): String {
        return if (watchUrl.contains("embed")) {
            watchUrl
        } else {
            val videoId = watchUrl.substringAfter("v=", "")
            if (videoId.isBlank()) "" else "https://www.youtube.com/embed/$videoId"
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun getOrCreateWebView(): WebView? {
        // 使用現有的webView
        webView?.let {
            attachWebView(it)
            return it
        }

        // 創建新的webView
        return kotlin.runCatching {
            WebView(v.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                attachWebView(this)
                webView = this
            }
        }.getOrNull()
    }

    private fun attachWebView(target: WebView) {
        // Skipped when the view is already a child, so a rebind does not remove and re-add it;
        // otherwise any other children are cleared first.
        if (target.parent != v.webViewLayout) {
            v.webViewLayout.removeAllViews()
            v.webViewLayout.addView(target)
        }
    }

    private fun detachWebView() {
        // Stops loading and removes the view but keeps it cached for the next video bind.
        webView?.apply {
            stopLoading()
            v.webViewLayout.removeView(this)
        }
    }

    fun releaseWebView() {
        // Destroys the view for good; the field is nulled so getOrCreateWebView builds a new one
        // next time.
        webView?.apply {
            v.webViewLayout.removeView(this)
            stopLoading()
            destroy()
        }
        webView = null
    }
}
