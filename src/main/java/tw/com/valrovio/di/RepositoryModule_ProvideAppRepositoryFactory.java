/*
 * Provides AppRepository by calling RepositoryModule.INSTANCE on each get(), turning a null result
 * into an exception; the factory is stateless and shared.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.AppRepository;

public final class RepositoryModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  @Override
  public AppRepository get() {
    return provideAppRepository();
  }

  public static RepositoryModule_ProvideAppRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRepository provideAppRepository() {
    // Whether callers share one repository depends on what RepositoryModule returns, since nothing
    // is cached here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppRepository());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_ProvideAppRepositoryFactory INSTANCE = new RepositoryModule_ProvideAppRepositoryFactory();
  }
}
