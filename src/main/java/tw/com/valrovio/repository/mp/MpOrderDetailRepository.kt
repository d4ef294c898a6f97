/*
 * Queries order detail and status from MpOrderDetailApi, wrapping each order number in
 * MpOrderDetailRequest and each call in BaseRepository's withIO and isApiSuccess.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.api.response.MpOrderStatusResponse
import tw.com.valrovio.api.service.mp.MpOrderDetailApi
import tw.com.valrovio.api.service.mp.MpOrderDetailRequest
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.mp.IMpOrderDetailRepository

class MpOrderDetailRepository(private val mpOrderDetailApi: MpOrderDetailApi): BaseRepository(),
    IMpOrderDetailRepository {
    /**
     * The nullable paxToken goes to the API as a separate first argument, beside the request body.
     */
    override suspend fun getMpOrderDetail(
        orderNo: String,
        paxToken: String?
    ): MpOrderDetailResponse = withIO { isApiSuccess(mpOrderDetailApi.getMpOrderDetail(paxToken, MpOrderDetailRequest(orderNo))) }

    override suspend fun checkOrderStatus(orderNo: String): MpOrderStatusResponse = withIO { isApiSuccess(mpOrderDetailApi.checkOrderStatus(MpOrderDetailRequest(orderNo))) }
    /**
     * Same lookup without a token, using the API's one-argument getMpOrderDetail.
     */
    override suspend fun getMpOrderDetail(orderNo: String): MpOrderDetailResponse = withIO { isApiSuccess(mpOrderDetailApi.getMpOrderDetail(MpOrderDetailRequest(orderNo))) }
}
