/*
 * Builds TourGroupHomeViewModel instances for Dagger from three repository providers: home, footer
 * and tour-group home. create stores the providers. get pulls one value from each provider in that
 * fixed order and passes them to newInstance, which calls the view model's constructor.
 */
package tw.com.valrovio.ui.tour_group.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupHomeRepository;

public final class TourGroupHomeViewModel_Factory implements Factory<TourGroupHomeViewModel> {
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private final Provider<ITourGroupHomeRepository> tourGroupHomeRepositoryProvider;

  private TourGroupHomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<ITourGroupHomeRepository> tourGroupHomeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
    this.tourGroupHomeRepositoryProvider = tourGroupHomeRepositoryProvider;
  }

  @Override
  public TourGroupHomeViewModel get() {
    // Every provider is resolved again on each call, so each call builds a new view model. The
    // argument order here has to match the constructor's parameter order.
    return newInstance(homeRepositoryProvider.get(), footerRepositoryProvider.get(), tourGroupHomeRepositoryProvider.get());
  }

  public static TourGroupHomeViewModel_Factory create(
      Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<ITourGroupHomeRepository> tourGroupHomeRepositoryProvider) {
    return new TourGroupHomeViewModel_Factory(homeRepositoryProvider, footerRepositoryProvider, tourGroupHomeRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three repositories build the view model directly, without
   * going through any providers.
   */
  public static TourGroupHomeViewModel newInstance(IHomeRepository homeRepository,
      IFooterRepository footerRepository, ITourGroupHomeRepository tourGroupHomeRepository) {
    return new TourGroupHomeViewModel(homeRepository, footerRepository, tourGroupHomeRepository);
  }
}
