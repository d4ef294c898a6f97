/*
 * Fetches order detail from the member host. One call sends only the body; the other adds
 * identifying headers to the same request.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailResponse

interface TourGroupOrderDetailApi {

    @POST("https://member.api.example/member/Maintain/OrderDetailNew")
    suspend fun getOrderDetailData(
        @Body memberOrderDetailRequest: MemberOrderDetailRequest
    ): Response<TourGroupOrderDetailResponse>

    /**
     * Same endpoint and body as getOrderDetailData; only the Pax_Token and Order_No headers
     * differ, and orderNo is sent as decimal text.
     */
    @POST("https://member.api.example/member/Maintain/OrderDetailNew")
    suspend fun getOrderDetailByTourPartner(
        @Header("Pax_Token") paxToken: String,
        @Header("Order_No") orderNo: Int,
        @Body orderDetailRequest: MemberOrderDetailRequest,
    ): Response<TourGroupOrderDetailResponse>

}
