/*
 * Provides the password modify screen's dependencies: the injected activity serves as its View
 * contract, and a presenter is built from that View and a password repository.
 */
package tw.com.valrovio.di.activity.member.password.modify

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordContract
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordPresenter

@Module
class ModifyPasswordPresenterModule {
    @Provides fun modifyPasswordActivityProvider(
        activity: ModifyPasswordActivity
    ): ModifyPasswordContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so a new presenter is created for each request, and its View is
     * the same activity instance that the builder seeded.
     */
    @Provides fun modifyPasswordPresenterProvider(
        view: ModifyPasswordContract.View,
        memberPasswordRepository: IMemberPasswordRepository
    ): ModifyPasswordContract.Presenter {
        return ModifyPasswordPresenter(
            view = view,
            memberPasswordRepository = memberPasswordRepository
        )
    }
}
