/*
 * Builds the hotel search Presenter from three dependencies: the screen's View, an
 * IHotelSearchRepository and an IGoogleApiRepository. Each get resolves all three from their
 * providers and passes them to the module's hotelSearchPresenterProvider, so resolution repeats on
 * every call unless the providers themselves reuse instances.
 */
package tw.com.valrovio.di.activity.hotel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IGoogleApiRepository;
import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelSearchPresenterModule_HotelSearchPresenterProviderFactory implements Factory<HotelSearchContract.Presenter> {
  private final HotelSearchPresenterModule module;

  private final Provider<HotelSearchContract.View> viewProvider;

  private final Provider<IHotelSearchRepository> repositoryProvider;

  // Third provider, resolved last in get; the constructor and create take it in the same position,
  // so callers must keep that argument order.
  private final Provider<IGoogleApiRepository> googleApiRepositoryProvider;

  public HotelSearchPresenterModule_HotelSearchPresenterProviderFactory(
      HotelSearchPresenterModule module, Provider<HotelSearchContract.View> viewProvider,
      Provider<IHotelSearchRepository> repositoryProvider,
      Provider<IGoogleApiRepository> googleApiRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.googleApiRepositoryProvider = googleApiRepositoryProvider;
  }

  @Override
  public HotelSearchContract.Presenter get() {
    // Providers are called in the order view, repository, Google API repository; a null result
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.hotelSearchPresenterProvider(viewProvider.get(), repositoryProvider.get(), googleApiRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotelSearchContract.Presenter> create(HotelSearchPresenterModule module,
      Provider<HotelSearchContract.View> viewProvider,
      Provider<IHotelSearchRepository> repositoryProvider,
      Provider<IGoogleApiRepository> googleApiRepositoryProvider) {
    return new HotelSearchPresenterModule_HotelSearchPresenterProviderFactory(module, viewProvider, repositoryProvider, googleApiRepositoryProvider);
  }
}
