/*
 * Supplies the search repository to Dagger by handing each request to the module's
 * searchRepositoryProvider method and refusing a null result.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.ISearchRepository;

public final class RepositoryModule_SearchRepositoryProviderFactory implements Factory<ISearchRepository> {
  private final RepositoryModule module;

  public RepositoryModule_SearchRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ISearchRepository get() {
    // Nothing is cached here, so the module method runs again on every call; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.searchRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchRepository> create(RepositoryModule module) {
    return new RepositoryModule_SearchRepositoryProviderFactory(module);
  }
}
