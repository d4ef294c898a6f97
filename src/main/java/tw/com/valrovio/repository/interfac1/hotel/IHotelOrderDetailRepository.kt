/*
 * Hotel order detail through one suspending call taking MemberOrderDetailRequest, the same request
 * type IHsrOrderDetailRepository takes.
 */
package tw.com.valrovio.repository.interfac1.hotel

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hotel.HotelOrderDetailResponse

interface IHotelOrderDetailRepository {

    suspend fun getHotelOrderDetail(orderDetailRequest: MemberOrderDetailRequest): HotelOrderDetailResponse
}
