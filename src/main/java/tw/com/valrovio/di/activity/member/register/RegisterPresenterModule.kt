/*
 * Binds the registration screen by exposing the injected activity as RegisterView and constructing
 * the presenter from that view and a member repository.
 */
package tw.com.valrovio.di.activity.member.register

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.member.register.RegisterActivity
import tw.com.valrovio.ui.member.register.RegisterContract
import tw.com.valrovio.ui.member.register.RegisterPresenter

@Module
class RegisterPresenterModule {
    /**
     * The activity is returned without a cast, so the compiler checks that RegisterActivity
     * implements RegisterView.
     */
    @Provides
    fun registerActivityProvider(activity: RegisterActivity): RegisterContract.RegisterView =
            activity

    /**
     * The view and repository are passed to the constructor in the order it expects, and the
     * method is unscoped, so each request yields a new presenter.
     */
    @Provides
    fun registerPresenterProvider(view: RegisterContract.RegisterView,
                                  memberRepository: IMemberRepository)
            : RegisterContract.RegisterPresenter =
            RegisterPresenter(view, memberRepository)
}
