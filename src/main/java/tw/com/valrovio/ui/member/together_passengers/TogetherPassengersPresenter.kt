/*
 * Runs each together-passengers request as a coroutine in the supplied lifecycle scope, showing
 * progress before the call and handing any exception to the shared handleException. Results reach
 * the view only through the contract callbacks, and nothing is kept between calls.
 */
package tw.com.valrovio.ui.member.together_passengers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ITogetherPassengersRepository

class TogetherPassengersPresenter (
    private val lifecycleScope: CoroutineScope,
    private val view: TogetherPassengersContract.View,
    private val repository: ITogetherPassengersRepository
) : BasePresenter(), TogetherPassengersContract.Presenter {

    override fun getTogetherPassengerData(orderNo:Int) {
        // Progress goes up before launching; this block hides it only after a successful bind, so
        // on failure hiding it is left to handleException.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val result = repository.getTogetherPassengerData(orderNo)
                view.onBindTogetherPassengerData(result)
                view.hideProgressBar()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun setTogetherPassenger(request: MemberTourPartnerRequestNew) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                repository.setTogetherPassenger(request)
                view.setTogetherPassengerSuccess()
                view.hideProgressBar()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun sendTogetherPassengerMail(request: TogetherPassengersMailRequest){

        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val result = repository.sendTogetherPassengerMail(request)
                // Unlike the other two calls, progress is hidden here before the result is bound.
                view.hideProgressBar()
                // orEmpty turns a null error list into an empty one, since the view's parameter is
                // non-null.
                view.onBindSendMailResult(result.successMessage, result.errorData.orEmpty())
            } catch (e: Exception) {
                handleException(view, e)
            }
        }

    }


}
