/*
 * Supplies the hotel search screen's View by taking a HotelSearchActivity from activityProvider
 * and handing it to the module's hotelSearchActivityProvider each time get is called. The only
 * step this factory adds is a null check on the module's result.
 */
package tw.com.valrovio.di.activity.hotel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelSearchPresenterModule_HotelSearchActivityProviderFactory implements Factory<HotelSearchContract.View> {
  private final HotelSearchPresenterModule module;

  private final Provider<HotelSearchActivity> activityProvider;

  public HotelSearchPresenterModule_HotelSearchActivityProviderFactory(
      HotelSearchPresenterModule module, Provider<HotelSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HotelSearchContract.View get() {
    // A null from the module throws NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.hotelSearchActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotelSearchContract.View> create(HotelSearchPresenterModule module,
      Provider<HotelSearchActivity> activityProvider) {
    return new HotelSearchPresenterModule_HotelSearchActivityProviderFactory(module, activityProvider);
  }
}
