/*
 * Declares the view and presenter pair for member promo codes, covering loading the available
 * codes and adding a list of codes or a single one, with separate success callbacks for the list
 * and single-code paths.
 */
package tw.com.valrovio.ui.member.promo

import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.base.BaseView

interface AvailablePromoContract {

    interface View : BaseView {
        fun onBindAvailablePromo(response: MemberAvailablePromoResponse)
        fun onAddPromoListSuccess(msg: String)
        fun onAddPromoSuccess(alertMsg: String)
    }


    interface Presenter {
        fun getAvailablePromo()
        fun addPromoList(promoCodeList: List<String>)
        fun addAvailablePromoList(promoCodeList: List<String>)
        fun addPromo(promo: String)
    }

}
