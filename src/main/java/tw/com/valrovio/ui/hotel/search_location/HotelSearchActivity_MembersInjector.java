/*
 * Sets the presenter on a HotelSearchActivity. injectMembers obtains one from the provider and
 * hands it to the static helper, which assigns it directly to the activity's presenter field.
 */
package tw.com.valrovio.ui.hotel.search_location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSearchActivity_MembersInjector implements MembersInjector<HotelSearchActivity> {
  private final Provider<HotelSearchContract.Presenter> presenterProvider;

  public HotelSearchActivity_MembersInjector(
      Provider<HotelSearchContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotelSearchActivity> create(
      Provider<HotelSearchContract.Presenter> presenterProvider) {
    return new HotelSearchActivity_MembersInjector(presenterProvider);
  }

  /**
   * The provider is read once per call, so each injection may supply a new presenter instance
   * unless the binding is scoped.
   */
  @Override
  public void injectMembers(HotelSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without an injector instance when a presenter is already at hand; the target field must
   * be non-private and visible in this package.
   */
  public static void injectPresenter(HotelSearchActivity instance,
      HotelSearchContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
