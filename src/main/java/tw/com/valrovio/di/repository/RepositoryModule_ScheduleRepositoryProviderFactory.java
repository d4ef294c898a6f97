/*
 * Provides IScheduleRepository, the type the schedule presenter factory takes. Each get calls
 * scheduleRepositoryProvider on the stored module.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;

public final class RepositoryModule_ScheduleRepositoryProviderFactory implements Factory<IScheduleRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ScheduleRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IScheduleRepository get() {
    // A null from the module throws with this message rather than reaching the presenter.
    return Preconditions.checkNotNull(
        module.scheduleRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IScheduleRepository> create(RepositoryModule module) {
    return new RepositoryModule_ScheduleRepositoryProviderFactory(module);
  }
}
