/*
 * Runs each member-promo request in a coroutine on the supplied lifecycle scope, calls the
 * repository, and passes the outcome to the view. Success binds the response or signals success. A
 * forbidden response goes to onApiDeny with an empty message in every method except
 * getPromoNewData, which sends all failures to the inherited handleException. Add and use failures
 * pass the exception's alertMsg, or an empty string for any other exception.
 */
package tw.com.valrovio.ui.member.promo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository

class MemberPromoPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberPromoContract.View,
    private val memberPromoRepository: IMemberPromoRepository
): BasePresenter(), MemberPromoContract.Presenter {

    override fun getAvailablePromo() {
        // Each method returns at once and the result reaches the view later; cancelling
        // lifecycleScope cancels the launched request.
        lifecycleScope.launch {
            try {
                val responseData = memberPromoRepository.getAvailablePromo()
                view.onBindAvailablePromo(responseData)
            } catch (e: Exception) {
                // Only a forbidden response is singled out here; every other failure is left to
                // handleException from BasePresenter.
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun getPromoNewData() {
        lifecycleScope.launch {
            try {
                val responseData = memberPromoRepository.getPromoNewList()
                view.onBindPromoNewData(responseData)
            } catch (e: Exception) {
                // With no forbidden branch, an ApiForbiddenException also goes to handleException.
                handleException(view, e)
            }
        }
    }

    override fun addPromo(promo: String) {
        lifecycleScope.launch {
            try {
                memberPromoRepository.addPromo(promo)
                view.onAddPromoSuccess()
            } catch (e: Exception) {
                // when takes the first branch that matches, so if these exception types are
                // related, the forbidden check must stay first to reach onApiDeny.
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    is ApiFailException -> view.onAddPromoFail(e.alertMsg)
                    is ValroVioException -> view.onAddPromoFail(e.alertMsg)
                    else -> view.onAddPromoFail("")
                }
            }
        }
    }

    override fun addPromoFromNotification(promo: String) {
        lifecycleScope.launch {
            try {
                // Same repository call as addPromo; only the failure callback differs.
                memberPromoRepository.addPromo(promo)
                view.onAddPromoSuccess()
            } catch (e: Exception) {
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    is ApiFailException -> view.onAddPromoFromNotificationFail(e.alertMsg)
                    is ValroVioException -> view.onAddPromoFromNotificationFail(e.alertMsg)
                    else -> view.onAddPromoFromNotificationFail("")
                }
            }
        }
    }

    override fun usePromo(promoListNo: String) {
        lifecycleScope.launch {
            try {
                // The view hears of success only after this call returns without throwing.
                memberPromoRepository.usePromo(promoListNo)
                view.onUsePromoSuccess()
            } catch (e: Exception) {
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    is ApiFailException -> view.onUsePromoFail(e.alertMsg)
                    is ValroVioException -> view.onUsePromoFail(e.alertMsg)
                    else -> view.onUsePromoFail("")
                }
            }
        }
    }

}
