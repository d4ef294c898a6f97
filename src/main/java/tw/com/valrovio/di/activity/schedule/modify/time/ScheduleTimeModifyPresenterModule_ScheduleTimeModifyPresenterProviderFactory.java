/*
 * Supplies the time-modify presenter: get() resolves the View and an IScheduleRepository from
 * their providers and passes both, View first, to the module's presenter method. The module and
 * both providers are fixed at construction and reused on every call; create() is a static route to
 * the same constructor.
 */
package tw.com.valrovio.di.activity.schedule.modify.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyContract;

public final class ScheduleTimeModifyPresenterModule_ScheduleTimeModifyPresenterProviderFactory implements Factory<ScheduleTimeModifyContract.Presenter> {
  private final ScheduleTimeModifyPresenterModule module;

  private final Provider<ScheduleTimeModifyContract.View> viewProvider;

  /**
   * Typed as the general IScheduleRepository, so whatever binding of that interface the provider
   * yields is what the presenter receives.
   */
  private final Provider<IScheduleRepository> scheduleTimeModifyRepositoryProvider;

  public ScheduleTimeModifyPresenterModule_ScheduleTimeModifyPresenterProviderFactory(
      ScheduleTimeModifyPresenterModule module,
      Provider<ScheduleTimeModifyContract.View> viewProvider,
      Provider<IScheduleRepository> scheduleTimeModifyRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.scheduleTimeModifyRepositoryProvider = scheduleTimeModifyRepositoryProvider;
  }

  @Override
  public ScheduleTimeModifyContract.Presenter get() {
    // No result is stored, so each get() calls both providers and the module again; a null
    // presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.scheduleTimeModifyPresenterProvider(viewProvider.get(), scheduleTimeModifyRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleTimeModifyContract.Presenter> create(
      ScheduleTimeModifyPresenterModule module,
      Provider<ScheduleTimeModifyContract.View> viewProvider,
      Provider<IScheduleRepository> scheduleTimeModifyRepositoryProvider) {
    return new ScheduleTimeModifyPresenterModule_ScheduleTimeModifyPresenterProviderFactory(module, viewProvider, scheduleTimeModifyRepositoryProvider);
  }
}
