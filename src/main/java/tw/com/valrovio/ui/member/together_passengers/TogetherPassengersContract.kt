/*
 * Pairs a view and presenter for the together-passengers screen: the presenter loads passenger
 * data by order number, saves partners and sends mail, and answers through the view's progress and
 * result callbacks.
 */
package tw.com.valrovio.ui.member.together_passengers

import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.api.response.TogetherPassengersMailError
import tw.com.valrovio.api.response.TogetherPassengersMailSuccessMessage
import tw.com.valrovio.api.response.TogetherPassengersResponse
import tw.com.valrovio.base.BaseView

interface TogetherPassengersContract {
    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun onBindTogetherPassengerData(response: TogetherPassengersResponse)
        /**
         * The success message may be null, but the error list is never null; the presenter passes
         * an empty list when the response has none.
         */
        fun onBindSendMailResult(
            successMessage: TogetherPassengersMailSuccessMessage?,
            errorData: List<TogetherPassengersMailError>
        )
        fun setTogetherPassengerSuccess()
    }

    interface Presenter {
        fun getTogetherPassengerData(orderNo:Int)
        fun setTogetherPassenger(request: MemberTourPartnerRequestNew)
        fun sendTogetherPassengerMail(request: TogetherPassengersMailRequest)
    }

}
