/*
 * Builds MpHomeViewModel instances for dependency injection from five repository providers. create
 * wraps the providers once, and each later get call asks every provider for its current instance
 * and hands the five values to newInstance. newInstance calls the constructor with a fixed
 * argument order: home, footer, mp home, history search, then previous search repository. Because
 * get reads the providers on every call, each call yields a new view model, while the repositories
 * it receives depend on how each provider scopes its values.
 */
package tw.com.valrovio.ui.mp.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;
import tw.com.valrovio.repository.interfac1.mp.IMpHomeRepository;
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository;

public final class MpHomeViewModel_Factory implements Factory<MpHomeViewModel> {
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private final Provider<IMpHomeRepository> mpHomeRepositoryProvider;

  /**
   * Typed for IMpHistorySearchRepository, and passed as the fourth constructor argument.
   */
  private final Provider<IMpHistorySearchRepository> mpRecentSearchRepositoryProvider;

  private final Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider;

  /**
   * Reachable only through create. No provider is checked for null here, so a null provider only
   * fails later, when get calls it.
   */
  private MpHomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<IMpHomeRepository> mpHomeRepositoryProvider,
      Provider<IMpHistorySearchRepository> mpRecentSearchRepositoryProvider,
      Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
    this.mpHomeRepositoryProvider = mpHomeRepositoryProvider;
    this.mpRecentSearchRepositoryProvider = mpRecentSearchRepositoryProvider;
    this.mpPreviousSearchRepositoryProvider = mpPreviousSearchRepositoryProvider;
  }

  @Override
  public MpHomeViewModel get() {
    // Each provider's get runs exactly once per call, in the constructor's parameter order, so a
    // provider that throws stops construction before any view model exists.
    return newInstance(homeRepositoryProvider.get(), footerRepositoryProvider.get(), mpHomeRepositoryProvider.get(), mpRecentSearchRepositoryProvider.get(), mpPreviousSearchRepositoryProvider.get());
  }

  public static MpHomeViewModel_Factory create(
      Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<IMpHomeRepository> mpHomeRepositoryProvider,
      Provider<IMpHistorySearchRepository> mpRecentSearchRepositoryProvider,
      Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider) {
    return new MpHomeViewModel_Factory(homeRepositoryProvider, footerRepositoryProvider, mpHomeRepositoryProvider, mpRecentSearchRepositoryProvider, mpPreviousSearchRepositoryProvider);
  }

  /**
   * Lets code that already holds the repositories build the view model without going through
   * providers.
   */
  public static MpHomeViewModel newInstance(IHomeRepository homeRepository,
      IFooterRepository footerRepository, IMpHomeRepository mpHomeRepository,
      IMpHistorySearchRepository mpRecentSearchRepository,
      IMpPreviousSearchRepository mpPreviousSearchRepository) {
    return new MpHomeViewModel(homeRepository, footerRepository, mpHomeRepository, mpRecentSearchRepository, mpPreviousSearchRepository);
  }
}
