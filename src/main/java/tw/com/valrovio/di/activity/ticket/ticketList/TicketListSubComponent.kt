/*
 * Declares the injector for TicketListActivity. Its Builder seeds the activity that
 * TicketListPresenterModule returns as the view, and ITicketRepository must come from
 * RepositoryModule or a parent graph.
 */
package tw.com.valrovio.di.activity.ticket.ticketList

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.list.TicketListActivity

@Subcomponent(
    modules = [
        TicketListPresenterModule::class,
        RepositoryModule::class
    ]
)
interface TicketListSubComponent : AndroidInjector<TicketListActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketListActivity>()
}
