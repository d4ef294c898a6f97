/*
 * Suspending HSR search calls: search data by source string, a search check, and a price query.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrSearchResponse

interface IHsrRepository {

    suspend fun getHsrSearchData(source: String): HsrSearchResponse

    /**
     * The check returns HsrSearchPriceResponse, the same type as getHsrPriceData.
     */
    suspend fun getHsrSearchCheckResult(request: HsrCheckSearchRequest): HsrSearchPriceResponse

    suspend fun getHsrPriceData(request: HsrSearchPriceRequest): HsrSearchPriceResponse
}
