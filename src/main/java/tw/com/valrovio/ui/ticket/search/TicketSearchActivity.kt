/*
 * Runs the ticket search screen. It shows recent searches and popular city and ticket chips, turns
 * typing into debounced keyword searches, and renders the results through
 * TicketSearchResultAdapter. Text typed in the search bar goes from its TextWatcher to search(),
 * which waits 500 ms on a main-thread scope. searchApi() then fills the shared Search object and
 * asks TicketSearchPresenter for results. The presenter answers through the contract callbacks,
 * such as searchResultBack, onBindPopularTicket and onNetWorkError, and these switch which layouts
 * are visible. Recent searches come from a comma-separated preference string, and a one-second
 * click gate is shared by result and chip taps.
 */
package tw.com.valrovio.ui.ticket.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.StringTokenizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.Search
import tw.com.valrovio.api.response.SearchResultResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketSearchBinding
import tw.com.valrovio.databinding.ItemSearchCategoryBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.PopularListItem
import tw.com.valrovio.model.ticket.SearchList
import tw.com.valrovio.repository.SearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.WrapLayout
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.hideKeyboard

class TicketSearchActivity : BaseActivity(), TicketSearchContract.View,
    TicketSearchResultAdapter.SearchResultAdapterListener {

    /**
     * Created in onCreate, where this activity is passed both as context and as
     * SearchResultAdapterListener.
     */
    lateinit var adapter: TicketSearchResultAdapter
    private lateinit var listView: ListView
    /**
     * Holds the pending debounced search. It is cancelled when new text arrives or when the
     * trimmed text drops below two characters.
     */
    private var searchJob: Job? = null
    private var hint = ""
    /**
     * The last trimmed text from the search bar, used as the keyword when a recent or popular pick
     * is logged.
     */
    private var currentSearchKeyword = ""
    /**
     * Recent searches, newest first. setRecentSearchList rebuilds this list from preferences
     * before each display.
     */
    private lateinit var targetList: ArrayList<String>
    /**
     * Flag behind isClick(); it stays true for one second after an accepted tap.
     */
    private var isClick = false
    private lateinit var viewBinding: ActivityTicketSearchBinding

    private val searchRepository = SearchRepository(
        NetworkService.searchApi,
        NetworkService.ticketHomeApi
    )
    /**
     * Lazy, so it is built on first use in getApiData during onCreate, once the activity and
     * lifecycleScope exist.
     */
    private val presenter by lazy {
        TicketSearchPresenter(
            lifecycleScope,
            this,
            searchRepository
        )
    }

    /**
     * Runs the debounce delay on the main thread. It is cancelled in onDestroy so a pending search
     * cannot fire after the screen is gone.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * One request object is reused for every search: searchApi overwrites its fields, and
     * searchResultBack reads keyWord back from it.
     */
    private val search = Search()

    override fun bar(): ColaToolBar {
        return viewBinding.searchBar
    }

    /**
     * Result-row taps open their target through Navigator, and are dropped if another tap was
     * accepted within the last second.
     */
    override fun itemClick(value: String, type: String) {
        if (isClick()) {
            startActivity(Navigator.getIntent(this@TicketSearchActivity, type, value, "搜尋"))
        }
    }

    /**
     * Records which item was picked for which keyword. A blank keyword or item leaves that key out
     * of the bundle instead of sending an empty value.
     */
    override fun logSearchGa(keyword: String, selectedItem: String) {
        val bundle = Bundle()
        bundle.putString(
            SEARCH_TYPE,
            SEARCH_TYPE_TICKET
        )
        keyword.ifBlank { null }?.let { bundle.putString(TD_CATEGORY, it) } //搜尋的關鍵字
        selectedItem.ifBlank { null }?.let { bundle.putString(TD_CONTENT, it) } //選擇的項目
        FirebaseAnalyticManager.setLogEvent(
            this@TicketSearchActivity,
            bundle,
            OtherEvent.APP_TICKET_HOME_SEARCH_GA4,
        )
    }

    companion object {

        const val REQUEST_CODE_TO_SEARCH_ACTIVITY = 1

        private const val KEY_WORD = "keyWord_SearchActivity"

        /**
         * Lives in the companion, so it outlives any instance. onCreate sets it and searchApi
         * reads it, which means a second instance replaces the value for both.
         */
        lateinit var cityCode: String

        private const val ARG_SEARCH_CITY_CODE = "ARG_SEARCH_CITY_CODE"

        private const val ARG_SEARCH_HINT = "ARG_SEARCH_HINT"

        private const val SEARCH_TYPE = "search_type"
        private const val SEARCH_TYPE_TICKET = "票券"
        private const val TD_CATEGORY = "TD_category"
        private const val TD_CONTENT = "TD_content"

        fun getIntent(context: Context, cityCode: String): Intent {
            return Intent(context, TicketSearchActivity::class.java).apply {
                putExtra(ARG_SEARCH_CITY_CODE, cityCode)
            }
        }

        fun getIntent(context: Context, cityCode: String, hint: String): Intent {
            return Intent(context, TicketSearchActivity::class.java).apply {
                putExtra(ARG_SEARCH_CITY_CODE, cityCode)
                putExtra(ARG_SEARCH_HINT, hint)
            }
        }

        /**
         * Carries only a keyword, so onCreate falls back to the default city literal and searches
         * at once.
         */
        fun getIntentByNoticifation(context: Context, keyWord: String): Intent {
            return Intent(context, TicketSearchActivity::class.java).apply {
                putExtra(KEY_WORD, keyWord)
            }
        }
    }

    /**
     * Only the "00" status binds results. Any other status shows the empty message and clears the
     * list through clearSearchResultShowSearchState.
     */
    override fun searchResultBack(searchResult: SearchResultResponse) {
        if (searchResult.searchResult == "00") {
            viewBinding.searchResultTitle.show()
            // Labels results with the keyword stored on the shared request, which is the last one
            // sent, not the text currently in the bar.
            onBindSearchResult(searchResult.searchList, search.keyWord)
        } else {
            viewBinding.searchState.text = getText(R.string.search_empty)
            clearSearchResultShowSearchState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityTicketSearchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.searchBar.apply {
            setMode(Mode.SEARCH)
            getBarCartButton().setOnClickListener {
                val intent = Intent(viewBinding.searchBar.context, TicketCartActivity::class.java)
                startActivity(intent)
            }
            onBackClick(this@TicketSearchActivity)
        }

        // Missing extras fall back to a fixed city literal and an empty hint. The same literal is
        // compared again below to choose the analytics source.
        cityCode = intent.getStringExtra(ARG_SEARCH_CITY_CODE) ?: "全部"
        hint = intent.getStringExtra(ARG_SEARCH_HINT) ?: ""

        adapter = TicketSearchResultAdapter(this@TicketSearchActivity, this@TicketSearchActivity)
        viewBinding.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(this@TicketSearchActivity) {
                override fun canScrollVertically() = false
            }
            adapter = this@TicketSearchActivity.adapter
        }
        viewBinding.searchBar.setBarEditTextHint(
            if (hint == "") {
                getString(R.string.search_country_city_ticket)
            } else {
                getString(R.string.search_ticket_add_text, hint)
            }
        )

        // A sentinel marks the missing extra, so a keyword equal to the sentinel text would be
        // treated as absent.
        val searchMessage = intent.getStringExtra(KEY_WORD) ?: "KEY_WORD_EMPTY"
        listView = viewBinding.recentSearch

        // Popular requests start first, then the recent list is read and shown, so it is visible
        // before any search.
        getApiData()
        setRecentSearchList()
        showRecentSearchList(targetList)
        setHideKeyboardOnTouch(this, viewBinding.root)

        //從NOTICIFATION過來特別使用
        if (searchMessage != "KEY_WORD_EMPTY") {
            // The TextWatcher is registered only further down, so setting the bar text here
            // triggers no search. That is why searchApi is called directly, without the 500 ms
            // delay.
            currentSearchKeyword = searchMessage

            viewBinding.searchBar.apply {
                setBarEditText(searchMessage)
                viewBinding.popularCityLayout.gone()
                viewBinding.popularTicketLayout.gone()
                viewBinding.searchBar.showBarClean()
                viewBinding.recentSearchLayout.gone()
                viewBinding.searchResultLayout.show()
            }
            searchApi(searchMessage)
        }

        viewBinding.searchBar.setBarEditTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Length is counted after trimming, so "  a " counts as one character. Zero or one
                // character cancels any pending search and restores the default views; two or more
                // hide them and schedule a search. For example, typing "ka" then "kai" within 500
                // ms cancels the "ka" job, and only "kai" is sent.
                val keyword = s!!.trim()
                currentSearchKeyword = keyword.toString()
                when (keyword.length) {
                    1 -> {
                        searchJob?.cancel()
                        showViewWithoutSearching()
                        viewBinding.searchState.gone()
                        viewBinding.searchResultImageView.gone()
                        viewBinding.searchBar.showBarClean()
                    }
                    0 -> {
                        searchJob?.cancel()
                        showViewWithoutSearching()
                        viewBinding.searchState.gone()
                        viewBinding.searchResultImageView.gone()
                        viewBinding.searchBar.hideBarClean()
                    }
                    else -> {
                        viewBinding.popularCityLayout.gone()
                        viewBinding.popularTicketLayout.gone()
                        viewBinding.searchBar.showBarClean()
                        viewBinding.recentSearchLayout.gone()
                        viewBinding.searchResultLayout.show()
                        search(keyword.toString())
                    }
                }
            }
        })

        // Clearing the text passes through the watcher's zero-length branch, which cancels the
        // search and hides the clean button.
        viewBinding.searchBar.setBarCleanClickListener {
            viewBinding.searchBar.setBarEditText("")
        }

        // Returns false so the touch still reaches the list for scrolling and item clicks.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v!!.hideKeyboard()
                }
            }
            false
        }

        // showViewWithoutSearching rereads the preference, which is now empty, so the recent
        // layout hides itself.
        viewBinding.clean.setOnClickListener {
            PreferenceManager.clearRecentSearch()
            showViewWithoutSearching()
        }

        viewBinding.searchBar.showBarSearchViewKeyboard()

        // The analytics source depends on whether a real city code arrived or the fallback literal
        // was used.
        val source = if (cityCode == "全部") {
            getString(R.string.ticket_list)
        } else {
            getString(R.string.popular_city)
        }
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("item_type", cityCode)
        bundle.putString("item_type2", hint)
        FirebaseAnalyticManager.setLogEvent(this@TicketSearchActivity, bundle, OtherEvent.APP_TICKET_SEARCH_BEGIN)
    }


    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Retry repeats only the popular requests; an interrupted search is not resent.
     */
    override fun onReLoad() {
        getApiData()
    }

    /**
     * Hides the progress bar because the request has ended. Retry goes back through onReLoad.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setOnClickListener {
            // Consume clicks on the error view
        }
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TicketSearchActivity.onReLoad()
            }
        })
        dismissProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setOnClickListener {
            // Consume clicks on the error view
        }
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TicketSearchActivity.onReLoad()
            }
        })
        dismissProgressBar()
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    override fun onBindPopularTicket(popularListItem: List<PopularListItem>) {
        setPopularCategory(popularListItem, PopularType.TICKET)
    }

    override fun onBindPopularCity(moduleList: List<Module>) {
        val popularListItemList: ArrayList<PopularListItem> = ArrayList()
        // Only the first module's items become city chips, so the list must hold at least one
        // module.
        moduleList!![0].moduleItemList.forEach {
            val popularListItem = PopularListItem(it.itemText, it.linkType, it.linkParams)
            popularListItemList.add(popularListItem)
        }
        setPopularCategory(popularListItemList, PopularType.CITY)
    }

    private fun getApiData() {
        presenter.getPopularTicket()
        presenter.getPopularCity()
    }

    /**
     * Adds up item counts across all groups. For example, groups of 0 and 3 items give 3, so
     * results are shown; all-empty groups show the empty message. The adapter receives the list
     * either way, so empty input clears it.
     */
    private fun onBindSearchResult(resultList: List<SearchList>, data: String) {
        var result = 0
        resultList.forEach { result += it.itemList.size }
        if (result == 0) {
            viewBinding.searchState.text = getText(R.string.search_empty)
            viewBinding.searchState.show()
            viewBinding.searchResultImageView.show()
            viewBinding.searchResultTitle.gone()
            viewBinding.searchResultLayout.gone()
        } else {
            viewBinding.searchState.gone()
            viewBinding.searchResultImageView.gone()
            viewBinding.searchResultLayout.show()
        }

        adapter.apply {
            setSearchResult(resultList, data)
        }

        dismissProgressBar()
    }

    private fun showKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            view.requestFocus()
            showSoftInput(view, 0)
        }
    }

    /**
     * Rereads recent searches first, so entries saved or cleared since the last display appear.
     */
    private fun showViewWithoutSearching() {
        setRecentSearchList()
        viewBinding.popularCityLayout.show()
        viewBinding.popularTicketLayout.show()
        showRecentSearchList(targetList)
        dismissProgressBar()
    }

    // Debounces typing: only the last input within 500 ms triggers a search
    private fun search(text: String) {
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            delay(500)
            searchApi(text)
        }
    }

    /**
     * Fills the shared request with the current city code and text before calling the presenter;
     * searchResultBack relies on these values.
     */
    private fun searchApi(text: String) {
        showProgressBar()
        search.cityCode = cityCode
        search.keyWord = text
        val bundle = Bundle()
        bundle.putString("item_name", text)
        FirebaseAnalyticManager.setLogEvent(this@TicketSearchActivity, bundle, OtherEvent.APP_TICKET_SEARCH_INPUT)

        presenter.getSearchResult(search)
    }

    /**
     * Also hides the popular sections, then binds an empty list so old results are removed.
     */
    private fun clearSearchResultShowSearchState() {
        viewBinding.searchState.show()
        viewBinding.searchResultImageView.show()
        viewBinding.searchResultTitle.gone()
        viewBinding.searchResultLayout.gone()
        viewBinding.popularCityLayout.gone()
        viewBinding.popularTicketLayout.gone()
        onBindSearchResult(emptyList(), "")
    }

    /**
     * Parses the comma-separated preference. StringTokenizer skips empty pieces, and the
     * LinkedHashSet keeps only the first occurrence of each term. For example,
     * "tokyo,osaka,tokyo,kyoto" becomes tokyo, osaka, kyoto, which is reversed to kyoto, osaka,
     * tokyo.
     */
    private fun setRecentSearchList() {
        val set: MutableSet<String> = LinkedHashSet()
        val recentSearchString: String = PreferenceManager.recentSearch
        val stz = StringTokenizer(recentSearchString, ",")
        while (stz.hasMoreTokens()) {
            set.add(stz.nextToken())
        }
        targetList = ArrayList(set)
        targetList.reverse()
    }

    /**
     * Hides the result layout on every call, whether or not the recent list is empty.
     */
    private fun showRecentSearchList(targetList: ArrayList<String>) {
        if (targetList.isNotEmpty()) {
            viewBinding.recentSearchLayout.show()
        } else {
            viewBinding.recentSearchLayout.gone()
        }
        viewBinding.searchResultLayout.gone()

        val adapter =
            ArrayAdapter(this@TicketSearchActivity, R.layout.item_search_record, targetList)
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, view, position, _ ->
                val bundle = Bundle()
                bundle.putString("item_name", targetList[position])
                FirebaseAnalyticManager.setLogEvent(
                    this@TicketSearchActivity,
                    bundle,
                    OtherEvent.APP_TICKET_SEARCH_RECENTLY
                )
                // Logged before the bar text changes, so the keyword is the text typed before the
                // pick.
                logSearchGa(currentSearchKeyword, targetList[position])
                // Setting the text fires the watcher, which schedules a search when the term has
                // two or more characters after trimming.
                viewBinding.searchBar.setBarEditText(targetList[position])
                viewBinding.searchBar.searchViewRequestFocus()
                view!!.hideKeyboard()
            }
    }

    /**
     * Clears the target row before adding chips, so repeated binds do not duplicate them.
     */
    private fun setPopularCategory(
        popularListItemList: List<PopularListItem>?,
        mode: PopularType
    ) {
        var popularLayout: WrapLayout
        if (mode == PopularType.CITY) {
            popularLayout = viewBinding.popularCityListLayout
        } else {
            popularLayout = viewBinding.popularTicketListLayout
        }
        popularLayout.removeAllViews()
        for (popularItem in popularListItemList!!) {
            val binding = ItemSearchCategoryBinding.inflate(LayoutInflater.from(this))
            binding.cateGoryName.text = popularItem.itemText
            popularLayout.addView(binding.root)
            binding.root.setOnClickListener {
                if (isClick()) {
                    // Only city chips log the keyword pick; ticket chips navigate without logging
                    // it.
                    if (mode == PopularType.CITY) {
                        logSearchGa(currentSearchKeyword, popularItem.itemText ?: "")
                    }
                    startActivity(
                        Navigator.getIntent(
                            this@TicketSearchActivity,
                            popularItem.linkType ?: "",
                            popularItem.linkParams ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Walks the whole view tree recursively. Each non-EditText view gets a listener that moves
     * focus to the search view and hides the keyboard, then returns false so normal touch handling
     * continues.
     */
    private fun setHideKeyboardOnTouch(context: Context, view: View) {
        if (view !is EditText) view.setOnTouchListener { v, _ ->
            viewBinding.searchBar.searchViewRequestFocus()
            v!!.hideKeyboard()
            false
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setHideKeyboardOnTouch(context, innerView!!)
        }
    }

    // Guards against double taps: blocks further clicks for one second
    private fun isClick(): Boolean {
        // Returns true for the first call, then false for every call during the next 1000 ms. The
        // Handler, created on the calling main thread, resets the flag when that time is up.
        if (isClick) return false
        isClick = true
        Handler().postDelayed({ isClick = false }, 1000)
        return true
    }
}
