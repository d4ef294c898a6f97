/*
 * Declares suspending search calls: initial popular items, results for a Search request, and the
 * popular-city list. That list's TicketPopularCityResponse type is also returned by
 * ICityRepository.getPopularCityList.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.Search
import tw.com.valrovio.api.response.SearchResultResponse
import tw.com.valrovio.api.response.ticket.TicketPopularCityResponse
import tw.com.valrovio.model.ticket.PopularListItem

interface ISearchRepository {
    suspend fun getSearchInit(): List<PopularListItem>
    suspend fun getSearchResult(search: Search): SearchResultResponse
    suspend fun getPopulatCityList(): TicketPopularCityResponse
}
