/*
 * Provides the pax modify screen's dependencies: the injected activity acts as its View contract,
 * and a modify presenter is built from that View and a pax repository.
 */
package tw.com.valrovio.di.activity.member.pax.modify

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyPresenter

@Module
class MemberPaxModifyPresenterModule {
    @Provides fun memberPaxModifyActivityProvider(
        activity: MemberPaxModifyActivity
    ): MemberPaxModifyContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so every request makes a new presenter, and its View comes from
     * the provider above, which returns the seeded activity.
     */
    @Provides fun memberPaxModifyPresenterProvider(
        view: MemberPaxModifyContract.View,
        memberPaxRepository: IMemberPaxRepository
    ): MemberPaxModifyContract.Presenter {
        return MemberPaxModifyPresenter(
            view = view,
            memberPaxRepository = memberPaxRepository
        )
    }
}
