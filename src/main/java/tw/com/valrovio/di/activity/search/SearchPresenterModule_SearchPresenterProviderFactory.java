/*
 * Creates the ticket-search presenter: get() resolves the View and an ISearchRepository from their
 * providers and passes both, View first, to the module's searchPresenterProvider. The module and
 * providers are set once in the constructor and never replaced, and create() is an equivalent
 * static entry point.
 */
package tw.com.valrovio.di.activity.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ISearchRepository;
import tw.com.valrovio.ui.ticket.search.TicketSearchContract;

public final class SearchPresenterModule_SearchPresenterProviderFactory implements Factory<TicketSearchContract.Presenter> {
  private final SearchPresenterModule module;

  private final Provider<TicketSearchContract.View> viewProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public SearchPresenterModule_SearchPresenterProviderFactory(SearchPresenterModule module,
      Provider<TicketSearchContract.View> viewProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public TicketSearchContract.Presenter get() {
    // Nothing is cached, so each call yields whatever the module builds at that moment; a null
    // presenter fails fast with NullPointerException and the message passed here.
    return Preconditions.checkNotNull(
        module.searchPresenterProvider(viewProvider.get(), searchRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketSearchContract.Presenter> create(SearchPresenterModule module,
      Provider<TicketSearchContract.View> viewProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new SearchPresenterModule_SearchPresenterProviderFactory(module, viewProvider, searchRepositoryProvider);
  }
}
