/*
 * Builds the custom-schedule presenter through the module: get() resolves four dependencies from
 * their providers (the View, then the schedule-modify, schedule-insert and Google API
 * repositories) and passes them in that order to the module's presenter method. The providers are
 * fixed at construction, and create() is a static shortcut for the constructor with the same
 * argument order.
 */
package tw.com.valrovio.di.activity.schedule.modify.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IGoogleApiRepository;
import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository;
import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomContract;

public final class CustomScheduleModifyPresenterModule_CustomScheduleModifyPresenterProviderFactory implements Factory<ScheduleCustomContract.Presenter> {
  private final CustomScheduleModifyPresenterModule module;

  /**
   * Supplies the View handed to the presenter; it is queried anew on each get(), not when the
   * factory is built.
   */
  private final Provider<ScheduleCustomContract.View> viewProvider;

  private final Provider<IScheduleModifyRepository> scheduleModifyRepositoryProvider;

  private final Provider<IScheduleInsertRepository> scheduleInsertRepositoryProvider;

  private final Provider<IGoogleApiRepository> googleApiRepositoryProvider;

  public CustomScheduleModifyPresenterModule_CustomScheduleModifyPresenterProviderFactory(
      CustomScheduleModifyPresenterModule module,
      Provider<ScheduleCustomContract.View> viewProvider,
      Provider<IScheduleModifyRepository> scheduleModifyRepositoryProvider,
      Provider<IScheduleInsertRepository> scheduleInsertRepositoryProvider,
      Provider<IGoogleApiRepository> googleApiRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.scheduleModifyRepositoryProvider = scheduleModifyRepositoryProvider;
    this.scheduleInsertRepositoryProvider = scheduleInsertRepositoryProvider;
    this.googleApiRepositoryProvider = googleApiRepositoryProvider;
  }

  @Override
  public ScheduleCustomContract.Presenter get() {
    // Java evaluates the four provider calls left to right, so the View is resolved before any
    // repository; a null presenter from the module fails here with NullPointerException rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
        module.customScheduleModifyPresenterProvider(viewProvider.get(), scheduleModifyRepositoryProvider.get(), scheduleInsertRepositoryProvider.get(), googleApiRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleCustomContract.Presenter> create(
      CustomScheduleModifyPresenterModule module, Provider<ScheduleCustomContract.View> viewProvider,
      Provider<IScheduleModifyRepository> scheduleModifyRepositoryProvider,
      Provider<IScheduleInsertRepository> scheduleInsertRepositoryProvider,
      Provider<IGoogleApiRepository> googleApiRepositoryProvider) {
    // Adds no checks or caching of its own; it only wraps the constructor.
    return new CustomScheduleModifyPresenterModule_CustomScheduleModifyPresenterProviderFactory(module, viewProvider, scheduleModifyRepositoryProvider, scheduleInsertRepositoryProvider, googleApiRepositoryProvider);
  }
}
