/*
 * Pairs a view and a presenter for the theme tour-group list. The presenter loads full or filtered
 * theme lists and adds or removes traced products. The view shows progress and loading states,
 * binds list data, reports empty results and receives trace outcomes keyed by patternNo.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.base.BaseView

interface TourGroupThemeContract {

    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()

        fun showSearchLoadingAnimation()
        fun hideSearchLoadingAnimation()

        fun onBindThemeData(themeData: TourGroupKeywordAndThemeListResponse)
        /**
         * Empty plain-search results and empty filtered results get separate callbacks; both carry
         * an optional message and an account type.
         */
        fun onSearchResultEmpty(noDataMsg: String?, accountType: String?)
        fun onFilterResultEmpty(noDataMsg: String?, accountType: String?)

        fun onBindAddTraceSuccess(patternNo: String, traceNo: String)
        fun onBindDeleteTraceSuccess(patternNo: String)
        fun onAddOrDeleteTraceFail(errorMsg: String)
    }

    interface Presenter {
        fun getThemeList(listRequest: TourGroupListRequest)
        fun getFilteredThemeList(listRequest: TourGroupListFilterRequest)
        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest, patternNo: String)
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest, patternNo: String)
    }
}
