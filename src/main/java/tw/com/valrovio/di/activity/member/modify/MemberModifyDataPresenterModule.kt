/*
 * Supplies the member data modify screen's dependencies: the activity being injected is exposed as
 * its View contract, and that View plus a member repository are passed into a new presenter.
 */
package tw.com.valrovio.di.activity.member.modify

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity
import tw.com.valrovio.ui.member.modify.MemberModifyDataContract
import tw.com.valrovio.ui.member.modify.MemberModifyDataPresenter

@Module
class MemberModifyDataPresenterModule {
    @Provides fun memberModifyDataActivityProvider(
        activity: MemberModifyDataActivity
    ): MemberModifyDataContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so each request for the Presenter builds a fresh instance, and
     * Dagger resolves its View argument through the provider above.
     */
    @Provides fun memberModifyDataPresenterProvider(
        view: MemberModifyDataContract.View,
        memberRepository: IMemberRepository
    ) : MemberModifyDataContract.Presenter {
        return MemberModifyDataPresenter(
            view = view,
            memberRepository = memberRepository
        )
    }
}
