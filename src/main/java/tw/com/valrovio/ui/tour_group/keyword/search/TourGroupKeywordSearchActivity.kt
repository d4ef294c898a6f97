/*
 * Shows a tour-group keyword search screen with a free-text search bar and a list that combines
 * saved recent searches with keyword groups fetched from the server. The presenter loads the
 * keyword groups and calls back into onBindKeywordSearchTourData, or into one of the error
 * callbacks, which show a reload view that repeats the request. Typing, tapping a listed keyword
 * or tapping a recent search all end in searchKeyword, which saves the term through the record
 * manager, refreshes the list and opens the result list screen. Analytics events are logged for
 * each kind of search.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.response.tour_group.SearchList
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordSearchResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupKeywordSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.tour_group.TourGroupKeywordSearchRecordRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.tour_group.keyword.list.TourGroupKeywordListActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class TourGroupKeywordSearchActivity : BaseActivity(), TourGroupKeywordSearchContract.View, TourGroupKeywordSearchAdapter.KeySearchTourAdapterListener{

    /**
     * The fields are only assigned once the relevant step has run: tourKeywordList and adapter are
     * set only when the server returns a non-empty list.
     */
    private lateinit var binding: ActivityTourGroupKeywordSearchBinding
    private lateinit var presenter: TourGroupKeywordSearchContract.Presenter
    private lateinit var adapter: TourGroupKeywordSearchAdapter
    private lateinit var tourKeywordList: List<SearchList>
    private lateinit var manager: TourGroupKeywordSearchRecordManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupKeywordSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The manager is built before the presenter starts loading, so it already exists when a
        // bound item is tapped or the records are cleared.
        manager = TourGroupKeywordSearchRecordManager(
            TourGroupKeywordSearchRecordRepository()
        )

        setKeywordSearchBar()

        presenter = TourGroupKeywordSearchPresenter(lifecycleScope, this)
        presenter.getTourGroupKeywordSearch()

        binding.root.setupHideKeyboardListener(this)
    }

    companion object {
        fun getIntent(
            context: Context
        ): Intent = Intent(context, TourGroupKeywordSearchActivity::class.java)
    }

    /**
     * An empty result hides the list and leaves the adapter unbuilt. A non-empty result builds a
     * new adapter and fills it with recent records plus the server groups. The progress bar is
     * hidden in both cases.
     */
    override fun onBindKeywordSearchTourData(response: TourGroupKeywordSearchResponse) {
        if (response.searchList.isEmpty()) {
            binding.recyclerView.gone()
        } else {
            tourKeywordList = response.searchList
            adapter = TourGroupKeywordSearchAdapter(this)
            adapter.setListener(this)
            updateSearchKeyword()
            binding.recyclerView.show()
            binding.recyclerView.adapter = adapter
        }
        hideProgressBar()
    }

    /**
     * isRecent tells apart a tap on a recent-search entry from a tap on a server keyword. If
     * saving the record fails, the failure is logged to Crashlytics and the search still goes
     * ahead.
     */
    override fun itemClick(keyword: String, isRecent: Boolean) {
        try {
            manager.save(keyword)
            updateSearchKeyword()
        } catch (e:Exception){
            FirebaseCrashlytics.getInstance().apply {
                log("TourGroupKeywordSearchActivity itemClick manager.save Fail $e")
                recordException(e)
            }
        }
        searchKeyword(keyword)
        setFirebaseEventForItemClick(keyword,isRecent)
    }

    private fun setFirebaseEventForItemClick(keyword :String,isRecent: Boolean)
    {
        val bundle = Bundle()
        // The branch picks both the analytics event and the item_type label: a recent-search label
        // for recent entries and "Tag" for server keywords.
        val event = if(isRecent) {
            bundle.putString("item_type", "關鍵字")
            OtherEvent.APP_GROUP_RECENT_SEARCH
        } else {
            bundle.putString("item_type", "Tag")
            OtherEvent.APP_GROUP_KEYWORD_SEARCH
        }
        bundle.putString("item_name", keyword)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, event)
    }

    override fun onSearchRecordClearClick() {
        manager.clear()
        updateSearchKeyword()
    }

    /**
     * The error view is made clickable and its reload button is wired to onReLoad, which asks the
     * presenter to fetch the list again.
     */
    override fun onNetWorkError() {
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object: ErrorView.ErrorViewListener {
                override fun reLoad() { onReLoad() }
            })
        }
        hideProgressBar()
    }

    /**
     * Same recovery path as onNetWorkError, but in API-failure mode.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.apply {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object: ErrorView.ErrorViewListener {
                override fun reLoad() { onReLoad() }
            })
        }
        hideProgressBar()
    }

    override fun onReLoad() {
        presenter.getTourGroupKeywordSearch()
    }

    override fun showProgressBar() { binding.progressBar.show() }

    override fun hideProgressBar() { binding.progressBar.gone() }


    private fun searchKeyword(keyword: String) {
        try{
            manager.save(keyword)
            updateSearchKeyword()
        }
        catch (e:Exception)
        {
            FirebaseCrashlytics.getInstance().apply {
                log("TourGroupKeywordSearchActivity itemClick manager.save Fail $e")
                recordException(e)
            }
        }
        // Only the keyword is passed to the list screen. The other request arguments are left as
        // empty strings, zeros and an empty list.
        startActivity(TourGroupKeywordListActivity.getIntent(
            context(), TourGroupKeywordListRequest(
                keyword, "", "", 0, 0, emptyList()))
        )
    }

    /**
     * When records exist, they are packed into one extra SearchList with an empty first field and
     * placed in front. For example, two saved terms plus three server groups give the adapter four
     * entries, and the first entry holds both terms.
     */
    private fun updateSearchKeyword() {
        manager.getRecordList().apply {
            if (isEmpty()) {
                adapter.bindKeywordSearchInit(tourKeywordList)
            } else {
                adapter.bindKeywordSearchInit(listOf(SearchList("", this)) + tourKeywordList)
            }
        }
    }

    private fun setKeywordSearchBar() {
        binding.close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The clear and search buttons appear only for at least two non-blank characters.
                // For example, " a " trims to length 1 and keeps them hidden, while "ab" shows
                // them.
                if (s!!.trim().length < 2)
                {
                    binding.barClean.gone()
                    binding.searchBtn.gone()
                }
                else{
                    binding.barClean.show()
                    binding.searchBtn.show()
                }
            }
        })
        // On the keyboard's Done action, the search runs only when the search button is visible
        // and the trimmed text is longer than one character. Returning false lets the default
        // editor-action handling continue.
        binding.search.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                if(binding.searchBtn.isShown && v.text.trim().length>1){
                    binding.searchBtn.performClick()
                }
            }
            false
        }
        binding.barClean.setOnClickListener { binding.search.text.clear() }
        // The search and its analytics event both read the same trimmed field text.
        binding.searchBtn.setOnClickListener {
            searchKeyword(binding.search.text.trim().toString())
            setFirebaseEventForSearchBtn()
        }
    }

    private fun setFirebaseEventForSearchBtn()
    {
        val bundle = Bundle()
        bundle.putString("TD_content", binding.search.text.trim().toString())
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_TOUR_GROUP_HOME_KEYWORD)
    }
}
