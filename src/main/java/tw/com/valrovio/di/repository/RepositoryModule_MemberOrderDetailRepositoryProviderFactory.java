/*
 * Yields IMemberOrderDetailRepository. Each get invokes memberOrderDetailRepositoryProvider on the
 * held module, so any reuse of instances is decided by that method, not here.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository;

public final class RepositoryModule_MemberOrderDetailRepositoryProviderFactory implements Factory<IMemberOrderDetailRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberOrderDetailRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberOrderDetailRepository get() {
    // Null from the module is turned into an exception carrying this message.
    return Preconditions.checkNotNull(
        module.memberOrderDetailRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberOrderDetailRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberOrderDetailRepositoryProviderFactory(module);
  }
}
