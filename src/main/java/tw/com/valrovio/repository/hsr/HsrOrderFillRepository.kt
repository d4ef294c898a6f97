/*
 * Implements IHsrOrderFillRepository by forwarding each call to the injected HsrOrderFillApi.
 * Every method makes its API call inside BaseRepository's withIO block and passes the raw response
 * to isApiSuccess, whose result becomes the method's return value. The class holds no state
 * besides the API, so its three calls may run in any order.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hsr.HsrOrderFillResponse
import tw.com.valrovio.api.response.hsr.HsrOrderInsertResponse
import tw.com.valrovio.api.service.hsr.HsrOrderFillApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrOrderFillRepository

class HsrOrderFillRepository(
    private val hsrOrderFillApi: HsrOrderFillApi
) : BaseRepository(), IHsrOrderFillRepository {
    override suspend fun getHsrOrderFillData(request: HsrOrderFillRequest): HsrOrderFillResponse =
        withIO {
            val response = hsrOrderFillApi.getHsrOrderFillData(request)
            // The labelled return ends only the withIO lambda, so what isApiSuccess yields is what
            // withIO, and thus this function, returns.
            return@withIO isApiSuccess(response)
        }

    override suspend fun checkHsrOrderData(request: HsrOrderInsertRequest): HsrOrderInsertResponse =
        withIO {
            val response = hsrOrderFillApi.checkHsrOrderData(request)

            return@withIO isApiSuccess(response)
        }

    override suspend fun sendHsrOrderSuccessMail(sendMailUrl: String): BaseResponse =
        withIO {
            val response = hsrOrderFillApi.sendHsrOrderSuccessMail(sendMailUrl)
            return@withIO isApiSuccess(response)
        }
}
