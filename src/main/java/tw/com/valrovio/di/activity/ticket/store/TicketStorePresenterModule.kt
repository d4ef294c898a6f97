/*
 * Exposes the injected TicketStoreActivity as TicketStoreContract.View and builds a
 * TicketStorePresenter from that view and a ticket repository.
 */
package tw.com.valrovio.di.activity.ticket.store

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ITicketRepository
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity
import tw.com.valrovio.ui.ticket.store.TicketStoreContract
import tw.com.valrovio.ui.ticket.store.TicketStorePresenter

@Module
class TicketStorePresenterModule {
    @Provides
    fun ticketStoreActivityProvider(activity: TicketStoreActivity): TicketStoreContract.View {
        return activity
    }

    /**
     * Has no scope annotation, so every request for the presenter calls this again and builds a
     * new instance.
     */
    @Provides
    fun ticketStorePresenterProvider(view: TicketStoreContract.View, tickerStoreRepository: ITicketRepository):
        TicketStoreContract.Presenter {
        return TicketStorePresenter(view, tickerStoreRepository)
    }
}
