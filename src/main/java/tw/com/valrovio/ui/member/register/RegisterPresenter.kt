/*
 * Runs member-registration calls on the supplied coroutine scope and turns each repository result
 * into a RegisterView callback. Each method launches its own coroutine, so results arrive
 * asynchronously and stop if the scope is cancelled. A returnCode of "0" counts as success, and
 * any other value passes the response's errors to the view. Exceptions from getZone, register and
 * olderRegisterMember go to BasePresenter's handleException, while checkId drops them.
 */
package tw.com.valrovio.ui.member.register

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberRepository

class RegisterPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: RegisterContract.RegisterView,
    private val memberRepository: IMemberRepository
) : BasePresenter(), RegisterContract.RegisterPresenter {


    override fun checkId(idNo: RegisterCheckId) {
        lifecycleScope.launch {
            try {
                val response = memberRepository.checkId(idNo)

                // Any code other than "0" reports only the first error message. If errorList is
                // empty, first() throws NoSuchElementException, the catch below swallows it, and
                // the view gets no callback.
                if (response.returnCode != "0")
                    view.checkIdFail(response.errorList.first().msg)
            }catch (e: Exception) {
                // errors are ignored here
            }
        }
    }

    /**
     * Failures go to the shared handler.
     */
    override fun getZone() {
        lifecycleScope.launch {
            try {
                val result = memberRepository.getZoneList()
                view.bindZone(result)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun register(request: RegisterRequest) {
        lifecycleScope.launch {
            try {
                val result = memberRepository.registerMember(request)

                // On "0" only the success payload is read; on any other code only errorList is
                // passed on.
                if (result.returnCode == "0") {
                    view.registerSuccess(result.successResponse.title,  result.successResponse.content)
                } else {
                    view.registerFail(result.errorList)
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    /**
     * Handles results the same way as register and differs only in the request type and the
     * repository call.
     */
    override fun olderRegisterMember(request: OlderRegisterRequest) {
        lifecycleScope.launch {
            try {
                val result = memberRepository.olderRegisterMember(request)

                if (result.returnCode == "0") {

                    view.registerSuccess(result.successResponse.title,  result.successResponse.content)

                } else {

                    view.registerFail(result.errorList)

                }

            } catch (e: Exception) {

                handleException(view, e)

            }
        }
    }

}
