/*
 * Per-activity Dagger graph that injects TicketOrderActivity, combining the order presenter
 * bindings with RepositoryModule.
 */
package tw.com.valrovio.di.activity.ticket.order

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity

@Subcomponent(modules = [(TicketOrderPresenterModule::class), (RepositoryModule::class)])
interface TicketOrderSubComponent : AndroidInjector<TicketOrderActivity> {
    /**
     * The builder receives the activity instance used for the View binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketOrderActivity>()
}
