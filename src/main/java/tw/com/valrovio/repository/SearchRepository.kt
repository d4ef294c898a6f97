/*
 * Serves search data from two APIs: the initial popular items and search results come from
 * SearchApi, and the popular-city list comes from TicketHomeApi, with each call run in withIO and
 * checked by isApiSuccess.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.Search
import tw.com.valrovio.api.response.SearchResultResponse
import tw.com.valrovio.api.response.ticket.TicketPopularCityResponse
import tw.com.valrovio.api.service.SearchApi
import tw.com.valrovio.api.service.TicketHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.ticket.PopularListItem
import tw.com.valrovio.repository.interfac1.ISearchRepository

class SearchRepository(var searchApi: SearchApi,
                       var ticketHomeApi: TicketHomeApi) : BaseRepository(), ISearchRepository {

    /**
     * Unwraps the init response to its popularItem list, so callers never see the rest of that
     * response.
     */
    override suspend fun getSearchInit(): List<PopularListItem>  = withIO {
        isApiSuccess(searchApi.searchInit()).popularItem
    }

    override suspend fun getSearchResult(search: Search): SearchResultResponse = withIO {
        isApiSuccess(searchApi.search(search))
    }

    /**
     * The popular-city response is loaded from TicketHomeApi.getHomeAdList, not from SearchApi.
     */
    override suspend fun getPopulatCityList(): TicketPopularCityResponse = withIO {
        isApiSuccess(ticketHomeApi.getHomeAdList())
    }

}
