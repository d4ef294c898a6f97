/*
 * Builds HomeSiteSearchResultViewModel instances for Dagger. The create method stores three
 * repository providers, and each get call asks every provider for a value and passes the three
 * values to newInstance, which runs the constructor. Whether repeated get calls share repositories
 * or receive new ones depends on how each provider is bound, not on this class.
 */
package tw.com.valrovio.ui.home.site_search.result;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchResultRepository;
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository;

@SuppressWarnings("unchecked")
public final class HomeSiteSearchResultViewModel_Factory implements Factory<HomeSiteSearchResultViewModel> {
  private final Provider<IHomeSiteSearchResultRepository> homeSiteSearchResultRepositoryProvider;

  private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

  private final Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider;

  private HomeSiteSearchResultViewModel_Factory(
      Provider<IHomeSiteSearchResultRepository> homeSiteSearchResultRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider) {
    this.homeSiteSearchResultRepositoryProvider = homeSiteSearchResultRepositoryProvider;
    this.productTraceRepositoryProvider = productTraceRepositoryProvider;
    this.mpPreviousSearchRepositoryProvider = mpPreviousSearchRepositoryProvider;
  }

  /**
   * Providers are read in constructor order: search result repository, product trace repository,
   * then previous search repository. newInstance must receive them in that same order.
   */
  @Override
  public HomeSiteSearchResultViewModel get() {
    return newInstance(homeSiteSearchResultRepositoryProvider.get(), productTraceRepositoryProvider.get(), mpPreviousSearchRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory.
   */
  public static HomeSiteSearchResultViewModel_Factory create(
      Provider<IHomeSiteSearchResultRepository> homeSiteSearchResultRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider,
      Provider<IMpPreviousSearchRepository> mpPreviousSearchRepositoryProvider) {
    return new HomeSiteSearchResultViewModel_Factory(homeSiteSearchResultRepositoryProvider, productTraceRepositoryProvider, mpPreviousSearchRepositoryProvider);
  }

  /**
   * Kept apart from get so a caller that already holds the three repositories can build the view
   * model without going through providers.
   */
  public static HomeSiteSearchResultViewModel newInstance(
      IHomeSiteSearchResultRepository homeSiteSearchResultRepository,
      IProductTraceRepository productTraceRepository,
      IMpPreviousSearchRepository mpPreviousSearchRepository) {
    return new HomeSiteSearchResultViewModel(homeSiteSearchResultRepository, productTraceRepository, mpPreviousSearchRepository);
  }
}
