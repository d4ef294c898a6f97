/*
 * Loads search results, popular tickets and popular cities from the search repository and passes
 * each result to the view. Every request first shows the progress bar, then launches a coroutine
 * on the supplied scope. Inside that coroutine the suspending repository call runs in a try block,
 * and any exception goes to the inherited handleException together with the same view. Because the
 * coroutines are launched in the given scope, they live only as long as whoever owns that scope.
 */
package tw.com.valrovio.ui.ticket.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.Search
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ISearchRepository

class TicketSearchPresenter constructor(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketSearchContract.View,
    private val searchRepository: ISearchRepository
) : BasePresenter(), TicketSearchContract.Presenter {

    override fun getSearchResult(search: Search) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = searchRepository.getSearchResult(search)
                // The result is delivered before the progress bar is hidden. getPopularTicket does
                // these two steps in the opposite order.
                view.searchResultBack(response)
                view.dismissProgressBar()
            } catch (exception: Exception) {
                handleException(view, exception)
            }
        }


    }

    override fun getPopularTicket() {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val list = searchRepository.getSearchInit()
                view.dismissProgressBar()
                view.onBindPopularTicket(list)
            } catch (exception: Exception) {
                handleException(view, exception)
            }
        }
    }

    override fun getPopularCity() {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = searchRepository.getPopulatCityList()
                // The view is bound only when the module data list is non-null and non-empty, a
                // group with exactly the fixed name exists, and that group's module list is
                // non-empty. In every other case the only effect is hiding the progress bar.
                response.moduleDataList?.let {
                    if (it.size != 0) {
                        val data = it.find { it.groupName.equals("首頁1") }
                        if (data != null && data.moduleList.size != 0) {
                            view.onBindPopularCity(data.moduleList)
                        }
                    }
                }
                view.dismissProgressBar()
            } catch (exception: Exception) {
                handleException(view, exception)
            }
        }
    }

}
