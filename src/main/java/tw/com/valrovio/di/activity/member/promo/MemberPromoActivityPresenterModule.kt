/*
 * Provides the member promo screen's bindings when the screen is an activity by turning the
 * injected activity into the view contract and pairing it with a member promo repository to build
 * the presenter.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.ui.member.promo.MemberPromoContract
import tw.com.valrovio.ui.member.promo.MemberPromoPresenter

@Module
class MemberPromoActivityPresenterModule {
    /**
     * The cast fails at runtime with ClassCastException if MemberPromoActivity does not implement
     * MemberPromoContract.View.
     */
    @Provides
    fun memberPromoActivityProvider(activity: MemberPromoActivity): MemberPromoContract.View {
        return activity as MemberPromoContract.View
    }

    /**
     * The repository must be bound elsewhere in the graph, because this module does not provide
     * one.
     */
    @Provides
    fun memberPromoPresenterProvider(view: MemberPromoContract.View,
                                     memberPromoRepository: IMemberPromoRepository): MemberPromoContract.Presenter {
        return MemberPromoPresenter(view, memberPromoRepository)
    }
}
