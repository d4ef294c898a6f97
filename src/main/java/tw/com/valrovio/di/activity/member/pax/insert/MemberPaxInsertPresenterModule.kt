/*
 * Supplies the pax insert screen's dependencies: the injected activity is bound as its View
 * contract, and that View plus a pax repository go into a new insert presenter.
 */
package tw.com.valrovio.di.activity.member.pax.insert

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertPresenter

@Module
class MemberPaxInsertPresenterModule {
    @Provides fun memberPaxInsertActivityProvider(
        activity: MemberPaxInsertActivity
    ): MemberPaxInsertContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so each request builds a fresh presenter, and its View argument
     * resolves to the activity that the subcomponent builder seeded.
     */
    @Provides fun memberPaxInsertPresenterProvider(
        view: MemberPaxInsertContract.View,
        memberPaxRepository: IMemberPaxRepository
    ): MemberPaxInsertContract.Presenter {
        return MemberPaxInsertPresenter(
            view = view,
            memberPaxRepository = memberPaxRepository
        )
    }
}
