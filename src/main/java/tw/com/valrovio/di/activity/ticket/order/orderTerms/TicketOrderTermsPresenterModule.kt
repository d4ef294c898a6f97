/*
 * Wires the order terms screen: TicketOrderTermsActivity is bound as its contract View, and a
 * TicketOrderTermsPresenter is built from that View plus an ITicketOrderRepository.
 */
package tw.com.valrovio.di.activity.ticket.order.orderTerms

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsContract
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsPresenter

@Module
class TicketOrderTermsPresenterModule {
    @Provides
    fun ticketOrderTermsActivityProvider(activity: TicketOrderTermsActivity): TicketOrderTermsContract.View = activity

    /**
     * Only the order repository is passed, since this presenter's constructor takes just the view
     * and one repository. The provider is unscoped, so each request builds a new presenter.
     */
    @Provides
    fun ticketOrderTermsPresenterProvider(view: TicketOrderTermsContract.View, tickerOrderRepository: ITicketOrderRepository): TicketOrderTermsContract.Presenter = TicketOrderTermsPresenter(view, tickerOrderRepository)
}
