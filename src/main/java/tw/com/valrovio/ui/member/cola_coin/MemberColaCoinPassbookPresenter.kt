/*
 * Loads the transaction records from the repository in a coroutine on the given scope and passes
 * them to the view, with a progress bar shown while it runs.
 */
package tw.com.valrovio.ui.member.cola_coin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberColaCoinPassbookRepository

class MemberColaCoinPassbookPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberColaCoinPassbookContract.View
) : BasePresenter(), MemberColaCoinPassbookContract.Presenter {
    private val repository = MemberColaCoinPassbookRepository(NetworkService.memberColaCoinPassbookApi)

    override fun getTransactionRecordData() {
        view.showProgressBar()

        lifecycleScope.launch {
            try {
                val response = repository.getTransactionRecord()
                view.onBindTransactionRecordData(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs after success and after an exception passed to handleException, so the
                // progress bar is always dismissed.
                view.dismissProgressBar()
            }
        }
    }
}
