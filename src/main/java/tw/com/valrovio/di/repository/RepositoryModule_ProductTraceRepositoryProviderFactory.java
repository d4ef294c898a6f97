/*
 * Serves IProductTraceRepository. Every get forwards to productTraceRepositoryProvider on the
 * stored module and passes its value through unchanged.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;

public final class RepositoryModule_ProductTraceRepositoryProviderFactory implements Factory<IProductTraceRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProductTraceRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IProductTraceRepository get() {
    // checkNotNull throws with the message if the module returns null, rather than handing null to
    // dependents.
    return Preconditions.checkNotNull(
        module.productTraceRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProductTraceRepository> create(RepositoryModule module) {
    return new RepositoryModule_ProductTraceRepositoryProviderFactory(module);
  }
}
