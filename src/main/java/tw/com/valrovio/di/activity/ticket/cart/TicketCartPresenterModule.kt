/*
 * Wires the ticket cart screen: TicketCartActivity is bound as its contract View, and the
 * presenter is built from that View and two repositories, one for orders and one for the cart.
 */
package tw.com.valrovio.di.activity.ticket.cart

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.ITicketCartRepository
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.cart.TicketCartContract
import tw.com.valrovio.ui.ticket.cart.TicketCartPresenter

@Module
class TicketCartPresenterModule {
    @Provides
    fun ticketCartActivityProvider(activity: TicketCartActivity): TicketCartContract.View = activity

    /**
     * Arguments go to the presenter constructor positionally: view first, then the order
     * repository, then the cart repository. Each call builds a new, unscoped instance.
     */
    @Provides
    fun ticketCartPresenterProvider(view: TicketCartContract.View, tickerOrderRepository: ITicketOrderRepository, ticketCartRepository: ITicketCartRepository): TicketCartContract.Presenter = TicketCartPresenter(view, tickerOrderRepository, ticketCartRepository)
}
