/*
 * Loads and updates a member's e-paper subscriptions by calling the repository in coroutines
 * launched on the given scope and passing results to the view. Load failures go to the base
 * presenter's shared handling, while update failures split into a denied case and a generic
 * failure.
 */
package tw.com.valrovio.ui.member.epaper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository

class MemberEPaperPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberEPaperContract.View,
    private val repository: IMemberEPaperRepository
) : BasePresenter(), MemberEPaperContract.Presenter {
    override fun getEPaperData() {
        lifecycleScope.launch {
            try {
                val response = repository.getEPaper()
                view.onBindEPaperData(response)
            } catch (e: Exception) {
                handleException(view as BaseView, e)
            }
        }
    }

    override fun updateEPaper(ePaperUpdate: MemberEPaperUpdateRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.updateEPaper(ePaperUpdate)
                // The request's type and subscribe mark are passed back with the response so the
                // view can tell which subscription changed.
                view.onSubscribeSuccess(response, ePaperUpdate.ePaperType, ePaperUpdate.ePaperSubMark)
            } catch (e: Exception) {
                // Only an ApiForbiddenException reaches onApiDeny; any other exception reports a
                // generic subscribe failure.
                when(e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> view.onSubscribeFail()
                }
            }
        }
    }
}
