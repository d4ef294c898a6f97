/*
 * Resolves IMemberEPaperRepository. get forwards to memberEPaperRepositoryProvider on the module
 * captured at construction, once per call.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository;

public final class RepositoryModule_MemberEPaperRepositoryProviderFactory implements Factory<IMemberEPaperRepository> {
  private final RepositoryModule module;

  public RepositoryModule_MemberEPaperRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IMemberEPaperRepository get() {
    // A null result from the module raises an exception with the message shown rather than flowing
    // to the injection site.
    return Preconditions.checkNotNull(
        module.memberEPaperRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMemberEPaperRepository> create(RepositoryModule module) {
    return new RepositoryModule_MemberEPaperRepositoryProviderFactory(module);
  }
}
