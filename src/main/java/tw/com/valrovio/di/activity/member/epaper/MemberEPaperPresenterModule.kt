/*
 * Dagger module that binds MemberEPaperActivity as its contract view and builds the e-paper
 * presenter from that view and an e-paper repository.
 */
package tw.com.valrovio.di.activity.member.epaper

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity
import tw.com.valrovio.ui.member.epaper.MemberEPaperContract
import tw.com.valrovio.ui.member.epaper.MemberEPaperPresenter

@Module
class MemberEPaperPresenterModule {
    /**
     * Upcasts the injected activity, so dependents see only the view contract.
     */
    @Provides
    fun memberEPaperActivityProvider(activity: MemberEPaperActivity)
            : MemberEPaperContract.View = activity

    /**
     * An unscoped provider, so every request creates a new MemberEPaperPresenter.
     */
    @Provides
    fun memberEPaperPresenterProvider(
            view: MemberEPaperContract.View,
            repository: IMemberEPaperRepository
    ):MemberEPaperContract.Presenter = MemberEPaperPresenter(view,repository)

}
