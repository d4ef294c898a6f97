/*
 * Shows the tour contract HTML handed in through the intent and collects the user's agreement. The
 * caller builds the intent with getIntent, which wraps the response with Parceler. setContract
 * unwraps it, loads the contract into the WebView and wires the agree button, which opens the
 * contract information screen for a result. When that screen answers with
 * CONTRACT_BACK_TO_ORDER_FILL_RESULT_CODE, its IS_ALL_AGREE flag is passed back to this activity's
 * caller and the activity closes. Any failure while building the page is logged to Crashlytics and
 * routed to onApiFail.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.WebSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractOrderNote
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderFillContractBinding
import tw.com.valrovio.extension.show

class TripDomesticOrderFillContractActivity : BaseActivity() {
    private lateinit var binding: ActivityTripDomesticOrderFillContractBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDomesticOrderFillContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops loading, detaches child views and destroys the WebView so it releases its content
        // when the activity ends.
        binding.webView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CONTRACT_TO_INFORMATION_REQUEST_CODE) {
            // Any other result code leaves this activity open on the contract.
            when (resultCode) {
                CONTRACT_BACK_TO_ORDER_FILL_RESULT_CODE -> {
                    // Reads false when the extra is absent, and is null only when no result data
                    // came back.
                    val isAgreeAll = data?.getBooleanExtra(IS_ALL_AGREE, false)
                    val intent = Intent().apply {
                        putExtra(IS_ALL_AGREE, isAgreeAll)
                    }
                    setResult(CONTRACT_BACK_TO_ORDER_FILL_RESULT_CODE, intent)
                    finish()
                }
            }

        }
    }

    /**
     * Reloading rebuilds the bar and re-reads the contract from the intent.
     */
    override fun onReLoad() {
        initLayout()
    }

    private fun initLayout() {
        initBar()
        setContract()
    }

    private fun setContract() {
        try {
            val contractResponse =
                Parcels.unwrap<Any?>(
                    intent.getParcelableExtra(CONTRACT_RESPONSE)
                ) as? TripDomesticOrderFillTourContractResponse
            // A missing response or contract body returns early, without loading the page or
            // setting up the agree button.
            val contract: String = contractResponse?.tourContract ?: return
            binding.webView.settings.apply {
                setSupportZoom(false)
                builtInZoomControls = false
                loadWithOverviewMode = false
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Keep multi-touch and horizontal drags inside the web view instead of the parent
            binding.webView.setOnTouchListener { v, event ->
                if (event.pointerCount > 1) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    // This branch only runs with a single pointer, so the pointer at index 0 is
                    // the one measured.
                    val pointerId = 0
                    val historyLength = event.historySize
                    // dx is the horizontal move since the last batched sample. For example,
                    // current x 120 and last historical x 105 give 15, which passes the 10 px
                    // threshold. With no history, dx stays 0 and the parent may still intercept.
                    val dx: Float = if (historyLength > 0) {
                        event.getX(pointerId) - event.getHistoricalX(pointerId, historyLength - 1)
                    } else 0f

                    if (Math.abs(dx) > 10)
                        v.parent.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false lets the WebView still handle the touch itself.
                return@setOnTouchListener false
            }
            binding.webView.loadDataWithBaseURL(null, contract, "text/html", "UTF-8", null)
            setAgreeButton(contractResponse.noteList)
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("TripDomesticOrderFillContractActivity setContract Fail:$e")
            crashlytics.recordException(e)
            onApiFail("")
        }
    }

    private fun setAgreeButton(noteList: List<TripDomesticOrderFillTourContractOrderNote>) {
        with(binding.buttonLayout) {
            show()
        }
        // Notes from the same response go to the information screen, and the request code lets
        // onActivityResult match its answer.
        binding.agreeButton.setOnClickListener {
            launchActivityForResult(
                TripDomesticOrderFillContractInformationActivity.getIntent(context(), noteList),
                CONTRACT_TO_INFORMATION_REQUEST_CODE
            )
        }
    }

    private fun initBar() {
        binding.bar.setOnNavigationClickListener { finish() }
    }

    companion object {
        /**
         * Public so the caller can recognise a completed agreement and then read IS_ALL_AGREE.
         */
        const val CONTRACT_BACK_TO_ORDER_FILL_RESULT_CODE = 1
        private const val CONTRACT_RESPONSE = "TripDomesticOrderFillContractActivity_contractResponse"
        private const val CONTRACT_TO_INFORMATION_REQUEST_CODE = 2
        const val IS_ALL_AGREE = "TripDomesticOrderFillContractActivity_isAllAgree"
        fun getIntent(context: Context, response: TripDomesticOrderFillTourContractResponse) =
            Intent(context, TripDomesticOrderFillContractActivity::class.java).apply {
                putExtra(CONTRACT_RESPONSE, Parcels.wrap(response))
            }
    }
}
