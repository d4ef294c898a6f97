/*
 * Creates TicketPopularCityPresenter instances for Dagger, combining a view and an ICityRepository
 * taken from two providers into the presenter's two-argument constructor; the static create wraps
 * the same constructor.
 */
package tw.com.valrovio.ui.ticket.city.popular;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ICityRepository;

public final class TicketPopularCityPresenter_Factory implements Factory<TicketPopularCityPresenter> {
  private final Provider<TicketPopularCityContract.View> viewProvider;

  private final Provider<ICityRepository> cityRepositoryProvider;

  public TicketPopularCityPresenter_Factory(Provider<TicketPopularCityContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public TicketPopularCityPresenter get() {
    // Every get() yields a new presenter and reads both providers again, view first, so any
    // scoping lives in the providers, not here.
    return new TicketPopularCityPresenter(viewProvider.get(), cityRepositoryProvider.get());
  }

  public static Factory<TicketPopularCityPresenter> create(
      Provider<TicketPopularCityContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    return new TicketPopularCityPresenter_Factory(viewProvider, cityRepositoryProvider);
  }
}
