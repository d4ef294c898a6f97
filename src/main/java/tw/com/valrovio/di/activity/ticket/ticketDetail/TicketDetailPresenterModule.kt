/*
 * Exposes the injected TicketDetailActivity as TicketDetailContract.View and builds a
 * TicketDetailPresenter from it plus two repositories, one for product traces and one for tickets.
 */
package tw.com.valrovio.di.activity.ticket.ticketDetail

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.ITicketRepository
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.detail.TicketDetailContract
import tw.com.valrovio.ui.ticket.detail.TicketDetailPresenter

@Module
class TicketDetailPresenterModule {
    @Provides
    fun ticketDetailActivityProvider(activity: TicketDetailActivity): TicketDetailContract.View {
        return activity
    }

    /**
     * Dagger resolves each parameter by type, so their order here is free. The constructor
     * receives view, product-trace repository and ticket repository, in that order, and a new
     * presenter is built on each request.
     */
    @Provides
    fun ticketDetailPresenterProvider(
        view: TicketDetailContract.View,
        productTraceRepository: IProductTraceRepository,
        tickerRepository: ITicketRepository
    ):
        TicketDetailContract.Presenter {
        return TicketDetailPresenter(view, productTraceRepository, tickerRepository)
    }
}
