package tw.com.valrovio.ui.trip.domestic.list

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.base.BaseView

/**
 * Domestic trip results (TD3): the search, the re-search form's options and the favourites
 * (trace) of each result. Trace calls carry the page and tour they came from, so the answer
 * updates the right card.
 */
interface TripDomesticListContract {
    interface View : BaseView {
        fun onBindTripDomesticList(response: TripDomesticListResponse)

        /** The server widened the search; [resetFilterExplain] tells each page why. */
        fun onBindDefaultKeyword(resetFilterExplain: String)

        fun onBindResearchData(response: TripDomesticSearchResponse)

        fun startAnimation()

        fun stopAnimation()

        fun setSearchBarEnabled(isEnabled: Boolean)

        fun onAddOrDeleteTraceFail(pageIndex: Int, tourNo: String, errorMsg: String?)

        fun onBindDeleteTraceSuccess(pageIndex: Int, tourNo: String)

        fun onBindAddTraceSuccess(pageIndex: Int, tourNo: String, traceNo: String)

        fun onGetRequestError(errorMsg: String)
    }

    interface Presenter {
        fun getTripDomesticList(request: TripDomesticListRequest)

        /** @return true while the re-search options are being fetched (the form shows loading). */
        fun getResearchData(): Boolean

        fun getUserKeyword(): String

        fun addToTrace(request: ProductTraceInsertRequest, pageIndex: Int, tourNo: String)

        fun deleteTraceItem(request: ProductTraceDeleteRequest, pageIndex: Int, tourNo: String)
    }
}
