/*
 * Defines the contract for booking step two. View extends BaseView and lists the callbacks for
 * coin use, promo code list and retail lookups, order data checks and each order placement
 * outcome. Presenter lists the five operations that start this work. Every Presenter method takes
 * one request object and returns Unit, so results can only come back through View methods.
 */
package tw.com.valrovio.ui.mp.booking.step2

import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.response.mp.ConfirmOrderDetail
import tw.com.valrovio.api.response.mp.ErrorOrderDetail
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeListResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.mp.MpGA4Param
import tw.com.valrovio.api.response.mp.PlaceOrderPriceDetail
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BaseView

interface MpBookingStepTwoContract {
    interface View : BaseView {
        fun onUseColaCoinsSuccess()
        fun onUseColaCoinsFail(alertMsg: String?)

        fun getPromoCodeListFail()
        fun onBindPromoCodeList(response: MpBookingGetPromoCodeListResponse)
        /**
         * Unlike the list callback, this one also receives the promo code as a separate argument.
         */
        fun onBindPromoCodeRetail(response: MpBookingGetPromoCodeRetailResponse, promoCode: String)
        fun getPromoCodeRetailFail()

        fun stopAnimation()
        /**
         * The check has two outcomes, an ErrorOrderDetail on failure and a ConfirmOrderDetail on
         * success.
         */
        fun checkOrderDataFail(errorOrderDetail: ErrorOrderDetail)
        fun checkOrderDataSuccess(orderDetail: ConfirmOrderDetail)
        /**
         * Every onPlaceOrder callback carries a statusCode string, while placeOrderTimeOut takes
         * no arguments.
         */
        fun onPlaceOrderSuccess(orderNo: String, statusCode: String, gA4Param: MpGA4Param)
        /**
         * A price difference delivers PlaceOrderPriceDetail and no order number.
         */
        fun onPlaceOrderPriceDiff(priceDetail: PlaceOrderPriceDetail, statusCode: String)
        fun placeOrderTimeOut()
        fun onPlaceOrderRepeatOrder(message: String, statusCode: String)         // 重複訂單
        fun onPlaceOrderRedundancyOrder(message: String, statusCode: String)     // 並行訂單
        fun onPlaceOrderOverTime(errorMessage: String, statusCode: String)       // 延遲
        /**
         * Like onPlaceOrderSuccess, this outcome carries an order number and MpGA4Param, plus a
         * title and an order message.
         */
        fun onPlaceOrderManualPricing(
            orderNo: String, title: String, orderMessage: String, statusCode: String, gA4Param: MpGA4Param
        )       // 人工核價
        fun onPlaceOrderFail(errorOrderDetail: ErrorOrderDetail, statusCode: String)
    }

    interface Presenter {
        /**
         * useColaCoins and getPromoCodeRetail take the same MpBookingPromoRetailRequest type.
         */
        fun useColaCoins(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest)
        fun getPromoCodeList(request: MpBookingRequest)
        fun getPromoCodeRetail(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest)
        fun checkOrderData(request: MpBookingCheckOrderDataRequest)
        fun placeOrder(request: MpBookingPlaceOrderRequest)
    }
}
