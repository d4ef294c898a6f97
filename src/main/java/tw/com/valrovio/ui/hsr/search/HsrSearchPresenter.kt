/*
 * Connects the search screen to HsrRepository. Each call launches a coroutine in the supplied
 * lifecycle scope, waits for one repository request and passes the result to the matching view
 * callback. Any exception thrown by the request or by the callback goes to handleException with
 * the view, so it does not escape the coroutine. Only the search data load shows and hides the
 * progress bar.
 */
package tw.com.valrovio.ui.hsr.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrRepository

class HsrSearchPresenter(private val lifecycleScope: CoroutineScope, private val view: HsrSearchContract.View)
    : BasePresenter() , HsrSearchContract.Presenter {

    val repository = HsrRepository(NetworkService.hsrApi)

    override fun getSearchData(source:String) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                view.onBindSearchData(repository.getHsrSearchData(source))
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs on success and on failure, so the progress bar shown before the launch is
                // dismissed once the request ends.
                view.dismissProgressBar()
            }
        }
    }

    override fun getSearchPriceDate(hsrSearchPriceRequest: HsrSearchPriceRequest) {
        lifecycleScope.launch {
            try {
                // Only the trainPrice field of the response reaches the view, and this call shows
                // no progress bar.
                view.onBindTotalPrice(repository.getHsrPriceData(hsrSearchPriceRequest).trainPrice)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkSearchRequest(hsrCheckSearchRequest: HsrCheckSearchRequest) {
        lifecycleScope.launch {
            try {
                // The check result is also read from trainPrice.
                view.onBindCheckResult(repository.getHsrSearchCheckResult(hsrCheckSearchRequest).trainPrice)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

}
