/*
 * Provides IQrCodeRepository. get calls qrCodeRepositoryProvider on the held module each time it
 * is asked, without caching.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IQrCodeRepository;

public final class RepositoryModule_QrCodeRepositoryProviderFactory implements Factory<IQrCodeRepository> {
  private final RepositoryModule module;

  public RepositoryModule_QrCodeRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IQrCodeRepository get() {
    // A null from the module is turned into an exception with this message.
    return Preconditions.checkNotNull(
        module.qrCodeRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQrCodeRepository> create(RepositoryModule module) {
    return new RepositoryModule_QrCodeRepositoryProviderFactory(module);
  }
}
