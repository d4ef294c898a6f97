/*
 * Declares the member-promo presenter requests and the view callbacks that answer them: fetching
 * available promos and new-promo data, and adding or using a promo, each with its own success or
 * failure callback.
 */
package tw.com.valrovio.ui.member.promo

import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.base.BaseView

interface MemberPromoContract {

    interface Presenter {
        fun getAvailablePromo()
        fun getPromoNewData()
        fun addPromo(promo: String)
        fun addPromoFromNotification(promo: String)
        fun usePromo(promoListNo: String)
    }

    interface View : BaseView {
        fun onBindAvailablePromo(response: MemberAvailablePromoResponse)
        fun onBindPromoNewData(response: MemberPromoNewResponse)
        fun onAddPromoSuccess()
        fun onAddPromoFail(errorMsg: String)
        /**
         * Failure callback kept apart for promos added from a notification, while success from
         * that path still reports through onAddPromoSuccess.
         */
        fun onAddPromoFromNotificationFail(errorMsg: String)
        fun onUsePromoSuccess()
        fun onUsePromoFail(errorMsg: String)
    }

}
