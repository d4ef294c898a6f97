/*
 * Implements IHsrOrderRepository with three calls: loading confirm details from an initial
 * request, fetching a final price, and checking a delivery verification. Each method passes its
 * request unchanged to the matching HsrOrderApi call inside withIO, then returns whatever
 * isApiSuccess makes of the response. No field besides the injected API is held, so no call
 * depends on another having run first.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.api.response.hsr.HsrOrderFinalPriceResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInitialResponse
import tw.com.valrovio.api.response.hsr.HsrOrderVerifyDeliveryResponse
import tw.com.valrovio.api.service.hsr.HsrOrderApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrOrderRepository

class HsrOrderRepository(
    private val hsrOrderApi: HsrOrderApi
) : BaseRepository(), IHsrOrderRepository {
    override suspend fun getHsrOrderConfirmDetailData(request: HsrOrderInitialRequest): HsrOrderInitialResponse =
        withIO {
            val response = hsrOrderApi.getHsrOrderConfirmDetailData(request)
            return@withIO isApiSuccess(response)
        }

    override suspend fun getHsrOrderFinalPrice(request: HsrOrderFinalPriceRequest): HsrOrderFinalPriceResponse =
        withIO {
            val response = hsrOrderApi.getHsrOrderFinalPrice(request)
            return@withIO isApiSuccess(response)
        }

    override suspend fun checkHsrDeliveryVerify(request: HsrOrderVerifyDeliveryRequest): HsrOrderVerifyDeliveryResponse =
        withIO {
            val response = hsrOrderApi.checkHsrDeliveryVerify(request)
            // The response is handed straight to isApiSuccess, so any check it applies is the only
            // handling of the result here.
            return@withIO isApiSuccess(response)
        }
}
