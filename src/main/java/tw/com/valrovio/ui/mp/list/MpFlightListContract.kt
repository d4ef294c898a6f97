/*
 * Declares the two sides of the flight-list screen. The Presenter issues search, predicted-fare,
 * location-init, fare-rule and segment-detail requests. The View receives results, the empty and
 * failure outcomes, and progress and button toggles. Only signatures are declared here, so the
 * implementations decide which View callback answers which Presenter call.
 */
package tw.com.valrovio.ui.mp.list

import java.util.ArrayList

import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.base.BaseView

interface MpFlightListContract {
    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun disableButton()
        fun enableButton()
        fun onBindSearchResult(response: MpSearchResponse, filterCondition: String)
        fun onSearchResultEmpty()
        fun onGetPredictedFareSuccess(response: MpPredictedFareResponse)
        /**
         * Overloads the previous callback for MpFlightPredictedFareResponse, so a View must handle
         * both fare response types.
         */
        fun onGetPredictedFareSuccess(response: MpFlightPredictedFareResponse)
        fun onGetPredictedFareFailure()
        fun onBindSearchLocationInit(response: MpHomeInitResponse)
        fun onBindFareRule(ruleInfoList: ArrayList<RuleInfo>)
        fun onBindAllSegmentDetail(response: MpFlightDetailResponse)
        fun onApiFailFromBottomSheet(msg: String)
        fun onNetWorkErrorFromBottomSheet()
        fun onExpired(msg: String)
    }

    interface Presenter {
        fun getSearchLocationInit()
        fun getMpSearchResult(searchRequest: MpSearchRequest, filterCondition: String)
        fun getPredictedFare(request: MpSearchRequest)
        fun getPredictedFareWeekly(request: MpSearchRequest)
        /**
         * getFareRule and getAllSegmentDetail take the same pageId and breakdownSelectNo pair.
         */
        fun getFareRule(pageId: String, breakdownSelectNo: String)
        fun getAllSegmentDetail(pageId: String, breakdownSelectNo: String)
    }
}
