/*
 * Pairs the search screen's view callbacks with the presenter requests that drive them. Each
 * presenter call fetches one kind of data and answers through one of the view's bind or result
 * methods, with the progress bar shown before the request and hidden after it succeeds.
 */
package tw.com.valrovio.ui.ticket.search

import tw.com.valrovio.api.request.Search
import tw.com.valrovio.api.response.SearchResultResponse
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.PopularListItem

interface TicketSearchContract {
    interface View : BaseView {
        fun dismissProgressBar()
        fun showProgressBar()
        fun onBindPopularTicket(popularListItem: List<PopularListItem>)

        fun onBindPopularCity(moduleList: List<Module>)

        fun searchResultBack(searchResult: SearchResultResponse)

    }

    interface Presenter {
        fun getSearchResult(search: Search)
        fun getPopularTicket()
        fun getPopularCity()
    }
}
