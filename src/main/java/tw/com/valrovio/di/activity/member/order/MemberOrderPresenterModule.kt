/*
 * Wires the member order screen: the injected activity is returned as its View contract, and that
 * View is paired with an order repository to build the presenter.
 */
package tw.com.valrovio.di.activity.member.order

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberOrderRepository
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.member.order.MemberOrderContract
import tw.com.valrovio.ui.member.order.MemberOrderPresenter

@Module
class MemberOrderPresenterModule {
    @Provides fun memberOrderActivityProvider(
        activity: MemberOrderActivity
    ): MemberOrderContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so every request for the Presenter makes a new one, with the View
     * coming from the provider above.
     */
    @Provides fun memberOrderPresenterProvider(
        view: MemberOrderContract.View,
        memberOrderRepository: IMemberOrderRepository
    ): MemberOrderContract.Presenter {
        return MemberOrderPresenter(
            view = view,
            memberOrderRepository = memberOrderRepository
        )
    }
}
