/*
 * Builds HomeSiteSearchViewModel instances for Dagger. The factory keeps two providers, one for
 * the site search repository and one for the search history repository. Each get() call reads both
 * and hands them to newInstance, which calls the view model's constructor. create() is how Dagger
 * obtains a factory with its providers wired in, since the constructor is private.
 */
package tw.com.valrovio.ui.home.site_search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchHistoryRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchRepository;

public final class HomeSiteSearchViewModel_Factory implements Factory<HomeSiteSearchViewModel> {
  private final Provider<IHomeSiteSearchRepository> homeSiteSearchRepositoryProvider;

  private final Provider<IHomeSiteSearchHistoryRepository> homeSiteSearchHistoryRepositoryProvider;

  private HomeSiteSearchViewModel_Factory(
      Provider<IHomeSiteSearchRepository> homeSiteSearchRepositoryProvider,
      Provider<IHomeSiteSearchHistoryRepository> homeSiteSearchHistoryRepositoryProvider) {
    this.homeSiteSearchRepositoryProvider = homeSiteSearchRepositoryProvider;
    this.homeSiteSearchHistoryRepositoryProvider = homeSiteSearchHistoryRepositoryProvider;
  }

  @Override
  public HomeSiteSearchViewModel get() {
    // The search repository is read before the history repository, the same order the constructor
    // takes them. The result is not cached, so every call yields a new view model.
    return newInstance(homeSiteSearchRepositoryProvider.get(), homeSiteSearchHistoryRepositoryProvider.get());
  }

  public static HomeSiteSearchViewModel_Factory create(
      Provider<IHomeSiteSearchRepository> homeSiteSearchRepositoryProvider,
      Provider<IHomeSiteSearchHistoryRepository> homeSiteSearchHistoryRepositoryProvider) {
    return new HomeSiteSearchViewModel_Factory(homeSiteSearchRepositoryProvider, homeSiteSearchHistoryRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, without going through any
   * provider.
   */
  public static HomeSiteSearchViewModel newInstance(
      IHomeSiteSearchRepository homeSiteSearchRepository,
      IHomeSiteSearchHistoryRepository homeSiteSearchHistoryRepository) {
    return new HomeSiteSearchViewModel(homeSiteSearchRepository, homeSiteSearchHistoryRepository);
  }
}
