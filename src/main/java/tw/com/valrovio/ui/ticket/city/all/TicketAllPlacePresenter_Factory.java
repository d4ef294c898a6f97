/*
 * Builds a TicketAllPlacePresenter for Dagger by pulling a view and a city repository from two
 * providers and passing them to the presenter's constructor; create is a static shortcut for the
 * constructor.
 */
package tw.com.valrovio.ui.ticket.city.all;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ICityRepository;

public final class TicketAllPlacePresenter_Factory implements Factory<TicketAllPlacePresenter> {
  private final Provider<TicketAllPlaceContract.View> viewProvider;

  private final Provider<ICityRepository> cityRepositoryProvider;

  public TicketAllPlacePresenter_Factory(Provider<TicketAllPlaceContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public TicketAllPlacePresenter get() {
    // Both providers are queried on every get(), view first and then repository, and each call
    // returns a new presenter.
    return new TicketAllPlacePresenter(viewProvider.get(), cityRepositoryProvider.get());
  }

  public static Factory<TicketAllPlacePresenter> create(
      Provider<TicketAllPlaceContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    return new TicketAllPlacePresenter_Factory(viewProvider, cityRepositoryProvider);
  }
}
