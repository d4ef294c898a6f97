/*
 * Shows a web page in a WebView and sends any link tapped inside it to an outside app through an
 * ACTION_VIEW intent. The caller must hand the address in through setUrl before the fragment
 * resumes, or nothing loads. onResume loads the page at most once while the fragment stays
 * visible, and onStop clears that flag, so coming back to the screen fetches the page again.
 */
package tw.com.valrovio.ui.member.promo.creditcardgift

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
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMemberCreditCardGiftBinding

@SuppressLint("SetJavaScriptEnabled")
class CreditCardGiftFragment : BaseFragment() {
    private lateinit var binding: FragmentMemberCreditCardGiftBinding
    private var url: String? = null

    /**
     * True between the load in onResume and the next onStop. It stops a plain resume, with no stop
     * before it, from loading the page a second time.
     */
    private var isWebViewLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberCreditCardGiftBinding.bind(
            inflater.inflate(
                R.layout.fragment_member_credit_card_gift,
                container,
                false
            )
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If setUrl was never called, the WebView stays blank and the flag stays false, so a later
        // resume will load the page once a URL has been set.
        if (url != null && !isWebViewLoaded) {
            setCreditCardGiftUrl(url!!)

            isWebViewLoaded = true
        }
    }

    override fun onStop() {
        super.onStop()
        isWebViewLoaded = false
    }

    fun setUrl(url: String) {
        this.url = url
    }

    private fun setCreditCardGiftUrl(url: String) {
        binding.webView.settings.apply {
            // With the cache off, each load after a stop and resume fetches the page from the
            // network instead of showing a stored copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        binding.webView.loadUrl(url)

        // Links clicked inside the page open in an external app
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link; the page stays as it is.
                }
                // Returning true stops the WebView from following the link in every case, even
                // when no app could open it, so tapped links never change the shown page.
                return true
            }
        }
    }
}
