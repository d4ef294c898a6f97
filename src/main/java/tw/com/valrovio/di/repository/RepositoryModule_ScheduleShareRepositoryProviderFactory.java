/*
 * Returns IScheduleShareRepository. Every get forwards to scheduleShareRepositoryProvider on the
 * held RepositoryModule and returns the result unchanged, with no caching here.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IScheduleShareRepository;

public final class RepositoryModule_ScheduleShareRepositoryProviderFactory implements Factory<IScheduleShareRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ScheduleShareRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IScheduleShareRepository get() {
    // checkNotNull raises an exception with the message if the module yields null.
    return Preconditions.checkNotNull(
        module.scheduleShareRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IScheduleShareRepository> create(RepositoryModule module) {
    return new RepositoryModule_ScheduleShareRepositoryProviderFactory(module);
  }
}
