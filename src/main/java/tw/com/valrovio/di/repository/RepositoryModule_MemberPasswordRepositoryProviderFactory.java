/*
 * Serves IMemberPasswordRepository. Each get delegates to the RepositoryModule's
 * memberPasswordRepositoryProvider, and the only state is that module reference.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository;

public final class RepositoryModule_MemberPasswordRepositoryProviderFactory implements Factory<IMemberPasswordRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberPasswordRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberPasswordRepository get() {
    // A null repository from the module causes an exception with this message rather than a null
    // return.
    return Preconditions.checkNotNull(
        module.memberPasswordRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberPasswordRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberPasswordRepositoryProviderFactory(module);
  }
}
