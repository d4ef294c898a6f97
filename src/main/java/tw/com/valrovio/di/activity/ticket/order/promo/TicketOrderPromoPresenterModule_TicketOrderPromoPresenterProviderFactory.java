/*
 * Builds the order-promo Presenter from two inputs: the View supplied by viewProvider and an
 * ITicketOrderRepository from tickerOrderRepositoryProvider, both handed to the module's
 * ticketOrderPromoPresenterProvider. Since the activity factory in this package is itself a
 * Factory of the same View type, it can be passed as viewProvider, which chains the activity
 * lookup into presenter creation. Each get() resolves both providers and calls the module afresh,
 * with no caching.
 */
package tw.com.valrovio.di.activity.ticket.order.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketOrderRepository;
import tw.com.valrovio.ui.member.promo.order.OrderPromoContract;

public final class TicketOrderPromoPresenterModule_TicketOrderPromoPresenterProviderFactory
    implements Factory<OrderPromoContract.Presenter> {
  private final TicketOrderPromoPresenterModule module;

  private final Provider<OrderPromoContract.View> viewProvider;

  private final Provider<ITicketOrderRepository> tickerOrderRepositoryProvider;

  public TicketOrderPromoPresenterModule_TicketOrderPromoPresenterProviderFactory(
      TicketOrderPromoPresenterModule module,
      Provider<OrderPromoContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerOrderRepositoryProvider = tickerOrderRepositoryProvider;
  }

  @Override
  public OrderPromoContract.Presenter get() {
    // Both providers are read before the module call, view first, matching the module method's
    // parameter order; a null result throws instead of returning.
    return Preconditions.checkNotNull(
        module.ticketOrderPromoPresenterProvider(
            viewProvider.get(), tickerOrderRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that behaves the same as the public constructor with the same three
   * arguments.
   */
  public static Factory<OrderPromoContract.Presenter> create(
      TicketOrderPromoPresenterModule module,
      Provider<OrderPromoContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider) {
    return new TicketOrderPromoPresenterModule_TicketOrderPromoPresenterProviderFactory(
        module, viewProvider, tickerOrderRepositoryProvider);
  }
}
