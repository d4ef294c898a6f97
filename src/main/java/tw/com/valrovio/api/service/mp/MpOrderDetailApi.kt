/*
 * Declares the Retrofit POSTs that fetch an air-ticket order and its status, both keyed by
 * MpOrderDetailRequest.
 */
package tw.com.valrovio.api.service.mp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.api.response.MpOrderStatusResponse

interface MpOrderDetailApi {
    @POST("https://mp-api.travel.example/AirTicket/Order/DisplayAirTicketOrder")
    suspend fun getMpOrderDetail(@Body request: MpOrderDetailRequest): Response<MpOrderDetailResponse>

    /**
     * The header variant takes paxToken first; a null token omits the Pax_Token header, so the
     * request matches the one-argument overload.
     */
    @POST("https://mp-api.travel.example/AirTicket/Order/DisplayAirTicketOrder")
    suspend fun getMpOrderDetail(
        @Header("Pax_Token") paxToken: String?,
        @Body request: MpOrderDetailRequest
    ): Response<MpOrderDetailResponse>

    @POST("https://mp-api.travel.example/AirTicket/Order/CheckOrderStatus")
    suspend fun checkOrderStatus(@Body request: MpOrderDetailRequest): Response<MpOrderStatusResponse>
}
