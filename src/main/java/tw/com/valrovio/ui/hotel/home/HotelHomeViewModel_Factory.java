/*
 * Builds HotelHomeViewModel for the Dagger graph from four repository providers. create() wraps
 * the providers in a factory, and each get() pulls one value from every provider and hands them to
 * newInstance(), which calls the view model's constructor. Every get() therefore yields a new view
 * model. newInstance() can also be called directly when the four repositories are already at hand.
 */
package tw.com.valrovio.ui.hotel.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;
import tw.com.valrovio.repository.interfac1.hotel.IHotelHistorySearchRepository;
import tw.com.valrovio.repository.interfac1.hotel.IHotelHomeRepository;

public final class HotelHomeViewModel_Factory implements Factory<HotelHomeViewModel> {
  /**
   * Providers are held instead of repositories, so nothing is resolved until get() runs.
   */
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IHotelHomeRepository> hotelHomeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private final Provider<IHotelHistorySearchRepository> hotelHistorySearchRepositoryProvider;

  private HotelHomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IHotelHomeRepository> hotelHomeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<IHotelHistorySearchRepository> hotelHistorySearchRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.hotelHomeRepositoryProvider = hotelHomeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
    this.hotelHistorySearchRepositoryProvider = hotelHistorySearchRepositoryProvider;
  }

  @Override
  public HotelHomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order home, hotel
    // home, footer, history search. The argument order must match the constructor's parameter
    // order.
    return newInstance(homeRepositoryProvider.get(), hotelHomeRepositoryProvider.get(), footerRepositoryProvider.get(), hotelHistorySearchRepositoryProvider.get());
  }

  public static HotelHomeViewModel_Factory create(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IHotelHomeRepository> hotelHomeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider,
      Provider<IHotelHistorySearchRepository> hotelHistorySearchRepositoryProvider) {
    // The constructor is private, so this is the only way to obtain a factory, and each call
    // returns a new one.
    return new HotelHomeViewModel_Factory(homeRepositoryProvider, hotelHomeRepositoryProvider, footerRepositoryProvider, hotelHistorySearchRepositoryProvider);
  }

  public static HotelHomeViewModel newInstance(IHomeRepository homeRepository,
      IHotelHomeRepository hotelHomeRepository, IFooterRepository footerRepository,
      IHotelHistorySearchRepository hotelHistorySearchRepository) {
    return new HotelHomeViewModel(homeRepository, hotelHomeRepository, footerRepository, hotelHistorySearchRepository);
  }
}
