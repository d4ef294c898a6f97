/*
 * Builds HomeViewModel instances for Dagger from two stored providers, one for the home repository
 * and one for the footer repository. Each get() call reads both providers and passes the values to
 * newInstance, which calls the view model's constructor. create() wires the providers in.
 */
package tw.com.valrovio.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IFooterRepository;
import tw.com.valrovio.repository.interfac1.home.IHomeRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<IHomeRepository> homeRepositoryProvider;

  private final Provider<IFooterRepository> footerRepositoryProvider;

  private HomeViewModel_Factory(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.footerRepositoryProvider = footerRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The home repository is read first and the footer repository second, matching the
    // constructor's parameter order. A new view model is built on every call.
    return newInstance(homeRepositoryProvider.get(), footerRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<IHomeRepository> homeRepositoryProvider,
      Provider<IFooterRepository> footerRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, footerRepositoryProvider);
  }

  public static HomeViewModel newInstance(IHomeRepository homeRepository,
      IFooterRepository footerRepository) {
    return new HomeViewModel(homeRepository, footerRepository);
  }
}
