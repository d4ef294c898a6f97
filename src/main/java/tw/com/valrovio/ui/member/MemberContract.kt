/*
 * Pairs the member screen's view, which receives the member data, with the presenter that loads
 * that data and logs out.
 */
package tw.com.valrovio.ui.member

import java.text.ParseException

import tw.com.valrovio.api.response.MemberResponse
import tw.com.valrovio.base.BaseView

class MemberContract {
    interface View : BaseView {
        @Throws(ParseException::class)
        fun onBindMemberInit(memberInit: MemberResponse)
    }

    interface Presenter {
        fun getMemberInit()
        fun logout()
    }
}
