/*
 * Defines the view and presenter pair for the consult list. The presenter loads the list, and the
 * view toggles a progress bar around the request and receives the whole response.
 */
package tw.com.valrovio.ui.member.customer_service.list

import tw.com.valrovio.api.response.member.MemberCustomerServiceListResponse
import tw.com.valrovio.base.BaseView

interface MemberCustomerServiceListContract {

    interface View: BaseView {

        fun showProgressBar()

        fun hideProgressBar()

        fun onBindData(response: MemberCustomerServiceListResponse)
    }

    interface Presenter {

        fun getMemberCustomerServiceList()
    }
}
