/*
 * Shows a web page in a WebView whose address comes from setUrl, loads it on resume, and sends
 * every link tap out to another app. onCreateView inflates the binding that setWelfareUrl later
 * configures, so the page can load only once the view exists. The isWebViewLoaded flag is set in
 * onResume and cleared in onStop, so the page loads once per visible period and reloads after
 * returning from the background. Each link tap is also logged as an analytics event carrying the
 * tapped address.
 */
package tw.com.valrovio.ui.member.promo.welfare

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMemberWelfareBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

class WelfareFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberWelfareBinding

    /**
     * Stays null until setUrl is called; while it is null, onResume loads nothing.
     */
    private var url: String? = null

    /**
     * Stops the page from reloading on every resume within one started period; onStop clears it.
     */
    private var isWebViewLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberWelfareBinding.bind(
            inflater.inflate(
                R.layout.fragment_member_welfare,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so binding is initialised by the time setWelfareUrl
        // uses it.
        url?.let {
            if (!isWebViewLoaded) {
                setWelfareUrl(it)
                isWebViewLoaded = true
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isWebViewLoaded = false
    }

    /**
     * Only stores the address; it takes effect on the next onResume where isWebViewLoaded is
     * false, so call it before the fragment resumes.
     */
    fun setUrl(url: String) {
        this.url = url
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWelfareUrl(url: String) {
        val builtInZoomControls = true
        val displayZoomControls = false

        binding.webView.settings.apply {
            // 快取
            this.cacheMode = WebSettings.LOAD_NO_CACHE

            // 啟用JavaScript
            setJavaScriptEnabled(true)
            // 設定可以支援縮放
            this.builtInZoomControls = builtInZoomControls
            // 設定不顯示預設縮放工具
            this.displayZoomControls = displayZoomControls
            // 將圖片調整到合適的大小
            this.useWideViewPort = true
            // 縮放網頁內容到螢幕寬度
            this.loadWithOverviewMode = true

            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                val uri = request?.url
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link; stay on the current page.
                }
                // With a null request the URI is null, and toString gives "null", which is still
                // logged as the item id.
                val itemId = uri.toString()

                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                }

                FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_BT_BENEFIT_VIEW)

                // Returning true tells the WebView not to navigate, so the page stays where it is
                // and the link opens only in an external app, if one exists.
                return true
            }
        }
    }
}
