/*
 * Declares the two sides of the tour group schedule screen as interfaces. Presenter holds the
 * request methods: schedule data, instalment detail, adding and deleting a trace, and list detail.
 * View holds the callbacks that take responses, ids or messages. The contract itself sets no order
 * of calls.
 */
package tw.com.valrovio.ui.tour_group.schedule

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupScheduleResponse
import tw.com.valrovio.base.BaseView

interface TourGroupScheduleContract {
    interface View : BaseView {
        fun onBindTourGroupScheduleData(response: TourGroupScheduleResponse)
        /**
         * Gets only a message string, not the schedule response.
         */
        fun onTourGroupScheduleDiscontinued(alertMsg: String)
        fun onBindInstalmentData(response: TourGroupInstalmentCreditResponse)
        /**
         * Gets just the trace number, not a full response.
         */
        fun onBindAddTraceSuccess(traceNo: String)
        fun onBindDeleteTraceSuccess()
        /**
         * One failure callback with only a message serves both adding and deleting a trace.
         */
        fun onAddOrDeleteTraceFail(errorMsg: String)
        /**
         * Gets a tour code along with the response.
         */
        fun onBindListDetail(tourCode: String, response: TourGroupListDetailResponse)
    }

    interface Presenter {
        fun getTourGroupScheduleData(request: TourGroupScheduleRequest)
        /**
         * The only request here that takes no arguments.
         */
        fun getTourGroupInstalmentDetail()
        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest)
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest)
        fun getTourGroupListDetail(tourCode: String, tourDate: String)
    }
}
