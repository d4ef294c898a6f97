/*
 * Provides IMemberPromoRepository. get forwards to memberPromoRepositoryProvider on the module
 * given at construction, once per call, without caching.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;

public final class RepositoryModule_MemberPromoRepositoryProviderFactory implements Factory<IMemberPromoRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberPromoRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberPromoRepository get() {
    // If the module hands back null, this throws with the message.
    return Preconditions.checkNotNull(
        module.memberPromoRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberPromoRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberPromoRepositoryProviderFactory(module);
  }
}
