/*
 * Builds TripDomesticHomeViewModel instances for Dagger from three repository providers: home,
 * footer and domestic-trip home. create stores the providers. get pulls one value from each
 * provider in that fixed order and passes them to newInstance, which calls the view model's
 * constructor.
 */
package tw.com.valrovio.ui.trip.domestic.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticHomeRepository;

public final class TripDomesticHomeViewModel_Factory implements Factory<TripDomesticHomeViewModel> {
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private final Provider<ITripDomesticHomeRepository> tripDomesticHomeRepositoryProvider;

  private TripDomesticHomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<ITripDomesticHomeRepository> tripDomesticHomeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
    this.tripDomesticHomeRepositoryProvider = tripDomesticHomeRepositoryProvider;
  }

  @Override
  public TripDomesticHomeViewModel get() {
    // Every provider is resolved again on each call, so each call builds a new view model. The
    // argument order here has to match the constructor's parameter order.
    return newInstance(homeRepositoryProvider.get(), footerRepositoryProvider.get(), tripDomesticHomeRepositoryProvider.get());
  }

  public static TripDomesticHomeViewModel_Factory create(
      Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<ITripDomesticHomeRepository> tripDomesticHomeRepositoryProvider) {
    return new TripDomesticHomeViewModel_Factory(homeRepositoryProvider, footerRepositoryProvider, tripDomesticHomeRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three repositories build the view model directly, without
   * going through any providers.
   */
  public static TripDomesticHomeViewModel newInstance(IHomeRepository homeRepository,
      IFooterRepository footerRepository, ITripDomesticHomeRepository tripDomesticHomeRepository) {
    return new TripDomesticHomeViewModel(homeRepository, footerRepository, tripDomesticHomeRepository);
  }
}
