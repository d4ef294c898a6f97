/*
 * Turns a ScheduleTimeModifyActivity into the ScheduleTimeModifyContract.View: get() takes the
 * activity from the stored provider, passes it to the module's activity method, and returns what
 * comes back.
 */
package tw.com.valrovio.di.activity.schedule.modify.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyContract;

public final class ScheduleTimeModifyPresenterModule_ScheduleTimeModifyActivityProviderFactory implements Factory<ScheduleTimeModifyContract.View> {
  private final ScheduleTimeModifyPresenterModule module;

  /**
   * Queried once per get() call, not at construction.
   */
  private final Provider<ScheduleTimeModifyActivity> activityProvider;

  public ScheduleTimeModifyPresenterModule_ScheduleTimeModifyActivityProviderFactory(
      ScheduleTimeModifyPresenterModule module,
      Provider<ScheduleTimeModifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ScheduleTimeModifyContract.View get() {
    // Each call repeats the lookup and the module call with no caching; if the module returns
    // null, checkNotNull throws NullPointerException carrying the message passed here, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.scheduleTimeModifyActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleTimeModifyContract.View> create(
      ScheduleTimeModifyPresenterModule module,
      Provider<ScheduleTimeModifyActivity> activityProvider) {
    return new ScheduleTimeModifyPresenterModule_ScheduleTimeModifyActivityProviderFactory(module, activityProvider);
  }
}
