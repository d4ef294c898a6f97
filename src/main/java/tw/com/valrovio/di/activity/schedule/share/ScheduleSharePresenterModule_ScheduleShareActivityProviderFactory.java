/*
 * Maps a ScheduleShareActivity onto the ScheduleShareContract.View: get() fetches the activity
 * from the stored provider and returns whatever the module's activity method makes of it.
 */
package tw.com.valrovio.di.activity.schedule.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity;
import tw.com.valrovio.ui.schedule.share.ScheduleShareContract;

public final class ScheduleSharePresenterModule_ScheduleShareActivityProviderFactory implements Factory<ScheduleShareContract.View> {
  private final ScheduleSharePresenterModule module;

  private final Provider<ScheduleShareActivity> activityProvider;

  public ScheduleSharePresenterModule_ScheduleShareActivityProviderFactory(
      ScheduleSharePresenterModule module,
      Provider<ScheduleShareActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ScheduleShareContract.View get() {
    // The provider is called at get() time, not at construction, and a null from the module throws
    // NullPointerException with the message passed here instead of returning null.
    return Preconditions.checkNotNull(
        module.scheduleShareActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleShareContract.View> create(ScheduleSharePresenterModule module,
      Provider<ScheduleShareActivity> activityProvider) {
    // Same as calling the constructor directly.
    return new ScheduleSharePresenterModule_ScheduleShareActivityProviderFactory(module, activityProvider);
  }
}
