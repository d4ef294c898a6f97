/*
 * Builds TicketRecentSearchManager instances for Dagger. create wraps a repository provider in a
 * factory, and get asks that provider for a repository and passes it to newInstance, which calls
 * the manager's constructor.
 */
package tw.com.valrovio.ui.ticket.home.history;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.ticket.ITicketRecentSearchRepository;

public final class TicketRecentSearchManager_Factory implements Factory<TicketRecentSearchManager> {
  private final Provider<ITicketRecentSearchRepository> repositoryProvider;

  private TicketRecentSearchManager_Factory(
      Provider<ITicketRecentSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketRecentSearchManager get() {
    // Nothing is cached here: each call asks the provider again and builds a new manager.
    return newInstance(repositoryProvider.get());
  }

  public static TicketRecentSearchManager_Factory create(
      Provider<ITicketRecentSearchRepository> repositoryProvider) {
    return new TicketRecentSearchManager_Factory(repositoryProvider);
  }

  public static TicketRecentSearchManager newInstance(ITicketRecentSearchRepository repository) {
    return new TicketRecentSearchManager(repository);
  }
}
