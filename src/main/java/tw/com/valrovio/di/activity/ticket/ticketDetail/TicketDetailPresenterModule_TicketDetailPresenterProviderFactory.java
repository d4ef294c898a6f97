/*
 * Provides the ticket detail Presenter, which takes three inputs: the TicketDetailContract.View,
 * an IProductTraceRepository and an ITicketRepository. get() resolves each provider and passes the
 * results, in that order, to the module's ticketDetailPresenterProvider. Nothing is cached, so
 * every call resolves all three providers again and calls the module anew.
 */
package tw.com.valrovio.di.activity.ticket.ticketDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.repository.interfac1.ITicketRepository;
import tw.com.valrovio.ui.ticket.detail.TicketDetailContract;

public final class TicketDetailPresenterModule_TicketDetailPresenterProviderFactory
    implements Factory<TicketDetailContract.Presenter> {
  private final TicketDetailPresenterModule module;

  private final Provider<TicketDetailContract.View> viewProvider;

  /**
   * Supplies the repository given as the second module argument.
   */
  private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

  /**
   * Supplies the ITicketRepository given as the third module argument.
   */
  private final Provider<ITicketRepository> tickerRepositoryProvider;

  public TicketDetailPresenterModule_TicketDetailPresenterProviderFactory(
      TicketDetailPresenterModule module,
      Provider<TicketDetailContract.View> viewProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<ITicketRepository> tickerRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.productTraceRepositoryProvider = productTraceRepositoryProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
  }

  @Override
  public TicketDetailContract.Presenter get() {
    // Providers are called left to right, view, then product trace repository, then ticket
    // repository; a null presenter from the module throws here.
    return Preconditions.checkNotNull(
        module.ticketDetailPresenterProvider(
            viewProvider.get(),
            productTraceRepositoryProvider.get(),
            tickerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the four arguments in the same order.
   */
  public static Factory<TicketDetailContract.Presenter> create(
      TicketDetailPresenterModule module,
      Provider<TicketDetailContract.View> viewProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<ITicketRepository> tickerRepositoryProvider) {
    return new TicketDetailPresenterModule_TicketDetailPresenterProviderFactory(
        module, viewProvider, productTraceRepositoryProvider, tickerRepositoryProvider);
  }
}
