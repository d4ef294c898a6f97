/*
 * Screen that loads keyword-search categories through the presenter, then lets the user pick a
 * category and either type a keyword or tap a chip to open the domestic trip list. onCreate sets
 * up the search bar and requests the data. The presenter answers through onBindKeywordSearchData,
 * which builds the data manager that every later chip, history and category call reads, so those
 * callbacks depend on that bind having run first. Category changes and saved history are pushed
 * back into the chip view. Every search launches TripDomesticListActivity with the current
 * category key and the date one day after today.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticKeywordSearchBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.chip_selection.ChipSelectionView
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListActivity

class TripDomesticKeywordSearchActivity : BaseActivity(),
    TripDomesticKeywordSearchContract.View,
    ChipSelectionView.ChipSelectionViewListener {
    private lateinit var viewBinding: ActivityTripDomesticKeywordSearchBinding
    private lateinit var presenter: TripDomesticKeywordSearchContract.Presenter
    /**
     * Created only in onBindKeywordSearchData; touching it earlier throws, since it is lateinit.
     */
    private lateinit var tripDataManager: TripDomesticKeywordSearchDataManager
    /**
     * Kept so showCategoryBottomSheet can detect a dialog that is already open and so the
     * selection callback can dismiss it.
     */
    private var categorySelectorFragment: BottomSheetDialog? = null

    companion object {
        /**
         * Sent as the second field of every list request built in search.
         */
        private const val SEARCH_VALUE_KEYWORD = "Keyword"

        fun getIntent(context: Context): Intent =
            Intent(context, TripDomesticKeywordSearchActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticKeywordSearchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Created before any call to getKeywordSearchData, which runs at the end of onCreate and
        // again from onReLoad.
        presenter = TripDomesticKeywordSearchPresenter(lifecycleScope, this)
        viewBinding.bar.apply {
            setMode(Mode.CHIP_SELECTION)
            setBarEditTextHint(context().getString(R.string.trip_domestic_search_bar_hint))
            setBarEditTextSize(14f)
            setToolbarLeftIconClickListener {
                finish()
            }
        }
        viewBinding.chipSelectionView.setListener(this)
        // Applied to the whole layout so that tapping outside an input closes the keyboard.
        setHideKeyboardOnTouch(this, viewBinding.root)
        presenter.getKeywordSearchData()
    }

    override fun onBindKeywordSearchData(response: TripDomesticKeywordSearchResponse) {
        tripDataManager =
            TripDomesticKeywordSearchDataManager(response.searchCategoryList).also {
                it.listener = object : TripDomesticKeywordSearchDataManager.Listener {
                    override fun onSearchHistorySaved() {
                        notifySearchHistoryChanged()
                    }
                }
            }
        viewBinding.bar.apply {
            setCategory(tripDataManager.currentCategory.value)
            setCategorySelectorClickListener { showCategoryBottomSheet() }
            // Only the Done action triggers a search. Returning false leaves the event unconsumed,
            // so the editor still runs its own handling afterwards.
            setBarEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.text.toString().let {
                        // Typed text is stored with the same string as key and value, matching the
                        // KeyValue shape used by chip items.
                        tripDataManager.saveSearchHistory(KeyValue(it, it))
                        logKeywordSearchEvent(it)
                        search(it)
                    }
                }
                false
            }
        }
        // Fills the chips for the starting category at once instead of waiting for a category
        // change.
        notifyCategoryChanged()
    }

    /**
     * Repeats the initial fetch, for example after a failed load.
     */
    override fun onReLoad() {
        presenter.getKeywordSearchData()
    }

    override fun onCategorySelectorStatusChanged(isEnabled: Boolean) {
        viewBinding.bar.setCategorySelectorEnable(isEnabled)
    }

    override fun onChipClicked(item: KeyValue) {
        // A chip search is saved to history but, unlike a typed search, is not logged to
        // analytics.
        tripDataManager.saveSearchHistory(item)
        search(item.value)
    }

    override fun onClearHistoryClicked() {
        tripDataManager.clearSearchHistory()
    }

    /**
     * Updates the bar label first, then the manager. notifyCategoryChanged runs after the
     * assignment, so mappedData is read with the new category in place.
     */
    private fun changeCategory(
        category: KeyValue
    ) {
        viewBinding.bar.setCategory(category.value)
        tripDataManager.currentCategory = category
        notifyCategoryChanged()
    }

    private fun notifyCategoryChanged() {
        viewBinding.chipSelectionView.setChipGroupData(tripDataManager.mappedData)
    }

    private fun notifySearchHistoryChanged() {
        viewBinding.chipSelectionView.setSearchHistoryChipGroup(tripDataManager.mappedSearchHistory)
    }

    private fun showCategoryBottomSheet() {
        // Repeated taps while the sheet is open do nothing, so dialogs never stack.
        if (categorySelectorFragment?.isShowing == true) {
            return
        }
        categorySelectorFragment = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme).also {
            it.setContentView(
                FillDocumentBottomSheet(context()).apply {
                    setListener(object :
                        FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                        override fun <T> onDocumentTypeSelected(documentType: T) {
                            (documentType as? KeyValue)?.let { category ->
                                changeCategory(category)
                                categorySelectorFragment?.dismiss()
                            }
                        }
                    })
                    setDocumentDataList(
                        itemList = tripDataManager.mappedCategoryList,
                        defaultTextColor = "#333333",
                        selectedTextColor = "#84329b",
                        isSelectedItem = tripDataManager.currentCategory,
                        titleText = context.getString(R.string.keyword_category),
                        itemTextSelector = { element -> element.value }
                    )
                }
            )
            it.show()
        }
    }

    private fun setHideKeyboardOnTouch(
        context: Context,
        view: View
    ) {
        // EditText views get no listener, so tapping the field still focuses it and shows the
        // keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                viewBinding.root.requestFocus()
                hideKeyboard(v)
                // Returning false lets the touch continue to the view's normal handling.
                false
            }
        }
        // Walks the tree recursively, so ViewGroups receive the listener and so does every
        // descendant. Views added after this call are not covered.
        if (view is ViewGroup) {
            (0 until view.childCount).forEach {
                setHideKeyboardOnTouch(
                    context,
                    view.getChildAt(it)
                )
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the touched view's window token; the flag value 0 requests no special hide
        // behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun search(keyword: String) {
        // The request carries the category key, while the bar shows the category's value.
        val category = tripDataManager.currentCategory.key
        val today: Date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = today
        // Calendar.add rolls over month and year ends, so adding one day to the last day of a year
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow: Date = calendar.time
        // Despite its name, this holds the formatted date one day ahead, in yyyy/MM/dd form.
        val todayString = transferDateToString(tomorrow)
        startActivity(
            TripDomesticListActivity.getIntent(
                context(),
                TripDomesticListRequest(
                    category,
                    SEARCH_VALUE_KEYWORD,
                    null,
                    null,
                    null,
                    null,
                    todayString,
                    keyword
                )
            )
        )
    }

    private fun logKeywordSearchEvent(keyword: String) {
        Bundle().also {
            // Only typed keywords reach this log, under the TD_content key.
            it.putString("TD_content", keyword)
            FirebaseAnalyticManager.setLogEvent(
                context(),
                it,
                OtherEvent.APP_TRIP_DOMESTIC_HOME_KEYWORD
            )
        }
    }

    private fun transferDateToString(date: Date): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date)
}
