/*
 * Pairs the screen's one callback with the presenter's one call: the view sends a request and gets
 * back the login result.
 */
package tw.com.valrovio.ui.member.login.tourPartner

import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.TourPartnerLoginResult

interface TourPartnerContract {
    interface View : BaseView {
        fun onBindTourPartnerToken(response: TourPartnerLoginResult)
    }

    interface Presenter {
        fun getTourPartnerToken(request: TourPartnerRequest)
    }
}
