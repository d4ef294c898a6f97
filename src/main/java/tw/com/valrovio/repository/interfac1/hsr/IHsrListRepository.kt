/*
 * Suspending HSR list calls: a price query and a train-list query, each taking its own request
 * object.
 */
package tw.com.valrovio.repository.interfac1.hsr

import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrTrainListResponse

interface IHsrListRepository {

    /**
     * Same signature as IHsrRepository.getHsrPriceData.
     */
    suspend fun getHsrPriceData(request: HsrSearchPriceRequest): HsrSearchPriceResponse

    suspend fun getHsrListData(request: HsrTrainListRequest): HsrTrainListResponse
}
