/*
 * Builds a HotelHomeRepository around a HotelHomeApi drawn from a provider. create() keeps the
 * provider, and each get() call fetches the API and constructs a new repository.
 */
package tw.com.valrovio.repository.hotel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.hotel.HotelHomeApi;

public final class HotelHomeRepository_Factory implements Factory<HotelHomeRepository> {
  private final Provider<HotelHomeApi> hotelHomeApiProvider;

  private HotelHomeRepository_Factory(Provider<HotelHomeApi> hotelHomeApiProvider) {
    this.hotelHomeApiProvider = hotelHomeApiProvider;
  }

  @Override
  public HotelHomeRepository get() {
    // Nothing is cached, so every get() call returns a separate repository.
    return newInstance(hotelHomeApiProvider.get());
  }

  public static HotelHomeRepository_Factory create(
      Provider<HotelHomeApi> hotelHomeApiProvider) {
    return new HotelHomeRepository_Factory(hotelHomeApiProvider);
  }

  public static HotelHomeRepository newInstance(HotelHomeApi hotelHomeApi) {
    return new HotelHomeRepository(hotelHomeApi);
  }
}
