/*
 * Declares the view and presenter pair for editing a member pax entry; the view receives the same
 * response type that the insert flow returns.
 */
package tw.com.valrovio.ui.member.pax.modify

import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.base.BaseView

interface MemberPaxModifyContract {

    interface View : BaseView {
        fun showProgressBar()

        fun dismissProgressBar()

        fun onBindModifyResult(response: MemberPaxModifyResponse)

    }

    interface Presenter {
        fun modifyPaxListItem(memberPaxModifyRequest: MemberPaxModifyRequest)
    }
}
