/*
 * Declares the calls behind the domestic trip order-fill page. They cover loading its init data,
 * consultant and sales lookups, promo code handling, price detail, Cola Coin use and the contract
 * text, and finally creating the order. All are suspend functions returning typed responses. The
 * init call, promo check, promo list and coin use take the same TripDomesticOrderFillRequest type,
 * so one request built for the page can drive each of them. Price detail, contract and order
 * creation each need their own request type.
 */
package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractRequest
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.promo.PromoCodeResponse
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderCreateResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillSalesResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticPromoCheckResponse

/**
 * getSalesList takes only a group code, while getCompanyListData needs both a consult value and a
 * tour code and returns the tour group company list type.
 */
interface ITripDomesticOrderFillRepository {

    /**
     * 取得訂單填寫頁 Init
     */
    suspend fun getBuyInfoInit(request: TripDomesticOrderFillRequest): TripDomesticOrderFillBuyInfoResponse

    /**
     * 取得顧問下拉選單
     */
    suspend fun getCompanyListData(consultValue: String, tourCode: String): TourGroupCompanyListResponse

    /**
     * 取得業務列表
     */
    suspend fun getSalesList(groupCode: String): TripDomesticOrderFillSalesResponse

    /**
     * 確認優惠代碼
     */
    suspend fun checkPromoCode(request: TripDomesticOrderFillRequest): TripDomesticPromoCheckResponse

    /**
     * 可用優惠代碼列表
     */
    suspend fun getPromoList(request: TripDomesticOrderFillRequest): PromoCodeResponse

    /**
     * 取得價格明細
     */
    suspend fun getPriceDetail(request: TripDomesticOrderFillPriceDetailRequest): TripDomesticOrderFillPriceDetailResponse

    /**
     * 使用可樂幣
     */
    suspend fun useColaCoins(request: TripDomesticOrderFillRequest): UseColaCoinsResponse

    /**
     * 取得委任書內容資訊
     */
    suspend fun getTourContract(request: TripDomesticOrderFillTourContractRequest): TripDomesticOrderFillTourContractResponse

    /**
     * 國內旅遊訂單建立
     */
    suspend fun createOrder(request: TripDomesticOrderCreateRequest): TripDomesticOrderCreateResponse
}
