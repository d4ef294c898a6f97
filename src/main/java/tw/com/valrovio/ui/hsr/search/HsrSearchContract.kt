/*
 * Defines the two sides of the search screen. The presenter takes three requests: search data, a
 * price and a check of the search. The view receives each answer through its matching onBind
 * method and shows or hides progress.
 */
package tw.com.valrovio.ui.hsr.search

import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.response.hsr.HsrSearchResponse
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.base.BaseView

/**
 * 高鐵搜索條件
 */
interface HsrSearchContract {

    interface View : BaseView {

        fun onBindSearchData(searchData: HsrSearchResponse)
        fun onBindTotalPrice(priceType: HsrTrainPrice)
        fun onBindCheckResult(checkResult: HsrTrainPrice)
        fun showProgressBar()
        fun dismissProgressBar()

    }

    /**
     * The activity pairs getSearchPriceDate with onBindTotalPrice and checkSearchRequest with
     * onBindCheckResult.
     */
    interface Presenter {
        fun getSearchData(source :String)
        fun getSearchPriceDate(hsrSearchPriceRequest: HsrSearchPriceRequest)
        fun checkSearchRequest(hsrCheckSearchRequest: HsrCheckSearchRequest)
    }
}
