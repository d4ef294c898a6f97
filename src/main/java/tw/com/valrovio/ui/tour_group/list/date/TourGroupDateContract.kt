/*
 * Declares the view and presenter pair for the tour-by-date list. The presenter fetches plain or
 * filtered lists and adds or removes traces. It reports back through the View callbacks, which
 * bind a list, show an empty search or filter state, or confirm or reject a trace change.
 */
package tw.com.valrovio.ui.tour_group.list.date

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.base.BaseView

interface TourGroupDateContract {
    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun showSearchLoadingAnimation()
        fun hideSearchLoadingAnimation()
        fun onBindDateList(listResponse: TourGroupListByDateResponse)
        fun onSearchResultEmpty(noDataMsg: String?, accountType: String?)
        fun onFilterResultEmpty(noDataMsg: String?, accountType: String?)
        /**
         * Takes traceNo before patternNo, the reverse of the order in the adapter's
         * addTraceProduct, so the arguments must be swapped when forwarding.
         */
        fun onBindAddTraceSuccess(traceNo: String, patternNo: String)
        fun onBindDeleteTraceSuccess(patternNo: String)
        fun onAddOrDeleteTraceFail(errorMsg: String)
    }

    interface Presenter {
        /**
         * Results arrive through onBindDateList or onSearchResultEmpty.
         */
        fun getDateList(listRequest: TourGroupListRequest)
        /**
         * Results arrive through onBindDateList or onFilterResultEmpty.
         */
        fun getFilteredDateList(filteredListRequest: TourGroupListFilterRequest)
        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest, patternNo: String)
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest, patternNo: String)
    }
}
