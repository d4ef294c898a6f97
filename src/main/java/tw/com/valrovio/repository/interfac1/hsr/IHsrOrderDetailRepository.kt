/*
 * One suspending call fetching HSR order detail from the MemberOrderDetailRequest that
 * IHotelOrderDetailRepository also takes.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hsr.HsrOrderDetailResponse

interface IHsrOrderDetailRepository {

    suspend fun getHsrOrderDetailData(request: MemberOrderDetailRequest): HsrOrderDetailResponse
}
