/*
 * Declares the hotel order view, which receives a HotelOrderResponse, and the presenter, which
 * accepts a HotelOrderRequest to send.
 */
package tw.com.valrovio.ui.hotel.order

import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.response.hotel.HotelOrderResponse
import tw.com.valrovio.base.BaseView

interface HotelOrderContract {
    interface View : BaseView {
        fun onBindHotelOrder(response: HotelOrderResponse)
    }
    interface Presenter {
        fun sendHotelOrder(request: HotelOrderRequest)
    }
}
