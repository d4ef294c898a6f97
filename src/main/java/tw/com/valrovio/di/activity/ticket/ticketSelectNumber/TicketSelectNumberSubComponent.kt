/*
 * Declares the injector for TicketSelectNumberActivity. The seeded activity becomes the view, and
 * the ticket and cart repositories must be bound by RepositoryModule or by a parent graph, or
 * compilation fails.
 */
package tw.com.valrovio.di.activity.ticket.ticketSelectNumber

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity

@Subcomponent(
    modules = [
        TicketSelectNumberPresenterModule::class,
        RepositoryModule::class
    ]
)
interface TicketSelectNumberSubComponent : AndroidInjector<TicketSelectNumberActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketSelectNumberActivity>()
}
