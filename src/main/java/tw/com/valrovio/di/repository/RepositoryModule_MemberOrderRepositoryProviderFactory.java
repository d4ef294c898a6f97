/*
 * Provides IMemberOrderRepository. get calls memberOrderRepositoryProvider on the stored module
 * every time and returns the value unchanged.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberOrderRepository;

public final class RepositoryModule_MemberOrderRepositoryProviderFactory implements Factory<IMemberOrderRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberOrderRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberOrderRepository get() {
    // Throws with the message if the module returns null, so injection fails early.
    return Preconditions.checkNotNull(
        module.memberOrderRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberOrderRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberOrderRepositoryProviderFactory(module);
  }
}
