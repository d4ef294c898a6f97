/*
 * Builds a TourGroupHomeRepository for Dagger around a TourGroupHomeApi. create wraps the
 * provider, and get pulls an API from it each time before delegating to newInstance.
 */
package tw.com.valrovio.repository.tour_group;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TourGroupHomeRepository_Factory implements Factory<TourGroupHomeRepository> {
  private final Provider<TourGroupHomeApi> tourGroupHomeApiProvider;

  private TourGroupHomeRepository_Factory(Provider<TourGroupHomeApi> tourGroupHomeApiProvider) {
    this.tourGroupHomeApiProvider = tourGroupHomeApiProvider;
  }

  @Override
  public TourGroupHomeRepository get() {
    // Nothing is cached in this class, so every get returns a newly constructed repository that
    // holds whatever API the provider returns at that moment.
    return newInstance(tourGroupHomeApiProvider.get());
  }

  public static TourGroupHomeRepository_Factory create(
      Provider<TourGroupHomeApi> tourGroupHomeApiProvider) {
    return new TourGroupHomeRepository_Factory(tourGroupHomeApiProvider);
  }

  public static TourGroupHomeRepository newInstance(TourGroupHomeApi tourGroupHomeApi) {
    return new TourGroupHomeRepository(tourGroupHomeApi);
  }
}
