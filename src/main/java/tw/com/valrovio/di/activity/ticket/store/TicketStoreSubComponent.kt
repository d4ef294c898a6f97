/*
 * Declares the injector for TicketStoreActivity. Its Builder takes the activity instance, which
 * TicketStorePresenterModule then exposes as the view. ITicketRepository must be bound by
 * RepositoryModule or by a parent graph.
 */
package tw.com.valrovio.di.activity.ticket.store

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity

@Subcomponent(
    modules = [
        TicketStorePresenterModule::class,
        RepositoryModule::class
    ]
)
interface TicketStoreSubComponent : AndroidInjector<TicketStoreActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketStoreActivity>()
}
