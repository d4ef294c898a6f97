/*
 * Single suspending call that maps a HomeSiteSearchResultRequest to a
 * HomeSiteSearchResultResponse; invoke it from a coroutine or another suspend function.
 */
package tw.com.valrovio.repository.interfac1.home

import tw.com.valrovio.api.request.home.HomeSiteSearchResultRequest
import tw.com.valrovio.api.response.home.HomeSiteSearchResultResponse

interface IHomeSiteSearchResultRepository {

    suspend fun getSiteSearchResult(request: HomeSiteSearchResultRequest): HomeSiteSearchResultResponse
}
