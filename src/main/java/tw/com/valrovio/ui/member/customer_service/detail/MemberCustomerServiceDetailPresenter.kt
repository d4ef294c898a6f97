/*
 * Runs customer service detail requests in coroutines on the supplied scope and reports the
 * results to the view. The chat list and continue calls each fetch a ConsultLogDetail from the
 * customer service repository and pass it to the matching view callback. Any exception from those
 * calls goes to the inherited handleException instead of the callback. Push token registration
 * goes through the member repository, and its failures are reported only to Crashlytics, never to
 * the view.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.member.MemberCustomerServiceContinueRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.member.MemberCustomerServiceRepository

class MemberCustomerServiceDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberCustomerServiceDetailContract.View
) : BasePresenter(), MemberCustomerServiceDetailContract.Presenter {
    /**
     * Both repositories wrap API objects taken from NetworkService when the presenter is
     * constructed.
     */
    private val repository = MemberCustomerServiceRepository(NetworkService.memberCustomerServiceApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun getCustomerServiceChatList(consultNo: Int) {
        lifecycleScope.launch {
            // Each call launches its own coroutine, so overlapping requests may finish and reach
            // the view in any order.
            try {
                val response = repository.getCustomerServiceChatList(consultNo)
                view.onBindCustomerServiceChatList(response.consultLogDetail)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getCustomerServiceContinueContent(request: MemberCustomerServiceContinueRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.getCustomerServiceContinueContent(request)
                view.onBindCustomerServiceContinueContent(response.consultLogDetail)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun pushFirebaseToken(token: FirebaseToken) {
        // A null or empty push ID is logged to Crashlytics, and no request is sent.
        if (token.pushId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance()
                .log("MemberCustomerServiceDetailPresenter pushFirebaseTokenId is Empty")
            return
        }

        lifecycleScope.launch {
            try {
                memberRepository.pushFirebaseToken(token)
            } catch (e: Exception) {
                // An UninitializedPropertyAccessException is dropped silently, while every other
                // exception is both logged and recorded to Crashlytics.
                if (e !is UninitializedPropertyAccessException) {
                    FirebaseCrashlytics.getInstance().apply {
                        log("MemberCustomerServiceDetailPresenter pushFirebaseToken $e")
                        recordException(e)
                    }
                }
            }
        }
    }

}
