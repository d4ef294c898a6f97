/*
 * Exposes the injected TicketSelectNumberActivity as its contract View and builds a
 * TicketSelectNumberPresenter from that view, a ticket repository and a ticket cart repository.
 */
package tw.com.valrovio.di.activity.ticket.ticketSelectNumber

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ITicketCartRepository
import tw.com.valrovio.repository.interfac1.ITicketRepository
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberContract
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberPresenter

@Module
class TicketSelectNumberPresenterModule {
    @Provides
    fun ticketSelectNumberActivityProvider(activity: TicketSelectNumberActivity): TicketSelectNumberContract.View {
        return activity
    }

    /**
     * The two repository parameters differ only by interface type, which is how Dagger tells them
     * apart. A swap in the constructor call would still compile only if the constructor's
     * parameter types allowed it, so it keeps ticket before cart.
     */
    @Provides
    fun ticketSelectNumberPresenterProvider(
        view: TicketSelectNumberContract.View,
        tickerRepository: ITicketRepository,
        tickerCartRepository: ITicketCartRepository
    ):
        TicketSelectNumberContract.Presenter {
        return TicketSelectNumberPresenter(view, tickerRepository, tickerCartRepository)
    }
}
