/*
 * Constructs TicketSearchPresenter for Dagger by reading a view and an ISearchRepository from two
 * providers and passing them to the presenter's constructor; create offers the same construction
 * as a static call.
 */
package tw.com.valrovio.ui.ticket.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ISearchRepository;

public final class TicketSearchPresenter_Factory implements Factory<TicketSearchPresenter> {
  private final Provider<TicketSearchContract.View> viewProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public TicketSearchPresenter_Factory(Provider<TicketSearchContract.View> viewProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public TicketSearchPresenter get() {
    // No caching happens here: each get() queries both providers, view first, and returns a new
    // presenter.
    return new TicketSearchPresenter(viewProvider.get(), searchRepositoryProvider.get());
  }

  public static Factory<TicketSearchPresenter> create(
      Provider<TicketSearchContract.View> viewProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new TicketSearchPresenter_Factory(viewProvider, searchRepositoryProvider);
  }
}
