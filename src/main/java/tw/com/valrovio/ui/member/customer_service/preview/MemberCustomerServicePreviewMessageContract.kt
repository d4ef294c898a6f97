/*
 * Defines both sides of the preview screen's member-binding exchange. The presenter's
 * bindingMember starts the request, and the view receives loading show and hide calls, then
 * onBindingMember with the alert message and the order number.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import tw.com.valrovio.base.BaseView

interface MemberCustomerServicePreviewMessageContract {

    interface View : BaseView {

        /**
         * Loading顯示.
         */
        fun showProgressBar()

        /**
         * Loading隱藏.
         */
        fun hideProgressBar()

        /**
         * 綁定會員(取得單號).
         *
         * @param alertMsg
         * @param consultNo
         */
        fun onBindingMember(alertMsg: String?, consultNo: Int)

    }

    interface Presenter {

        /**
         * 綁定會員.
         *
         * @param consultNo
         */
        fun bindingMember(consultNo: Int)

    }

}
