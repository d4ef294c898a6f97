/*
 * Declares the presenter and view interfaces for the tour-group keyword list screen. The presenter
 * is asked to load the keyword list, its filter data and a pattern's departure dates, or to add or
 * delete a trace. The View methods mirror each of these requests with a result callback, plus
 * progress and empty-result hooks. The trace button and its state are passed in with the request
 * and handed back in the success callback, so the view can update that same button.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import android.widget.ImageView
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.base.BaseView

interface TourGroupKeywordListContract {
    interface Presenter {
        /**
         * 取得關鍵字產品列表
         * @param request 使用[TourGroupKeywordListRequest]
         */
        fun getTourGroupKeywordList(
            request: TourGroupKeywordListRequest,
            status: String
        )

        fun getTourGroupKeywordListFilterData(keyword: String)
        fun getTourGroupDepartureDateData(patternNo:String)
        /**
         * addToTrace takes a nullable button and state, like onBindAddTraceSuccess;
         * deleteTraceItem and onBindDeleteTraceSuccess take non-null ones.
         */
        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest,traceBtn: ImageView?,
                       isTraced: Boolean?)
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest, traceBtn: ImageView,isTraced: Boolean)
    }

    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun onBindKeywordListData(response: TourGroupKeywordAndThemeListResponse)
        fun onBindKeywordListFilterData(response: TourGroupFilterResponse)
        fun onSearchResultEmpty(response: TourGroupKeywordAndThemeListResponse, status: String)
        fun onBindDepartureDateData(response: TourGroupDepartureDateResponse)
        fun onBindAddTraceSuccess(traceNo: String, tourNo: String,traceBtn: ImageView?,
                                  isTraced: Boolean?)
        fun onBindDeleteTraceSuccess(traceBtn: ImageView, isTraced: Boolean)
        fun onAddOrDeleteTraceFail(errorMsg: String)
    }
}
