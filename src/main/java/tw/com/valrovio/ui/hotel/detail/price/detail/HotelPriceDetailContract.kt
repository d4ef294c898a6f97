/*
 * Defines the contract for the hotel price detail screen: the presenter takes a request, and the
 * view gets an alert, a complete response, a reload state or a failure message.
 */
package tw.com.valrovio.ui.hotel.detail.price.detail

import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.base.BaseView

interface HotelPriceDetailContract {
    interface View : BaseView {
        fun onUseColaCoinsFail(alertMsg: String?)
        fun onAlertHotelPriceDetail(alertMsg: String?)
        fun onBindHotelPriceDetailInit(result: HotelPriceDetailResponse)
        /**
         * The default of null lets callers request the reload view without any response, though
         * the presenter shown always passes one.
         */
        fun showReloadHotelPriceDetailView(result: HotelPriceDetailResponse? = null)
    }

    interface Presenter {
        fun getHotelPriceDetailInit(request: HotelPriceDetailRequest)
    }
}
