/*
 * Supplies the Dagger bindings for the available-promo screen by exposing the injected activity as
 * its view contract and building the presenter from that view and a member promo repository.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.ui.member.promo.AvailablePromoContract
import tw.com.valrovio.ui.member.promo.AvailablePromoPresenter
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity

@Module
class AvailablePromoPresenterModule {
    /**
     * Dagger passes in the activity seeded into the subcomponent, and the cast throws
     * ClassCastException if that activity does not implement the view contract.
     */
    @Provides
    fun availablePromoActivityProvider(activity: AvailablePromoActivity): AvailablePromoContract.View {
        return activity as AvailablePromoContract.View
    }

    /**
     * Unscoped, so each injection request gets a new presenter.
     */
    @Provides
    fun availablePromoPresenterProvider(
            view: AvailablePromoContract.View, memberPromoRepository: IMemberPromoRepository): AvailablePromoContract.Presenter {
        return AvailablePromoPresenter(view, memberPromoRepository)
    }
}
