/*
 * Wires the ticket order screen: TicketOrderActivity is bound as its contract View, and the
 * presenter is built from that View, a ticket order repository and a member repository.
 */
package tw.com.valrovio.di.activity.ticket.order

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity
import tw.com.valrovio.ui.ticket.order.TicketOrderContract
import tw.com.valrovio.ui.ticket.order.TicketOrderPresenter

@Module
class TicketOrderPresenterModule {
    @Provides
    fun ticketOrderActivityProvider(activity: TicketOrderActivity): TicketOrderContract.View = activity

    /**
     * Arguments go to the presenter constructor positionally: view, then the order repository,
     * then the member repository. The provider is unscoped, so each request creates a new
     * presenter.
     */
    @Provides
    fun ticketOrderPresenterProvider(view: TicketOrderContract.View, tickerOrderRepository: ITicketOrderRepository, memberRepository: IMemberRepository): TicketOrderContract.Presenter = TicketOrderPresenter(view, tickerOrderRepository, memberRepository)
}
