/*
 * Shows a tour-group order's contract or its notice and returns whether the user agreed. In
 * contract mode it downloads the text at the contract path on a background thread and shows it as
 * plain text, or loads the URL in a WebView if no text came back. Its agree button opens this same
 * activity in notice mode. There, agree or disagree finishes with NOTION_TO_ORDER_RESULT_CODE and
 * a flag, which the contract instance passes on under TOUR_GROUP_ORDER_CONTRACT_RESULT_CODE.
 * Network and API failures show the error view, whose reload runs initLayout again.
 */
package tw.com.valrovio.ui.tour_group.order.step1.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import tech.velreto.tpdirect.utils.TPDUtil
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupInfoList
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPath
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderContractBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView

class TourGroupOrderContractActivity : BaseActivity() {

    private lateinit var binding: ActivityTourGroupOrderContractBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityTourGroupOrderContractBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }

        initLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Only the notice-mode child's answer is passed on. Any other pair, such as the cancelled
        // result from pressing back in the child, leaves the contract screen open so the user can
        // decide again.
        if (requestCode == CONTRACT_TO_NOTION_REQUEST_CODE && resultCode == NOTION_TO_ORDER_RESULT_CODE) {

            // The `!!` relies on notice mode always finishing with an Intent, which both of its
            // buttons supply.
            val isAllAgree = data!!.getBooleanExtra(IS_ALL_AGREE, false)
            val intent = Intent().apply { putExtra(IS_ALL_AGREE, isAllAgree) }

            setResult(TOUR_GROUP_ORDER_CONTRACT_RESULT_CODE, intent)

            finish()
        }
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        // The progress bar is hidden here because the load that showed it has ended in failure.
        hideProgressBar()
    }

    override fun onNetWorkError() {
        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Reload reads the extras again and redoes the current mode's loading, so a failed contract
     * download is retried.
     */
    override fun onReLoad() = initLayout()

    fun showProgressBar() = binding.progressBar.show()

    fun hideProgressBar() = binding.progressBar.gone()

    private fun initLayout() {

        // Both casts fail if the extra is missing, so this screen must be started through
        // getIntent, which always puts both extras.
        val contractList =
            intent.getParcelableExtra<TourGroupOrderPath>(CONTRACT) as TourGroupOrderPath
        val notion =
            intent.getParcelableExtra<TourGroupInfoList>(NOTION) as TourGroupInfoList

        // When the flag is absent, the screen opens in contract mode.
        val isShowContract = intent.getBooleanExtra(IS_SHOW_CONTRACT, true)

        if (isShowContract)
            showContract(contractList)
        else
            showNotion(notion)

        setButton(contractList, notion, isShowContract)
    }

    private fun showNotion(notion: TourGroupInfoList?) {

        if (notion == null)
            return

        showProgressBar()

        binding.bar.setTitle(notion.title)

        binding.content.show()
        binding.content.text = notion.content
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        binding.content.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_14_pt_to_dp)
        )

        hideProgressBar()
    }

    private fun setButton(path: TourGroupOrderPath, notion: TourGroupInfoList, isShowContract: Boolean) {

        if (isShowContract) {
            // Contract mode shows only the agree button; the layout holding disagree appears only
            // in notice mode.
            binding.secondButtonLayout.gone()
            binding.agree.show()
            binding.agree.setOnClickListener {
                // The same path and notion are passed on with isShowContract false, so the child
                // shows the notice and its answer comes back through onActivityResult.
                launchActivityForResult(
                    getIntent(
                        this@TourGroupOrderContractActivity,
                        path,
                        notion,
                        false
                    ), CONTRACT_TO_NOTION_REQUEST_CODE
                )
            }

        } else {
            binding.secondButtonLayout.show()
            binding.agree.setOnClickListener {
                // Agreeing returns true and disagreeing returns false, both under
                // NOTION_TO_ORDER_RESULT_CODE, which is the only result code onActivityResult
                // accepts.
                val intent = Intent().apply { putExtra(IS_ALL_AGREE, true) }
                setResult(NOTION_TO_ORDER_RESULT_CODE, intent)
                finish()
            }
            binding.disagree.setOnClickListener {
                val intent = Intent().apply { putExtra(IS_ALL_AGREE, false) }
                setResult(NOTION_TO_ORDER_RESULT_CODE, intent)
                finish()
            }
        }
    }

    private fun showContract(path: TourGroupOrderPath) {

        binding.bar.setTitle(path.title)

        // Without a network, the download is skipped and the no-internet error view is shown.
        if (TPDUtil.isNetworkAvailable(context())) {
            // The URL is read off the main thread, because Android forbids network I/O there; each
            // view change is posted back with runOnUiThread.
            Thread {
                runOnUiThread { showProgressBar() }
                val result = readText(path.path)
                // Falls back to loading the page in the web view when no text could be read
                runOnUiThread {
                    // An empty result also takes the WebView path, not only a null from a failed
                    // read.
                    if (result.isNotNullAndNotEmpty())
                        showContentTextView(result!!)
                    else
                        showWebView(path.path)
                }
            }.start()
        } else
            onNetWorkError()
    }

    private fun showWebView(path: String) {

        binding.content.gone()

        with(binding.webView) {
            show()
            loadUrl(path)
            requestDisallowInterceptTouchEvent(false)
            settings.setSupportZoom(false)
            settings.loadWithOverviewMode = true
            // JavaScript is off and the cache is bypassed, so the page is fetched again on every
            // load.
            settings.javaScriptEnabled = false
            settings.builtInZoomControls = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The progress bar stays up for 500 ms after the page finishes, posted through
                    // the WebView's own handler.
                    this@with.handler.postDelayed({ hideProgressBar() }, 500L)
                }
            }
        }
    }

    private fun showContentTextView(result: String) {
        // The WebView is hidden so only one of the two content views is visible.
        binding.webView.gone()
        binding.content.show()
        binding.content.text = result
        hideProgressBar()
    }

    /**
     * Joins every line with "\n", so "a\r\nb" becomes "a\nb\n". Any exception, such as a malformed
     * URL or an I/O error, is logged to Crashlytics and returns null.
     */
    private fun readText(path: String): String? {

        var bufferedReader: BufferedReader? = null

        try {
            val url = URL(path)
            bufferedReader = BufferedReader(InputStreamReader(url.openStream()))
            val stringBuilder = StringBuilder()
            var line: String?

            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
                stringBuilder.append("\n")
            }

            bufferedReader.close()

            return stringBuilder.toString()
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("TourGroupOrderContractActivity: readTxt -> $error")
                recordException(error)
            }

            // On success the reader is closed in the try block; this closes it when reading fails
            // part way through.
            bufferedReader?.close()
        }
        return null
    }

    companion object {

        /**
         * Each key ends with the class name so it cannot clash with extras from other screens.
         */
        private const val NOTION = "notion_TourGroupOrderContractActivity"
        private const val CONTRACT = "contract_TourGroupOrderContractActivity"
        private const val IS_SHOW_CONTRACT = "isShowContract_TourGroupOrderContractActivity"

        const val IS_ALL_AGREE = "isAllAgree_TourGroupOrderContractActivity"

        /**
         * This request code and TOUR_GROUP_ORDER_CONTRACT_RESULT_CODE share the value 1, but one
         * is matched as a request code and the other is sent as a result code.
         */
        private const val CONTRACT_TO_NOTION_REQUEST_CODE = 1

        const val NOTION_TO_ORDER_RESULT_CODE = 2
        const val TOUR_GROUP_ORDER_CONTRACT_RESULT_CODE = 1

        /**
         * The contract is added through a Bundle and the notion directly, but both end up as
         * extras that initLayout reads the same way.
         */
        fun getIntent(
            context: Context,
            contractList: TourGroupOrderPath,
            notion: TourGroupInfoList,
            isShowContract: Boolean
        ): Intent {
            val intent = Intent(context, TourGroupOrderContractActivity::class.java)
            val bundle = Bundle()

            intent.putExtra(IS_SHOW_CONTRACT, isShowContract)
            intent.putExtra(NOTION, notion)
            bundle.putParcelable(CONTRACT, contractList)
            intent.putExtras(bundle)

            return intent
        }
    }
}
