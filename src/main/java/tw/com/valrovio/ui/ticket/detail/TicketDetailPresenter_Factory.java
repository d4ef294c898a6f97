/*
 * Builds TicketDetailPresenter for Dagger from three providers: a view, an IProductTraceRepository
 * and an ITicketRepository. get() reads each provider and passes the values in that order to the
 * presenter's constructor, and the static create builds a factory from the same three providers.
 */
package tw.com.valrovio.ui.ticket.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.repository.interfac1.ITicketRepository;

public final class TicketDetailPresenter_Factory implements Factory<TicketDetailPresenter> {
  private final Provider<TicketDetailContract.View> viewProvider;

  private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

  private final Provider<ITicketRepository> ticketRepositoryProvider;

  public TicketDetailPresenter_Factory(Provider<TicketDetailContract.View> viewProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<ITicketRepository> ticketRepositoryProvider) {
    // Providers are only stored here; none is queried until get() runs.
    this.viewProvider = viewProvider;
    this.productTraceRepositoryProvider = productTraceRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public TicketDetailPresenter get() {
    // Argument order must match the constructor: view, product trace repository, then ticket
    // repository. Each get() returns a new presenter.
    return new TicketDetailPresenter(viewProvider.get(), productTraceRepositoryProvider.get(), ticketRepositoryProvider.get());
  }

  public static Factory<TicketDetailPresenter> create(
      Provider<TicketDetailContract.View> viewProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<ITicketRepository> ticketRepositoryProvider) {
    return new TicketDetailPresenter_Factory(viewProvider, productTraceRepositoryProvider, ticketRepositoryProvider);
  }
}
