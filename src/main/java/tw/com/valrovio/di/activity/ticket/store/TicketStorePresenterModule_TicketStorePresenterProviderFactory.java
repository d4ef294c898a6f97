/*
 * Supplies the ticket store Presenter by feeding a TicketStoreContract.View and an
 * ITicketRepository, each taken from its provider, into the module's ticketStorePresenterProvider.
 * The store activity factory in this package produces the same View type and can serve as
 * viewProvider, linking activity to presenter. No instance is stored, so every get() resolves both
 * inputs and runs the module method again.
 */
package tw.com.valrovio.di.activity.ticket.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketRepository;
import tw.com.valrovio.ui.ticket.store.TicketStoreContract;

public final class TicketStorePresenterModule_TicketStorePresenterProviderFactory
    implements Factory<TicketStoreContract.Presenter> {
  private final TicketStorePresenterModule module;

  private final Provider<TicketStoreContract.View> viewProvider;

  /**
   * Source of the repository passed as the presenter's second argument.
   */
  private final Provider<ITicketRepository> tickerStoreRepositoryProvider;

  public TicketStorePresenterModule_TicketStorePresenterProviderFactory(
      TicketStorePresenterModule module,
      Provider<TicketStoreContract.View> viewProvider,
      Provider<ITicketRepository> tickerStoreRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerStoreRepositoryProvider = tickerStoreRepositoryProvider;
  }

  @Override
  public TicketStoreContract.Presenter get() {
    // The view goes first and the repository second, matching the module method's parameters; a
    // null result throws rather than being returned.
    return Preconditions.checkNotNull(
        module.ticketStorePresenterProvider(
            viewProvider.get(), tickerStoreRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketStoreContract.Presenter> create(
      TicketStorePresenterModule module,
      Provider<TicketStoreContract.View> viewProvider,
      Provider<ITicketRepository> tickerStoreRepositoryProvider) {
    return new TicketStorePresenterModule_TicketStorePresenterProviderFactory(
        module, viewProvider, tickerStoreRepositoryProvider);
  }
}
