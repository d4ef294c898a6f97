/*
 * Loads an order's Hsr detail data from a MemberOrderDetailRequest through HsrOrderDetailApi, for
 * IHsrOrderDetailRepository.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.hsr.HsrOrderDetailResponse
import tw.com.valrovio.api.service.hsr.HsrOrderDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrOrderDetailRepository

/**
 * 訂單相關
 */
class HsrOrderDetailRepository(
    private val hsrOrderDetailApi: HsrOrderDetailApi
) : BaseRepository(), IHsrOrderDetailRepository {

    /**
     * 訂單資料
     */
    override suspend fun getHsrOrderDetailData(request: MemberOrderDetailRequest): HsrOrderDetailResponse =
            withIO {
                // The interface's getHsrOrderDetailData maps to the API's getOrderDetailData, and
                // the request passes through unchanged.
                isApiSuccess(hsrOrderDetailApi.getOrderDetailData(request))
            }
}
