/*
 * Declares the Retrofit calls behind the domestic booking form, which load its initial buy info
 * and pricing, handle promo codes and coins, and fetch lists, the contract, and the final order
 * insert. Each suspend method returns a Response, so callers must check isSuccessful and a
 * possibly null body, while connection failures still throw. Four methods post the same
 * TripDomesticOrderFillRequest type, so a change to that class reaches all four endpoints at once.
 * Every endpoint is an absolute URL, so the Retrofit base URL has no effect here.
 */
package tw.com.valrovio.api.service.trip.domestic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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

interface TripDomesticOrderFillApi {
    /**
     * Returns the buy info for the form, posting the same request type that the promo, coin and
     * promo-check calls use.
     */
    @POST("https://api-domestic.example/BookingApp/BuyInfo/Init")
    suspend fun getBuyInfoInit(@Body request: TripDomesticOrderFillRequest):
            Response<TripDomesticOrderFillBuyInfoResponse>

    @POST("https://api-domestic.example/BookingApp/BuyInfo/PriceDetail")
    suspend fun getPriceDetail(@Body request: TripDomesticOrderFillPriceDetailRequest):
            Response<TripDomesticOrderFillPriceDetailResponse>

    /**
     * Returns the shared PromoCodeResponse from the promo package, not a domestic-specific type.
     */
    @POST("https://api-domestic.example/BookingApp/BuyInfo/PromoCodeList")
    suspend fun getPromoList(@Body request: TripDomesticOrderFillRequest): Response<PromoCodeResponse>

    /**
     * Group_Code is URL-encoded into the query, and an empty String is still sent as an empty
     * parameter.
     */
    @GET("https://api-domestic.example/BookingApp/BuyInfo/SalesList")
    suspend fun getSalesList(@Query("Group_Code") groupCode: String): Response<TripDomesticOrderFillSalesResponse>

    /**
     * Its response type comes from the cola_coin package, outside the domestic responses.
     */
    @POST("https://api-domestic.example/BookingApp/BuyInfo/UseColaCoins")
    suspend fun useColaCoins(@Body request: TripDomesticOrderFillRequest): Response<UseColaCoinsResponse>

    @POST("https://api-domestic.example/BookingApp/BuyInfo/PromoCodeCheck")
    suspend fun checkPromoCode(@Body request: TripDomesticOrderFillRequest):
            Response<TripDomesticPromoCheckResponse>

    /**
     * This call targets a different host than the others, and both query values are required
     * non-null Strings.
     */
    @GET("https://api-group.example/TourOrder/CompanyList")
    suspend fun getCompanyListData(
        @Query("Consult_Value") consultValue: String,
        @Query("Tour_Code") tourCode: String,
    ): Response<TourGroupCompanyListResponse>

    @POST("https://api-domestic.example/BookingApp/BuyInfo/GetTourContract")
    suspend fun getTourContract(@Body request: TripDomesticOrderFillTourContractRequest):
            Response<TripDomesticOrderFillTourContractResponse>

    /**
     * This interface does nothing to deduplicate calls, so each invocation sends its own insert
     * request.
     */
    @POST("https://api-domestic.example/BookingApp/BuyInfo/InsertOrder")
    suspend fun createOrder(@Body request: TripDomesticOrderCreateRequest):
            Response<TripDomesticOrderCreateResponse>

}
