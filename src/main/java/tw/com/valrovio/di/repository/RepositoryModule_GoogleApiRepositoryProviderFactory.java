/*
 * Provides IGoogleApiRepository. Each get delegates to the module's googleApiRepositoryProvider,
 * with no caching in this factory.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IGoogleApiRepository;

public final class RepositoryModule_GoogleApiRepositoryProviderFactory implements Factory<IGoogleApiRepository> {
  private final RepositoryModule module;

  public RepositoryModule_GoogleApiRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IGoogleApiRepository get() {
    // A null value from the module is rejected here with the message, so dependents never receive
    // null.
    return Preconditions.checkNotNull(
        module.googleApiRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoogleApiRepository> create(RepositoryModule module) {
    return new RepositoryModule_GoogleApiRepositoryProviderFactory(module);
  }
}
