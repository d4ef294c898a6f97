/*
 * Provides the ticket list Presenter from a TicketListContract.View and an ITicketRepository, each
 * taken from its provider and passed to the module's ticketListPresenterProvider. The list
 * activity factory in this package yields the same View type and may be used as viewProvider,
 * tying the activity lookup into presenter creation. Each get() resolves both providers again and
 * calls the module, and nothing is stored.
 */
package tw.com.valrovio.di.activity.ticket.ticketList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketRepository;
import tw.com.valrovio.ui.ticket.list.TicketListContract;

public final class TicketListPresenterModule_TicketListPresenterProviderFactory
    implements Factory<TicketListContract.Presenter> {
  private final TicketListPresenterModule module;

  private final Provider<TicketListContract.View> viewProvider;

  private final Provider<ITicketRepository> tickerRepositoryProvider;

  public TicketListPresenterModule_TicketListPresenterProviderFactory(
      TicketListPresenterModule module,
      Provider<TicketListContract.View> viewProvider,
      Provider<ITicketRepository> tickerRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
  }

  @Override
  public TicketListContract.Presenter get() {
    // The view is fetched before the repository; if the module returns null, checkNotNull throws.
    return Preconditions.checkNotNull(
        module.ticketListPresenterProvider(viewProvider.get(), tickerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketListContract.Presenter> create(
      TicketListPresenterModule module,
      Provider<TicketListContract.View> viewProvider,
      Provider<ITicketRepository> tickerRepositoryProvider) {
    return new TicketListPresenterModule_TicketListPresenterProviderFactory(
        module, viewProvider, tickerRepositoryProvider);
  }
}
