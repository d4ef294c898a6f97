/*
 * Supplies a TripDomesticHomeRepository to Dagger, built from a TripDomesticHomeApi. The factory
 * stores only the provider, and get resolves it and calls newInstance.
 */
package tw.com.valrovio.repository.trip.domestic;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripDomesticHomeRepository_Factory implements Factory<TripDomesticHomeRepository> {
  // Resolved lazily inside get, so creating the factory does not request the API itself.
  private final Provider<TripDomesticHomeApi> tripDomesticHomeApiProvider;

  private TripDomesticHomeRepository_Factory(
      Provider<TripDomesticHomeApi> tripDomesticHomeApiProvider) {
    this.tripDomesticHomeApiProvider = tripDomesticHomeApiProvider;
  }

  @Override
  public TripDomesticHomeRepository get() {
    return newInstance(tripDomesticHomeApiProvider.get());
  }

  public static TripDomesticHomeRepository_Factory create(
      Provider<TripDomesticHomeApi> tripDomesticHomeApiProvider) {
    return new TripDomesticHomeRepository_Factory(tripDomesticHomeApiProvider);
  }

  // A static route that constructs the repository directly from an API, usable without any
  // provider.
  public static TripDomesticHomeRepository newInstance(TripDomesticHomeApi tripDomesticHomeApi) {
    return new TripDomesticHomeRepository(tripDomesticHomeApi);
  }
}
