/*
 * Sends a pax insert request to the member pax repository in a coroutine on the given scope. The
 * view's progress bar stays up for the whole call, and the view then gets either the result or the
 * error.
 */
package tw.com.valrovio.ui.member.pax.insert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract.Presenter
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract.View

class MemberPaxInsertPresenter(
        private val lifecycleScope: CoroutineScope,
        private val view: View,
        private val repository: IMemberPaxRepository
) : BasePresenter(), Presenter {

    override fun insertPaxList(memberPaxInsertRequest: MemberPaxInsertRequest) {
        // The bar is shown before launch so it appears at once, and the finally block hides it
        // after success and failure alike.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.insertPaxListItem(memberPaxInsertRequest)
                view.onBindInsertResult(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.dismissProgressBar()
            }
        }
    }
}
