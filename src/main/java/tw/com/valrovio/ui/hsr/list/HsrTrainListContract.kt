/*
 * Declares the train list presenter's three requests and the view callbacks that receive their
 * results. The view also controls the progress bar and inherits BaseView.
 */
package tw.com.valrovio.ui.hsr.list

import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.api.response.hsr.HsrTrainTimeTableSearchData
import tw.com.valrovio.base.BaseView

interface HsrTrainListContract {
    interface Presenter {
        fun getTrainListSearchData(hsrTrainListRequest: HsrTrainListRequest)
        fun checkSearchRequest(hsrCheckSearchRequest: HsrCheckSearchRequest)
        fun getTotalPrice(hsrSearchPriceRequest: HsrSearchPriceRequest)
    }

    interface View : BaseView {
        fun onBindTrainListSearchData(searchData : HsrTrainTimeTableSearchData)
        /**
         * This and onBindTotalPrice both take an HsrTrainPrice, so an implementation can only tell
         * the two results apart by which callback is invoked.
         */
        fun onBindCheckResult(checkResult: HsrTrainPrice)
        fun onBindTotalPrice(priceType : HsrTrainPrice)
        fun showProgressBar()
        fun dismissProgressBar()
    }
}
