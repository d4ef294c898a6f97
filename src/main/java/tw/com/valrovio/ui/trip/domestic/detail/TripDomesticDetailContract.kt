/*
 * Pairs the trip detail screen's view with its presenter. The presenter loads the detail data,
 * adds or deletes a favourite trace and adds an itinerary, and reports each outcome back through
 * the matching View callback.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse
import tw.com.valrovio.base.BaseView

interface TripDomesticDetailContract {

    /**
     * Success and failure arrive as separate callbacks, and the failures carry a message to show.
     */
    interface View : BaseView {

        fun onBindTripDomesticDetailData(response: TripDomesticDetailResponse)

        fun onBindAddTraceSuccess(traceNo: String)

        fun onBindDeleteTraceSuccess()

        fun onAddOrDeleteTraceFail(errorMsg: String)

        fun onTourDiscontinued(errorMsg: String)

        fun onBindInstallmentData(response: TourGroupInstalmentCreditResponse)

        fun onBindInstallmentDataFailure()

        fun logGA4ViewItemEvent(params: TripDomesticGA4Param)

        fun onAddItineraryFail(errorMsg: String)

        fun onAddItinerarySuccess()

        fun showProgressBar()

        fun hideProgressBar()
    }

    /**
     * Only deleteTraceItem and addItinerary take arguments; the other two methods work from state
     * the presenter already holds.
     */
    interface Presenter {
        fun addToTrace()

        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest)

        fun getTripDomesticDetailData()

        fun addItinerary(promo: String?)
    }
}
