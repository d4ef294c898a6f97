/*
 * Suspending HSR order-confirmation calls, each mapping one request type to its matching response:
 * initial confirm detail, final price and delivery verification.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.api.response.hsr.HsrOrderFinalPriceResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInitialResponse
import tw.com.valrovio.api.response.hsr.HsrOrderVerifyDeliveryResponse

interface IHsrOrderRepository {

    /**
     * Named for confirm detail, but its types are HsrOrderInitialRequest and
     * HsrOrderInitialResponse.
     */
    suspend fun getHsrOrderConfirmDetailData(request: HsrOrderInitialRequest): HsrOrderInitialResponse

    suspend fun getHsrOrderFinalPrice(request: HsrOrderFinalPriceRequest): HsrOrderFinalPriceResponse

    suspend fun checkHsrDeliveryVerify(request: HsrOrderVerifyDeliveryRequest): HsrOrderVerifyDeliveryResponse
}
