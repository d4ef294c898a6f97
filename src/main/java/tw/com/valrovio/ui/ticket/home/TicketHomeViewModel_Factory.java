/*
 * Builds TicketHomeViewModel instances from four providers: home and footer repositories, the
 * ticket cart coroutines repository and the recent search manager. create keeps the providers, and
 * every get call reads each provider once and forwards the results to newInstance, which calls the
 * constructor in that same order. A new view model results from each get, while the shared or
 * fresh nature of its dependencies rests with the providers.
 */
package tw.com.valrovio.ui.ticket.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;
import tw.com.valrovio.repository.ticket.TicketCartCoroutinesRepository;
import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearchManager;

public final class TicketHomeViewModel_Factory implements Factory<TicketHomeViewModel> {
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private final Provider<TicketCartCoroutinesRepository> ticketCartCoroutinesRepositoryProvider;

  private final Provider<TicketRecentSearchManager> recentSearchManagerProvider;

  /**
   * Reachable only through create. The providers are stored as given, with no null checks.
   */
  private TicketHomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<TicketCartCoroutinesRepository> ticketCartCoroutinesRepositoryProvider,
      Provider<TicketRecentSearchManager> recentSearchManagerProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
    this.ticketCartCoroutinesRepositoryProvider = ticketCartCoroutinesRepositoryProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
  }

  @Override
  public TicketHomeViewModel get() {
    // If any provider throws, no view model is built; later providers in the list are not called.
    return newInstance(homeRepositoryProvider.get(), footerRepositoryProvider.get(), ticketCartCoroutinesRepositoryProvider.get(), recentSearchManagerProvider.get());
  }

  public static TicketHomeViewModel_Factory create(
      Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<TicketCartCoroutinesRepository> ticketCartCoroutinesRepositoryProvider,
      Provider<TicketRecentSearchManager> recentSearchManagerProvider) {
    return new TicketHomeViewModel_Factory(homeRepositoryProvider, footerRepositoryProvider, ticketCartCoroutinesRepositoryProvider, recentSearchManagerProvider);
  }

  /**
   * Lets callers holding the four dependencies build the view model directly, without providers.
   */
  public static TicketHomeViewModel newInstance(IHomeRepository homeRepository,
      IFooterRepository footerRepository,
      TicketCartCoroutinesRepository ticketCartCoroutinesRepository,
      TicketRecentSearchManager recentSearchManager) {
    return new TicketHomeViewModel(homeRepository, footerRepository, ticketCartCoroutinesRepository, recentSearchManager);
  }
}
