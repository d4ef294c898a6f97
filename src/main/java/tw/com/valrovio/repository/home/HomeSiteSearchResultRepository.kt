/*
 * Sends a prepared HomeSiteSearchResultRequest to HomeSiteSearchResultApi inside withIO and
 * returns the response after isApiSuccess.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject
import tw.com.valrovio.api.request.home.HomeSiteSearchResultRequest
import tw.com.valrovio.api.response.home.HomeSiteSearchResultResponse
import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchResultRepository

class HomeSiteSearchResultRepository @Inject constructor(
    private val homeSiteSearchResultApi: HomeSiteSearchResultApi,
) : BaseRepository(), IHomeSiteSearchResultRepository {

    /**
     * The request object is passed through untouched, so the caller must already have set every
     * field of it.
     */
    override suspend fun getSiteSearchResult(request: HomeSiteSearchResultRequest): HomeSiteSearchResultResponse = withIO {
        return@withIO homeSiteSearchResultApi.getSiteSearchResult(request).isApiSuccess()
    }

}
