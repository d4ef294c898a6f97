/*
 * Runs a keyword search through MpSearchRepository on the given coroutine scope and hands the
 * result, with the keyword, to the view.
 */
package tw.com.valrovio.ui.mp.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpSearchRepository

class MpSearchPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpSearchContract.View
) : BasePresenter(), MpSearchContract.Presenter {

    private val repository = MpSearchRepository(
        NetworkService.mpSearchApi
    )

    override fun searchKeyword(searchWord: String) {
        // The request runs in the caller's scope, so cancelling that scope ends it. Any exception
        // from the repository or the view callback goes to handleException.
        lifecycleScope.launch {
            try {
                val response = repository.searchKeyword(searchWord)
                view.onBindSearchKeywordResult(response.locationList, searchWord)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
