/*
 * The contract between the password-change screen and its presenter: one request goes in, and a
 * success callback and a dialog-dismiss callback come back.
 */
package tw.com.valrovio.ui.member.password.modify

import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.base.BaseView

interface ModifyPasswordContract{
    interface View : BaseView {
        fun onBindModifySuccess()
        fun dismissProgressDialog()
    }
    interface Presenter {
        fun modifyPassword(memberPasswordRequest: MemberPasswordRequest)
    }
}
