/*
 * Hands out the city repository. Each get calls cityRepositoryProvider on the stored module and
 * returns its value, and the factory keeps no state besides that module.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.ICityRepository;

public final class RepositoryModule_CityRepositoryProviderFactory implements Factory<ICityRepository> {
  private final RepositoryModule module;

  public RepositoryModule_CityRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ICityRepository get() {
    // A null from the module throws here with the given message.
    return Preconditions.checkNotNull(
        module.cityRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICityRepository> create(RepositoryModule module) {
    return new RepositoryModule_CityRepositoryProviderFactory(module);
  }
}
