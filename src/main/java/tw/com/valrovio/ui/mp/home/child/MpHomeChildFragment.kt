/*
 * Hosts the search form, the two ad blocks and the recent-search list on one home tab, and routes
 * their events outward. The parent must call setInitial before the view is created, because
 * onViewCreated reads the mode and the manager that setInitial stores. Search form callbacks go to
 * the MpSearchDataManager, together with this tab's search mode where the manager takes one. Ad
 * taps and clear requests go to the MpHomeFragmentListener. The parent pushes state back in
 * through setAdOne, setAdTwo, updateRecentSearch, updateSearchView and the field-button methods.
 */
package tw.com.valrovio.ui.mp.home.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMpChildBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.home.recentsearch.MpRecentSearch
import tw.com.valrovio.ui.mp.home.recentsearch.MpRecentSearchCustomView
import tw.com.valrovio.ui.mp.home.search.MpSearchCustomView
import tw.com.valrovio.ui.mp.home.search.MpSearchData
import tw.com.valrovio.ui.mp.home.search.MpSearchDataManager
import tw.com.valrovio.ui.mp.home.search.MpSearchEditingField
import tw.com.valrovio.ui.mp.home.search.MpSearchMode

class MpHomeChildFragment : BaseFragment(),
    MpSearchCustomView.MpSearchCustomViewListener,
    MpHomeAdOneCustomView.MpHomeAdOneCustomViewListener,
    MpHomeAdTwoCustomView.MpHomeAdTwoCustomViewListener,
    MpRecentSearchCustomView.MpRecentSearchCustomViewListener {

    private lateinit var v: FragmentMpChildBinding
    private lateinit var listener: MpHomeFragmentListener
    private lateinit var searchMode: MpSearchMode
    private lateinit var searchDataManager: MpSearchDataManager

    /**
     * The parent implements this interface. It receives ad taps tagged with a module name and
     * requests to clear recent searches, and it supplies the answer for getApiStatus.
     */
    interface MpHomeFragmentListener {
        fun itemClick(type: String, value: String, itemText: String, moduleName: String)
        fun onClearRecentSearchClick()
        fun getApiStatus(): Boolean
    }

    // <editor-fold defaultstate="collapsed" desc="初始化">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mp_child, container, false)
        v = FragmentMpChildBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v.searchView.setInitial(searchMode, this)
        v.recentSearch.setListener(this)
        // On creation, only ROUND mode asks the manager to refresh its search fields; other modes
        // skip this step.
        if (searchMode == MpSearchMode.ROUND) searchDataManager.updateSearchField(searchMode)
        // A clear tap tells the parent and also empties the list locally at once, hiding the title
        // and the list without waiting for new data.
        v.clearRecentSearch.setOnClickListener {
            listener.onClearRecentSearchClick()
            updateRecentSearch(listOf())
        }
    }

    /**
     * This answers the search form's status query by asking the parent listener.
     */
    override fun getApiStatus(): Boolean{
        return listener.getApiStatus()
    }

    /**
     * Call this before the view is created. onViewCreated and every search callback read these
     * lateinit fields, and reading one that is unset throws UninitializedPropertyAccessException.
     */
    fun setInitial(mode: MpSearchMode, manager: MpSearchDataManager, listener: MpHomeFragmentListener) {
        searchMode = mode
        searchDataManager = manager
        this.listener = listener
    }

    fun getIsDirectFlight(): Boolean {
        return v.searchView.getIsDirectFlight()
    }

    /**
     * When isShow is false, the text view is hidden and msg is ignored, so the view keeps its
     * previous text.
     */
    fun setColaCompanyText(msg: String, isShow: Boolean){
        if(isShow){
            v.colaCompanyText.show()
            v.colaCompanyText.text = msg
        }else{
            v.colaCompanyText.gone()
        }
    }

    /**
     * A null module hides the block and leaves its earlier rows in place. A non-null module shows
     * the block and rebuilds its rows, with this fragment receiving their taps.
     */
    fun setAdOne(adOne: ModuleData?) {
        if (adOne == null) {
            v.adOneCustomView.gone()
        } else {
            v.adOneCustomView.show()
            v.adOneCustomView.set(this, adOne)
        }
    }

    fun setAdTwo(adTwo: ModuleData?) {
        if (adTwo == null) {
            v.adTwoCustomView.gone()
        } else {
            v.adTwoCustomView.show()
            v.adTwoCustomView.set(this, adTwo)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="MpSearchCustomViewListener">
    override fun onCabinClick() {
        searchDataManager.onCabinClick(searchMode)
    }

    override fun onPassengerCountClick() {
        searchDataManager.onPassengerCountClick(searchMode)
    }

    override fun onSearchClick(isDirectFlight: Boolean) {
        searchDataManager.onSearchClick(searchMode, isDirectFlight)
    }

    override fun addField() {
        searchDataManager.addField()
    }

    override fun deleteField(position: Int) {
        searchDataManager.deleteField(position)
    }

    override fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField) {
        searchDataManager.onFieldClick(searchMode, position, editingField)
    }

    override fun onSearchFieldExchange(position: Int) {
        searchDataManager.onFieldExchangeClick(searchMode, position)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="MpHomeAdOneCustomViewListener">
    override fun itemClick(linkType: String, linkValue: String, itemText: String, moduleName: String) {
        listener.itemClick(linkType, linkValue, itemText, moduleName)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="MpRecentSearchCustomViewListener">
    fun updateRecentSearch(recentSearchList: List<MpRecentSearch>) {
        val empty = recentSearchList.isEmpty()
        if (empty) {
            v.recentSearchTitleLayout.gone()
            v.recentSearch.gone()
            v.recentSearch.setData(listOf())
        } else {
            v.recentSearchTitleLayout.show()
            v.recentSearch.show()
            v.recentSearch.setData(recentSearchList)
        }
    }

    override fun onRecentSearchClick(recentSearchData: MpRecentSearch) {
        // Tapping a recent search sends its stored request directly through the manager, without
        // going through the search form.
        searchDataManager.onSendRequest(recentSearchData)
    }

    /**
     * The parent calls this to push the manager's current search state back into the form.
     */
    fun updateSearchView(searchData: MpSearchData) {
        v.searchView.setSearchData(searchData)
    }

    fun showFieldButton() {
        v.searchView.showFieldButton()
    }

    fun hideFieldButton() {
        v.searchView.hideFieldButton()
    }
    // </editor-fold>
}
