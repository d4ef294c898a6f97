/*
 * Per-activity Dagger graph that injects TicketCartActivity, combining the cart presenter bindings
 * with RepositoryModule.
 */
package tw.com.valrovio.di.activity.ticket.cart

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity

@Subcomponent(modules = [(TicketCartPresenterModule::class), (RepositoryModule::class)])
interface TicketCartSubComponent : AndroidInjector<TicketCartActivity> {
    /**
     * The builder receives the activity instance used for the View binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketCartActivity>()
}
