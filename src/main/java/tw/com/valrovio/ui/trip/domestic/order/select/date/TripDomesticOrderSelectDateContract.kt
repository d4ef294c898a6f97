/*
 * Pairs a view and a presenter for the order date-selection screen. The Presenter declares three
 * requests: the order's dates by tour number, calendar info, and price by date. The View, a
 * BaseView, declares the callbacks that receive those responses, plus sold-out, can-select and
 * price-note updates.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateDepartureDate
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDatePriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateResponse
import tw.com.valrovio.base.BaseView

interface TripDomesticOrderSelectDateContract {
    interface View : BaseView {
        fun onBindOrderSelectDate(response: TripDomesticOrderSelectDateResponse)
        /**
         * Receives the same date and isFirstClick values that getCalendarInfo takes, alongside the
         * response, so the binding knows which date and click produced it.
         */
        fun onBindCalendarInfo(
            response: TripDomesticOrderSelectDateCalendarInfoResponse,
            date: TripDomesticOrderSelectDateDepartureDate,
            isFirstClick: Boolean
        )

        fun onBindPriceByDate(response: TripDomesticOrderSelectDatePriceDetailResponse)

        fun onBindDateCanSelected()

        /**
         * noteList may be null, while soldOutNote is always a non-null String.
         */
        fun onDateSoldOut(
            noteList: MpPredictedFareResponse?,
            soldOutNote: String
        )

        fun updatePriceNote(priceNote: String)
    }

    interface Presenter {
        fun getOrderSelectDate(tourNo: Int)

        fun getCalendarInfo(
            request: TripDomesticOrderSelectDateCalendarInfoRequest,
            date: TripDomesticOrderSelectDateDepartureDate,
            isFirstClick: Boolean
        )

        /**
         * isCheckSoldOut travels beside the request rather than inside it; it is a plain flag the
         * Presenter gets per call.
         */
        fun getPriceByDate(
            request: TripDomesticOrderSelectDatePriceByDateRequest,
            isCheckSoldOut: Boolean
        )
    }
}
