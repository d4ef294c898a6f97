/*
 * The search-conditions screen: it fetches search options for the source string passed in the
 * intent, then lets a custom search view collect the choices. Price and train requests come from
 * that view through listener callbacks and go to the presenter, which answers through the onBind
 * methods. A train search runs in two steps. The request is first stored and sent for a check, and
 * the train list opens only when the check comes back without an error message. The intent must
 * carry SOURCE, as getIntent sets it, because every read of it is forced non-null.
 */
package tw.com.valrovio.ui.hsr.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.hsr.HsrSearchData
import tw.com.valrovio.api.response.hsr.HsrSearchResponse
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrSearchBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hsr.list.HsrTrainListActivity

/**
 * 高鐵搜索條件
 */
class HsrSearchActivity : BaseActivity(), HsrSearchContract.View,
    HsrSearchCustomView.HsrSearchCustomViewListener {

    /**
     * Both are set in onCreate and must not be touched before it runs.
     */
    private lateinit var binding: ActivityHsrSearchBinding
    private lateinit var presenter: HsrSearchPresenter
    /**
     * Set by onSearchTrainClick and read later in onBindCheckResult, once the check reply arrives.
     */
    private var hsrTrainListRequest: HsrTrainListRequest? = null
    /**
     * Holds only the entry of the latest search click, which is what the train list receives.
     */
    private val hsrSearchData = ArrayList<HsrSearchData>()
    private var priceType: HsrTrainPrice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lifecycle scope ties the presenter's work to this activity's lifecycle.
        presenter = HsrSearchPresenter(lifecycleScope, this)
        binding.searchCustomView.also {
            it.setListener(this)
            // Starts the custom view on search round "1".
            it.setSearchButtonFunction(ROUND_OF_FIRST_SEARCH)
        }
        binding.bar.setOnNavigationClickListener {
            finish()
        }
        val source = intent.getStringExtra(SOURCE)
        // Throws if the activity was started without the SOURCE extra.
        presenter.getSearchData(source!!)
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.apply {
            show()
        }
        // An empty click listener makes the error view clickable, so taps on it do not reach the
        // views beneath.
        binding.errorView.setOnClickListener {

        }
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onNetWorkError() {
        binding.errorView.apply {
            show()
        }
        binding.errorView.setOnClickListener {

        }
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

    /**
     * 重新讀取搜索條件
     */
    override fun onReLoad() {
        val source = intent.getStringExtra(SOURCE)!!
        presenter.getSearchData(source)
    }

    override fun onUpdatePrice(hsrSearchPriceRequest: HsrSearchPriceRequest) {
        // Clears the old price first, so it is not shown while the new request is pending.
        binding.searchCustomView.setPrice(null)
        presenter.getSearchPriceDate(hsrSearchPriceRequest)
    }

    override fun onSearchTrainClick(source:String,searchData: HsrSearchData, searchDetail: SearchDetail, sequentialSearch:String) {
        hsrSearchData.clear()
        hsrSearchData.add(searchData)

        // All ten fields are null on the first search request.
        val hsrTicketDetail =
            HsrTicketDetail(null, null, null, null,
                null, null, null,
                null, null, null)

        // Kept in a field because the train list needs it only after the asynchronous check
        // succeeds.
        hsrTrainListRequest =
            HsrTrainListRequest(source, sequentialSearch, searchDetail, hsrTicketDetail)

        //先檢核一下是否可以搜索票券
        presenter.checkSearchRequest(HsrCheckSearchRequest(source, searchDetail))
    }

    override fun onBindCheckResult(checkResult: HsrTrainPrice) {

        // Both null and "" count as a passed check.
        if (checkResult.errorMessage.isNullOrEmpty()) {
            startActivity(
                HsrTrainListActivity.getIntent(
                    this,
                    hsrSearchData,
                    hsrTrainListRequest!!,
                    null
                )
            )
        } else {
            Toast.makeText(this, checkResult.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSelectionUnfinished() {
        Toast.makeText(this, getString(R.string.options_not_completed_alert), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * 取得 API 資料回來的去做每個面向的更新！！
     */
    override fun onBindSearchData(searchData: HsrSearchResponse) {
        val source = intent.getStringExtra(SOURCE)
        binding.note.text = searchData.searchData.terms
        binding.searchCustomView.setSearchData(searchData.searchData, source!!)
    }


    override fun onBindTotalPrice(priceType: HsrTrainPrice) {
        // Unlike the check result, errorMessage here must be non-null; an empty string means the
        // price is valid.
        if (priceType.errorMessage!!.isEmpty()) {
            this.priceType = priceType
            binding.searchCustomView.setPrice(priceType)
        } else {
            binding.searchCustomView.setPriceErrorMessage(priceType.errorMessage!!)
        }
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.invisible()
    }

    companion object {
        /**
         * The intent extra key that carries the source string read throughout this activity.
         */
        private const val SOURCE = "source_hsrSearchActivity"
        private const val ROUND_OF_FIRST_SEARCH = "1"
        fun getIntent(context: Context, source:String): Intent {
            return Intent(context, HsrSearchActivity::class.java).putExtra(SOURCE, source)
        }
    }

}
