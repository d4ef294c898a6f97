/*
 * Supplies the tour partner repository to Dagger by handing each get() to the module's no-argument
 * tourPartnerRepositoryProvider method and refusing a null result.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.ITourPartnerRepository;

public final class RepositoryModule_TourPartnerRepositoryProviderFactory implements Factory<ITourPartnerRepository> {
  private final RepositoryModule module;

  public RepositoryModule_TourPartnerRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ITourPartnerRepository get() {
    // Nothing is stored between calls, so the module method runs on every get(); a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.tourPartnerRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITourPartnerRepository> create(RepositoryModule module) {
    return new RepositoryModule_TourPartnerRepositoryProviderFactory(module);
  }
}
