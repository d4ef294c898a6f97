/*
 * Forwards popular-search and autocomplete requests to HomeSiteSearchApi. Each runs inside withIO
 * and returns the response after isApiSuccess.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject
import tw.com.valrovio.api.response.home.HomeAutoCompleteResponse
import tw.com.valrovio.api.response.home.HomeSiteSearchResponse
import tw.com.valrovio.api.service.home.HomeSiteSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchRepository

class HomeSiteSearchRepository @Inject constructor(
    private val homeSiteSearchApi: HomeSiteSearchApi,
) : BaseRepository(), IHomeSiteSearchRepository {

    override suspend fun getPopularSearchForSite(): HomeSiteSearchResponse = withIO {
        return@withIO homeSiteSearchApi.getPopularSearchForSite().isApiSuccess()
    }

    /**
     * The query is passed unchanged as the API's keyword argument. There is no trimming or empty
     * check here, so callers decide when a query is sent.
     */
    override suspend fun autoCompleteForQuery(query: String): HomeAutoCompleteResponse = withIO {
        return@withIO homeSiteSearchApi.autoCompleteForKeyword(query).isApiSuccess()
    }

}
