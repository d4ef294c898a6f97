/*
 * Loads the train timetable, the total fare and a search-check result, and hands each result to
 * the view. The list and price calls go through one repository and the check goes through the
 * other. Each request launches a coroutine in the scope passed in, and any exception is passed to
 * the inherited handleException. The list and price calls show a progress bar before launching and
 * hide it when the call ends. The check shows no progress bar.
 */
package tw.com.valrovio.ui.hsr.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrListRepository
import tw.com.valrovio.repository.hsr.HsrRepository

class HsrTrainListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HsrTrainListContract.View
) : BasePresenter(), HsrTrainListContract.Presenter {
    /**
     * Backed by hsrListApi and used for both the timetable request and the price request.
     */
    val repository: HsrListRepository = HsrListRepository(NetworkService.hsrListApi)
    /**
     * Backed by hsrApi and used only by checkSearchRequest.
     */
    val hsrSearchRepository: HsrRepository = HsrRepository(NetworkService.hsrApi)


    override fun getTrainListSearchData(hsrTrainListRequest: HsrTrainListRequest) {
        view.showProgressBar()
        // The coroutine's lifetime follows the injected scope, so the view callbacks below run
        // only while that scope is active.
        lifecycleScope.launch {
            try {
                val response = repository.getHsrListData(hsrTrainListRequest)
                view.onBindTrainListSearchData(response.trainTimeTableSearchData)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs after success, failure or cancellation alike, so every showProgressBar call
                // above is matched by exactly one dismiss.
                view.dismissProgressBar()
            }
        }
    }

    override fun getTotalPrice(hsrSearchPriceRequest: HsrSearchPriceRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getHsrPriceData(hsrSearchPriceRequest)
                view.onBindTotalPrice(response.trainPrice)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    /**
     * Unlike the other two requests, this one never touches the progress bar; only the response's
     * trainPrice reaches the view.
     */
    override fun checkSearchRequest(hsrCheckSearchRequest: HsrCheckSearchRequest) {
        lifecycleScope.launch {
            try {
                val response =
                    hsrSearchRepository.getHsrSearchCheckResult(hsrCheckSearchRequest)
                view.onBindCheckResult(response.trainPrice)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
