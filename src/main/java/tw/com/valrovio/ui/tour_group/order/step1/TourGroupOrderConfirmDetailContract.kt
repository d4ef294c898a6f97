/*
 * Defines the presenter and view pair for the order confirmation step. The Presenter interface
 * declares the fetches and actions: order detail, passengers, sales, companies, price, promo codes
 * and coin usage. The View interface declares the callbacks that receive each result or failure
 * message.
 */
package tw.com.valrovio.ui.tour_group.order.step1

import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.ConsultSalesResponse
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderConfirmDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.base.BaseView

interface TourGroupOrderConfirmDetailContract {
    interface View: BaseView {
        fun onBindOrderConfirmDetail(response: TourGroupOrderConfirmDetailResponse)
        fun onBindPriceDetail(response: PriceDetail)
        fun onBindSalesList(response: ConsultSalesResponse)
        fun onBindPassengerData(response: TourGroupOrderPassengerResponse)
        fun onBindShipPassengerData(response: CruiseShipDataResponse)
        /**
         * Carries consultValue alongside the response, unlike the other bind callbacks.
         */
        fun onBindCompanyList(response: TourGroupCompanyListResponse, consultValue: String)
        /**
         * Failure callbacks here receive only a message string, and only price, promo list and
         * coin usage have one.
         */
        fun onBindPriceDetailFail(alertMsg: String)
        fun onBindPromoCodeRetail(response: TourGroupOrderPromoResponse)
        fun onBindPromoCodeList(response: PromoListData)
        fun onPromoCodeListFail(alertMsg: String)
        /**
         * Coin usage reports success without a payload, unlike the other success callbacks.
         */
        fun onUseColaCoinsSuccess()
        fun onUseColaCoinsFail(alertMsg: String)

        fun showProgressBar()
        fun hideProgressBar()
    }
    interface Presenter {
        /**
         * Order detail, ship passengers and passenger data are each keyed by the same tourCode and
         * tourDate pair.
         */
        fun getOrderConfirmDetail(tourCode: String, tourDate: String)
        fun getShipPassengerData(tourCode: String, tourDate: String)
        fun getPassengerData(tourCode: String, tourDate: String)
        fun getSalesList(consultValue: String, groupCode: String)
        fun getCompanyList(accountType: String, tourCode: String)
        fun getPriceDetail(request: TourGroupOrderPriceDetailRequest)
        /**
         * Takes a nullable defaultSales besides the request, while getPromoCodeList takes the
         * request alone.
         */
        fun checkPromoCode(request: TourGroupOrderPromoRequest, defaultSales: PromoSales?)
        fun getPromoCodeList(request: TourGroupOrderPromoRequest)
        fun useColaCoins(request: TourGroupUseColaCoinsRequest)
    }
}
