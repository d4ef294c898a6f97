/*
 * Declares the view-presenter contract for the hotel detail screen. The presenter loads the hotel
 * detail, prices, room-type rules and room detail, and adds or deletes trace entries. The view
 * receives each result through an onBind callback, or receives an error through a failure
 * callback.
 */
package tw.com.valrovio.ui.hotel.detail

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.response.hotel.HotelDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomDetailResponse
import tw.com.valrovio.api.response.hotel.HotelRoomPriceDetailResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.base.BaseView

interface HotelDetailContract {

    interface View : BaseView {

        /**
         * The only bind callback whose response may be null.
         */
        fun onBindHotelDetail(response: HotelDetailResponse?)

        fun onBindHotelDetailPrice(response: HotelRoomPriceDetailResponse)

        fun onBindHotelSearchViewRoomTypeRule(rule: HotelSearchViewRoomTypeRuleResponse)

        fun showValrovioExceptionView(alertMsg: String?)

        /**
         * Receives a HotelDetailPrice together with the room detail, the same type getRoomDetail
         * takes as input.
         */
        fun onBindRoomDetail(response: HotelRoomDetailResponse, hotelDetailPrice: HotelDetailPrice)

        fun onBindDeleteTraceSuccess()

        /**
         * Only the add path yields a traceNo, and add and delete failures share
         * onAddOrDeleteTraceFail.
         */
        fun onBindAddTraceSuccess(traceNo: String)

        fun onAddOrDeleteTraceFail(errorMsg: String)
    }

    interface Presenter {

        fun getHotelDetail(hotelNo: Int, checkInDate: String, checkOutDate: String)

        fun getHotelDetailPrice(hotelDetailPriceRequest: HotelDetailPriceRequest)

        fun getHotelSearchViewRoomTypeRule()

        fun getRoomDetail(hotelDetailPrice: HotelDetailPrice)

        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest)

        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest)

    }
}
