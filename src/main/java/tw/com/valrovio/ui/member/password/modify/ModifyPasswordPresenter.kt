/*
 * Changes the member's password and stores the login data that the server sends back.
 * modifyPassword runs in the given coroutine scope. It saves the returned memberId and token with
 * an empty GUID, then getMemberGuid tries to fetch the GUID and saves the login again with it.
 * Only after that is the view told of success.
 */
package tw.com.valrovio.ui.member.password.modify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class ModifyPasswordPresenter constructor(
    private val lifecycleScope: CoroutineScope,
    private val view: ModifyPasswordContract.View,
    private val repository: IMemberPasswordRepository
) :
    BasePresenter(), ModifyPasswordContract.Presenter {

    override fun modifyPassword(memberPasswordRequest: MemberPasswordRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.modifyPassword(memberPasswordRequest)
                // This save comes before the GUID lookup, so the new token is stored whether or
                // not that lookup succeeds.
                PreferenceManager.login(
                    response.memberId,
                    response.memberToken,
                    ""
                )
                getMemberGuid(response.memberId, response.memberToken)
                view.onBindModifySuccess()
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // This runs after success and after any caught failure, so the progress dialog
                // closes either way.
                view.dismissProgressDialog()
            }
        }
    }

    // Failures are ignored; the login stays stored without a member GUID.
    private suspend fun getMemberGuid(memberNo: String, memberToken: String) {
        try {
            val response = AppRepository.getMemberLoginData()
            // A null GUID skips the second save and keeps the empty-GUID login stored above.
            response.memberGuid?.let { memberGuid ->
                PreferenceManager.login(
                    memberNo,
                    memberToken,
                    memberGuid
                )
            }
        } catch (e: Exception) {
        }
    }

}
