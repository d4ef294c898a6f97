/*
 * Suspending HSR order-fill steps: load fill data, check an order insert request, and send a
 * success mail for a given URL.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hsr.HsrOrderFillResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInsertResponse

interface IHsrOrderFillRepository {

    suspend fun getHsrOrderFillData(request: HsrOrderFillRequest): HsrOrderFillResponse

    /**
     * Despite the check name, it takes an HsrOrderInsertRequest and returns an
     * HsrOrderInsertResponse.
     */
    suspend fun checkHsrOrderData(hsrOrderInsertRequest: HsrOrderInsertRequest): HsrOrderInsertResponse

    suspend fun sendHsrOrderSuccessMail(sendMailUrl: String): BaseResponse
}
