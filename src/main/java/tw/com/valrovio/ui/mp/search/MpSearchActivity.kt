/*
 * Runs a location search screen. On start it lists any saved search records ahead of the region
 * list passed in the intent. As the user types, BoPoMoFo characters are stripped, and once two or
 * more characters remain the text is upper-cased and sent to the presenter. Results arrive in
 * onBindSearchKeywordResult, which draws them only if they belong to the latest query. Tapping a
 * location saves it as a record, returns it to the caller and closes the screen.
 */
package tw.com.valrovio.ui.mp.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.UiLocation
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.mp.MpLocationSearchRecordRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.mp.search.keyword.MpSearchKeywordCustomView
import tw.com.valrovio.util.TransInFormationToUpperCase
import tw.com.valrovio.util.setupHideKeyboardListener
import java.util.Locale

/**
 * Acts as the presenter's view, the keyword view's listener and the adapter's listener, so
 * callbacks from all three land in this one activity.
 */
class MpSearchActivity : BaseActivity(), MpSearchContract.View,
    MpSearchKeywordCustomView.MpSearchKeywordCustomViewListener,
    MpSearchAdapter.MpSearchAdapterListener {

    /**
     * Read once in onCreate and falls back to an empty list when the extra is missing. It is shown
     * as-is when there are no records, otherwise after a records group.
     */
    private lateinit var regionList: ArrayList<Region>
    private lateinit var binding: ActivityMpSearchBinding
    private lateinit var presenter: MpSearchContract.Presenter
    private lateinit var adapter: MpSearchAdapter
    private lateinit var manager: MpLocationSearchRecordManager
    /**
     * Holds the upper-cased query most recently sent. It is reset to empty when the text drops
     * below two characters or a reload runs, so replies to older queries stop matching.
     */
    private var lastSearchWord = "" //查看是否查詢的是最後一次的字樣

    companion object {
        private const val REGION_LIST = "regionList_MpSearchActivity"
        const val LOCATION = "location_MpSearchActivity"
        const val LOCATION_VALUE = "locationValue_MpSearchActivity"
        const val LOCATION_CODE = "locationCode_MpSearchActivity"
        const val LOCATION_TYPE = "locationType_MpSearchActivity"
        const val MP_SEARCH_ITEM_CLICK_RESULT_CODE = 1
        /**
         * onCreate reads the list back under REGION_LIST, so the screen must be started with this
         * intent for regions to appear.
         */
        fun getIntent(context: Context, regionList: ArrayList<Region>): Intent {
            return Intent(context, MpSearchActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(REGION_LIST, regionList)
                putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        regionList = intent.extras?.getParcelableArrayList(REGION_LIST) ?: arrayListOf()
        manager = MpLocationSearchRecordManager(MpLocationSearchRecordRepository())
        presenter = MpSearchPresenter(lifecycleScope, this)
        adapter = MpSearchAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.scrollView.isNestedScrollingEnabled = false
        binding.keywordCustomView.setListener(this)
        // Empty click listeners make the progress bar and error view consume taps, so touches do
        // not reach the views beneath them.
        binding.progressBar.setOnClickListener { }
        binding.errorView.setOnClickListener { }
        binding.close.setOnClickListener { finish() }
        binding.barClean.setOnClickListener { binding.search.setText("") }
        setupHideKeyboardListener(binding.root, this)

        // Changes only how the text is displayed; the Editable keeps the typed case, which is why
        // the query is upper-cased again before searching.
        binding.search.transformationMethod = TransInFormationToUpperCase()
        binding.search.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) { //文字改變以後執行的方法
                if (s == null) return
                // Length is measured after trimming and filtering, so "ㄅa" becomes "a" (length 1):
                // the clear button shows but no search starts.
                val search = deleteAnyBoPoMoFo(s.toString().trim())//過濾掉 ㄅㄆㄇㄈ
                when (search.length) {
                    //0->隱藏清除鈕  1->顯示清除鈕但不搜尋  2以上->開始搜尋
                    0 -> {
                        binding.emptyView.gone()
                        binding.keywordCustomView.gone()
                        binding.barClean.gone()
                        lastSearchWord = ""
                        hideProgressBar()
                    }
                    1 -> {
                        binding.emptyView.gone()
                        binding.keywordCustomView.gone()
                        binding.barClean.show()
                        lastSearchWord = ""
                        hideProgressBar()
                    }
                    else -> {//顯示搜尋中>>進行搜尋
                        binding.barClean.show()
                        showProgressBar()
                        // Locale.ROOT keeps the upper-casing independent of the device language,
                        // so the stored word and the query sent always match.
                        lastSearchWord = search.uppercase(Locale.ROOT)
                        presenter.searchKeyword(lastSearchWord)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Fills the list with records and regions before anything is typed.
        updateSearchLocation()
    }

    override fun onSearchRecordClearClick() {
        // After clearing, updateSearchLocation finds no records and binds only the regions.
        manager.clear()
        updateSearchLocation()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    override fun onReLoad() {
        lastSearchWord = ""
        // Clearing the text fires afterTextChanged with length 0, which hides the result views and
        // the progress bar.
        binding.search.setText("")
    }

    override fun itemClick(location: Location) {
        //存入搜尋紀錄
        try {
            // A failed save is only logged; the chosen location is still returned and the screen
            // still closes.
            manager.save(location.locationValue, location.locationCode, location.locationType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().let {
                it.log("MpSearchActivity itemClick manager.save Fail $e")
                it.recordException(e)
            }
        }
        val intent = Intent()
        intent.putExtra(LOCATION, location)
        // The caller reads the chosen Location from the result intent under LOCATION.
        setResult(MP_SEARCH_ITEM_CLICK_RESULT_CODE, intent)
        finish()
    }

    /*******************************************************
     * 資料綁定
     * *****************************************************/
    override fun onBindSearchKeywordResult(locationList: List<UiLocation>, searchWord: String) {
        // Drops stale replies. If "ABC" was sent and the user then typed "ABCD", a late reply for
        // "ABC" does not match "ABCD" and is ignored, leaving the progress bar up until the newer
        // reply arrives.
        if (lastSearchWord == searchWord) { //查詢的字樣與獲得的結果是一致的
            if (locationList.isEmpty()) {
                binding.keywordCustomView.gone()
                binding.emptyView.show()
            } else {
                binding.emptyView.gone()
                binding.keywordCustomView.show()
                binding.keywordCustomView.setKeywordResult(locationList, searchWord)
            }
            hideProgressBar()
        }
    }
    /*******************************************************
     * private
     * *****************************************************/
    private fun deleteAnyBoPoMoFo(text: String): String {
        // Builds the result one kept character at a time, in the original order.
        var result = ""
        for (c in text) {
            if (!isBoPoMoFo(c)) {
                result += c
            }
        }
        return result
    }

    private fun updateSearchLocation() {
        val recordList = manager.getRecordList()
        if (recordList.isEmpty()) {
            adapter.bindSearchLocationInit(regionList)
        } else {
            val list = mutableListOf<Region>()
            // Records are wrapped in a Region with an empty second value and placed first, ahead
            // of every passed-in region.
            list.add(Region(recordList, ""))
            list.addAll(regionList)
            adapter.bindSearchLocationInit(list)
        }
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun hideProgressBar() {
        // Invisible rather than gone, so the bar keeps its layout space.
        binding.progressBar.invisible()
    }

    private fun isBoPoMoFo(char: Char): Boolean {
        // Matches the half-open range from 0x3105 up to but excluding 0x312A, plus four single
        // code points.
        return (0x3105 <= char.code && char.code < 0x312A || char.code == 0x02D9 ||
                char.code == 0x02CA || char.code == 0x02C7 || char.code == 0x02CB)
    }

}
