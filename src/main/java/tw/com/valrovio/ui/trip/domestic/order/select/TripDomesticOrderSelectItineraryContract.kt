/*
 * MVP contract for the itinerary selection screen. The View asks the Presenter for initial data by
 * tour number and date, then for a price detail over a departure and return range. Results come
 * back through the onBind callbacks, and the View also exposes progress-bar toggles and a
 * return-date update.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailResponse
import tw.com.valrovio.base.BaseView

interface TripDomesticOrderSelectItineraryContract {
    interface Presenter {
        fun getInitialData(
            tourNo: Int,
            tourDate: String
        )

        fun getPriceDetail(
            tourNo: Int,
            departureDate: String,
            returnDate: String
        )
    }

    interface View: BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun onBindInitialData(response: TripDomesticOrderSelectItineraryInitResponse)
        fun onBindPriceDetail(response: TripDomesticOrderSelectItineraryPriceDetailResponse)
        fun updateReturnDate(returnDate: String)
    }
}
