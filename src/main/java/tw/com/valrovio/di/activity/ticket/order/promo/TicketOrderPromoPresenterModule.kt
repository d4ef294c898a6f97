/*
 * Wires OrderPromoActivity, which lives under the member promo package, for ticket ordering: the
 * activity is bound as OrderPromoContract.View, and its presenter uses the ticket order
 * repository.
 */
package tw.com.valrovio.di.activity.ticket.order.promo

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoContract
import tw.com.valrovio.ui.member.promo.order.OrderPromoPresenter

@Module()
class TicketOrderPromoPresenterModule {
    @Provides
    fun ticketOrderPromoActivityProvider(activity: OrderPromoActivity): OrderPromoContract.View = activity

    /**
     * Unscoped, so each injection builds a new OrderPromoPresenter around the same activity and
     * the resolved ITicketOrderRepository.
     */
    @Provides
    fun ticketOrderPromoPresenterProvider(view: OrderPromoContract.View, tickerOrderRepository: ITicketOrderRepository): OrderPromoContract.Presenter = OrderPromoPresenter(view, tickerOrderRepository)
}
