/*
 * Runs the transfer verification steps for the view. Each method launches a coroutine in the given
 * scope, calls the matching MemberRepository method and maps the response's returnCode onto View
 * callbacks, while exceptions go to handleException. The two resend methods call stopLoading in
 * finally, so loading ends on every outcome.
 */
package tw.com.valrovio.ui.member.transfer.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberRepository

class InputVerifyCodePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: InputVerifyCodeContract.View
) : BasePresenter(), InputVerifyCodeContract.Presenter {

    /**
     * A single repository over NetworkService.memberApi, shared by all four methods.
     */
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun verifyRegisterTransferCode(request: CheckVerifyCodeRequest) {
        lifecycleScope.launch {
            try {
                val res = memberRepository.verifyRegisterTransferCode(request)
                // Only returnCode 0 counts as success; any other code, such as 1, passes the
                // server's confirmMessage to the failure callback.
                if (res.returnCode == 0) {
                    view.onBindVerifySuccess()
                } else {
                    view.onBindVerifyFail(res.confirmMessage)
                }
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }

    override fun verifyTransferCode(request: CheckVerifyCodeRequest) {
        lifecycleScope.launch {
            try {
                // Maps the result the same way as verifyRegisterTransferCode, but through the
                // non-register repository call.
                val res = memberRepository.verifyTransferCode(request)
                if (res.returnCode == 0) {
                    view.onBindVerifySuccess()
                } else {
                    view.onBindVerifyFail(res.confirmMessage)
                }
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }

    override fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.sendPhoneNumberFromRegister(request)
                // Code 2 is its own too-many-sends-per-minute case; a code such as 3 falls to else
                // and becomes a plain failure.
                when (response.returnCode) {
                    0 -> {
                        view.sendPhoneNumberAgainSuccess(response)
                    }
                    2 -> {
                        view.sendPhoneNumberTooManyTimeInMinute(response.confirmMessage)
                    }
                    else -> {
                        view.sendPhoneNumberAgainFail(response.confirmMessage)
                    }
                }
            } catch (ex: Exception) {
                // Passes null so the view still gets a failure callback when no response exists,
                // before the generic exception handling runs.
                view.sendPhoneNumberAgainFail(null)
                handleException(view, ex)
            } finally {
                // Runs after success, error codes and caught exceptions alike.
                view.stopLoading()
            }
        }
    }

    override fun sendPhoneNumber(request: MemberPhoneVerifyRequest) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.sendPhoneNumber(request)
                when (response.returnCode) {
                    0 -> {
                        view.sendPhoneNumberAgainSuccess(response)
                    }
                    2 -> {
                        view.sendPhoneNumberTooManyTimeInMinute(response.confirmMessage)
                    }
                    else -> {
                        view.sendPhoneNumberAgainFail(response.confirmMessage)
                    }
                }
            } catch (ex: Exception) {
                // Unlike the register variant, this path makes no sendPhoneNumberAgainFail call;
                // only handleException sees the error.
                handleException(view, ex)
            } finally {
                view.stopLoading()
            }
        }
    }
}
