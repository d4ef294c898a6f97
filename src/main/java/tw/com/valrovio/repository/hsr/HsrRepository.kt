/*
 * Implements IHsrRepository's search calls by forwarding them to HsrApi inside withIO and
 * returning the value isApiSuccess produces from each response. The class holds only the injected
 * API, so the three methods share no state and can run in any order.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrSearchResponse
import tw.com.valrovio.api.service.hsr.HsrApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrRepository

class HsrRepository(
    private val hsrApi: HsrApi
) : BaseRepository(), IHsrRepository {
    override suspend fun getHsrSearchData(source: String): HsrSearchResponse {
        return withIO {
            val response = hsrApi.getHsrSearchData(source)
            return@withIO isApiSuccess(response)
        }
    }

    override suspend fun getHsrPriceData(request: HsrSearchPriceRequest): HsrSearchPriceResponse {
        return withIO {
            val response = hsrApi.getHsrPriceData(request)
            return@withIO isApiSuccess(response)
        }
    }

    /**
     * Calls HsrApi.getCheckSearchResult, whose name differs from this method's, and returns the
     * same HsrSearchPriceResponse type as getHsrPriceData.
     */
    override suspend fun getHsrSearchCheckResult(request: HsrCheckSearchRequest): HsrSearchPriceResponse =
        withIO {
            val response = hsrApi.getCheckSearchResult(request)
            return@withIO isApiSuccess(response)
        }
}
