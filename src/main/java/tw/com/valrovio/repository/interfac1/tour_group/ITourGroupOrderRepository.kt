/*
 * Declares the data calls behind placing a tour group order. Tour-keyed lookups cover the confirm
 * detail, passengers and cruise-ship passengers. Request-based queries cover hotels and room
 * types. Consultant company and sales lists are looked up by consult value. Promo codes can be
 * checked or listed, and price detail and Cola Coin use are computed from requests. Every method
 * is a suspend function, so callers run it from a coroutine. Tour code and date may be null in the
 * confirm-detail and passenger lookups, but the ship passenger lookup requires both.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupOrderHotelRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderRoomTypeRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.ConsultSalesResponse
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderConfirmDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRoomTypeResponse

/**
 * checkPromoCode and getPromoCodeList take the same TourGroupOrderPromoRequest type, so one
 * request object can drive both the code check and the list of usable codes. getCompanyList and
 * getSalesListData share a consultValue, but the first is keyed by a tour code and the second by a
 * group code.
 */
interface ITourGroupOrderRepository {
    /**
     * 取得確認下單商品明細
     */
    suspend fun getOrderConfirmDetail(tourCode: String?, tourDate: String?): TourGroupOrderConfirmDetailResponse

    /**
     * 取得乘客資訊
     */
    suspend fun getPassengerData(tourCode: String?, tourDate: String?): TourGroupOrderPassengerResponse

    /**
     * 取得船上乘客
     */
    suspend fun getShipPassengerData(tourCode: String, tourDate: String): CruiseShipDataResponse

    /**
     * 取得行程資訊
     */
    suspend fun getHotelData(request: TourGroupOrderHotelRequest): TourGroupOrderHotelResponse
    /**
     * 取得選擇房型
     */
    suspend fun getRoomType(request: TourGroupOrderRoomTypeRequest): TourGroupOrderRoomTypeResponse

    /**
     * 取得顧問下拉選單
     */
    suspend fun getCompanyList(consultValue: String, tourCode: String): TourGroupCompanyListResponse

    /**
     * 取得業務列表
     */
    suspend fun getSalesListData(consultValue: String, groupCode: String): ConsultSalesResponse

    /**
     * 確認優惠代碼
     */
    suspend fun checkPromoCode(request: TourGroupOrderPromoRequest): TourGroupOrderPromoResponse

    /**
     * 可用優惠代碼列表
     */
    suspend fun getPromoCodeList(request: TourGroupOrderPromoRequest): PromoListData

    /**
     * 取得價格明細
     */
    suspend fun getPriceDetail(request: TourGroupOrderPriceDetailRequest): PriceDetail

    /**
     * 使用可樂幣
     */
    suspend fun useColaCoins(request: TourGroupUseColaCoinsRequest): UseColaCoinsResponse
}
