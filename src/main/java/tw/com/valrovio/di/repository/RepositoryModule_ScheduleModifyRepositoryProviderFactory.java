/*
 * Serves IScheduleModifyRepository. get delegates to the module's scheduleModifyRepositoryProvider
 * on every call, and the factory holds only the module reference.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository;

public final class RepositoryModule_ScheduleModifyRepositoryProviderFactory implements Factory<IScheduleModifyRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ScheduleModifyRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IScheduleModifyRepository get() {
    // A null repository from the module is rejected here with an exception carrying the message.
    return Preconditions.checkNotNull(
        module.scheduleModifyRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IScheduleModifyRepository> create(RepositoryModule module) {
    return new RepositoryModule_ScheduleModifyRepositoryProviderFactory(module);
  }
}
