/*
 * Yields a HotelHomeApi from NetworkServiceModule.INSTANCE on every get(), rejecting null;
 * create() returns a single lazily built factory instance.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.hotel.HotelHomeApi;

public final class NetworkServiceModule_ProvideHotelHomeApiFactory implements Factory<HotelHomeApi> {
  @Override
  public HotelHomeApi get() {
    return provideHotelHomeApi();
  }

  public static NetworkServiceModule_ProvideHotelHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being static, it can be called without a factory instance; get() simply forwards here.
   */
  public static HotelHomeApi provideHotelHomeApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideHotelHomeApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideHotelHomeApiFactory INSTANCE = new NetworkServiceModule_ProvideHotelHomeApiFactory();
  }
}
