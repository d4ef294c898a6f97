/*
 * Gives Dagger the member screen's MVP pair. The injected MemberFragment itself serves as
 * MemberContract.View, and that view plus an IMemberRepository build a MemberPresenter.
 */
package tw.com.valrovio.di.fragment.member

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.member.MemberContract
import tw.com.valrovio.ui.member.MemberFragment
import tw.com.valrovio.ui.member.MemberPresenter

@Module
class MemberPresenterModule {

    @Provides
    fun memberFragmentProvider(fragment: MemberFragment): MemberContract.View {
        return fragment
    }

    @Provides
    fun memberPresenterProvide(
            view: MemberContract.View,
            memberRepository: IMemberRepository
    ): MemberContract.Presenter {
        // The binding has no scope, so every injection of the presenter gets a new
        // MemberPresenter.
        return MemberPresenter(view, memberRepository)
    }

}
