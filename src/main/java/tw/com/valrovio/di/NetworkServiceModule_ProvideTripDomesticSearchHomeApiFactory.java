/*
 * Supplies a TripDomesticHomeApi, although its methods carry the name
 * provideTripDomesticSearchHomeApi; the value comes from NetworkServiceModule.INSTANCE on each
 * get() and must be non-null.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi;

public final class NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory implements Factory<TripDomesticHomeApi> {
  @Override
  public TripDomesticHomeApi get() {
    return provideTripDomesticSearchHomeApi();
  }

  public static NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module method is called fresh per call; a null result throws NullPointerException.
   */
  public static TripDomesticHomeApi provideTripDomesticSearchHomeApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideTripDomesticSearchHomeApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory INSTANCE = new NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory();
  }
}
