/*
 * Sends a pax modify request to the member pax repository in a coroutine on the given scope. It
 * hands the response to the view, or passes any exception to the shared handler from
 * BasePresenter.
 */
package tw.com.valrovio.ui.member.pax.modify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract.Presenter
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract.View

class MemberPaxModifyPresenter(
        private val lifecycleScope: CoroutineScope,
        private val view: View,
        private val repository: IMemberPaxRepository
) : BasePresenter(),
    Presenter {

    override fun modifyPaxListItem(memberPaxModifyRequest: MemberPaxModifyRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.modifyPaxListItem(memberPaxModifyRequest)
                view.onBindModifyResult(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
