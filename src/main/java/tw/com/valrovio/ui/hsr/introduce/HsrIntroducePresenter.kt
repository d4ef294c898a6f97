/*
 * Fetches introduce data for the given source through the repository inside the caller's coroutine
 * scope, then passes the result or any exception to the view, with the view's progress bar shown
 * around the request.
 */
package tw.com.valrovio.ui.hsr.introduce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrIntroduceRepository

class HsrIntroducePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HsrIntroduceContract.View
) : BasePresenter(), HsrIntroduceContract.Presenter {
    val repository = HsrIntroduceRepository(NetworkService.hsrIntroduceApi)

    override fun getHsrIntroduceData(source: String) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getHsrIntroduceData(source)
                view.onBindHsrIntroduceData(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs on success and on failure alike, so the bar shown before launch is
                // dismissed either way.
                view.dismissProgressBar()
            }
        }
    }
}
