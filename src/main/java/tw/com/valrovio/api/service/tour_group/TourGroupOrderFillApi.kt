/*
 * Posts tour order data to the tour host: one call submits the filled order, and the other fetches
 * order information from a TourGroupFillDetailRequest. Both return the raw Response for status
 * checks.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderFillDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSendOrderResponse

interface TourGroupOrderFillApi {

    /**
     * Despite its check name, this posts to SendOrder with the full send-order request.
     */
    @POST("https://tour.api.example/TourOrder/SendOrder")
    suspend fun checkTourGroupOrderData(
        @Body tourGroupSendOrderRequest: TourGroupSendOrderRequest
    ): Response<TourGroupSendOrderResponse>

    @POST("https://tour.api.example/TourOrder/OrderInformation")
    suspend fun getOrderFillDetailInformation(
        @Body tourGroupFillDetailRequest: TourGroupFillDetailRequest
    ): Response<TourGroupOrderFillDetailResponse>

}
