/*
 * A search panel, made of a navigation bar and an embedded search view, that relays events to one
 * outer listener. The bar's back and cancel clicks go to that listener. The search view's
 * callbacks come back into this class and are forwarded unchanged, except that a price update
 * first clears the displayed price. The setters push titles, prices, error text and search details
 * down into the bar or the search view. setListener must be called before any click or callback
 * arrives, and setSearchData is where this view registers itself with the search view.
 */
package tw.com.valrovio.ui.hsr.list

import android.content.Context
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.hsr.HsrSearchData
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.api.response.hsr.HsrTrainTitle
import tw.com.valrovio.databinding.CustomViewHsrTrainListSearchBinding
import tw.com.valrovio.ui.hsr.search.HsrSearchCustomView

class HsrTrainListSearchCustomView : LinearLayout, HsrSearchCustomView.HsrSearchCustomViewListener {
    private val binding: CustomViewHsrTrainListSearchBinding
    /**
     * Declared lateinit, so any click or search-view callback before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: HsrTrainListSearchCustomViewListener

    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout to this view, so the binding wraps
        // the children of this view.
        val view = inflate(context, R.layout.custom_view_hsr_train_list_search, this)
        binding = CustomViewHsrTrainListSearchBinding.bind(view)
        binding.bar.setOnNavigationClickListener {
            listener.onSearchViewBackClick()
        }
        // The bar's action text is wired to cancel, while its navigation icon above is wired to
        // back.
        binding.bar.setOnActionTextClickListener {
            listener.onSearchViewCancelClick()
        }
    }

    //searchView回傳最新的searchData，清空price
    override fun onUpdatePrice(hsrSearchPriceRequest: HsrSearchPriceRequest) {
        // Passing null clears the shown price before the new request is forwarded, so the old fare
        // is no longer shown.
        binding.searchView.setPrice(null)
        listener.onUpdatePrice(hsrSearchPriceRequest)
    }

    override fun onSearchTrainClick(
        source: String,
        searchData: HsrSearchData,
        searchDetail: SearchDetail,
        sequentialSearch: String
    ) {
        listener.onSearchTrainClick(source, searchData, searchDetail, sequentialSearch)
    }

    override fun onSelectionUnfinished() {
        listener.onSelectionUnfinished()
    }

    fun setSearchData(searchData: HsrSearchData, source: String, sequentialSearch: String) {
        // The search view is registered with this view only here, so until setSearchData is called
        // its callbacks do not reach this class.
        binding.searchView.setListener(this)
        binding.searchView.setSearchData(searchData, source)
        // The same sequentialSearch value is later passed back through onSearchTrainClick.
        binding.searchView.setSearchButtonFunction(sequentialSearch)
    }

    fun setListener(listener: HsrTrainListSearchCustomViewListener) {
        this.listener = listener
    }

    fun setBarTitle(trainTitle: HsrTrainTitle) {
        // The bar's title and subtitle come from the same HsrTrainTitle: its title and its date.
        binding.bar.setTitle(trainTitle.title)
        binding.bar.setSubtitle(trainTitle.date)
    }

    fun setPrice(priceType: HsrTrainPrice) {
        // A non-null price set here replaces the null that onUpdatePrice set.
        binding.searchView.setPrice(priceType)
    }

    fun setPriceErrorMessage(priceErrorMessages: String) {
        binding.searchView.setPriceErrorMessage(priceErrorMessages)
    }

    fun setSearchDetail(searchDetail: SearchDetail, sequentialSearch: String) {
        binding.searchView.setSearchDetail(searchDetail, sequentialSearch)
    }

    interface HsrTrainListSearchCustomViewListener {
        fun onSearchViewBackClick()

        fun onSearchViewCancelClick()

        fun onSearchTrainClick(
            source: String,
            searchData: HsrSearchData,
            searchDetail: SearchDetail,
            sequentialSearch: String
        )

        fun onUpdatePrice(hsrSearchPriceRequest: HsrSearchPriceRequest)

        fun onSelectionUnfinished()
    }
}
