/*
 * Sends the birthday check and the phone-number request to the member repository in coroutines on
 * the given scope, then reports back to the view. Both calls follow the same path. The repository
 * result goes to the view, any exception goes to the base class handler, and a finally step clears
 * the loading indicator.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberRepository

class MemberResetVerifyBirthdayPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberResetVerifyBirthdayContract.View
) : BasePresenter(), MemberResetVerifyBirthdayContract.Presenter {

    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun sendBirthdayVerify(request: CheckVerifyBirthdayRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.checkVerifyBirthday(request)
                // The response goes to the view unchecked; unlike the phone call below, no return
                // code is examined here.
                view.onBindVerifyResult(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    override fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.sendPhoneNumberFromRegister(request)
                // Return code 0 is treated as success and passes the requested phone number along,
                // code 2 goes to the too-many-times handler, and any other code shows the server's
                // confirm message as a failure.
                when (response.returnCode) {
                    0 -> {
                        view.sendPhoneNumberSuccess(response, request.phoneNumber)
                    }
                    2 -> {
                        view.sendPhoneNumberTooManyTimeInMinute(response.confirmMessage)
                    }
                    else -> {
                        view.onApiFail(response.confirmMessage)
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressDialog()
            }
        }
    }
}
