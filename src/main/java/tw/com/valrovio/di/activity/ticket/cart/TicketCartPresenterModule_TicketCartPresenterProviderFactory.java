/*
 * Builds the cart screen's TicketCartContract.Presenter by asking three providers for a view, a
 * ticket order repository and a ticket cart repository, then passing them to the module's
 * ticketCartPresenterProvider method. The view provider can be the activity factory in this
 * package, since that class implements Factory of the same View type. No instance is kept, so each
 * get() returns whatever the module makes from freshly fetched arguments.
 */
package tw.com.valrovio.di.activity.ticket.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketCartRepository;
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository;
import tw.com.valrovio.ui.ticket.cart.TicketCartContract;

@SuppressWarnings("ALL")
public final class TicketCartPresenterModule_TicketCartPresenterProviderFactory implements Factory<TicketCartContract.Presenter> {
  private final TicketCartPresenterModule module;

  private final Provider<TicketCartContract.View> viewProvider;

  /**
   * Supplies the order repository, which the presenter receives as its second argument.
   */
  private final Provider<ITicketOrderRepository> tickerOrderRepositoryProvider;

  private final Provider<ITicketCartRepository> ticketCartRepositoryProvider;

  public TicketCartPresenterModule_TicketCartPresenterProviderFactory(
      TicketCartPresenterModule module,
      Provider<TicketCartContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider,
      Provider<ITicketCartRepository> ticketCartRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerOrderRepositoryProvider = tickerOrderRepositoryProvider;
    this.ticketCartRepositoryProvider = ticketCartRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the view is obtained before either repository. A
   * null result from the module raises NullPointerException instead of being returned.
   */
  @Override
  public TicketCartContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.ticketCartPresenterProvider(
            viewProvider.get(),
            tickerOrderRepositoryProvider.get(),
            ticketCartRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketCartContract.Presenter> create(
      TicketCartPresenterModule module,
      Provider<TicketCartContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider,
      Provider<ITicketCartRepository> ticketCartRepositoryProvider) {
    return new TicketCartPresenterModule_TicketCartPresenterProviderFactory(
        module, viewProvider, tickerOrderRepositoryProvider, ticketCartRepositoryProvider);
  }
}
