/*
 * Gives the member promo screen its bindings when it is hosted as a fragment, using the same
 * MemberPromoPresenter class as the activity module but with the fragment as its view.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.ui.member.promo.MemberPromoContract
import tw.com.valrovio.ui.member.promo.MemberPromoFragment
import tw.com.valrovio.ui.member.promo.MemberPromoPresenter

@Module
class MemberPromoFragmentPresenterModule {
    /**
     * The cast throws ClassCastException if MemberPromoFragment does not implement
     * MemberPromoContract.View.
     */
    @Provides
    fun memberPromoFragmentProvider(fragment: MemberPromoFragment): MemberPromoContract.View {
        return fragment as MemberPromoContract.View
    }

    /**
     * A new presenter is built for each injection, because the method carries no scope annotation.
     */
    @Provides
    fun memberPromoPresenterProvider(view: MemberPromoContract.View, repository: IMemberPromoRepository): MemberPromoContract.Presenter {
        return MemberPromoPresenter(view, repository)
    }
}
