/*
 * Pairs the promotion screen's presenter, which loads a promotion module and adds either one promo
 * code or a list of them, with the view callbacks that receive the module and the success or
 * failure messages.
 */
package tw.com.valrovio.ui.dm.promotion

import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.PromotionResponse
import tw.com.valrovio.base.BaseView

interface PromotionContract {
    interface Presenter {
        fun getPromotionModule(moduleNo: String, isCheckMark: Boolean)
        fun addPromo(promoCode: String)
        fun addPromoList(memberAddPromoListRequest: MemberAddPromoListRequest)
    }

    interface View : BaseView {
        fun onBindPromotionModule(response: PromotionResponse)
        fun showAddPromoFailToast(alertMsg:String)
        fun addPromoListSuccess(msg:String)
        fun addPromoSuccess(alertMsg:String)
    }
}
