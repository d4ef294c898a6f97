/*
 * Serves IMemberRepository. Every get calls the module's memberRepositoryProvider and returns its
 * result, so any instance reuse is decided by that method.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberRepository;

public final class RepositoryModule_MemberRepositoryProviderFactory implements Factory<IMemberRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberRepository get() {
    // A null from the module is rejected here with the given message.
    return Preconditions.checkNotNull(
        module.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberRepositoryProviderFactory(module);
  }
}
