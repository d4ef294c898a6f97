/*
 * Lets the list screen re-run a tour group search by pairing a search form view with a search data
 * manager. Form events (tour type, departure, dates, toggles) arrive through the form's listener
 * interface and are forwarded to the manager. The manager sends updated selections back through
 * bindSelectedSearchData, which repaints the form, and delivers a finished request through search.
 * setSearchData or setHotSearchData must run first to wire both listeners, and the host listener
 * must be set before any cancel, search or destination event.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.ProductType
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.databinding.CustomViewTourGroupListSearchBinding
import tw.com.valrovio.extension.parseDateWithSlash
import tw.com.valrovio.ui.tour_group.search.EditingLocationField
import tw.com.valrovio.ui.tour_group.search.TourGroupSearchCustomView
import tw.com.valrovio.ui.tour_group.search.TourGroupSearchData
import tw.com.valrovio.ui.tour_group.search.TourGroupSearchDataManager
import tw.com.valrovio.ui.tour_group.search.TourSearchDataDetail
import tw.com.valrovio.ui.tour_group.search.TourTypeData

class TourGroupListSearchCustomView : ConstraintLayout, TourGroupSearchCustomView.TourGroupSearchCustomViewListener,
    TourGroupSearchDataManager.TourGroupSearchDataManagerListener {

    interface TourGroupListSearchCustomViewListener {
        fun onSearchCustomViewCancel()
        fun onSearchClick(tourSearchRequest: TourGroupListRequest, tourDetail: TourSearchDataDetail)
        fun onDestinationClick(destinationList: List<RegionList>)
        fun onSearchClickButError(toastMsg: String)
    }

    /**
     * Inflates into this view before binding, so the binding refers to the children already
     * attached here.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.custom_view_tour_group_list_search, this)
        v = CustomViewTourGroupListSearchBinding.bind(this)

        v.cancel.setOnClickListener {
            listener.onSearchCustomViewCancel()
        }
    }

    private lateinit var listener: TourGroupListSearchCustomViewListener

    private lateinit var v: CustomViewTourGroupListSearchBinding
    /**
     * Created on first use, so the view's context is already available.
     */
    private val searchDataManager: TourGroupSearchDataManager by lazy { TourGroupSearchDataManager(context) }


    /**
     * Does nothing unless both arguments are non-null. The manager is seeded with searchInit
     * before defaults are chosen, and any searchMode other than exactly "Domestic" takes the
     * foreign path.
     */
    fun setSearchData(searchInit: SearchInit?, searchMode: String?) {
        if (searchInit == null || searchMode == null) return

        v.searchView.setListener(this)
        v.searchView.setTourSearchData(searchInit)

        searchDataManager.initSearchInitData(listOf(searchInit))
        searchDataManager.setListener(this)
        if(searchMode == "Domestic") {
            searchDataManager.initSearchDataForDomestic(null, false)
        } else {
            searchDataManager.initSearchDataForForeign(null, false)
        }
    }

    /**
     * Prefills a hot search. Unlike setSearchData, it skips initSearchInitData, then applies the
     * first product type, the order-availability flag, the first departure city, an optional
     * destination and the searchInit date range. productTypeList and departureCityList must be
     * non-empty, since first() throws on an empty list.
     */
    fun setHotSearchData(searchInit: SearchInit?, destination: String?, destinationCode: String?, searchMode: String) {
        if (searchInit == null) {
            return
        }

        v.searchView.setListener(this)
        v.searchView.setTourSearchData(searchInit)

        searchDataManager.setListener(this)

        if(searchMode == "Domestic") {
            searchDataManager.initSearchDataForDomestic(null, false)
        } else {
            searchDataManager.initSearchDataForForeign(null, false)
        }

        searchDataManager.onTourTypeResultBack(searchInit.productTypeList.first())
        searchDataManager.onIsAbleToOrderClickResultBack(true)
        searchDataManager.onLocationClickResultBack(
            EditingLocationField.DEPARTURE,
            TourTypeData(searchInit.departureCityList.first().departureCity, searchInit.departureCityList.first().departureCityCode)
        )
        // The destination is set only when both the name and the code are given; otherwise no
        // destination call is made.
        if (destination != null && destinationCode != null) {
            searchDataManager.onLocationClickResultBack(
                EditingLocationField.DESTINATION,
                TourTypeData(destination, destinationCode)
            )
        }

        // Either date is null if the range or that field is missing, and both are still passed on.
        val startDate = searchInit.departureDateRange?.startDate?.parseDateWithSlash()
        val endDate = searchInit.departureDateRange?.endDate?.parseDateWithSlash()
        searchDataManager.onDateFieldResultBack(startDate, endDate)
    }

    override fun bindSelectedSearchData(searchData: TourGroupSearchData) {
        v.searchView.updateSearchView(searchData)
    }

    /**
     * tourTypeName is not forwarded; the host receives only the request and the detail.
     */
    override fun search(
        tourSearchRequest: TourGroupListRequest,
        tourDetail: TourSearchDataDetail,
        tourTypeName: String
    ) {
        listener.onSearchClick(tourSearchRequest, tourDetail)
    }


    /**
     * Lets the host hand back a location chosen elsewhere, for example after onDestinationClick.
     */
    fun onFieldClickResultBack(
        destination: EditingLocationField,
        tour: TourTypeData
    ) {
        searchDataManager.onLocationClickResultBack(destination, tour)
    }

    fun setListener(listener: TourGroupListSearchCustomViewListener) {
        this.listener = listener
    }

    /**
     * Asks the manager to check the fields, passing a fixed label string.
     */
    override fun onSearchClick() {
        searchDataManager.fieldCheck(context, "列表重新搜尋")
    }

    override fun onDestinationClick(destinationList: List<RegionList>) {
        listener.onDestinationClick(destinationList)
    }

    /**
     * isUserClick is ignored, so every date change is forwarded the same way.
     */
    override fun onDepartureDateClickResultBack(
        startDate: Date,
        endDate: Date,
        isUserClick: Boolean
    ) {
        searchDataManager.onDateFieldResultBack(startDate, endDate)
    }

    override fun updateTourType(productType: ProductType) {
        searchDataManager.onTourTypeResultBack(productType)
    }

    override fun updateDeparture(departure: String, departureCode: String) {
        searchDataManager.onLocationClickResultBack(EditingLocationField.DEPARTURE, TourTypeData(departure, departureCode))
    }

    override fun onIsOnlyAbleToOrderClick(isOnlyAbleToOrder: Boolean) {
        searchDataManager.onIsAbleToOrderClickResultBack(isOnlyAbleToOrder)
    }

    override fun onTourGuaranteedChecked(isChecked: Boolean) {
        searchDataManager.onTourGuaranteedClickResultBack(isChecked)
    }

    override fun onSearchClickButError(toastMsg: String) {
        listener.onSearchClickButError(toastMsg)
    }

    /**
     * Always reports true to the manager.
     */
    override fun getApiStatus(): Boolean {
        return true
    }
}
