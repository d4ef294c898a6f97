/*
 * Builds the select-number presenter for Dagger: get() resolves the view, the ticket repository
 * and the ticket cart repository from three providers and passes them to the module's presenter
 * method. Its view input has the same type that the activity factory in this package returns, so
 * the two can be chained.
 */
package tw.com.valrovio.di.activity.ticket.ticketSelectNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketCartRepository;
import tw.com.valrovio.repository.interfac1.ITicketRepository;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberContract;

public final class TicketSelectNumberPresenterModule_TicketSelectNumberPresenterProviderFactory implements Factory<TicketSelectNumberContract.Presenter> {
  private final TicketSelectNumberPresenterModule module;

  /**
   * Because it is held as a provider, the view is looked up only when get() runs, not when this
   * factory is built.
   */
  private final Provider<TicketSelectNumberContract.View> viewProvider;

  private final Provider<ITicketRepository> tickerRepositoryProvider;

  private final Provider<ITicketCartRepository> tickerCartRepositoryProvider;

  public TicketSelectNumberPresenterModule_TicketSelectNumberPresenterProviderFactory(
      TicketSelectNumberPresenterModule module,
      Provider<TicketSelectNumberContract.View> viewProvider,
      Provider<ITicketRepository> tickerRepositoryProvider,
      Provider<ITicketCartRepository> tickerCartRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.tickerCartRepositoryProvider = tickerCartRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the view is resolved before either repository;
   * this factory stores no result, and a null presenter from the module throws
   * NullPointerException.
   */
  @Override
  public TicketSelectNumberContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.ticketSelectNumberPresenterProvider(viewProvider.get(), tickerRepositoryProvider.get(), tickerCartRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketSelectNumberContract.Presenter> create(
      TicketSelectNumberPresenterModule module,
      Provider<TicketSelectNumberContract.View> viewProvider,
      Provider<ITicketRepository> tickerRepositoryProvider,
      Provider<ITicketCartRepository> tickerCartRepositoryProvider) {
    return new TicketSelectNumberPresenterModule_TicketSelectNumberPresenterProviderFactory(module, viewProvider, tickerRepositoryProvider, tickerCartRepositoryProvider);
  }
}
