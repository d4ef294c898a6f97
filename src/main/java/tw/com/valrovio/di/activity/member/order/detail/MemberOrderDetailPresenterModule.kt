/*
 * Builds the order detail screen's presenter: the activity being injected is exposed as its View
 * contract, and that View plus an order detail repository go into the presenter's constructor.
 */
package tw.com.valrovio.di.activity.member.order.detail

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailContract
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailPresenter

@Module
class MemberOrderDetailPresenterModule {
    @Provides fun memberOrderDetailActivityProvider(
        activity: MemberOrderDetailActivity
    ): MemberOrderDetailContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so each injection request yields a separate presenter; the
     * IMemberOrderDetailRepository argument must be bound somewhere in the component's graph, or
     * Dagger fails at compile time.
     */
    @Provides fun memberOrderDetailPresenterProvider(
        view: MemberOrderDetailContract.View,
        memberOrderDetailRepository: IMemberOrderDetailRepository
    ): MemberOrderDetailContract.Presenter {
        return MemberOrderDetailPresenter(
            view = view,
            memberOrderDetailRepository = memberOrderDetailRepository
        )
    }
}
