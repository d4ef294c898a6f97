/*
 * Two suspending site-search calls: one needs no input, the other maps a query string to a
 * HomeAutoCompleteResponse.
 */
package tw.com.valrovio.repository.interfac1.home

import tw.com.valrovio.api.response.home.HomeAutoCompleteResponse
import tw.com.valrovio.api.response.home.HomeSiteSearchResponse

interface IHomeSiteSearchRepository {

    suspend fun getPopularSearchForSite(): HomeSiteSearchResponse

    suspend fun autoCompleteForQuery(query: String): HomeAutoCompleteResponse
}
