/*
 * Exposes the injected TicketListActivity as TicketListContract.View and builds a
 * TicketListPresenter from that view and a ticket repository.
 */
package tw.com.valrovio.di.activity.ticket.ticketList

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ITicketRepository
import tw.com.valrovio.ui.ticket.list.TicketListActivity
import tw.com.valrovio.ui.ticket.list.TicketListContract
import tw.com.valrovio.ui.ticket.list.TicketListPresenter

@Module
class TicketListPresenterModule {
    @Provides
    fun ticketListActivityProvider(activity: TicketListActivity): TicketListContract.View {
        return activity
    }

    /**
     * Has no scope annotation, so each injection of the presenter gets a fresh TicketListPresenter
     * that is wired to the same activity instance.
     */
    @Provides
    fun ticketListPresenterProvider(view: TicketListContract.View, tickerRepository: ITicketRepository):
        TicketListContract.Presenter {
        return TicketListPresenter(view, tickerRepository)
    }
}
