/*
 * Runs the pax list load and the delete request on the given coroutine scope and reports each
 * result to the view. Both calls show progress before launching and hide it in finally, whether
 * the repository call returns or throws.
 */
package tw.com.valrovio.ui.member.pax

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository

class MemberPaxPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberPaxContract.View,
    private val repository: IMemberPaxRepository
) : BasePresenter(), MemberPaxContract.Presenter {

    override fun getPaxList() {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getPaxList()
                view.onBindPaxList(response)
            } catch (e: Exception) {
                // Exceptions go to BasePresenter's handleException with this view.
                handleException(view, e)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    override fun deletePaxListItem(dataNo: String) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                repository.deletePaxListItem(dataNo)
                // Called only if the delete did not throw; the presenter does not reload the list
                // itself.
                view.onBindDeleteResult()
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.dismissProgressBar()
            }
        }
    }
}
