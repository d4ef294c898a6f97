/*
 * Declares the tour-order calls on the tour host. The GET calls pass the tour code and date, or
 * consult values, as query parameters, and the POST calls send request objects as bodies. Each
 * returns the raw Response, so callers must check isSuccessful before reading the body. An HTTP
 * error status does not throw, but a network failure still throws from the suspend call. Some GETs
 * take nullable values and others require them, which changes whether the parameter reaches the
 * server.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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

interface TourGroupOrderApi {

    @GET("https://tour.api.example/TourOrder/PaxNumber")
    suspend fun getPassengerData(
        @Query("Tour_Code") tourCode: String?,
        @Query("Tour_Date") tourDate: String?
    ): Response<TourGroupOrderPassengerResponse>

    @GET("https://tour.api.example/TourOrder/PaxNumberForCruise")
    suspend fun getShipPassengerData(
        @Query("Tour_Code") tourCode: String,
        @Query("Tour_Date") tourDate: String
    ): Response<CruiseShipDataResponse>

    @POST("https://tour.api.example/TourOrder/HotelPaxNumber")
    suspend fun getRoomType(
        @Body request: TourGroupOrderRoomTypeRequest
    ): Response<TourGroupOrderRoomTypeResponse>

    @POST("https://tour.api.example/TourOrder/HotelList")
    suspend fun getHotelData(
        @Body request: TourGroupOrderHotelRequest
    ): Response<TourGroupOrderHotelResponse>

    /**
     * Both values are required; this endpoint is keyed on Group_Code, while getCompanyListData
     * uses Tour_Code with the same consult value.
     */
    @GET("https://tour.api.example/TourOrder/SalesList")
    suspend fun getSalesListData(
        @Query("Consult_Value") consultValue: String,
        @Query("Group_Code") groupCode: String
    ): Response<ConsultSalesResponse>

    @GET("https://tour.api.example/TourOrder/CompanyList")
    suspend fun getCompanyListData(
        @Query("Consult_Value") consultValue: String,
        @Query("Tour_Code") tourCode: String
    ): Response<TourGroupCompanyListResponse>

    @GET("https://tour.api.example/TourOrder/CheckOrderDetail")
    suspend fun getOrderConfirmDetail(
        @Query("Tour_Code") tourCode: String?,
        @Query("Tour_Date") tourDate: String?
    ): Response<TourGroupOrderConfirmDetailResponse>

    @POST("https://tour.api.example/TourOrder/PriceDetail")
    suspend fun getPriceDetail(
        @Body request: TourGroupOrderPriceDetailRequest
    ): Response<PriceDetail>

    @POST("https://tour.api.example/TourOrder/PromoCodeList")
    suspend fun getPromoCodeList(
        @Body request: TourGroupOrderPromoRequest
    ): Response<PromoListData>

    @POST("https://tour.api.example/TourOrder/PromoCodeCheck")
    suspend fun checkPromoCode(
        @Body request: TourGroupOrderPromoRequest
    ): Response<TourGroupOrderPromoResponse>

    /**
     * The response type comes from the cola_coin package rather than tour_group, so it is shared
     * beyond tour orders.
     */
    @POST("https://tour.api.example/TourOrder/UseColaCoins")
    suspend fun useColaCoins(
        @Body request: TourGroupUseColaCoinsRequest
    ): Response<UseColaCoinsResponse>

}
