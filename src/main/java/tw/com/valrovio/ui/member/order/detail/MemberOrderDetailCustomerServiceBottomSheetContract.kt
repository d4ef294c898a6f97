/*
 * The view gets one of three outcomes for a submitted question: the answer's message, a network
 * error, or a server alert; the presenter's single call starts the request.
 */
package tw.com.valrovio.ui.member.order.detail

import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest

/**
 * Asking customer service about one order from its detail page.
 */
interface MemberOrderDetailCustomerServiceBottomSheetContract {
    interface View {
        fun onBindCustomerServiceQuestionResult(message: String)

        fun onNetWorkError()

        fun onApiFail(alertMsg: String)
    }

    interface Presenter {
        fun submitCustomerServiceQuestion(request: MemberOrderDetailCustomerServiceRequest)
    }
}
