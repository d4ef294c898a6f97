/*
 * Loads a page in a WebView and reports back to the launching activity once a finished page
 * address, without its query, matches one of the addresses passed in. A match with redirectUrl
 * returns the success code along with the order and trade numbers. A match with the optional
 * front-end address returns the fail code, and so does a five-minute timer started only for a
 * nonzero trade number. While pages load, a progress dialog is shown and is dismissed
 * automatically after 15 seconds. One main-looper handler runs both timers, and the navigation
 * button and onDestroy remove both timers and the dialog.
 */
package tw.com.valrovio.ui.common

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityRedirectUrlListenerBinding

class RedirectUrlListenerActivity : BaseActivity() {

    private lateinit var v: ActivityRedirectUrlListenerBinding
    /**
     * Uses the main looper, so both runnables run on the UI thread, where they can touch the
     * dialog and finish the activity.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var progressDialog: ProgressDialog? = null
    private val dismissProgressDialogRunnable = Runnable { dismissProgressDialog() }
    private val redirectTimeoutRunnable = Runnable {
        setResult(REDIRECT_URL_LOAD_FAIL_RESULT_CODE, Intent())
        finish()
    }

    companion object {
        /**
         * Custom result codes. Leaving through the navigation button sets no result, so the caller
         * then gets the platform default RESULT_CANCELED.
         */
        const val REDIRECT_URL_LOAD_SUCCESS_RESULT_CODE = 1
        const val REDIRECT_URL_LOAD_FAIL_RESULT_CODE = 2

        /**
         * Each extra key carries the class name as a suffix to keep it apart from other extras.
         */
        private const val URL = "url_RedirectUrlListenerActivity"
        private const val REDIRECT_URL = "redirectUrl_RedirectUrlListenerActivity"
        private const val TITLE = "title_RedirectUrlListenerActivity"
        private const val ORDER_NO = "orderNo_RedirectUrlListenerActivity"
        private const val TRADE_NO = "tradeNo_RedirectUrlListenerActivity"
        private const val WEB_VIEW_FRONT_END_URL = "webViewFrontEndUrl_RedirectUrlListenerActivity"

        const val RESULT_ORDER_NO = "orderNo_RedirectUrlListenerActivity_Result"
        const val RESULT_TRADE_NO = "tradeNo_RedirectUrlListenerActivity_Result"

        /**
         * Without a front-end address the extra is absent and reads back as an empty string, which
         * disables the fail match.
         */
        fun getIntent(
            context: Context,
            url: String,
            redirectUrl: String,
            title: String,
            orderNo: Int,
            tradeNo: Int
        ): Intent {
            return Intent(
                context,
                RedirectUrlListenerActivity::class.java
            ).apply {
                putExtra(URL, url)
                putExtra(REDIRECT_URL, redirectUrl)
                putExtra(TITLE, title)
                putExtra(ORDER_NO, orderNo)
                putExtra(TRADE_NO, tradeNo)
            }
        }

        fun getIntent(
            context: Context,
            url: String,
            redirectUrl: String,
            title: String,
            orderNo: Int,
            tradeNo: Int,
            webViewFrontEndUrl: String
        ): Intent {
            return Intent(
                context,
                RedirectUrlListenerActivity::class.java
            ).apply {
                putExtra(URL, url)
                putExtra(REDIRECT_URL, redirectUrl)
                putExtra(TITLE, title)
                putExtra(ORDER_NO, orderNo)
                putExtra(TRADE_NO, tradeNo)
                putExtra(WEB_VIEW_FRONT_END_URL, webViewFrontEndUrl)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityRedirectUrlListenerBinding.inflate(layoutInflater)
        setContentView(v.root)
        // url and title are required, and a missing one throws here. redirectUrl may be null, in
        // which case it never matches a page address.
        val url = intent.getStringExtra(URL)!!
        val redirectUrl = intent.getStringExtra(REDIRECT_URL)
        val title = intent.getStringExtra(TITLE)!!
        val orderNo = intent.getIntExtra(ORDER_NO, 0)
        // A missing trade number defaults to 0, which also turns off the redirect timeout.
        val tradeNo = intent.getIntExtra(TRADE_NO, 0)
        val webViewFrontEndUrl = intent.getStringExtra(WEB_VIEW_FRONT_END_URL) ?: ""
        val settings = v.webView.settings
        val loadUrlNote = getString(R.string.order_check_note8)
        showLoadingDialog(loadUrlNote)
        v.bar.apply {
            setTitle(title)
            // Both timers and the dialog are cleared before finishing, so no runnable fires after
            // the user leaves.
            setOnNavigationClickListener {
                removeDismissProgressDialogCallback()
                removeRedirectTimeoutCallback()
                dismissProgressDialog()
                finish()
            }
        }
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        v.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Keeps to one dialog at a time. Returning the superclass result lets the WebView
                // load the address itself.
                if (progressDialog?.isShowing != true) {
                    val loadingNote = getString(R.string.loading_note2)
                    showLoadingDialog(loadingNote)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissProgressDialog()
                // Compares only the part before the first '?', so query parameters do not affect
                // the match.
                val weburl = url!!.split("?")[0]
                when {
                    // Checked first, so if both addresses are equal the fail result wins. Pages
                    // that match neither address keep the activity open.
                    webViewFrontEndUrl != "" && weburl == webViewFrontEndUrl -> {
                        setResult(REDIRECT_URL_LOAD_FAIL_RESULT_CODE, Intent())
                        finish()
                    }
                    weburl == redirectUrl -> {
                        val intent = Intent().apply {
                            putExtra(RESULT_ORDER_NO, orderNo)
                            putExtra(RESULT_TRADE_NO, tradeNo)
                        }
                        setResult(REDIRECT_URL_LOAD_SUCCESS_RESULT_CODE, intent)
                        finish()
                    }
                }
            }
        }
        if (tradeNo != 0) {
            // 5 * 60 * 1000 = 300000 ms, which is five minutes.
            handler.postDelayed(redirectTimeoutRunnable, 5 * 60 * 1000)
        }
        v.webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Removes pending runnables so that neither fires on a destroyed activity.
        removeDismissProgressDialogCallback()
        removeRedirectTimeoutCallback()
        dismissProgressDialog()
        super.onDestroy()
        v.webView.destroy()
    }

    private fun showLoadingDialog(message: String) {
        // Dismissing first also cancels the previous auto-dismiss timer, so each new dialog gets a
        // fresh 15 seconds.
        dismissProgressDialog()
        progressDialog = ProgressDialog.show(
            this,
            getString(R.string.credit_card_payment),
            message
        )
        // 3000 * 5 = 15000 ms.
        handler.postDelayed(dismissProgressDialogRunnable, 3000 * 5)
    }

    private fun dismissProgressDialog() {
        removeDismissProgressDialogCallback()
        progressDialog?.run {
            // Any exception thrown by dismiss is swallowed.
            runCatching { if (isShowing) dismiss() }
        }
        // Cleared so that the isShowing check in shouldOverrideUrlLoading finds no dialog and can
        // show a new one.
        progressDialog = null
    }

    private fun removeDismissProgressDialogCallback() {
        handler.removeCallbacks(dismissProgressDialogRunnable)
    }

    private fun removeRedirectTimeoutCallback() {
        handler.removeCallbacks(redirectTimeoutRunnable)
    }
}
