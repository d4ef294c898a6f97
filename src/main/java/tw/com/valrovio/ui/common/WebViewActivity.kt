/*
 * Shows a URL in an in-app WebView with a title bar, a close button and a button that reopens the
 * current page in an external browser. The title extra doubles as a mode switch: "html" hides that
 * button and "out" hands the URL to another app and closes at once. Links and history entries on
 * the listed site hosts are passed to Navigator as app screens instead of staying in the WebView.
 * tryOpenAppPage records the URL it handed off and whether the WebView must step back off it, and
 * onResume uses and then clears that state when the user returns.
 */
package tw.com.valrovio.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityWebViewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.util.Navigator

class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding
    private var openedAppPageUrl: String? = null
    private var shouldRestorePreviousWebPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The URL extra is required; if it is missing this throws instead of showing a blank page.
        val webUrl = intent.getStringExtra(WEB_URL)!!
        val barTitle = intent.getStringExtra(BAR_TITLE)

        initBar(barTitle ?: "", webUrl)
        // initBar finishes the activity in "out" mode, so WebView setup and loading are skipped
        // then.
        if (isFinishing)
            return
        initWebView()
        binding.webView.loadUrl(webUrl)

        // Back steps through the WebView history first and closes the screen only when no history
        // is left.
        setOnBackPressedCallBack {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first start, when no app screen is pending, and then it only clears
        // the record.
        restorePreviousWebPageIfNeeded()
    }

    private fun initBar(barTitle: String, webUrl: String) {
        binding.close.setOnClickListener {
            finish()
        }

        // "html": hide the external-browser button; "out": open the url in an external browser instead
        when (barTitle) {
            "html" -> {
                // Returning here also skips setting the title text, so the bar keeps whatever the
                // layout shows by default.
                binding.useOutsideBrowserToOpen.gone()
                return
            }
            "out" -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                finish()
                return
            }
        }

        binding.barTitle.text = barTitle
        binding.useOutsideBrowserToOpen.setOnClickListener {
            val dialog = ColaDialog(this)
            dialog.setContent(getString(R.string.open_external_browser_hint))
            dialog.setLeftButtonClickListener { dialog.dismissDialog() }
            dialog.setRightButtonClickListener {
                // Opens the page shown right now, which may differ from the URL the screen was
                // started with.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(binding.webView.url)))
                dialog.dismissDialog()
            }
            dialog.showDialog()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = binding.webView.settings
        webSettings.run {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        // Page scripts can call the WebAppInterface methods through a global object named ToApp.
        binding.webView.addJavascriptInterface(WebAppInterface(this, binding.webView), "ToApp")
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true cancels the WebView navigation because an app screen took over;
                // restore is false because the page never loaded.
                return request?.url?.toString()?.let {
                    tryOpenAppPage(it, false)
                } ?: false
            }

            // Catches own-site URLs that reach the history without passing through
            // shouldOverrideUrlLoading, such as the initial loadUrl call; that page did load, so
            // it must be backed out of.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                val currentUrl = url ?: return
                tryOpenAppPage(currentUrl, true)
            }

            // Fires for the same URL as doUpdateVisitedHistory; the openedAppPageUrl check in
            // tryOpenAppPage keeps this from starting a second screen.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.gone()
                val currentUrl = url ?: return
                tryOpenAppPage(currentUrl, true)
            }
        }
    }

    private fun tryOpenAppPage(url: String, shouldRestoreWebPage: Boolean): Boolean {
        // A repeat call for the URL already handed off counts as handled and starts nothing.
        if (openedAppPageUrl == url)
            return true

        // Hosts are compared in lowercase, and the leading dot in the suffix checks means only
        // real subdomains match: "a.travelsite.example" passes, "xtravelsite.example" does not.
        val host = Uri.parse(url).host.orEmpty().lowercase()
        val isOwnSiteUrl = host == "travelsite.example"
                || host.endsWith(".travelsite.example")
                || host == "travelsite-alt.example"
                || host.endsWith(".travelsite-alt.example")
        if (!isOwnSiteUrl)
            return false

        // If Navigator has no screen for the URL, the URL stays in the WebView and nothing is
        // recorded.
        val intent = Navigator.getIntent(this, "999", url) ?: return false
        openedAppPageUrl = url
        shouldRestorePreviousWebPage = shouldRestoreWebPage
        startActivity(intent)
        if (shouldRestoreWebPage) {
            // Posted so it runs after the current WebView callback. It is dropped if another URL
            // was handed off in the meantime, and it steps back only while the WebView still shows
            // this URL and has history, so a page that was the very first load stays in place.
            binding.webView.post {
                if (openedAppPageUrl != url)
                    return@post
                if (binding.webView.url == url && binding.webView.canGoBack())
                    binding.webView.goBack()
            }
        }
        return true
    }

    private fun restorePreviousWebPageIfNeeded() {
        if (!shouldRestorePreviousWebPage) {
            openedAppPageUrl = null
            return
        }
        // If the posted goBack already moved the WebView off this URL, the url comparison fails
        // and nothing more is popped.
        if (openedAppPageUrl != null && binding.webView.url == openedAppPageUrl && binding.webView.canGoBack())
            binding.webView.goBack()

        shouldRestorePreviousWebPage = false
        // Clearing the record lets the same own-site URL open its app screen again later.
        openedAppPageUrl = null
    }

    companion object {
        private const val WEB_URL = "webUrl_WebViewActivity"
        private const val BAR_TITLE = "barTitle_WebViewActivity"
        /**
         * A null title becomes an empty bar title; "html" and "out" select the special modes in
         * initBar.
         */
        fun getIntent(context: Context, url: String, title: String?) = Intent(
            context,
            WebViewActivity::class.java
        ).putExtra(WEB_URL, url).putExtra(
            BAR_TITLE, title
        )
    }
}
