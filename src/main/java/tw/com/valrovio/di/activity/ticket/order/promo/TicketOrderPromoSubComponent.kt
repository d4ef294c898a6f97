/*
 * Per-activity Dagger graph that injects OrderPromoActivity, combining
 * TicketOrderPromoPresenterModule with RepositoryModule.
 */
package tw.com.valrovio.di.activity.ticket.order.promo

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity

@Subcomponent(modules = [(TicketOrderPromoPresenterModule::class), (RepositoryModule::class)])
interface TicketOrderPromoSubComponent : AndroidInjector<OrderPromoActivity> {
    /**
     * The builder receives the activity instance used for the View binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OrderPromoActivity>()
}
