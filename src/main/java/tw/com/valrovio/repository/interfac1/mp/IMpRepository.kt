/*
 * Declares the suspending calls of the flight booking path. These cover home and location setup,
 * search and fare prediction, booking setup, seat release, promo and coin discounts, placing the
 * order, and the itinerary and e-mail for a placed order. Several calls share a request type, so
 * one built object can be sent to each of them. MpSearchRequest feeds search, predicted fare and
 * the weekly trend. MpBookingDetailRequest feeds booking detail and fare rule. MpBookingRequest
 * feeds seat release and the promo list. MpBookingPromoRetailRequest feeds promo redemption and
 * coin use.
 */
package tw.com.valrovio.repository.interfac1.mp

import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingDetailRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeListResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.mp.MpBookingInitResponse
import tw.com.valrovio.api.response.mp.MpBookingMemberDetailResponse
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.api.response.mp.MpBookingPlaceOrderResponse
import tw.com.valrovio.api.response.mp.MpErrorMessageResponse
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpFlightFareRuleResponse
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.service.mp.MpBookingRequest

/**
 * Only getHomeInit may return null; every other call here returns a non-null response. Seat
 * release and both sendEmail overloads return the shared MpErrorMessageResponse rather than a type
 * of their own.
 */
interface IMpRepository {

    // Home - 取得 MP機票 首頁初始資訊資料
    suspend fun getHomeInit(): HomeInitResponse?

    suspend fun getSearchLocationInit(): MpHomeInitResponse

    /**
     * 取得航班查詢結果
     * searchRequest 為使用者的查詢條件物件
     */
    suspend fun getMpSearchResult(searchRequest: MpSearchRequest): MpSearchResponse

    /**
     * 獲取預測最低票價
     */
    suspend fun getPredictedFare(request: MpSearchRequest): MpPredictedFareResponse

    /**
     * 取得每周票價走勢
     */
    suspend fun getPredictedFareWeekly(request: MpSearchRequest): MpFlightPredictedFareResponse

    /**
     * 取得進入訂位頁面後的初始化（載入）結果
     */
    suspend fun getMpBookingInit(pageID: String, breakdownNo: String): MpBookingInitResponse

    // 釋放原本預訂的座位資訊
    suspend fun getReserveSeats(request: MpBookingRequest): MpErrorMessageResponse

    /**
     * 獲取預訂明細
     */
    suspend fun getMpBookingDetail(request: MpBookingDetailRequest): MpFlightDetailResponse

    // 獲取訂位會員資訊
    suspend fun getMpBookingMemberDetail(startDate: String): MpBookingMemberDetailResponse

    // 查詢是否有可用優惠
    suspend fun getMpPromoCodeList(request: MpBookingRequest): MpBookingGetPromoCodeListResponse

    // 取得票價規則
    suspend fun getFareRule(request: MpBookingDetailRequest): MpFlightFareRuleResponse

    // 檢查用戶填寫的登機人資料是否正確
    suspend fun checkOrderData(request: MpBookingCheckOrderDataRequest): MpBookingCheckOrderDataResponse

    // 兌換優惠代碼
    suspend fun getPromoCodeRetail(request: MpBookingPromoRetailRequest): MpBookingGetPromoCodeRetailResponse

    // 可可幣折抵兌換
    suspend fun useColaCoins(request: MpBookingPromoRetailRequest): UseColaCoinsResponse

    // 送出訂單
    suspend fun placeOrder(request: MpBookingPlaceOrderRequest): MpBookingPlaceOrderResponse

    /**
     * This is the form of getSchedule without a token. The overload below takes a non-null
     * paxToken String, unlike the nullable token in the order-detail repository.
     */
    suspend fun getSchedule(orderNo: String): MpBookingOrderDetailScheduleResponse

    // 取得行程資料，不用登入
    suspend fun getSchedule(orderNo: String, paxToken: String): MpBookingOrderDetailScheduleResponse

    // 發送訂單資料到指定的E-mail
    suspend fun sendEmail(request: MpOrderDetailSendEmailRequest): MpErrorMessageResponse

    /**
     * As with getSchedule, this overload requires paxToken as a non-null String. A caller holding
     * no token must use the single-argument form.
     */
    suspend fun sendEmail(request: MpOrderDetailSendEmailRequest, paxToken: String): MpErrorMessageResponse
}
