/*
 * Creates the order terms presenter by passing a TicketOrderTermsContract.View and an
 * ITicketOrderRepository, each fetched from its provider, to the module's
 * ticketOrderTermsPresenterProvider method. Only two dependencies are needed: the view, and the
 * same order repository type that the cart and order presenters also take. No state beyond the
 * three final references is kept, so every get() rebuilds the argument list.
 */
package tw.com.valrovio.di.activity.ticket.order.orderTerms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketOrderRepository;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsContract;

@SuppressWarnings("ALL")
public final class TicketOrderTermsPresenterModule_TicketOrderTermsPresenterProviderFactory implements Factory<TicketOrderTermsContract.Presenter> {
  private final TicketOrderTermsPresenterModule module;

  private final Provider<TicketOrderTermsContract.View> viewProvider;

  private final Provider<ITicketOrderRepository> tickerOrderRepositoryProvider;

  public TicketOrderTermsPresenterModule_TicketOrderTermsPresenterProviderFactory(
      TicketOrderTermsPresenterModule module,
      Provider<TicketOrderTermsContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerOrderRepositoryProvider = tickerOrderRepositoryProvider;
  }

  /**
   * The view is requested first and the repository second. A null result from the module throws
   * NullPointerException instead of reaching the caller.
   */
  @Override
  public TicketOrderTermsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.ticketOrderTermsPresenterProvider(
            viewProvider.get(), tickerOrderRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketOrderTermsContract.Presenter> create(
      TicketOrderTermsPresenterModule module,
      Provider<TicketOrderTermsContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider) {
    return new TicketOrderTermsPresenterModule_TicketOrderTermsPresenterProviderFactory(
        module, viewProvider, tickerOrderRepositoryProvider);
  }
}
