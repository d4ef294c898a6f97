/*
 * Serves IDmRepository. get calls dmRepositoryProvider on the held RepositoryModule each time, and
 * create builds the same factory statically.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IDmRepository;

public final class RepositoryModule_DmRepositoryProviderFactory implements Factory<IDmRepository> {
  private final RepositoryModule module;

  public RepositoryModule_DmRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IDmRepository get() {
    // A null repository stops here with an exception carrying the message.
    return Preconditions.checkNotNull(
        module.dmRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDmRepository> create(RepositoryModule module) {
    return new RepositoryModule_DmRepositoryProviderFactory(module);
  }
}
