/*
 * Returns IHotelSearchRepository. Every get asks the stored RepositoryModule's
 * hotelSearchRepositoryProvider for an instance and hands it back unchanged.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository;

public final class RepositoryModule_HotelSearchRepositoryProviderFactory implements Factory<IHotelSearchRepository> {
  private final RepositoryModule module;

  public RepositoryModule_HotelSearchRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IHotelSearchRepository get() {
    // If the module yields null, checkNotNull throws with this message instead of returning it.
    return Preconditions.checkNotNull(
        module.hotelSearchRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHotelSearchRepository> create(RepositoryModule module) {
    return new RepositoryModule_HotelSearchRepositoryProviderFactory(module);
  }
}
