/*
 * Drives the member promo screen: each presenter method launches a coroutine on the supplied
 * scope, calls one IMemberPromoRepository method and passes the response, or a message string from
 * it, to the view. Failures go to BasePresenter's handleException, except that a forbidden error
 * while loading available promos goes to the view's onApiDeny instead.
 */
package tw.com.valrovio.ui.member.promo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.ui.member.promo.AvailablePromoContract.Presenter
import tw.com.valrovio.ui.member.promo.AvailablePromoContract.View

class AvailablePromoPresenter(
        private val lifecycleScope: CoroutineScope,
        private val view: View,
        private val memberPromoRepository: IMemberPromoRepository
) : BasePresenter(), Presenter {

    override fun getAvailablePromo() {
        lifecycleScope.launch {
            try {
                val response = memberPromoRepository.getAvailablePromo()
                view.onBindAvailablePromo(response)
            } catch (e: Exception) {
                // This check runs before the general handler so that a forbidden response on this
                // load goes to onApiDeny rather than handleException; the other methods do not
                // make this split.
                if (e is ApiForbiddenException) {
                    view.onApiDeny("")
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    override fun addPromoList(promoCodeList: List<String>) {
        lifecycleScope.launch {
            try {
                val response = memberPromoRepository.addPromoList(promoCodeList)
                view.onAddPromoListSuccess(response.msg.toString())
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun addAvailablePromoList(promoCodeList: List<String>) {
        lifecycleScope.launch {
            try {
                // This calls a different repository method from addPromoList but reports through
                // the same onAddPromoListSuccess callback, so the view cannot tell the two apart.
                val response = memberPromoRepository.addPromoAvaliableList(promoCodeList)
                view.onAddPromoListSuccess(response.msg.toString())
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun addPromo(promo: String) {
        lifecycleScope.launch {
            try {
                val response = memberPromoRepository.addPromo(promo)
                view.onAddPromoSuccess(response.alertMsg.toString())
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

}
