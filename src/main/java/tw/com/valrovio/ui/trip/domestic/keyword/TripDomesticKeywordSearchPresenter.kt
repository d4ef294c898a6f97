/*
 * Loads keyword-search data through the repository on the given coroutine scope and passes it to
 * the view, with loading and category-selector state shown around the request.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.trip.domestic.TripDomesticKeywordSearchRepository

class TripDomesticKeywordSearchPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticKeywordSearchContract.View,
) : BasePresenter(), TripDomesticKeywordSearchContract.Presenter {

    private val repository =
        TripDomesticKeywordSearchRepository(NetworkService.tripDomesticKeywordSearchApi)

    override fun getKeywordSearchData() {
        // The selector is disabled before the request and re-enabled only after a successful bind,
        // so after an exception it stays disabled.
        view.onCategorySelectorStatusChanged(isEnabled = false)
        view.startLoading()

        lifecycleScope.launch {
            try {
                val response = repository.getKeywordSearchData()
                view.onBindKeywordSearchData(response)
                view.onCategorySelectorStatusChanged(isEnabled = true)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Loading stops on both success and failure, after the result is bound or the
                // error is handled.
                view.stopLoading()
            }
        }
    }
}
