/*
 * Pairs a login presenter, which fetches field titles, submits credentials and uploads the push
 * token, with a view that receives titles, navigation requests and success; LoginActivity
 * implements the view and calls the presenter.
 */
package tw.com.valrovio.ui.member.login

import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.api.response.TopInfo
import tw.com.valrovio.base.BaseView

interface LoginContract {

    interface LoginPresenter {

        fun getFieldTitle()

        fun login(login: Login)

        fun pushFirebaseToken(firebaseToken: FirebaseToken)
    }

    interface LoginView: BaseView {

        fun onBindFieldTitle(
            account: String,
            password: String,
            accountFieldNote: String,
            forgetPasswordURL: String,
            topInfo: TopInfo?
        )

        fun goToModifyPassword(memberNo:String, memberToken:String, promoMsg:String)

        fun goToMemberPhoneVerifyFromLogin(response: LoginTokenResponse, isForceMemberPhoneVerify: Boolean)

        /**
         * isFromRegister defaults to false, and in that case LoginActivity sets the success result
         * itself.
         */
        fun loginSuccess(promoMsg:String, isFromRegister: Boolean = false)
    }



}
