/*
 * Loads keyword search data in a coroutine on the given scope and passes it to the view. The
 * progress bar is shown before launch and hidden in finally, so it is hidden both after success
 * and after a failure. Any exception goes to BasePresenter's handleException instead of reaching
 * onBindKeywordSearchTourData.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupKeywordSearchRepository

class TourGroupKeywordSearchPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupKeywordSearchContract.View
) : BasePresenter(), TourGroupKeywordSearchContract.Presenter {

    val repository =
        TourGroupKeywordSearchRepository(NetworkService.tourGroupKeywordSearchApi)

    override fun getTourGroupKeywordSearch() {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                repository.getTourGroupKeywordData().let { result ->
                    view.onBindKeywordSearchTourData(result)
                }
            } catch (e: Exception) {
                handleException(
                    view = view, throwable = e
                )
            } finally {
                view.hideProgressBar()
            }
        }
    }
}
