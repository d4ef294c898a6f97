/*
 * Yields IScheduleInsertRepository. Each get invokes scheduleInsertRepositoryProvider on the
 * RepositoryModule captured at construction and returns that instance.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository;

public final class RepositoryModule_ScheduleInsertRepositoryProviderFactory implements Factory<IScheduleInsertRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ScheduleInsertRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IScheduleInsertRepository get() {
    // If the module hands back null, this throws with the message instead of completing the
    // injection.
    return Preconditions.checkNotNull(
        module.scheduleInsertRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IScheduleInsertRepository> create(RepositoryModule module) {
    return new RepositoryModule_ScheduleInsertRepositoryProviderFactory(module);
  }
}
