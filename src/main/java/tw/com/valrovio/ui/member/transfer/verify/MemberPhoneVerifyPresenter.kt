/*
 * Sends a phone number for verification on the caller's coroutine scope and turns the server's
 * return code into exactly one view callback. Both methods follow the same flow and differ only in
 * which repository call they make. The view's progress bar is hidden after every attempt.
 */
package tw.com.valrovio.ui.member.transfer.verify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberRepository

class MemberPhoneVerifyPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberPhoneVerifyContract.View
) : BasePresenter(), MemberPhoneVerifyContract.Presenter {

    /**
     * One repository is created for each presenter instance, built on the member API.
     */
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.sendPhoneNumberFromRegister(request)
                // 0: success, 2: too many requests within a minute
                when (response.returnCode) {
                    0 -> {
                        // The phone number comes from the request rather than the response, so the
                        // view gets the number that was submitted.
                        view.sendPhoneNumberSuccess(response, phoneNumber = request.phoneNumber)
                    }
                    2 -> {
                        view.sendPhoneNumberTooManyTimeInMinute(errorMsg = response.confirmMessage)
                    }
                    else -> {
                        // Any other return code, for example 1, counts as a generic failure, and
                        // the server's confirmMessage is passed on as the error text.
                        view.onApiFail(response.confirmMessage)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the repository call or by the view callbacks above go to
                // the base presenter's handling instead of the return-code branches.
                handleException(view, e)
            } finally {
                // Runs after success, an error code or an exception, so the progress bar is hidden
                // every time.
                view.hideProgressBar()
            }
        }
    }

    /**
     * Same flow as sendPhoneNumberFromRegister, but it calls memberRepository.sendPhoneNumber.
     */
    override fun sendPhoneNumber(request: MemberPhoneVerifyRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.sendPhoneNumber(request)
                // 0: success, 2: too many requests within a minute
                when (response.returnCode) {
                    0 -> {
                        view.sendPhoneNumberSuccess(response, phoneNumber = request.phoneNumber)
                    }
                    2 -> {
                        view.sendPhoneNumberTooManyTimeInMinute(errorMsg = response.confirmMessage)
                    }
                    else -> {
                        view.onApiFail(response.confirmMessage)
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }
}
