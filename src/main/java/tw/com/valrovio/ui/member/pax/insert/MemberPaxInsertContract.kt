/*
 * Declares the view and presenter pair for adding member pax entries: the presenter takes an
 * insert request, and the view shows progress and receives the result.
 */
package tw.com.valrovio.ui.member.pax.insert

import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.base.BaseView

interface MemberPaxInsertContract {
    interface View : BaseView {
        fun showProgressBar()

        fun dismissProgressBar()

        fun onBindInsertResult(response: MemberPaxModifyResponse)
    }

    interface Presenter {
        fun insertPaxList(memberPaxInsertRequest: MemberPaxInsertRequest)
    }
}
