/*
 * Wires the pax list screen: the injected activity is returned as its View contract, and that View
 * plus a pax repository build the presenter.
 */
package tw.com.valrovio.di.activity.member.pax

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.ui.member.pax.MemberPaxActivity
import tw.com.valrovio.ui.member.pax.MemberPaxContract
import tw.com.valrovio.ui.member.pax.MemberPaxPresenter

@Module
class MemberPaxPresenterModule {
    @Provides fun memberPaxActivityProvider(
        activity: MemberPaxActivity
    ): MemberPaxContract.View {
        return activity
    }

    /**
     * The same IMemberPaxRepository type also backs the insert and modify pax screens; this
     * provider is unscoped, so each request gives a new presenter.
     */
    @Provides fun memberPaxPresenterProvider(
        view: MemberPaxContract.View,
        memberPaxRepository: IMemberPaxRepository
    ): MemberPaxContract.Presenter {
        return MemberPaxPresenter(
            view = view,
            memberPaxRepository = memberPaxRepository
        )
    }

}
