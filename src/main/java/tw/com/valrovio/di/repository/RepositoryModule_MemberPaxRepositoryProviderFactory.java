/*
 * Returns IMemberPaxRepository by calling memberPaxRepositoryProvider on the held module on every
 * get. The factory stores nothing else.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberPaxRepository;

public final class RepositoryModule_MemberPaxRepositoryProviderFactory implements Factory<IMemberPaxRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberPaxRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberPaxRepository get() {
    // checkNotNull turns a null module result into an exception bearing the message.
    return Preconditions.checkNotNull(
        module.memberPaxRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberPaxRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberPaxRepositoryProviderFactory(module);
  }
}
