/*
 * Dagger module for login that binds LoginActivity as LoginContract.LoginView and builds the login
 * presenter from that view and the member repository.
 */
package tw.com.valrovio.di.activity.member.login

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.login.LoginContract
import tw.com.valrovio.ui.member.login.LoginPresenter

@Module
class LoginPresenterModule {

    /**
     * The bound type is the nested LoginView interface.
     */
    @Provides
    fun loginActivityProvider(activity: LoginActivity)
            :LoginContract.LoginView = activity

    /**
     * Returns LoginContract.LoginPresenter, and since no scope is set, a new instance is made per
     * request.
     */
    @Provides
    fun loginPresenterProvider(
            view: LoginContract.LoginView,
            memberRepository: IMemberRepository
    ):LoginContract.LoginPresenter = LoginPresenter(view,memberRepository)
}
