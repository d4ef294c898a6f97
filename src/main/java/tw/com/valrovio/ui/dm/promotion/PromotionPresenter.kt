/*
 * Turns promotion actions from the view into repository calls, each launched as a coroutine in the
 * supplied scope. Every method calls a suspending repository method, passes the result to the
 * view, and sends failures back to the view. For the two add calls, ApiFailException and
 * ValroVioException show their alertMsg in the add-failure toast. Other exceptions go to the
 * inherited handleException.
 */
package tw.com.valrovio.ui.dm.promotion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IPromotionRepository

class PromotionPresenter(
        private val lifecycleScope: CoroutineScope,
        private val view: PromotionContract.View,
        private val repository: IPromotionRepository
) : BasePresenter(), PromotionContract.Presenter {

    /**
     * On success the add-promo response's alertMsg is shown; the view is called only after the
     * suspending repository call returns.
     */
    override fun addPromo(promoCode: String) {
        lifecycleScope.launch {
            try {
                repository.addPromo(promoCode).let {
                    view.addPromoSuccess(it.alertMsg!!)
                }
            } catch (e: Exception) {
                when (e) {
                    is ApiFailException -> {
                        view.showAddPromoFailToast(e.alertMsg!!)
                    }
                    is ValroVioException -> {
                        view.showAddPromoFailToast(e.alertMsg!!)
                    }
                    else -> {
                        handleException(view, e)
                    }
                }
            }
        }
    }

    /**
     * Same flow as addPromo, except success reports the response's msg rather than alertMsg.
     */
    override fun addPromoList(memberAddPromoListRequest: MemberAddPromoListRequest) {
        lifecycleScope.launch {
            try {
                repository.addPromoList(memberAddPromoListRequest).let {
                    view.addPromoListSuccess(it.msg!!)
                }
            } catch (e: Exception) {
                when (e) {
                    is ApiFailException -> {
                        view.showAddPromoFailToast(e.alertMsg!!)
                    }
                    is ValroVioException -> {
                        view.showAddPromoFailToast(e.alertMsg!!)
                    }
                    else -> {
                        handleException(view, e)
                    }
                }
            }
        }
    }

    override fun getPromotionModule(moduleNo: String, isCheckMark: Boolean) {
        lifecycleScope.launch {
            try {
                val result = repository.getPromotionModule(moduleNo, isCheckMark)
                // A null or empty promotionItemList counts as failure, so the view never binds an
                // empty module.
                if (!result.promotionModule.promotionItemList.isNullOrEmpty()) {
                    view.onBindPromotionModule(result)
                } else {
                    view.onApiFail("")
                }

            } catch (e: Exception) {
                // This when has a single branch, so every exception, ApiFailException included,
                // goes to handleException instead of a toast.
                when (e) {
                    else -> {
                        handleException(view, e)
                    }
                }
            }
        }
    }
}
